/*
 * Lists workers with their avatar and name, and shows the created label on those whose
 * contractStatus is not 0; the call icon opens the worker's info page by id.
 */
package com.ellerel.usinglabor.function.book.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class BookContractAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public BookContractAdapter(List<UserBean> data) {
        super(R.layout.item_book_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageLoadUtils.loadHead(mContext, item.avatar, helper.getView(R.id.worker_head_iv));
        helper.setText(R.id.worker_name_tv, item.getName())
                .setVisible(R.id.created_tv, !(item.contractStatus == 0));
        // Only the call icon is clickable; the row itself gets no handler here.
        helper.getView(R.id.call_contract_iv).setOnClickListener(v -> {
            UserInfoActivity.start(mContext, item.id);
        });
    }
}
