/*
 * Combines all workbench modules returned for a project into one object, plus role, location and
 * status flags. Several getters copy top-level fields into nested modules before returning them.
 * getProjectModule adds the role and the insurance plan, and syncMapBean adds the location name
 * and address. These getters change the shared nested objects, so they should run after the bean
 * is filled. Missing modules give 0, false, an empty list or null, depending on the accessor.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台管工返回数据  组合所有数据
 * 管工的项目 的 组合信息 工作台
 */
public class WorkbenchBean {

    /**
     * 工作台 功能菜单列表
     */
    public MenuListBean menuModule;

    /**
     * 自定义布局 模块编码列表
     */
    public List<Integer> moduleList;

    /**
     * Read through getProjectModule, which fills in the role and plan fields first.
     */
    public PrjBean projectModule;
    public ProjectPolicyBean projectPolicyModule;
    //账本概览
    public CostInfoBean costSummaryModule;
    //子项目统计
    public ChildSummaryBean childSummaryModule;
    /**
     * Read through syncMapBean, which copies the name and address fields into it.
     */
    public LocationBean locationModule;
    public SignInBean signInRecordModule;
    public SignInSummaryBean signInSummaryModule;
    public SignInMonthBean signInMonthSummaryModule;
    public ProjectProgressBean projectProgressModule;
    public TaskModuleBean taskModule;
    /**
     * A value above 0 makes isCLassLead true.
     */
    public int groupNum;
    public String roleName;
    // 组长标识
    public boolean groupManagerFlag;
    public MyBankAdvertiseBean myBankAdvertise;
    public OrgBean org;
    public int roleType;

    /**
     * 公告模块
     */
    public NoticeBean announcementModule;

    /**
     * 当前位置地址名
     */
    public String name;

    /**
     * 工作台上的 当前位置地址 信息，同步到地图模块
     */
    public String address;

    /**
     * 地图地址
     */
    public String addressMap;
    /**
     * 项目群id
     */
    public long projectGroupId;

    /**
     * Check-in status flag for the current project.
     */
    public boolean checkInFlag;

    /**
     * 是否上传经纬度
     */
    public boolean reportGpsFlag;

    // 是否有未完成的步骤
    public boolean hasUnfinishedSteps;

    /**
     * 工作状态
     */
    public String workStatus;

    /**
     * @param moduleList 工作台模块编码列表
     */
    public WorkbenchBean setPar(List<Integer> moduleList) {
        // Returns this so it can be chained after construction.
        this.moduleList = moduleList;
        return this;
    }

    // 是不是管工 工人
    public boolean isWorker() {
        // Requires a worker role and no group-manager flag. isCLassLead is checked on its own, so
        // a worker with groupNum 2 and no flag passes both checks.
        return UserBean.isWorkerRole(roleType) && !groupManagerFlag;
    }

    // 是不是管工
    public boolean isCLassLead() {
        // True if at least one group is counted or the group-manager flag is set; groupNum 0 with
        // the flag false gives false.
        return groupNum > 0 || groupManagerFlag;
    }

    public long getProjectId() {
        // 0 means that no project module is present.
        if (projectModule != null) {
            return projectModule.id;
        }
        return 0L;
    }

    /**
     * 是否演示项目
     */
    public boolean isExampleProject() {
        // False when there is no project module.
        if (projectModule == null) {
            return false;
        }
        return projectModule.isExample();
    }

    /**
     * Overwrites roleType and roleName on the nested module at every call.
     */
    public PrjBean getProjectModule() {
        if (projectModule != null) {
            projectModule.roleType = roleType;
            projectModule.roleName = roleName;
            // Plan fields are copied only when the policy module exists; otherwise their earlier
            // values stay.
            if (projectPolicyModule != null) {
                projectModule.productPlanId = projectPolicyModule.productPlanId;
                projectModule.productPlanName = projectPolicyModule.productPlanName;
            }
        }
        // 管工项目模块是  移动端的项目展示 PrjBean   数据显示格式适配  项目模块适配
        return projectModule;
    }

    public LocationBean syncMapBean() {
        // Overwrites the module's name, address and addressMap with the top-level values; returns
        // null when there is no location module.
        if (locationModule != null) {
            locationModule.name = name;
            locationModule.address = address;
            locationModule.addressMap = addressMap;
        }
        // 地图人员定位信息组合的数据
        return locationModule;
    }

    public List<OrderBean> getTask() {
        // Returns a new empty list, not null, when there are no tasks, so adding to that list does
        // not change the bean.
        if (taskModule != null && taskModule.projectOrderList != null) {
            return taskModule.projectOrderList;
        }
        return new ArrayList<>();
    }

