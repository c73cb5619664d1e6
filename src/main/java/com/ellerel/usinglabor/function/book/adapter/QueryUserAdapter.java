/*
 * Binds user search results, one row per UserBean showing avatar, name and phone number.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class QueryUserAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public QueryUserAdapter(List<UserBean> data) {
        super(R.layout.item_query_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // Read once so a single value both fills the label and decides its visibility. VISIBLE is
        // set explicitly, so a recycled row that hid the label shows it again.
        String phoneStr = item.getPhone(false);

        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) helper.getView(R.id.worker_head_iv));

        helper
                .setText(R.id.worker_name_tv, item.getName())
                .setText(R.id.worker_phone_tv, phoneStr);

        // 无号码时隐藏号码栏
        helper.getView(R.id.worker_phone_tv).setVisibility(TextUtils.isEmpty(phoneStr) ? View.GONE : View.VISIBLE);
    }
}
