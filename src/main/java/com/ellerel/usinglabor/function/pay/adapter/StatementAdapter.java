/*
 * Binds settlement rows showing name, date range, income, spending and balance, plus an editable
 * deduction field whose text is written back into each SettlementBean's assAmount. The deduction
 * shown comes from getAssAmount using the amount given to setPayAmount, so that setter must run
 * before rows bind for the value to reflect it. Taps on relevancy_tv reach the adapter's child
 * click listener.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

public class StatementAdapter extends MYBaseQuickAdapter<SettlementBean, BaseViewHolder> {

    public StatementAdapter() {
        super(R.layout.item_statement);
    }

    /**
     * Pay amount passed to getAssAmount when each row's deduction is drawn; it is 0 until set.
     */
    private double payAmount;

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementBean item) {
        // Registers relevancy_tv so that taps on it reach the adapter's item child click listener.
        helper.addOnClickListener(R.id.relevancy_tv);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.date_tv, "结算日期：" + item.startTime + "至" + item.endTime);
        helper.setText(R.id.income_tv, "收入：" + StringUtils.formatNum2(item.inAmount) + "元");
        helper.setText(R.id.spending_tv, "支出：" + StringUtils.formatNum2(item.outAmount) + "元");
        helper.setText(R.id.remaining_tv, "结余：" + StringUtils.formatNum2(item.totalAmount) + "元");


        EditText dikouEt = helper.getView(R.id.dikou_et);
        Object oldWatcher = dikouEt.getTag(R.id.dikou_et);
        // The previous watcher is removed before setText; otherwise, filling the recycled field
        // would write the new text into the previously bound item's assAmount.
        if (oldWatcher instanceof TextWatcher) {
            dikouEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.dikou_et, StringUtils.formatNum2(item.getAssAmount(payAmount, false)));
        addTextWatcher(helper, item);
    }

    /**
     * A new watcher is added on every bind and kept in the EditText's tag, so the previous item's
     * watcher can be removed when the EditText is recycled.
     */
    private void addTextWatcher(BaseViewHolder holder, SettlementBean item) {
        EditText exitText = holder.getView(R.id.dikou_et);
        TextWatcher cc = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is stored on the item captured when this watcher was created; for
                // example, typing 12.5 stores 12.5.
                String aa = s.toString();
                if (!TextUtils.isEmpty(aa)) {
                    // Text that is not a number, such as a lone "." or "-", stores 0, as does an
                    // empty field.
                    try {
                        item.assAmount = Double.valueOf(aa);
                    } catch (NumberFormatException e) {
                        item.assAmount = 0;
                    }
                } else {
                    item.assAmount = 0;
                }

            }
        };
        exitText.addTextChangedListener(cc);
        exitText.setTag(R.id.dikou_et, cc);
    }

}
