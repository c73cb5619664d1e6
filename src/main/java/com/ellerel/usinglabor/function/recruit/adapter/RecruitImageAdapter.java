/*
 * Shows each image URL of a post in a banner row, loaded with corner radius 0. Tapping any row
 * opens the photo viewer with the adapter's whole current list, not just the tapped image.
 */
package com.ellerel.usinglabor.function.recruit.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.List;

public class RecruitImageAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {
    private final Activity activity;

    public RecruitImageAdapter(Activity activity, List<String> data) {
        super(R.layout.item_banner, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        ImageView imgIv = helper.getView(R.id.img_iv);
        ImageLoadUtils.loadCornersImage(mContext, bean, imgIv, 0);
        // The array is built from mData at tap time, so it reflects list changes made since the
        // bind.
        helper.itemView.setOnClickListener(v -> PhotoActivity.start(activity, mData.toArray(new String[mData.size()])));
    }
}
