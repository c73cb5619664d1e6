/*
 * Shows one watermark type per row, with its name and a checkbox set from isChecked. The adapter
 * only reads the checked state; changes must go into the beans and then be rebound.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

public class CloudsMarkTypeAdapter extends MYBaseQuickAdapter<WatermarkTypeBean, BaseViewHolder> {
    public CloudsMarkTypeAdapter() {
        super(R.layout.item_clouds_mark_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, WatermarkTypeBean bean) {
        // Appending "" turns a null name into the text "null" instead of passing null.
        helper.setText(R.id.tvTypeName, bean.name + "");
        helper.setChecked(R.id.cb, bean.isChecked);
    }
}
