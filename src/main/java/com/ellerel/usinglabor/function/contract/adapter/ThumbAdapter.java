/*
 * Shows a strip of PhotoActivity.ImageBean entries either as thumbnails or as checkbox dots,
 * chosen by a mode field that defaults to THUMB_TYPE. In thumbnail mode a row loads its image with
 * zero corner radius and ties the bg_v view to the item's selection. In point mode the thumbnail
 * frame is hidden and a checkbox mirrors the selection instead.
 */
package com.ellerel.usinglabor.function.contract.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.List;

public class ThumbAdapter extends MYBaseQuickAdapter<PhotoActivity.ImageBean, BaseViewHolder> {
    public static final int THUMB_TYPE = 1;
    public static final int POINT_TYPE = 2;
    /**
     * Changing the type with setType does not refresh the rows already bound.
     */
    private int type = THUMB_TYPE;

    public ThumbAdapter(List<PhotoActivity.ImageBean> data) {
        super(R.layout.item_thumb, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoActivity.ImageBean item) {
        // Rows whose image is null or empty are left untouched in both modes.
        if (!TextUtils.isEmpty(item.img)) {
            if (type == POINT_TYPE) {
                holder.setGone(R.id.fl_thumb, false);
                holder.setGone(R.id.cb_point, true);
                CheckBox checkBox = holder.getView(R.id.cb_point);
                // The checkbox only mirrors the item's selection here; no change listener is
                // attached.
                checkBox.setChecked(item.getSelected());
            } else {
                holder.setGone(R.id.bg_v, item.getSelected());
                // A corner value of 0 loads the thumbnail without rounding.
                ImageLoadUtils.loadCornersImage(mContext, item.img, holder.getView(R.id.img_iv), 0);
            }
        }
    }
}
