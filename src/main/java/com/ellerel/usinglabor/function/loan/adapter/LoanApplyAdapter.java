/*
 * Renders loan requests as list rows for both the apply list and the approve list. enterType
 * chooses the row title: the signed-in user's name plus a suffix for TYPE_APPLY, and the item's
 * own title for anything else. Each row shows the worker count, the start-to-end date range, the
 * remark and the creation time with its seconds dropped. The status icon comes from
 * getApplyResultImage, and item.over() controls the icon's visibility and the selected state of
 * the title and result text. Tapping a row opens LoanActivity for that request's borrow ID.
 */
package com.ellerel.usinglabor.function.loan.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.newbean.LoanDetailBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.loan.activity.LoanActivity;

import java.util.List;

/**
 * 类描述：借调申请/审批列表
 */
public class LoanApplyAdapter extends MYBaseQuickAdapter<LoanDetailBean, BaseViewHolder> {

    private final long projectID; //当前项目
    private final int enterType;//TYPE_APPLY-申请 TYPE_APPROVE-审批

    public static final int TYPE_APPLY = 121;
    /**
     * isApply tests only for TYPE_APPLY, so TYPE_APPROVE and any unknown value both take the
     * approve-style title.
     */
    public static final int TYPE_APPROVE = 131;

    public LoanApplyAdapter(List<LoanDetailBean> data, long projectID, int enterType) {
        super(R.layout.item_attend_apply, data);
        this.projectID = projectID;
        this.enterType = enterType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanDetailBean item) {

        helper
                .setText(R.id.applicant_tv, isApply() ? LoginHelper.getUserName() + "借调申请" : item.title)
                .setText(R.id.apply_result_tv, item.getApplyResult())
                //借调参数
                .setText(R.id.apply_time_title_tv, "借调人数：")
                .setText(R.id.apply_time_tv, item.workerCount + "人")
                .setText(R.id.title2_tv, "借调周期：")
                .setText(R.id.apply_cause_tv, item.startDate + "至" + item.endDate)
                .setText(R.id.title3_tv, "借调需求：")
                .setText(R.id.applicant_name_tv, item.remark)
                .setText(R.id.submit_time_tv, StringUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"))

        ;


        // The status icon's visibility follows item.over(), and its image is set from auditStatus
        // even when the icon is gone.
        helper.setGone(R.id.apply_result_iv, item.over())
                .setImageResource(R.id.apply_result_iv, getApplyResultImage(item.auditStatus))
        ;

        // The selected state is the inverse of over(), so requests that are still open mark their
        // title and result text as selected.
        helper.getView(R.id.applicant_tv).setSelected(!item.over());
        helper.getView(R.id.apply_result_tv).setSelected(!item.over());

        helper.itemView.setOnClickListener(v -> {
            // The click opens the loan detail by the request's projectMemberBorrowId, not by the
            // adapter's projectID.
            LoanActivity.start(mContext, item.projectMemberBorrowId);
        });
    }

    private boolean isApply() {
        return enterType == TYPE_APPLY;
    }

    /**
     * Only 2, 4 and 8 map to a drawable; 1, 16 and any other value give 0, meaning no image
     * resource.
     */
    public static int getApplyResultImage(int auditStatus) {
        switch (auditStatus) {
            case 1:
                return 0;
            case 2:
                return R.drawable.approve_pass;// 审批通过
            case 4:
                return R.drawable.approve_refuse;// 审批拒绝
            case 8:
                return R.drawable.approve_undo;// 已撤销
            case 16:
                return 0;
        }
        return 0;
    }
}
