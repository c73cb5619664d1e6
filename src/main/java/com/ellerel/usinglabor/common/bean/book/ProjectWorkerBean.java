/*
 * Holds one project-and-worker record as the top level of an expandable multi-type list, with
 * WorkerClassBean entries as its sub-items. It has no logic of its own beyond list bookkeeping:
 * level and item type are fixed at 0, and the instance keeps its own selection flag.
 */
package com.ellerel.usinglabor.common.bean.book;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.bean.ProjectDes;
import com.ellerel.usinglabor.common.bean.Selected;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectWorkerBean
        extends AbstractExpandableItem<WorkerClassBean>
        implements MultiItemEntity, Serializable, Selected {

    public int pagelimit;
    public int pagestart;
    public String projectID;
    public String project_name;
    public String project_cost;
    public String project_high;
    public String building_elevations;
    public String project_longitude;
    public String project_latitude;
    public String worker_latitude;
    public String worker_longitude;
    public String worker_area;
    public String worker_status;
    public boolean isLastDIY;
    public String shangban_time;
    public String xiaban_time;
    public String work_date;
    public String worker_img;
    public String worker_name;
    public String plan_status;
    public String user_id;
    public String phone_num;
    public String role;
    public String team_name;
    public String team_no;
    public String team_role;
    public String worker_altitude;
    public String last_workname;

    public Object xcx_openid;

    public int workerAltitudeDIY;
    public int projectHighDIY;
    public int projectMaxHighDIY;
    public int projectMinHighDIY;
    /**
     * New instances start with 3 and 10 here rather than 0, until a caller overwrites them.
     */
    public int floorHeightDIY = 3;
    public int floorTotalDIY = 10;

    /**
     * All three lists begin as separate empty ArrayLists, so a freshly constructed bean can be
     * added to without a null check.
     */
    public List<ProjectDes> projectDesDIY = new ArrayList<>();
    public List<ProjectWorkerBean> projectWorkerDIY = new ArrayList<>();
    public List<ProjectWorkerBean> filterWorkerDIY = new ArrayList<>();

    private boolean selectedDIY;

    /**
     * Level 0 puts this bean above WorkerClassBean, which reports level 1.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Type 0 keeps these rows apart from WorkerClassBean (1) and WorkerBean (2) in a multi-type
     * adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selectedDIY) {
        this.selectedDIY = selectedDIY;
    }
}
