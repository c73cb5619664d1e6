/*
 * Expandable level-1 list entry whose sub-items are WorkerBean rows, used both as a team header
 * and as a worker row. createClass builds a header carrying only the team number and name with
 * isClassDIY set; createWorker copies the worker fields from a ProjectWorkerBean and leaves
 * isClassDIY false.
 */
package com.ellerel.usinglabor.common.bean.book;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.bean.Selected;

/**
 *
 * 工人按照班组分组后构造的类
 */
@Deprecated
public class WorkerClassBean extends AbstractExpandableItem<WorkerBean>
        implements MultiItemEntity, Selected {
    /**
     * The only field that tells a header apart from a worker entry, since both are this same class
     * and report the same level and type.
     */
    public boolean isClassDIY;
    public String role;
    public String project_name;
    public String projectID;
    public String shangban_time;
    public String xiaban_time;
    public String work_date;
    public String worker_name;
    public String worker_status;
    public String worker_img;
    public String worker_area;

    public String phone_num;
    public String user_id;
    public String team_name;
    public String team_no;
    public String team_role;
    public String project_longitude;
    public String project_latitude;
    public boolean isLastDIY;


    public String plan_status;
    public String last_workname;
    public int workerAltitudeDIY;

    /**
     * Neither factory copies these, so both start at "1".
     */
    public String evaluateQualityDIY = "1";
    public String evaluateEfficiencyDIY = "1";


    /**
     * Every other field, including role and all the worker fields, stays null on a header.
     */
    public static WorkerClassBean createClass(ProjectWorkerBean bean) {
        WorkerClassBean workerClassBean = new WorkerClassBean();

        workerClassBean.team_no = bean.team_no;
        workerClassBean.team_name = bean.team_name;
        workerClassBean.isClassDIY = true;

        return workerClassBean;
    }

    /**
     * Same copy as WorkerBean.createWorker except that projectID is not set, so it stays null;
     * evaluation values and the selection flag keep their defaults.
     */
    public static WorkerClassBean createWorker(ProjectWorkerBean bean) {
        WorkerClassBean workerBean = new WorkerClassBean();

        workerBean.phone_num = bean.phone_num;
        workerBean.project_name = bean.project_name;
        workerBean.role = bean.role;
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
     * Headers and worker entries alike return level 1 and type 1, one below ProjectWorkerBean at
     * level 0.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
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
