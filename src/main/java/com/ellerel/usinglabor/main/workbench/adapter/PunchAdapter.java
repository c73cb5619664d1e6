/*
 * Fills each punch card row with the rectification type name, its description and an overtime tip,
 * showing an empty string when the tip is null; the constructor supplies no data, so entries are
 * added later.
 */
package com.ellerel.usinglabor.main.workbench.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowBean;

public class PunchAdapter extends MYBaseQuickAdapter<PunchFlowBean, BaseViewHolder> {

    public PunchAdapter() {
        super(R.layout.item_punch_card);
    }

    @Override
    protected void convert(BaseViewHolder holder, PunchFlowBean item) {
        holder.setText(R.id.tvType, item.getRectificationTypeName());
        holder.setText(R.id.tvContent, item.getRectificationDesc());
        holder.setText(R.id.tvTime, item.getOvertimeTip()!=null?item.getOvertimeTip():"");

    }
}
