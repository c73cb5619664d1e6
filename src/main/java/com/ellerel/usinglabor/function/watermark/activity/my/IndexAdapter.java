/*
 * Binds PhotoBean items into item_index rows: each row loads its URL into a PhotoView as a bitmap
 * through Glide. URLs ending in "mp4" get a visible pause icon and center-crop scaling, others
 * fit-center with the icon gone. The row whose position in mData equals the index given to
 * setIndex gets the highlighted border.
 */
package com.ellerel.usinglabor.function.watermark.activity.my;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PhotoBean;

public class IndexAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    /**
     * Position of the highlighted row; 0 marks the first row until setIndex changes it.
     */
    private int index=0;

    /**
     * Only stores the value; rows show the new highlight the next time convert runs for them.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public IndexAdapter() {
        super(R.layout.item_index);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item){
        PhotoView imageView = helper.getView(R.id.imageView);
        ImageView ivPause = helper.getView(R.id.ivPause);
        String imageUrl = item.getPhotoUrl();
        Log.e("ImageFragment", "===imageUrl==" + imageUrl);
        if(imageUrl.endsWith("mp4")){
            ivPause.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else {
            ivPause.setVisibility(View.GONE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Glide.with(mContext)
                .asBitmap()
                .load(imageUrl)
                .into(imageView);
        // The position comes from mData.indexOf(item), the first entry equal to item, and is
        // compared with index to pick the highlighted or transparent border.
        helper.setBackgroundRes(R.id.fl,mData.indexOf(item)==index?R.drawable.shape_ffc921_stroke:R.drawable.shape_trans_stroke);
    }
}
