/*
 * Binds a flat list of picked workers, one row each with avatar and name. The delete icon is
 * registered as a child-click target, so removing a worker is handled by whoever sets the
 * adapter's child-click listener.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class PickWorkerAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public PickWorkerAdapter(List<UserBean> data) {
        super(R.layout.item_pick_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) helper.getView(R.id.head_iv));

        helper
                .setText(R.id.name_tv, item.getName())
                .addOnClickListener(R.id.delete_iv);
    }
}
