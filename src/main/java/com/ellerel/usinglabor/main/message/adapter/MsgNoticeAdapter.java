/*
 * Binds announcement messages into list rows showing the title, the time joined to the project
 * name, the content, an image marker and an unread dot. A click opens the announcement detail
 * screen. Beans with no content object leave the row unbound.
 */
package com.ellerel.usinglabor.main.message.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.main.message.activity.MsgNoticeDesActivity;

import java.util.List;

/**
 * 消息中心 -- 公告
 * MsgNoticeAdapter
 */
public class MsgNoticeAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {

    public MsgNoticeAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDesBean bean) {
        if (bean.contentDto == null) {
            return;
        }
        holder.setVisible(R.id.red, !bean.isRead())
                .setText(R.id.title_tv, bean.contentDto.title)
                .setText(R.id.time_local_tv, bean.createTime + "  " + bean.projectName)
                .setText(R.id.content_tv, bean.contentDto.content)
                .setVisible(R.id.image_iv, bean.contentDto.announcementUrlFlag);

        // MessageHelper.read is invoked only for unread beans here; the click handler separately
        // flips the local flag.
        if (bean.isUnread()) {
            MessageHelper.read(bean, false);
        }
        holder.itemView.setOnClickListener(v -> {
            // The detail screen opens only for child type 0 with a param carrying the announcement
            // id; other items only get the read update.
            if (bean.childType == 0 && bean.contentDto.param != null) {
                MsgNoticeDesActivity.start(mContext, bean.contentDto.param.announcementId);
            }
            // Only an unread item is marked read and refreshed, so clicking an already read
            // announcement causes no rebind.
            if (bean.isUnread()) {
                bean.setRead();
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }
}
