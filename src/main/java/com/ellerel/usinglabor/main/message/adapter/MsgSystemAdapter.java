/*
 * Binds system messages into rows with a title, content and unread indicator, and opens a web page
 * or the detail screen on click.
 */
package com.ellerel.usinglabor.main.message.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.main.message.activity.MsgSystemDesActivity;

import java.util.List;

/**
 * 消息中心 -- 系统
 * MsgSystemAdapter
 */
public class MsgSystemAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {

    public MsgSystemAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_system, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDesBean bean) {
        if (bean.contentDto == null) {
            return;
        }
        holder.setText(R.id.title_tv, bean.contentDto.title)
                .setText(R.id.content_tv, bean.contentDto.content);

        // The read icon's selected state marks an unread message.
        holder.getView(R.id.read_iv).setSelected(!bean.isRead());

        MessageHelper.read(bean, false);

        holder.itemView.setOnClickListener(v -> {
            // operateType 2 opens redirectUrl in the web view titled with the message title; any
            // other value opens the detail screen with the whole bean.
            if (bean.contentDto.operateType == 2) {
                WebViewActivity.start(mContext, bean.contentDto.title, bean.contentDto.redirectUrl);
            } else {
                MsgSystemDesActivity.start(mContext, bean);
            }
            // Unlike the notice list, the flag is set and the row refreshed on every click, even
            // when the message is already read.
            bean.setRead();
            notifyItemChanged(holder.getAdapterPosition());
        });
    }
}
