/*
 * Binds each AttendApplyBean into a card whose wording depends on enterType. The status text and
 * the stamp image come from two static switches on auditStatus. Tapping a row opens
 * AttendApproveActivity with the request id and the same enterType.
 */
package com.ellerel.usinglabor.function.apply.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.AttendApplyBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.apply.activity.AttendApproveActivity;

import java.util.List;

/**
 * 补卡/校正申请列表：申请人看自己的申请（AttendApproveActivity.ENTER_APPLY），审批人看待处理/已处理
 * （ENTER_APPROVE）；点击按同一 enterType 打开详情。
 */
public class AttendApplyAdapter extends MYBaseQuickAdapter<AttendApplyBean, BaseViewHolder> {

    /**
     * Fixed at construction. isApply compares it with ENTER_APPLY to pick between the applicant
     * and approver wording.
     */
    private final int enterType;

    public AttendApplyAdapter(List<AttendApplyBean> data, long projectID, int enterType) {
        super(R.layout.item_attend_apply, data);
        this.enterType = enterType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendApplyBean item) {
        // For example, applyType 补卡 reads "补卡申请" in the applicant view and "<applyName>的补卡申请" in
        // the approver view. Both times are reformatted to drop seconds. The third row shows the
        // approver (auditRealName) to applicants, and the group name, or 无 when it is empty, to
        // approvers.
        helper
                .setText(R.id.applicant_tv, isApply() ? item.getApplyType() + "申请" : item.getApplyName() + "的" + item.getApplyType() + "申请")
                .setText(R.id.apply_result_tv, getApplyResult(item.auditStatus))
                .setText(R.id.apply_time_title_tv, item.getApplyType() + "时间：")
                .setText(R.id.apply_time_tv, StringUtils.formatTime(item.getApplyTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"))
                .setText(R.id.title2_tv, item.getApplyType() + "原因：")
                .setText(R.id.apply_cause_tv, item.applyRemark)
                .setText(R.id.title3_tv, isApply() ? "审批人：" : "所在班组：")
                .setText(R.id.applicant_name_tv, isApply() ? item.auditRealName : (!TextUtils.isEmpty(item.groupName) ? item.groupName : "无"))
                .setText(R.id.submit_time_tv, StringUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        // 结束的申请显示结果图章
        helper.setGone(R.id.apply_result_iv, item.over())
                .setImageResource(R.id.apply_result_iv, getApplyResultImage(item.auditStatus));

        // Rows where over() is false are marked selected, so the layout can style them apart from
        // finished ones.
        helper.getView(R.id.applicant_tv).setSelected(!item.over());
        helper.getView(R.id.apply_result_tv).setSelected(!item.over());

        // The listener is set again on every bind, so a recycled row always opens its current
        // item.
        helper.itemView.setOnClickListener(v -> AttendApproveActivity.start(mContext, item.projectSignInRepairApplyId, enterType));
    }

    private boolean isApply() {
        return enterType == AttendApproveActivity.ENTER_APPLY;
    }

    /**
     * A status of 1 and any unrecognised value both show 处理中.
     */
    private static String getApplyResult(int auditStatus) {
        switch (auditStatus) {
            case AttendApplyBean.AUDIT_PASS:
                return "审批通过";
            case AttendApplyBean.AUDIT_REJECT:
                return "审批拒绝";
            case AttendApplyBean.AUDIT_CANCEL:
                return "已撤销";
            default:
                return "处理中";
        }
    }

    /**
     * 审核状态(1=待审核 2=已审核 4=已拒绝 8=已撤销)，待审核无图章返回 0
     */
    public static int getApplyResultImage(int auditStatus) {
        switch (auditStatus) {
            case AttendApplyBean.AUDIT_PASS:
                return R.drawable.approve_pass;
            case AttendApplyBean.AUDIT_REJECT:
                return R.drawable.approve_refuse;
            case AttendApplyBean.AUDIT_CANCEL:
                return R.drawable.approve_undo;
            default:
                // Rows where over() is false hide the stamp view, so the 0 passed to
                // setImageResource is not shown for them.
                return 0;
        }
    }
}
