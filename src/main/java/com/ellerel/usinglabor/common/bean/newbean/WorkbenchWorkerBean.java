/*
 * Flat project data for a worker's workbench: members, today's orders, location, schedule, flags
 * and weather. There is no behaviour; several fields are typed Object, so their runtime type
 * depends on the incoming data.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * 劳工项目  组合信息 工作台
 */
public class WorkbenchWorkerBean {


    public List<UserBean> userList;
    public List<OrderBean> projectOrderList;

    public long projectId;
    public String name;
    public String address;
    public String addressMap;
    public String gps;//项目经纬度
    /**
     * Object-typed, so callers must check or cast the runtime type before use.
     */
    public Object qrcode;
    public Object electronicFence;
    public Object progress;
    public long categoryId;
    public String ext;
    public String areaId;
    public boolean checkInFlag;
    public long managerId;
    public String startWorkAt;
    public String endWorkAt;
    public String publisherName;
    public String publisherPhone;
    public double height;
    public double pnz;
    public Object projectUnit;
    public Object projectAmount;//点工阵型人数
    public boolean hasUnfinishedSteps;

    public boolean trialFlag;
    public boolean reportGpsFlag;
    public String workStatus;
    public int onWorkNum;//当前班组在岗人数

    public OrderWeatherBean weather;
    /**
     * Object here, unlike the long publisherId in WorkbenchLeadBean.
     */
    public Object publisherId;
}
