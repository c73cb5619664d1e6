/*
 * Draws the year and month chips of the report's date strip and keeps a single picked index;
 * binding compares each row's adapter position with it, and a tap stores the new index, redraws
 * every chip and tells the host's listener.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CostReportDateBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 记账报表顶部日期条（年、月）。Only one chip is picked; a tap picks it and reports
 * CHANGE_TYPE_PICK(1) with its position.
 */
public class CostReportDateAdapter extends MYBaseQuickAdapter<CostReportDateBean, BaseViewHolder> {

    /**
     * -1 means no chip is picked, so every chip draws unselected.
     */
    private int pickPosition = -1;

    public CostReportDateAdapter(List<CostReportDateBean> data) {
        super(R.layout.item_cost_report_date, data);
    }

    /**
     * -1 clears the pick (for the "汇总" total).
     */
    public void pickDate(int position) {
        pickPosition = position;
        // A full redraw is what unpicks the previously picked chip.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CostReportDateBean item) {
        TextView dateTv = helper.getView(R.id.date_tv);
        boolean picked = helper.getAbsoluteAdapterPosition() == pickPosition;
        dateTv.setText(item.getString());
        dateTv.setSelected(picked);
        dateTv.setTextColor(picked ? ConstantsColor.app_primary_color : ConstantsColor.content_color);
        helper.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, so it matches the row's
            // current place in the list.
            int position = helper.getAbsoluteAdapterPosition();
            pickDate(position);
            if (itemChangeListener != null) {
                itemChangeListener.onItemChange(CHANGE_TYPE_PICK, position);
            }
        });
    }
}
