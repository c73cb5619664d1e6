/*
 * Shows one item_month row per Integer, with the sign marking selection. For example, -3 shows
 * "3月" selected and 5 shows "5月" unselected.
 */
package com.ellerel.usinglabor.function.attendance.fragment;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;

public class MonthAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public MonthAdapter(){
        super(R.layout.item_month);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        // Math.abs strips the sign so the label is always a plain month number, while the sign
        // itself drives the selected state below.
        baseViewHolder.setText(R.id.tvMonth,Math.abs(integer) + "月");
        TextView text = baseViewHolder.getView(R.id.tvMonth);
        text.setSelected(integer < 0);
    }
}
