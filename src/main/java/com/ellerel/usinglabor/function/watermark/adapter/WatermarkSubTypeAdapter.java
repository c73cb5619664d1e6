/*
 * Renders watermark template types as tags, highlights the one whose id is stored, and draws it in
 * one of two styles chosen by mode. Tapping a tag picks it, reports it to the listener and redraws
 * the list. setPickItem sets the selection from outside and reports it only when asked.
 * inflateData swaps the list and keeps the stored id.
 */
package com.ellerel.usinglabor.function.watermark.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class WatermarkSubTypeAdapter extends MYBaseQuickAdapter<WatermarkTypeBean, BaseViewHolder> {

    /**
     * 1 gives yellow-border versus dashed-gray tags, and 2 gives filled tags; any other value
     * skips styling, so the layout's defaults stay.
     */
    private final int mode;
    /**
     * Starts at 0, so nothing is highlighted until a pick happens unless some type's id is 0.
     */
    private long pickTypeId;

    private OnPickWatermarkTypeListener onPickListener;

    public WatermarkSubTypeAdapter(List<WatermarkTypeBean> data, int mode) {
        super(R.layout.item_watermark_sub_type, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, WatermarkTypeBean item) {
        boolean selected = pickTypeId == item.watermarkTemplateTypeId;
        TextView typeTv = helper.getView(R.id.type_name1_tv);
        typeTv.setText(item.name);
        switch (mode) {
            case 1:
                typeTv.setTextColor(selected ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_n);
                typeTv.setBackgroundResource(selected ? R.drawable.shape_yellow_border1_2 : R.drawable.shape_gray_border_dash_3);
                break;
            case 2:
                typeTv.setTextColor(selected ? Color.WHITE : ConstantsColor.content_color);
                typeTv.setBackgroundResource(selected ? R.drawable.shape_yellow_bg_2 : R.drawable.shape_gray6_bg_2);
                break;
        }
        helper.itemView.setOnClickListener(v -> {
            pickItem(item);
        });
    }

    public void pickItem(WatermarkTypeBean typeBean) {
        this.pickTypeId = typeBean.watermarkTemplateTypeId;
        onpickListener(typeBean);
        notifyDataSetChanged();
    }

    /**
     * With onpick false this only redraws. With true it also reports every loaded type whose id
     * matches, so an id not yet in mData is highlighted later but never reported.
     */
    public void setPickItem(long id, boolean onpick) {
        this.pickTypeId = id;
        notifyDataSetChanged();
        if (!onpick) {
            return;
        }
        // An id of 0 is treated as clearing the selection and is never reported.
        if (id != 0) {
            for (WatermarkTypeBean bean : mData) {
                if (bean.watermarkTemplateTypeId == id) {
                    onpickListener(bean);
                }
            }
        }
    }

    /**
     * The stored pick id is kept, so a new list holding that id shows it selected again.
     */
    public void inflateData(List<WatermarkTypeBean> data) {
        setNewData(data);
    }

    private void onpickListener(WatermarkTypeBean bean) {
        // With no listener or a null bean the pick is not reported, though the selection still
        // changes.
        if (onPickListener != null && bean != null) {
            onPickListener.pickWatermarkType(bean);
        }
    }

    public void setOnPickWatermarkTypeListener(OnPickWatermarkTypeListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    public interface OnPickWatermarkTypeListener {
        void pickWatermarkType(WatermarkTypeBean typeBean);
    }

}
