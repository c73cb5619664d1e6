package com.ellerel.usinglabor.function.accounting.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PayRecordBean;
import com.ellerel.usinglabor.common.utils.StringUtils;

/**
 * 结算中心：可抵扣当前结算单余额的发放记录。The deduction field writes into the item's assAmount;
 * the host handles the relevancy_tv child click.
 */
public class SettlementRelevancyAdapter extends BaseQuickAdapter<PayRecordBean, BaseViewHolder> {

    /**
     * Stays 0 until setTotalAmount is called, and that value goes into getAssAmount for every row
     * bound before then.
     */
    private float totalAmount;

    public SettlementRelevancyAdapter() {
        super(R.layout.item_settlement_relevancy);
    }

    /**
     * The settlement balance caps each row's starting deduction, so set it before binding.
     */
    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordBean item) {
        EditText dikouEt = helper.getView(R.id.dikou_et);
        // The previous row's watcher is dropped first, so a recycled field writes only into its
        // current item.
        Object old = dikouEt.getTag(R.id.dikou_et);
        if (old instanceof TextWatcher) {
            dikouEt.removeTextChangedListener((TextWatcher) old);
        }
        // The field text is set after the old watcher is removed and before the new one is added.
        // Binding therefore never writes into any item's assAmount.
        helper.setText(R.id.pay_date_tv, "发放日期：" + (TextUtils.isEmpty(item.payDate) ? "" : item.payDate))
                .setText(R.id.tv_de_res, "发放金额：" + StringUtils.formatNum2(item.wagesAmount) + "，已抵扣" + StringUtils.formatNum2(item.settlementAmount))
                .setText(R.id.dikou_et, StringUtils.formatNum2(item.getAssAmount(totalAmount)))
                .addOnClickListener(R.id.relevancy_tv);
        // Captures this row's item, so edits land only on the bean currently bound to this field.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as no deduction.
                item.assAmount = StringUtils.string2Double(s.toString());
            }
        };
        dikouEt.addTextChangedListener(watcher);
        // Keyed by the field's own id so the next convert on this recycled view can find and
        // remove it.
        dikouEt.setTag(R.id.dikou_et, watcher);
    }
}