    public List<MenuBean> getMenuList() {
        if (menuModule != null) {
            // Returns the list after MenuBean.filter, or null when the menu module is absent,
            // unlike getTask.
            return MenuBean.filter(menuModule.menuList);
        }
        return null;
    }

    /**
     * 工作台轮播 幻灯片
     */
    public List<BannerWorkbenchBean> getBannerList() {
        // Banners come from the sub-project summary module; returns null when that module is
        // absent.
        if (childSummaryModule != null) {
            return childSummaryModule.projectBannerList;
        }
        return null;
    }


    /**
     * 保险方案
     */
    public class ProjectPolicyBean {
        /**
         * Non-static inner class, so each instance needs an enclosing WorkbenchBean.
         */
        public String policyTipMsg;
        public String productPlanId;
        public String productPlanName;
        /**
         * Boxed Boolean, so it may be null; unboxing a null throws NullPointerException.
         */
        public Boolean showPolicyFlag;
    }

    /**
     * 考勤月汇总
     */
    public static class SignInMonthBean {
        /**
         * 投入工值
         */
        public float workValue;
        /**
         * 应付工资
         */
        public double payAmount;
        /**
         * 旷工人数
         */
        public int absenteeismNum;
        /**
         * 异常打卡数量
         */
        public int exceptionSignInNum;
    }

    /**
     * 打卡信息
     */
    @Deprecated
    public static class SignInBean {
        /**
         * 下班
         */
        public String endTime;
        /**
         * 上班
         */
        public String startTime;
        /**
         * 打卡位置是否有效
         */
        public boolean inRangeFlag;

        /**
         * Returns an empty string when there is no start time, otherwise the time formatted by
         * StringUtils.formatTime2Server with mode 1.
         */
        public String getOndutyTime() {
            String ondutyTime = "";
            if (!TextUtils.isEmpty(startTime)) {
                ondutyTime = StringUtils.formatTime2Server(startTime, 1);
            }
            return ondutyTime;
        }

        /**
         * Same as getOndutyTime, but uses endTime.
         */
        public String getOffdutyTime() {
            String offdutyTime = "";
            if (!TextUtils.isEmpty(endTime)) {
                offdutyTime = StringUtils.formatTime2Server(endTime, 1);
            }
            return offdutyTime;
        }
    }

    /**
     * 今日考勤
     */
    public static class SignInSummaryBean {
        /**
         * 到岗人数
         */
        public int beArriveNum;
        /**
         * 考勤率
         */
        public float signInRate;
        /**
         * 已考勤人数
         */
        public int signInNum;
        /**
         * 项目成员人数
         */
        public int totalNum;
    }

    /**
     * 地图模块 内容  人员定位  天气
     */
    public static class LocationBean {
        /**
         * 人员定位列表
         */
        public List<UserBean> userList;
        /**
         * 天气地址信息
         */
        public OrderWeatherBean weather;
        /**
         * 在岗人数
         */
        public int onWorkNum;
        /**
         * 我的地址
         */
        public String address;
        /**
         * 当前位置名
         */
        public String name;
        // 获取地址 的 经纬度信息
        public String addressMap;
    }

    /**
     * 项目概况进展情况
     */
    public class ProjectProgressBean {
        //总投入工值
        public double totalWorkValue;
        //总施工时长
        public int orderDays;
        //产值
        public double productionValueAmount;
        //成本进度
        public int costProcess;
        //施工进度
        public int constructionProcess;
        /**
         * Non-static inner class, like ProjectPolicyBean, so it needs an enclosing instance.
         */
        public String effectiveDate;//有效时间
        //项目预算
        public double preCostAmount;
        //        当前总成本
        public double currentCostAmount;
        //        其他成本费用
        public double projectCostAmount;

        /**
         * Display text that goes with the numeric amounts above.
         */
        public String productionValueAmountText;
        public String projectCostAmountText;
        public String currentCostAmountText;

    }

    /**
     * Its order list is returned by getTask.
     */
    public static class TaskModuleBean {
        public List<OrderBean> projectOrderList;
    }

    /**
     * 功能菜单
     */
    public static class MenuListBean {
        /**
         * Passed through MenuBean.filter by getMenuList.
         */
        public List<MenuBean> menuList;
    }

    public static class ChildSummaryBean {
        /**
         * Returned unchanged by getBannerList.
         */
        public List<BannerWorkbenchBean> projectBannerList;
    }

    /**
     * 项目的 流程和账本 概览（账本数据显示）
     */
    public static class CostInfoBean {
        //        已付款总金额
        public double payAmount;

        //        入库总量
        public double totalInAmount;

        //        物耗总量
        public double totalMaterialAmount;
        //        出场总量
        public double totalOutAmount;
        //        付款总量
        public double totalPayAmount;
        //        材料总量
        public double totalToolAmount;
        //        工资总量
        public double totalWagesAmount;

    }

}
