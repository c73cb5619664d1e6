/*
 * Binds wage payment records funded by the loan to list rows: avatar, display name, formatted
 * time, amount text and status text. Tapping a row opens the payment detail page for that record's
 * payUserWagesPayRecordId.
 */
package com.ellerel.usinglabor.function.loanplatform.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.salary.PaymentRecordBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.pay.activity.PayDetailsActivity;

import java.util.List;

/**
 * 灵工贷用款记录：以贷款发放的工资记录，点击查看发放详情。
 */
public class LoanLGUserRecordAdapter extends MYBaseQuickAdapter<PaymentRecordBean, BaseViewHolder> {

    public LoanLGUserRecordAdapter(List<PaymentRecordBean> data) {
        super(R.layout.item_loans_lg_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecordBean item) {
        ImageLoadUtils.loadHead(mContext, item.avatar, helper.getView(R.id.head_iv));
        // Uses the real name, and falls back to the nickname only when the real name is null or
        // empty.
        helper.setText(R.id.name_tv, !TextUtils.isEmpty(item.realName) ? item.realName : item.nickname)
                .setText(R.id.time_tv, StringUtils.formatTime(item.createTime, 1))
                .setText(R.id.amount_tv, item.wagesAmountText)
                .setText(R.id.status_tv, item.payStatusText);
        // The listener is set on every convert call, so a recycled row opens the record it
        // currently shows, not the one it was first bound to.
        helper.itemView.setOnClickListener(v -> PayDetailsActivity.start(mContext, item.payUserWagesPayRecordId));
    }
}
