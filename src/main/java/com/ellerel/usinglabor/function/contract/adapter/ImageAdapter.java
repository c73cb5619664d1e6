/*
 * Shows a list of image URLs or paths in one of several fixed presentations chosen by the mode
 * passed at construction. The mode picks both the item layout, through the static getLayout, and
 * the binding branch in convert, which decides the view the image loads into, whether corners are
 * rounded and what a tap does. Most modes open PhotoActivity on tap, with either the tapped image
 * alone or every image in the list. The sign mode also draws a page indicator for each row from
 * the list size and the row's position.
 */
package com.ellerel.usinglabor.function.contract.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.List;

public class ImageAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {

    public static final int MODE_NOTICE = 1051;
    public static final int MODE_SIGN = 1052;
    public static final int MODE_CONTRACT = 1053;
    public static final int MODE_SUBPACKAGE = 1054;
    public static final int MODE_93 = 1055;
    public static final int MODE_76 = 1076;
    public static final int MODE_66 = 1077; // 66比例图片
    public static final int MODE_43 = 1078; // 43比例图片

    /**
     * Never changes after construction, so every row uses the same layout and binding branch.
     */
    private final int mode;

    public ImageAdapter(List<String> data, int mode) {
        // The layout must be computed statically because no instance field can be read before the
        // superclass constructor runs.
        super(getLayout(mode), data);
        this.mode = mode;
    }

    @Override
    public void setNewData(List<String> data) {
        // Every row is rebound after replacement, which matters in MODE_SIGN where each row's
        // indicator depends on the new list size.
        super.setNewData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // A null entry is not bound at all.
        if (item == null) return;
        switch (mode) {
            case MODE_NOTICE:
                ImageLoadUtils.loadImage(mContext, item, holder.getView(R.id.img_iv));
                break;
            case MODE_SIGN:
                LinearLayout indicatorLl = holder.getView(R.id.indicator_ll);
                ImageLoadUtils.loadImage(mContext, item, holder.getView(R.id.img_iv), true);
                // The indicator shows as many marks as there are images, with the mark for this
                // row's adapter position highlighted; for example, the third of four images draws
                // four marks with index 2 active.
                ViewUtils.setIndicator(mContext, indicatorLl, mData.size(), holder.getAdapterPosition());
                break;
            case MODE_CONTRACT:
                ImageLoadUtils.loadCornersImage(mContext, item, holder.getView(R.id.img_iv), 10);
                // Only the tapped image is passed, unlike the other clickable modes, which pass
                // the whole list.
                holder.itemView.setOnClickListener(v -> PhotoActivity.start(mContext, new String[]{item}));
                break;
            case MODE_SUBPACKAGE:
                ImageLoadUtils.loadImage(mContext, item, holder.getView(R.id.img_iv), true);
                // The click reads mData when tapped, not when bound, so the viewer gets the list
                // as it stands at that moment.
                holder.itemView.setOnClickListener(v -> PhotoActivity.start(mContext, true, mData.toArray(new String[mData.size()])));
                break;
            case MODE_93:
                ImageLoadUtils.loadCornersImage(mContext, item, holder.getView(R.id.img_iv), 10);
                holder.itemView.setOnClickListener(v -> PhotoActivity.start(mContext, mData.toArray(new String[mData.size()])));
                break;
            case MODE_76:
            case MODE_66:
                // These layouts include a delete icon, which is always hidden here.
                holder.setVisible(R.id.delete_iv, false);
                ImageLoadUtils.loadCornersImage(mContext, item, holder.getView(R.id.photo_iv), 10);
                holder.itemView.setOnClickListener(v -> PhotoActivity.start(mContext, mData.toArray(new String[mData.size()])));
                break;
            case MODE_43:
                holder.setVisible(R.id.delete_iv, false);
                // Same as the 76 and 66 branch except for the smaller corner value, 5 instead of
                // 10.
                ImageLoadUtils.loadCornersImage(mContext, item, holder.getView(R.id.photo_iv), 5);
                holder.itemView.setOnClickListener(v -> PhotoActivity.start(mContext, mData.toArray(new String[mData.size()])));
                break;
            default:
                ImageLoadUtils.loadImage(mContext, item, holder.getView(R.id.img_iv));
                break;
        }
    }


    /**
     * MODE_CONTRACT has no case of its own, so it and any unknown mode use item_image.
     */
    private static int getLayout(int mode) {
        int layout;
        switch (mode) {
            case MODE_NOTICE:
                layout = R.layout.item_image_hor;
                break;
            case MODE_SIGN:
                layout = R.layout.item_image_indicator_hor;
                break;
            case MODE_SUBPACKAGE:
                layout = R.layout.item_image_match;
                break;
            case MODE_93:
                layout = R.layout.item_image_user_card;
                break;
            case MODE_76:
                layout = R.layout.item_image_order;
                break;
            case MODE_66:
                layout = R.layout.item_image_66;
                break;
            case MODE_43:
                layout = R.layout.item_image_43;
                break;
            default:
                layout = R.layout.item_image;
                break;
        }
        return layout;
    }
}
