/*
 * Shows each user in a list row with their name and a circular avatar.
 */
package com.ellerel.usinglabor.function.site.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class MapHeadAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    public MapHeadAdapter(List<UserBean> data) {
        super(R.layout.item_map_head, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        holder.setText(R.id.worker_name_tv, item.getName());
        ImageView imageView = holder.getView(R.id.head_iv);
        // The avatar URL comes from the user, and the yellow circle drawable resource is handed to
        // the loader along with the target view.
        ImageLoadUtils.loadCircleImage(mContext, item.avatar, imageView, R.drawable.shape_yellow_bg_circle);
    }
}
