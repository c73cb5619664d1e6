/*
 * Shows a watermark template's items as rows of label, value and a pick icon, all styled from the
 * item's selected state. Empty values show the "请输入" prompt instead. Items without an id get one
 * from their list position. Tapping the pick icon hands the row's current position to the
 * inherited pickItem.
 */
package com.ellerel.usinglabor.function.watermark.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTemplateBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class WatermarkItemAdapter extends MYBaseQuickAdapter<WatermarkTemplateBean.WatermarkItemsBean, BaseViewHolder> {

    public WatermarkItemAdapter(List<WatermarkTemplateBean.WatermarkItemsBean> data) {
        super(R.layout.item_watermark_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WatermarkTemplateBean.WatermarkItemsBean item) {
        ImageView pickIv = helper.getView(R.id.pick_iv);
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView contentTv = helper.getView(R.id.content_tv);
        ImageView arrowIv = helper.getView(R.id.arrow_iv);
        // The same selected flag drives the icon, title and content, so their selected-state
        // drawables stay in step.
        pickIv.setSelected(item.getSelected());
        titleTv.setSelected(item.getSelected());
        contentTv.setSelected(item.getSelected());
        titleTv.setText(item.label);
        contentTv.setText(TextUtils.isEmpty(item.value) ? "请输入" : item.value);

        // The id is taken from indexOf, so the third item gets "2"; it is the first equal item's
        // position, or "-1" if the item is not in mData.
        if (TextUtils.isEmpty(item.id)) {
            item.id = "" + mData.indexOf(item);
        }

        pickIv.setOnClickListener(v -> {
            // The position is read at click time, so it stays correct after rows are inserted or
            // moved.
            pickItem(helper.getAbsoluteAdapterPosition());
        });
    }
}
