/*
 * Holds one batch worker-loan application and turns its numeric audit status into flags and
 * display text. Each helper reads auditStatus or the group and worker fields each time it is
 * called, with no caching, so the result always follows the current field values.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * 批量借调
 */
public class LoanDetailBean {

    /**
     * 申请时间
     */
    public String createTime;
    /**
     * 项目名称
     */
    public String title;
    /**
     * 创建人信息
     */
    public UserBean createUser;
    /**
     * 调出班组信息
     */
    public String fromGroupName;
    /**
     * 借调的工人信息
     */
    public List<UserBean> userList;
    /**
     * 借调开始时间
     */
    public String startDate;
    /**
     * 借调结束时间
     */
    public String endDate;
    /**
     * 未标记归还的工人数量
     */
    public int workerCount;
    /**
     * 申请单备注
     */
    public String remark;
    /**
     * 审核备注
     */
    public String auditRemark;
    /**
     * 审核状态(-1:审核中,4:审核拒绝,2:审核通过,16:申请单结束,8:取消)
     */
    public int auditStatus;
    /**
     * 项目ID
     */
    public long projectId;
    public String backDate;
    /**
     * 申请单ID
     */
    public long projectMemberBorrowId;
    /**
     * 组是否解散
     */
    public boolean groupDissolutionFlag;

    /**
     * Any status above 1 counts as finished: 2, 4, 8 and 16 give true, while -1 (in review) gives
     * false.
     */
    public boolean over() {
        return auditStatus > 1;
    }

    public boolean isCancel() {
        return auditStatus == 8;
    }

    /**
     * Approved (2) and ended (16) both count as success, so a returned loan still reads as
     * approved; isReturn picks out 16 alone.
     */
    public boolean isSucceed() {
        return auditStatus == 2 || auditStatus == 16;
    }

    public boolean isReturn() {
        return auditStatus == 16;
    }

    /**
     * Statuses 2 and 16 share one approval message. Status -1 and any unlisted code give an empty
     * string, so the view can show nothing.
     */
    public String getResultText() {
        switch (auditStatus) {
            case 2:
            case 16:
                return "班组长已同意该申请";
            case 4:
                return "班组长已拒绝该申请";
            case 8:
                return "已撤销";
            default:
                return "";
        }
    }

    /**
     * Only the two post-approval states, on loan and returned, get a label; every other status
     * gives an empty string.
     */
    public String getStatusText() {
        switch (auditStatus) {
            case 2:
                return "借调中";
            case 16:
                return "已归还";
            default:
                return "";
        }
    }

    /**
     * Unlike the other text helpers, the default branch gives the in-process label, so -1 and any
     * unknown code read as still being handled.
     */
    public String getApplyResult() {
        switch (auditStatus) {
            case 2:
                return "审批通过";
            case 4:
                return "审批拒绝";
            case 8:
                return "已撤销";
            case 16:
                return "已归还";
            default:
                return "处理中";
        }
    }

    /**
     * The dissolved marker is appended only when groupDissolutionFlag is set; otherwise the group
     * name is returned as is.
     */
    public String getClassName() {
        String className = fromGroupName;
        if (groupDissolutionFlag) {
            className += "(已解散)";
        }
        return className;
    }

    /**
     * Each worker's name is followed by one space, so workers A and B give "A B " with a trailing
     * space. A null list gives an empty string.
     */
    public String getWorkerName() {
        String workerName = "";
        if (userList != null) {
            for (UserBean user : userList) {
                workerName += user.getName() + " ";
            }
        }
        return workerName;
    }


}
