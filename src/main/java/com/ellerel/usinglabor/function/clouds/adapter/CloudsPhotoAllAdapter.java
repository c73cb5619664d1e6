/*
 * Renders one date group of photos per row: the date, the photo count and up to twelve fixed
 * thumbnail slots, iv1 to iv12. Slot n is filled from photo n−1 and shown only if the group has at
 * least n photos; the remaining slots are hidden. Tapping a filled slot opens BigImageActivity
 * with the URLs of every photo in the group, not only the first twelve, and passes the slot number
 * as the position.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PhotoBean;
import com.ellerel.usinglabor.common.bean.newbean.PhotoTypeBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.watermark.activity.my.BigImageActivity;

import java.util.ArrayList;
import java.util.List;

public class CloudsPhotoAllAdapter extends MYBaseQuickAdapter<PhotoTypeBean, BaseViewHolder> {
    public CloudsPhotoAllAdapter() {
        super(R.layout.item_clouds_photo_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoTypeBean bean) {
        helper.setText(R.id.tvDate, bean.getDisplayDate());
        // The count comes from the full list size, so a group of 15 photos shows 15 even though
        // only 12 thumbnails appear.
        helper.setText(R.id.tvCount, bean.getPhotoList().size() + "张");
        List<PhotoBean> photoBeans = bean.getPhotoList();
        // Each block repeats one pattern for index i and slot i+1. For example, with 3 photos the
        // blocks for indices 0 to 2 load and show iv1 to iv3, and every later block hides its
        // slot.
        if (photoBeans.size() > 0) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(0).getPhotoUrl(), helper.getView(R.id.iv1), 5);
            helper.setGone(R.id.iv1, true);
            setIvOnclick(helper.getView(R.id.iv1), bean, 1);
        } else {
            // Hiding is needed because rows are recycled: a view last bound to a larger group
            // would otherwise keep its old thumbnails.
            helper.setGone(R.id.iv1, false);
        }
        if (photoBeans.size() > 1) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(1).getPhotoUrl(), helper.getView(R.id.iv2), 5);
            helper.setGone(R.id.iv2, true);
            setIvOnclick(helper.getView(R.id.iv2), bean, 2);
        } else {
            helper.setGone(R.id.iv2, false);
        }
        if (photoBeans.size() > 2) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(2).getPhotoUrl(), helper.getView(R.id.iv3), 5);
            helper.setGone(R.id.iv3, true);
            setIvOnclick(helper.getView(R.id.iv3), bean, 3);
        } else {
            helper.setGone(R.id.iv3, false);
        }
        if (photoBeans.size() > 3) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(3).getPhotoUrl(), helper.getView(R.id.iv4), 5);
            helper.setGone(R.id.iv4, true);
            setIvOnclick(helper.getView(R.id.iv4), bean, 4);
        } else {
            helper.setGone(R.id.iv4, false);
        }
        if (photoBeans.size() > 4) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(4).getPhotoUrl(), helper.getView(R.id.iv5), 5);
            helper.setGone(R.id.iv5, true);
            setIvOnclick(helper.getView(R.id.iv5), bean, 5);
        } else {
            helper.setGone(R.id.iv5, false);
        }
        if (photoBeans.size() > 5) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(5).getPhotoUrl(), helper.getView(R.id.iv6), 5);
            helper.setGone(R.id.iv6, true);
            setIvOnclick(helper.getView(R.id.iv6), bean, 6);
        } else {
            helper.setGone(R.id.iv6, false);
        }
        if (photoBeans.size() > 6) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(6).getPhotoUrl(), helper.getView(R.id.iv7), 5);
            helper.setGone(R.id.iv7, true);
            setIvOnclick(helper.getView(R.id.iv7), bean, 7);
        } else {
            helper.setGone(R.id.iv7, false);
        }
        if (photoBeans.size() > 7) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(7).getPhotoUrl(), helper.getView(R.id.iv8), 5);
            helper.setGone(R.id.iv8, true);
            setIvOnclick(helper.getView(R.id.iv8), bean, 8);
        } else {
            helper.setGone(R.id.iv8, false);
        }
        if (photoBeans.size() > 8) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(8).getPhotoUrl(), helper.getView(R.id.iv9), 5);
            helper.setGone(R.id.iv9, true);
            setIvOnclick(helper.getView(R.id.iv9), bean, 9);
        } else {
            helper.setGone(R.id.iv9, false);
        }
        if (photoBeans.size() > 9) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(9).getPhotoUrl(), helper.getView(R.id.iv10), 5);
            helper.setGone(R.id.iv10, true);
            setIvOnclick(helper.getView(R.id.iv10), bean, 10);
        } else {
            helper.setGone(R.id.iv10, false);
        }
        if (photoBeans.size() > 10) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(10).getPhotoUrl(), helper.getView(R.id.iv11), 5);
            helper.setGone(R.id.iv11, true);
            setIvOnclick(helper.getView(R.id.iv11), bean, 11);
        } else {
            helper.setGone(R.id.iv11, false);
        }
        if (photoBeans.size() > 11) {
            ImageLoadUtils.loadCornersImage(mContext,
                    photoBeans.get(11).getPhotoUrl(), helper.getView(R.id.iv12), 5);
            helper.setGone(R.id.iv12, true);
            setIvOnclick(helper.getView(R.id.iv12), bean, 12);
        } else {
            helper.setGone(R.id.iv12, false);
        }
    }

    /**
     * The listener is replaced on every bind. It builds the URL list when tapped, from the group's
     * current photo list.
     */
    private void setIvOnclick(ImageView imageView, PhotoTypeBean bean, int pos) {
        imageView.setOnClickListener(v -> {
            ArrayList<String> pictures = new ArrayList<>();
            for (PhotoBean photoBean : bean.getPhotoList()) {
                pictures.add(photoBean.getPhotoUrl());
            }
            // pos is the 1-based slot number, so tapping iv3 passes 3. The cast requires mContext
            // to be an Activity.
            BigImageActivity.start((Activity) mContext, pictures, pos);
        });
    }
}
