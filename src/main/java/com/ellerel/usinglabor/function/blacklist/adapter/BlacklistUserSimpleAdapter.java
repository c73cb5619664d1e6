/*
 * Lists users by name, each with a delete icon that removes its row through deleteItem.
 */
package com.ellerel.usinglabor.function.blacklist.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class BlacklistUserSimpleAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public BlacklistUserSimpleAdapter(List<UserBean> data) {
        super(R.layout.item_blacklist_user_simple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.setText(R.id.name_tv, item.getName())
                .setOnClickListener(R.id.delete_iv, v -> deleteItem(helper.getAbsoluteAdapterPosition()));
    }
}
