/*
 * Fills each row of an item_water_hot list with one string, shown in the row's tvName text view.
 */
package com.ellerel.usinglabor.function.watermark.activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

public class WaterHotAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {


    public WaterHotAdapter() {
        super(R.layout.item_water_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName,item);
    }
}
