/*
 * Flat project data shown to a foreman: people, banners, weather, location, fence, cost totals and
 * attendance counts. The one method compares the logged-in user id from LoginHelper with
 * publisherId to tell whether the viewer published the project.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.api.helper.LoginHelper;

import java.util.List;

/**
 * 管工配置到项目中的 数据。
 * 管工端能看的 数据
 */
public class WorkbenchLeadBean {

    public List<UserBean> userList;
    public List<BannerWorkbenchBean> projectBannerList;

    public OrderWeatherBean weather;
    public long projectId;
    public String name;
    public String address;
    public String addressMap;
    public String gps;
    public String qrcode;
    public String electronicFence;
    public float progress;
    public long categoryId;//订单类型ID
    public String ext;
    public boolean checkInFlag;//是否当前考勤在使用
    /**
     * Compared with the logged-in user's id by isLead.
     */
    public long publisherId;
    public long projectGroupId;
    public String areaId;
    public float height;//海拔高度
    public float pnz;//炮孔深度
    public String projectUnit;
    public int projectAmount;
    public double totalPayAmount;
    public double totalMaterialAmount;//总材料费用
    public double totalOtherAmount;//其他支出费用
    public double payAmount;//我的工资
    public String startWorkAt;
    public String endWorkAt;
    public String publisherName;
    public String publisherPhone;
    public String createUserAvatar;
    public String workStatus;
    public int onWorkNum;
    public int groupNum;
    public boolean groupManagerFlag;
    public int leaveNum;

    public int signInNum;//实际上班人数
    public float signInRate;//上班率
    public int totalNum;
    public int relationType;
    public boolean trialFlag;

    /**
     * True only when LoginHelper reports the same id as publisherId; it is read from LoginHelper
     * at every call, so the result follows the current login.
     */
    public boolean isLead() {
        return LoginHelper.getUserID() == publisherId;
    }
}
