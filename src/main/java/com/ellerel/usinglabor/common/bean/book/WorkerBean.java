/*
 * Flat worker row for a multi-type list, built by copying fields out of a ProjectWorkerBean; it
 * reports item type 2 and keeps its own selection flag, which starts false.
 */
package com.ellerel.usinglabor.common.bean.book;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.bean.Selected;

public class WorkerBean implements MultiItemEntity, Selected {
    public String phone_num;
    public String project_name;
    public String project_no;
    public String role;
    public String shangban_time;
    public String xiaban_time;
    public String work_date;
    public String worker_name;
    public String worker_status;
    public String worker_img;
    public String worker_area;

    public String user_id;
    /**
     * This default survives only when the bean is not built by createWorker, which overwrites it
     * with the source team_name even when that is null.
     */
    public String team_name = "班组";
    public String team_no;
    public String team_role;
    public String project_longitude;
    public String project_latitude;
    public boolean isLastDIY;


    public String plan_status;
    public String last_workname;
    public int workerAltitudeDIY;

    /**
     * Neither evaluation value is copied by createWorker, so every new worker starts with both at
     * "1".
     */
    public String evaluateQualityDIY = "1";
    public String evaluateEfficiencyDIY = "1";

    /**
     * Copies field by field from the source; projectID lands in project_no, while isLastDIY, the
     * worker coordinates and the selection flag are not carried over. A null bean throws
     * NullPointerException on the first read.
     */
    public static WorkerBean createWorker(ProjectWorkerBean bean) {
        WorkerBean workerBean = new WorkerBean();

        workerBean.phone_num = bean.phone_num;
        workerBean.project_name = bean.project_name;
        workerBean.role = bean.role;
        workerBean.project_no = bean.projectID;
        workerBean.project_longitude = bean.project_longitude;
        workerBean.project_latitude = bean.project_latitude;

        workerBean.worker_status = bean.worker_status;
        workerBean.worker_area = bean.worker_area;

        workerBean.shangban_time = bean.shangban_time;
        workerBean.xiaban_time = bean.xiaban_time;
        workerBean.work_date = bean.work_date;

        workerBean.worker_name = bean.worker_name;
        workerBean.user_id = bean.user_id;
        workerBean.team_name = bean.team_name;
        workerBean.team_no = bean.team_no;
        workerBean.team_role = bean.team_role;
        workerBean.worker_img = bean.worker_img;
        workerBean.plan_status = bean.plan_status;
        workerBean.last_workname = bean.last_workname;
        workerBean.workerAltitudeDIY = bean.workerAltitudeDIY;


        return workerBean;
    }

    /**
     * Type 2 marks worker rows, beside 0 for project rows and 1 for WorkerClassBean.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    private boolean selectedDIY;

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selectedDIY) {
        this.selectedDIY = selectedDIY;
    }
}
