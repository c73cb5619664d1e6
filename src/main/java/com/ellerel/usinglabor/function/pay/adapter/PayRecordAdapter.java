/*
 * Shows each pay record with avatar, remark, type label, name, start date, amount text and a
 * colored status. Status text and color both come from the bean. Tapping a row opens the pay
 * details screen for that record's payRecordId.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.pay.activity.PayDetailsActivity;

import java.util.List;

public class PayRecordAdapter extends MYBaseQuickAdapter<PayRecordBean, BaseViewHolder> {
    public PayRecordAdapter(List<PayRecordBean> data) {
        super(R.layout.item_pay_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);

        String typeText = item.getTypeText();
        // Here setGone takes a visibility flag: the type label is shown only when getTypeText
        // returns non-empty text, so a null or empty type hides it.
        helper.setText(R.id.remark_tv, item.remark)
                .setText(R.id.input_flag_tv, typeText)
                .setGone(R.id.input_flag_tv, !TextUtils.isEmpty(typeText))
                .setText(R.id.name_tv, item.realName)
                .setText(R.id.date_tv, StringUtils.formatDate(item.startTime, 4))
                .setText(R.id.salary_tv, item.wagesAmountText);

        // Text and color are taken together from the bean, so the status label and its color stay
        // paired.
        TextView statusTv = helper.getView(R.id.staus_tv);
        statusTv.setText(item.getText());
        statusTv.setTextColor(item.getColor());

        helper.itemView.setOnClickListener(v -> PayDetailsActivity.start(mContext, item.payRecordId));
    }
}
