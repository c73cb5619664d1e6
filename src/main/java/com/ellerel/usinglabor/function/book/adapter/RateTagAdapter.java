/*
 * Binds rate tags as single text rows, each reading the tag, a space, its count and the suffix 个;
 * for example, tag A with count 3 reads A 3个.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class RateTagAdapter extends MYBaseQuickAdapter<UserBean.RateTagBean, BaseViewHolder> {
    public RateTagAdapter(List<UserBean.RateTagBean> data) {
        super(R.layout.item_rate_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.RateTagBean item) {
        ((TextView) helper.getView(R.id.content_tv)).setText(item.tag + " " + item.count + "个");
    }
}
