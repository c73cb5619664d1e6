/*
 * Shows one photo folder per row: its name, its total count followed by a counter suffix, and a
 * rounded-corner cover loaded from the item's photo URL.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.HomePageTypeBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

public class CloudsPhotoClassifyAdapter extends MYBaseQuickAdapter<HomePageTypeBean, BaseViewHolder> {


    public CloudsPhotoClassifyAdapter() {
        super(R.layout.item_clouds_photo_classify);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomePageTypeBean item) {
        helper.setText(R.id.tvName, item.getFolderName());
        // The number shown is the bean's getTotalCount, not a count of loaded photos.
        helper.setText(R.id.tvCount, item.getTotalCount() + "张");
        ImageLoadUtils.loadCornersImage(mContext, item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv), 5);
    }
}
