/*
 * Pages for an image viewer, each a zoomable PhotoView bound from a PhotoActivity.ImageBean.
 * Strings that start with "http" load through the remote loader with the skip flag, and any other
 * non-empty string loads as a local file. An optional listener gets the page position on long
 * press.
 */
package com.ellerel.usinglabor.function.contract.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.photoview.PhotoView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.List;

public class LookImageAdapter extends MYBaseQuickAdapter<PhotoActivity.ImageBean, BaseViewHolder> {
    /**
     * Only attached in convert, so a listener set after rows are bound reaches them only when they
     * bind again.
     */
    private ItemLongClickListener longClickListener;
    /**
     * Passed as the last argument of the remote loadImage call only; local files ignore it.
     */
    private boolean skip;

    public LookImageAdapter(List<PhotoActivity.ImageBean> data, boolean skip) {
        super(R.layout.item_look_image, data);
        this.skip = skip;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoActivity.ImageBean item) {
        PhotoView photoView = holder.getView(R.id.photo_iv);
        // Zoom limits are reapplied on every bind, allowing zoom out to 0.8x and in to 10x.
        photoView.setMinimumScale(0.8f);
        photoView.setMaximumScale(10.0f);
        if (!TextUtils.isEmpty(item.img))
            if (item.img.startsWith("http")) {
                ImageLoadUtils.loadImage(mContext, item.img, photoView, skip);
            } else {
                ImageLoadUtils.loadFile(mContext, item.img, photoView);
            }
        if (longClickListener != null) {
            photoView.setOnLongClickListener(view -> {
                // The position is read at press time, so it stays correct if items moved after
                // binding; returning true consumes the long press.
                longClickListener.onItemLongClick(holder.getAbsoluteAdapterPosition());
                return true;
            });
        }
    }

    public void setItemLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position);
    }
}
