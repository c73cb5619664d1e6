/*
 * Shows each matter type as a chip styled from the item's own select flag, with the vRight view
 * shown only on the last row.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.clouds.bean.MatterTypeBean;

public class PunchTypeSelectAdapter extends BaseQuickAdapter<MatterTypeBean, BaseViewHolder> {

    public PunchTypeSelectAdapter() {
        super(R.layout.item_punch_type_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterTypeBean item) {
        // vRight depends on the position at bind time, so a row bound as the last one keeps it
        // until it is bound again.
        int adapterPosition = helper.getAdapterPosition();
        helper.getView(R.id.vRight).setVisibility(adapterPosition == getData().size() - 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tvCategory, item.getMatterTypeName());

        // The flag is only read here, so a change to it shows only once the row is rebound.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_selected);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.yellow_color_2));
        } else {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_default);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.idcard_color));
        }

    }
}
