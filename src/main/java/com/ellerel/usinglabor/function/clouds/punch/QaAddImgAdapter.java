/*
 * Holds image or video paths in which a null entry stands for an add tile kept at the end of the
 * list. The constructor and addNewImgs insert that tile only for certain host screens. convert
 * binds either a 94 or a 60 thumbnail layout, opens BottomChooseDialog from the tile, opens
 * BigImageActivity from a picture and removes entries through the delete icons.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.CertAddActivity;
import com.ellerel.usinglabor.function.book.activity.CertEditActivity;
import com.ellerel.usinglabor.function.book.activity.HandsCertAddActivity;
import com.ellerel.usinglabor.function.clouds.BottomChooseDialog;
import com.ellerel.usinglabor.function.order.activity.OrderActivity;
import com.ellerel.usinglabor.function.order.activity.OrderDetailsActivity;
import com.ellerel.usinglabor.function.watermark.activity.my.BigImageActivity;

import java.util.ArrayList;
import java.util.Collection;

public class QaAddImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    public final int REQUEST_CODE_CHOOSE = 10000;
    /**
     * At most nine entries, and the add tile is re-added only while fewer than nine remain.
     */
    public final int MAX_IMG_NUM = 9;
    /**
     * Selects the views that convert uses: 94 uses ivQa, and 60 uses ivQa60. For a picture, any
     * other value hides both views and loads nothing.
     */
    public int imgSize = 94;

    public QaAddImgAdapter(Context context) {
        super(R.layout.item_qa_add_img);

        this.context = context;
        // On these screens the list starts with just the add tile; elsewhere it starts empty.
        if (context instanceof PunchListAddActivity
                || context instanceof EditActivity
                || context instanceof CertAddActivity
                || context instanceof CertEditActivity
                || context instanceof HandsCertAddActivity) {
            mData.add(null);
        }
    }

    public void setImgSize(int imgSize) {
        this.imgSize = imgSize;
    }

    /**
     * Appends the new paths, removes the first null so the tile does not stay in the middle, and
     * re-adds it at the end. For example, 3 pictures plus the tile, with 2 added, gives 6 entries;
     * removing the tile leaves 5, and re-adding it gives 6.
     */
    public void addNewImgs(Collection<? extends String> newData) {
        mData.addAll(newData);
        mData.remove(null);
        if (mData.size() < MAX_IMG_NUM
                &&
                (context instanceof PunchListAddActivity
                        || context instanceof EditActivity
                        || context instanceof CertAddActivity
                        || context instanceof CertEditActivity
                        || context instanceof HandsCertAddActivity
                        || context instanceof PunchListEditActivity)
        ) {
            mData.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // setGone shows the view when its flag is true, so only the view for the current size is
        // shown, and the pause icon appears for paths ending in mp4.
        if (item != null) {
            helper.setGone(R.id.ivQa, imgSize == 94);
            helper.setGone(R.id.ivQa60, imgSize == 60);

            helper.setGone(R.id.ivQa, imgSize == 94);
            helper.setGone(R.id.ivQa60, imgSize == 60);
            helper.setGone(R.id.ivPause, item.endsWith("mp4"));
            switch (imgSize) {
                case 94:
                    // The delete icon is shown only on these host screens.
                    helper.setGone(R.id.ivDelete, context instanceof PunchListAddActivity
                            || context instanceof EditActivity
                            || context instanceof HandsCertAddActivity
                            || context instanceof OrderActivity
                            || context instanceof OrderDetailsActivity
                    );
                    // Spaces are stripped from the path before loading, with a corner radius of 8.
                    ImageLoadUtils.loadCornersImage(context, item.replace(" ", ""), helper.getView(R.id.ivQa), 8);
                    break;
                case 60:
                    helper.setGone(R.id.ivDelete60, context instanceof PunchListAddActivity
                            || context instanceof EditActivity
                            || context instanceof HandsCertAddActivity
                            || context instanceof OrderActivity
                            || context instanceof OrderDetailsActivity
                    );
                    ImageLoadUtils.loadCornersImage(context, item.replace(" ", ""), helper.getView(R.id.ivQa60), 8);
                    break;

            }


        } else {
            // The tile has no delete icon and shows the add drawable in ivQa.
            helper.setGone(R.id.ivDelete, false);
            helper.setImageResource(R.id.ivQa, R.drawable.xt_user_add_img);
        }

        helper.getView(R.id.ivQa).setOnClickListener(v -> {
            if (item == null) {
                BottomChooseDialog bottomChooseDialog = new BottomChooseDialog(mContext);
                // Remaining slots are nine minus the entries, plus one for the tile itself: 3
                // pictures and the tile give 9 - 4 + 1 = 6.
                bottomChooseDialog.setMax(MAX_IMG_NUM - mData.size() + 1);
                bottomChooseDialog.setQaAddImgAdapter(this);
                bottomChooseDialog.show();
            } else {
                // The cast needs mData to be an ArrayList. The index is the item's first match
                // plus one, so a duplicate path opens at its first copy.
                BigImageActivity.start((Activity) mContext, (ArrayList<String>) mData, mData.indexOf(item) + 1);
            }
        });

        helper.getView(R.id.ivQa60).setOnClickListener(v -> {
            if (item == null) {
                BottomChooseDialog bottomChooseDialog = new BottomChooseDialog(mContext);
                bottomChooseDialog.setMax(MAX_IMG_NUM - mData.size() + 1);
                bottomChooseDialog.setQaAddImgAdapter(this);
                bottomChooseDialog.show();
            } else {
                BigImageActivity.start((Activity) context, (ArrayList<String>) mData, mData.indexOf(item) + 1);
            }
        });

        // This delete re-adds the tile whenever fewer than nine remain, whatever the host screen.
        helper.getView(R.id.ivDelete).setOnClickListener(v -> {
            if (item != null) {
                mData.remove(item);
                mData.remove(null);
                if (mData.size() < MAX_IMG_NUM) {
                    mData.add(null);
                }
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.ivDelete60).setOnClickListener(v -> {
            if (item != null) {
                mData.remove(item);
                // addNewImgs puts the tile back at the end on the screens that have one.
                addNewImgs(new ArrayList<>());
            }
        });

    }
}
