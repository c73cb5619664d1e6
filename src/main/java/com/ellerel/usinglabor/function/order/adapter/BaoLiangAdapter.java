/*
 * Shows one editable report card per BaoLiangBean and writes what the user types back into that
 * bean. On each bind, convert fills the labels, progress bars and colours from the bean. It then
 * detaches the text watchers left on a recycled row and sets the two input fields from the bean.
 * Only after that does init attach fresh watchers that copy edits into the bean. Because the
 * watchers write into the same objects held in mData, the caller can read the typed amounts and
 * remarks straight from the adapter's data. Taps on the icon, record link, remark button and file
 * area go to the adapter's child click listener.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.function.order.bean.BaoLiangBean;

/**
 * 报量
 */
public class BaoLiangAdapter extends BaseQuickAdapter<BaoLiangBean, BaseViewHolder> {
    public BaoLiangAdapter() {
        super(R.layout.item_bao_liang);

    }

    @Override
    protected void convert(BaseViewHolder helper, BaoLiangBean item) {
        // Stays 0 when enclosureList is null or empty, so the count label then shows "0".
        int fileCount = 0;
        if (item.enclosureList != null && item.enclosureList.size() > 0) {
            fileCount = item.enclosureList.size();
        }
        // The row number is the item's first equal position in mData plus one, so the third entry
        // shows "工单3". setGone(id, visible) shows the view when visible is true and hides it
        // otherwise, so the person name appears only when it is non-empty, fl is always hidden,
        // and llFile appears only when there are attachments. Amounts of 10000 or more are shown
        // in 万 with two decimals: 12345 becomes "1.23万)". String.format uses the default locale.
        // The progress values are cast to int, so 67.9 fills the bar to 67, while the rate label
        // still shows "67.9%".
        helper.setText(R.id.tvOrderDesc, "工单" + (mData.indexOf(item) + 1))
                .setText(R.id.tvOrderName, item.workProcessName)
                .setText(R.id.tvPersonName, "(" + item.personInChargeName + ")")
                .setGone(R.id.tvPersonName, !TextUtils.isEmpty(item.personInChargeName))
                .setText(R.id.order_count_tv, item.projectAmount + item.projectUnit)
                .setText(R.id.order_price_tv, item.unitPrice + "元")
                .setText(R.id.bao_liang_total_tv, item.productionValue)
                .setText(R.id.send_order_rate_tv, item.projectOrderEfficiency + "%")
                .setText(R.id.tvBaoLiang, "报量产值进度(" + (item.productionValueAmount >= 10000 ?
                        String.format("%.2f", item.productionValueAmount / 10000f) + "万)" :
                        item.productionValueAmount + "元)"))
                .setProgress(R.id.pbBaoLiang, (int) item.reportProductionAmountPercent)
                .setText(R.id.tvBaoLiangRate, item.reportProductionAmountPercent + "%")
                .setText(R.id.tvDianGong, "点工产值进度(" +
                        (item.totalWagesAmount >= 10000 ?
                                String.format("%.2f", item.totalWagesAmount / 10000f) + "万)" :
                                item.totalWagesAmount + "元)"))
                .setProgress(R.id.pbDianGong, (int) item.payAmountPercent)
                .setText(R.id.tvDianGongRate, item.payAmountPercent + "%")
                .setGone(R.id.fl, false)
                .setText(R.id.tvCount, "" + fileCount)
                .setGone(R.id.llFile, item.enclosureList != null && item.enclosureList.size() > 0);

        // These views are restyled directly because their colour and drawable depend on comparing
        // two amounts, not on a single field.
        TextView tvSendOrderRate = helper.getView(R.id.send_order_rate_tv);
        ProgressBar pbBaoLiang = helper.getView(R.id.pbBaoLiang);
        ProgressBar pbDianGong = helper.getView(R.id.pbDianGong);

        // Green and an up arrow when the reported production amount is at least the wages amount;
        // equal amounts count as green. For example, 5000 against 4000 is green, and 3000 against
        // 4000 is red. Both branches set the text colour, both progress drawables and the arrow,
        // so a recycled row never keeps the previous item's colours.
        if (item.productionValueAmount >= item.totalWagesAmount) {
            tvSendOrderRate.setTextColor(ContextCompat.getColor(mContext, R.color.green_color_1));
            pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_progressbar_green1));
            pbDianGong.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_progressbar_green1));
            helper.setImageResource(R.id.ivRateState, R.drawable.hz_rate_up);
        } else {
            tvSendOrderRate.setTextColor(ContextCompat.getColor(mContext, R.color.red_color_46));
            pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_progressbar_red46));
            pbDianGong.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_progressbar_red46));
            helper.setImageResource(R.id.ivRateState, R.drawable.hz_rate_down);
        }
        // These ids are delivered to the adapter's child click listener, which gets the clicked
        // position and view id.
        helper.addOnClickListener(R.id.iv)
                .addOnClickListener(R.id.tvBlRecord)
                .addOnClickListener(R.id.ivToRemark)
                .addOnClickListener(R.id.llFile);

        EditText workEt = helper.getView(R.id.work_amount_et);
        EditText remarkEt = helper.getView(R.id.remark_et);
        // Text is set before init adds new watchers, so this call does not write back into the
        // item; watchers from earlier binds of a recycled view are removed first.
        if (workEt.getTag(R.id.work_amount_et) instanceof TextWatcher) {
            workEt.removeTextChangedListener((TextWatcher) workEt.getTag(R.id.work_amount_et));
        }
        if (remarkEt.getTag(R.id.remark_et) instanceof TextWatcher) {
            remarkEt.removeTextChangedListener((TextWatcher) remarkEt.getTag(R.id.remark_et));
        }
        workEt.setText(item.production);
        remarkEt.setText(item.remark);
        init(workEt, remarkEt, item);
    }


    /**
     * Each call adds two watchers to the given fields and keeps them in the views' tags, so the
     * next bind of a recycled view can remove them.
     */
    private void init(EditText workAmountEt, EditText remarkEt, BaoLiangBean item) {
        // Captures this bind's item, so each keystroke updates that bean and not whatever item the
        // view shows later. This is why the watcher must be removed before the view is bound
        // again.
        TextWatcher workWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Serialises the whole mData list to JSON on every keystroke, both before and
                // after the update.
                Log.e("workAmountEt", workAmountEt + "=1==onTextChanged=1=" + GsonUtils.toJson(mData));
                // A null sequence is stored as "" so the field is never left null by an edit.
                if (s != null) {
                    item.production = s.toString();
                } else {
                    item.production = "";
                }
                Log.e("workAmountEt", workAmountEt + "=2==onTextChanged=2=" + GsonUtils.toJson(mData));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        workAmountEt.addTextChangedListener(workWatcher);
        // The tag is keyed by the field's own view id, which is the key convert uses to find and
        // remove this watcher.
        workAmountEt.setTag(R.id.work_amount_et, workWatcher);

        // Same pattern as the amount watcher, but copies the text into item.remark, with "" for
        // null.
        TextWatcher remarkWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s != null) {
                    item.remark = s.toString();
                } else {
                    item.remark = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        remarkEt.addTextChangedListener(remarkWatcher);
        remarkEt.setTag(R.id.remark_et, remarkWatcher);
    }
}
