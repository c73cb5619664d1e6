/*
 * Binds pay records that can be set against a settlement's remaining balance. Each row shows an
 * editable deduction amount, a remark link, and the paid and already deducted amounts. Clicks on
 * the remark area and on relevancy_tv go to the adapter's item-child listener. Edits to the
 * deduction field are written back into the bound PayRecordBean's assAmount. setTotalAmount should
 * be called before rows bind, since convert reads totalAmount for each row's default deduction.
 */
package com.ellerel.usinglabor.function.accounting.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PayRecordBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;

public class SettlementDetailRelevancyAdapter extends BaseQuickAdapter<PayRecordBean, BaseViewHolder> {


    public SettlementDetailRelevancyAdapter() {
        super(R.layout.item_detail_relevancy);
    }


    @Override
    protected void convert(BaseViewHolder helper, PayRecordBean item) {
        // These register the two views for item-child clicks, which the owner handles by view id.
        helper.addOnClickListener(R.id.ll_look_remark);
        helper.addOnClickListener(R.id.relevancy_tv);
        EditText dikouEt = helper.getView(R.id.dikou_et);
        // The watcher from the view's previous bind still points at the old item. It is removed
        // before setText, so the prefill below does not overwrite that old item's assAmount.
        Object oldWatcher = dikouEt.getTag(R.id.dikou_et);
        if (oldWatcher instanceof TextWatcher) {
            dikouEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set before the new watcher is added, so prefilling does not itself change
        // item.assAmount.
        helper.setText(R.id.dikou_et, String.valueOf(item.getAssAmount(totalAmount)));
        // "查看" when the record has association text, otherwise "无"; the colour follows the same
        // test.
        helper.setText(R.id.tv_remark, !TextUtils.isEmpty(item.associationText) ? "查看" : "无");
        helper.setTextColor(R.id.tv_remark, !TextUtils.isEmpty(item.associationText) ? ConstantsColor.yellow_color_4 : ConstantsColor.content_color);
        helper.setText(R.id.tv_de_res, "发放金额：" + item.wagesAmount + "，已抵扣" + item.settlementAmount);
        // The divider is hidden on the last row. For example, with 3 rows the third has index 2,
        // which equals size − 1. indexOf finds the first equal item in mData.
        helper.setVisible(R.id.v_bottom_line, mData.indexOf(item) != mData.size() - 1);
        addTextWatcher(helper, item);
    }

    /**
     * Balance of the settlement being deducted from; each row's default deduction is based on it.
     */
    public float totalAmount;

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Each bind adds a watcher for the bound item and keeps it as a tag, so the next bind of a
     * recycled view can remove it first.
     */
    private void addTextWatcher(BaseViewHolder helper, PayRecordBean item) {
        EditText editText = helper.getView(R.id.dikou_et);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change rewrites assAmount. For example, "12.5" stores 12.5 and an empty
                // field stores 0.0.
                String value = s.toString();
                if (!TextUtils.isEmpty(value)) {
                    // Text that is not a number, such as a lone "." or "-", counts as a zero
                    // deduction, as does an empty field.
                    try {
                        item.assAmount = Double.valueOf(value);
                    } catch (NumberFormatException e) {
                        item.assAmount = 0.0;
                    }
                } else {
                    item.assAmount = 0.0;
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // Stored under the same key that convert reads, so the next bind of this view can find and
        // remove it.
        editText.setTag(R.id.dikou_et, watcher);

    }

}
