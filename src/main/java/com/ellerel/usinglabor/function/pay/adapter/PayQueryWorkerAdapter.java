/*
 * Lists users by avatar and name for a pay query. Tapping an avatar opens the profile for the
 * user's id.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class PayQueryWorkerAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public PayQueryWorkerAdapter(List<UserBean> data) {
        super(R.layout.item_pay_query_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        // The listener is replaced on each bind, so a recycled row opens the user it was most
        // recently bound to.
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, item.id));

        helper.setText(R.id.name_tv, item.getName());
    }
}
