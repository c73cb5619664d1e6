/*
 * A project or work group as seen by the current user. It carries role, paid-plan state, insurance
 * plan, status flags and client-only selection and hierarchy fields. Paid-plan state combines
 * `purchaseType` with `purchaseEndTime` compared against today, and static overloads let callers
 * test raw values without a bean. `refresh` copies identity, role and insurance fields from a
 * fresher bean, and `Selected` support lets pickers such as `PickOrgPrjBean` mark it.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.utils.StringUtils;

public class PrjBean implements Selected {
    //免费用户、正常付费、超过付费时间
    public static final int TYPE_FREE = 0;
    public static final int TYPE_PAID = 1;
    public static final int TYPE_UNPAID = 2;
    public static final int TYPE_REFUNDED = 3;
    public static final int TYPE_EXAMPLE = 999;

    public static final int EMPTY_PRJ = 0;


    public long orgId;
    /**
     * Gson maps either "projectId" or "id" to this field.
     */
    @SerializedName(alternate = {"id"}, value = "projectId")
    public long id;//工作组id
    @SerializedName(alternate = {"name"}, value = "projectName")
    public String name;
    public String address;//项目现场，存在为此项目，否则为工作组
    public String startWorkAt;
    public String endWorkAt;
    public String purchaseEndTime;
    public String productPlanId;//集团人身意外保保单计划id 0表示集团支付但暂未投保。“”表示未集团支付
    public String productPlanName;
    public String roleName;//组织角色
    public String createTime;
    public String projectGps;

    @SerializedName(alternate = {"role"}, value = "memberType")
    public int memberType;
    public int roleType;//1工人  3组长  4班长 (原名：角色)
    public int status; //5已停工

    public int relationType;
    public int purchaseType; //购买方式

    public long parentId;
    public int unReadCount;//告知未读数
    public int maxManagerCount;//最大管理员数量
    public int maxMemberCount;//最大成员数量


    public boolean groupManagerFlag;
    public boolean phoneNumberOpenFlag;
    public boolean guidToInsuranceFlag;//邀请注册人 是否引导投保标识
    public int contractStatus;//电子合同对应状态 0-已制定 1-已生成 2-已签署
    public boolean beExpireFlag;
    public boolean defaultFlag;

    public int ERROR_CODE = 200;

    /**
     * Id 0 (EMPTY_PRJ) becomes a placeholder with a fixed "none" label. Any other id leaves name
     * null.
     */
    public PrjBean(long id) {
        this.id = id;
        if (id == EMPTY_PRJ) {
            this.name = "无";
        }
    }

    /**
     * Starts text fields as "" so `toString` and `getRoleText` don't get null for a default bean.
     */
    public PrjBean() {
        name = "";
        address = "";
        roleName = "";
        createTime = "";
    }

    public boolean enabled = true;

    /**
     * Order matters: refunded is tested first, then expired, then paid, then unpaid. Free, example
     * and unknown types all fall through to the free label.
     */
    public String getVIPText() {
        if (isRefunded()) return "已退款";
        if (isPaidOvertime()) return "已到期";
        if (isPaid()) return "已付费";
        if (isUnPaid()) return "未付费";
        return "免费";
    }

    public boolean isFree() {
        return isFree(purchaseType);
    }

    /**
     * True only for free projects that have reached the member cap, e.g. max 10 with 10 selected
     * gives true, 9 gives false.
     */
    public boolean isFreeFulfil(int selectNumber) {
        return isFree() && selectNumber >= maxMemberCount;
    }

    public boolean isUnPaid() {
        return isUnPaid(purchaseType);
    }

    public boolean isPaid() {
        return isPaid(purchaseType, purchaseEndTime);
    }

    /**
     * The end time is compared with today via `StringUtils.compare`, so a paid plan ending today
     * still counts as paid; `isPaidOvertime` is the exact complement among paid types.
     */
    public static boolean isPaid(int purchaseType, String purchaseEndTime) {
        return purchaseType == TYPE_PAID && StringUtils.compare(purchaseEndTime, StringUtils.getToday()) >= 0;
    }

    public boolean isPaidOvertime() {
        return isPaidOvertime(purchaseType, purchaseEndTime);
    }

    public static boolean isPaidOvertime(int purchaseType, String purchaseEndTime) {
        return purchaseType == TYPE_PAID && StringUtils.compare(purchaseEndTime, StringUtils.getToday()) < 0;
    }

    public boolean isRefunded() {
        return isRefunded(purchaseType);
    }

    public boolean isExample() {
        return purchaseType == TYPE_EXAMPLE;
    }

    /**
     * Unpaid, expired and refunded projects are not usable; free, currently paid and example
     * projects are.
     */
    public boolean usable() {
        return isFree() || isPaid() || isExample();
    }

    public boolean havePolicy() {
        // An empty id and "0" both mean no policy; "0" is the group-paid-but-not-insured case from
        // the field note.
        return !TextUtils.isEmpty(productPlanId) && !"0".equals(productPlanId);
    }

    public static boolean isFree(int purchaseType) {
        return purchaseType == TYPE_FREE;
    }

    public static boolean isUnPaid(int purchaseType) {
        return purchaseType == TYPE_UNPAID;
    }

    public static boolean isRefunded(int purchaseType) {
        return purchaseType == TYPE_REFUNDED;
    }

    public String getRoleText() {
        return TextUtils.isEmpty(roleName) ? "" : "(" + roleName + ")";
    }

    /**
     * A null argument is ignored. Only identity, role, status, contract and insurance fields are
     * copied; purchase data, parentId, counts, other flags and the selection and DIY fields keep
     * their current values.
     */
    public void refresh(PrjBean prjBean) {
        if (prjBean != null) {
            orgId = prjBean.orgId;
            id = prjBean.id;
            name = prjBean.name;
            address = prjBean.address;
            memberType = prjBean.memberType;
            roleType = prjBean.roleType;
            roleName = prjBean.roleName;
            groupManagerFlag = prjBean.groupManagerFlag;
            status = prjBean.status;
            contractStatus = prjBean.contractStatus;
            this.createTime = prjBean.createTime;
            this.phoneNumberOpenFlag = prjBean.phoneNumberOpenFlag;
            relationType = prjBean.relationType;

            productPlanId = prjBean.productPlanId;
            productPlanName = prjBean.productPlanName;
        }
    }

    public boolean isSub() {
        return parentId != 0;
    }

    /**
     * Closed means status 4, the same value `closeProject` writes.
     */
    public boolean isClose() {
        return status == 4;
    }

    public void closeProject() {
        status = 4;
    }

    public boolean isWorker() {
        return roleType == UserBean.ROLE_WORKER;
    }

    public boolean isCEO() {
        return roleType == UserBean.ROLE_CEO;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Selection state for the `Selected` interface, kept apart from server data.
     */
    private boolean selectedDIY;

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selectedDIY = selected;
    }

    //DIY
    public boolean haveSubDIY;
    public boolean haveParentDIY;
    public String parentNameDIY = "";

    public boolean searchParentDIY;
}
