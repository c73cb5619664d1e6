/*
 * Lists JobAuthBean entries, each with a rounded image, a name and the time it was obtained. An
 * edit area appears only when the adapter is built with changeAble true.
 */
package com.ellerel.usinglabor.function.applyjob.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.JobAuthBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.List;

public class JobAuthAdapter extends MYBaseQuickAdapter<JobAuthBean, BaseViewHolder> {

    private final boolean changeAble;

    public JobAuthAdapter(List<JobAuthBean> data, boolean changeAble) {
        super(R.layout.item_job_auth_mode, data);
        this.changeAble = changeAble;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, JobAuthBean item) {
        ImageView imageView = viewHolder.getView(R.id.job_auth_iv);

        ImageLoadUtils.loadCornersImage(mContext, item.getImage(), imageView,
                10);
        // setVisible false keeps the edit icon invisible but still taking space, while setGone
        // false removes the more block. addOnClickListener routes edit-area taps to the adapter's
        // item-child click listener rather than handling them here.
        viewHolder.setText(R.id.job_auth_name_tv, item.getName())
                .setVisible(R.id.auth_edit_iv, false)
                .setText(R.id.job_auth_time_tv, "获取时间：" + item.getTime())
                .setGone(R.id.job_auth_more_ll, false)
                .setGone(R.id.auth_edit_ll, changeAble)
                .addOnClickListener(R.id.auth_edit_ll);

        // Tapping the image opens PhotoActivity with every image of the entry; a null list makes
        // the tap do nothing.
        imageView.setOnClickListener(v -> {
            List<String> images = item.getImages();
            if (images != null)
                PhotoActivity.start(mContext, images.toArray(new String[images.size()]));
        });

    }
}
