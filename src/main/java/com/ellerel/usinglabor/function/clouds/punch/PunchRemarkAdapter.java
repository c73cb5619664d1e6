/*
 * Binds one rectification record per row: author avatar, name, time, record type name,
 * description, an image grid and an optional status change. Record type 4 shows the tvReject view
 * and draws the description in red; any other type hides tvReject and uses idcard_color. The state
 * row appears only when both the last and current statuses are non-empty.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class PunchRemarkAdapter extends MYBaseQuickAdapter<RectificationRecordBean, BaseViewHolder> {

    public PunchRemarkAdapter() {
        super(R.layout.item_punch_remark);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RectificationRecordBean rectificationRecordBean) {
        ImageLoadUtils.loadHead(mContext, rectificationRecordBean.getCreateUserImage(), baseViewHolder.getView(R.id.ivHeader));
        baseViewHolder.setText(R.id.tvName, rectificationRecordBean.getCreateUserName());
        baseViewHolder.setText(R.id.tvTime, rectificationRecordBean.getCreateTime());

        baseViewHolder.setText(R.id.tvProgress, rectificationRecordBean.getRecordTypeName());
        baseViewHolder.setText(R.id.tvDesc, rectificationRecordBean.getRectificationRecordDesc());
        RecyclerView rv = baseViewHolder.getView(R.id.rvImg);
        // A new three-column layout manager and image adapter are made on every bind, so a
        // recycled row never shows the previous record's images.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        QaAddImgAdapter qaAddImgAdapter = new QaAddImgAdapter(mContext);
        // setGone(id, visible) shows the view when the condition is true and sets it GONE
        // otherwise.
        baseViewHolder.setGone(R.id.tvReject, rectificationRecordBean.getRecordType() == 4);
        baseViewHolder.setTextColor(R.id.tvDesc, ContextCompat.getColor(mContext, rectificationRecordBean.getRecordType() == 4 ? R.color.red : R.color.idcard_color));

        rv.setAdapter(qaAddImgAdapter);
        List<String> imgs = rectificationRecordBean.getRectificationRecordImageList();
        if (imgs != null && imgs.size() > 0) {
            // List.remove(Object) removes only the first empty-string entry, and it modifies the
            // bean's own list, so each rebind of the same bean can remove another one.
            imgs.remove("");
            qaAddImgAdapter.addNewImgs(imgs);
            rv.setVisibility(View.VISIBLE);
        }else {
            rv.setVisibility(View.GONE);
        }

        // Both statuses must be non-empty; if either is null or empty, the whole llState row is
        // hidden.
        if (!TextUtils.isEmpty(rectificationRecordBean.getLastRectificationStatus()) && !TextUtils.isEmpty(rectificationRecordBean.getCurrentRectificationStatus())) {
            baseViewHolder.setGone(R.id.llState, true);
            baseViewHolder.setText(R.id.tvLastState, rectificationRecordBean.getLastRectificationStatus());
            baseViewHolder.setText(R.id.tvCurrentState, rectificationRecordBean.getCurrentRectificationStatus());
        } else {
            baseViewHolder.setGone(R.id.llState, false);
        }
    }
}
