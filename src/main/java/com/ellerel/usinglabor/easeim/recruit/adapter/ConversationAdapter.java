package com.ellerel.usinglabor.easeim.recruit.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.gdt.bean.ConversationServerBean;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.easeim.recruit.IMHelper;

import java.util.Date;
import java.util.List;

/**
 * 招工聊天的会话列表：头像、名称、最后一条消息、时间、未读数
 */
public class ConversationAdapter extends MYBaseQuickAdapter<EaseConversationInfo, BaseViewHolder> {

    public ConversationAdapter(List<EaseConversationInfo> data) {
        super(R.layout.item_im_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, EaseConversationInfo item) {
        // 列表中的会话都已转换为服务端模型（见 RecruitIMListActivity.joinConversationList）
        if (item instanceof ConversationServerBean) {
            ConversationServerBean bean = (ConversationServerBean) item;
            ImageLoadUtils.loadHead(mContext, bean.getAvatar(), (ImageView) viewHolder.getView(R.id.avatar_iv));
            viewHolder.setText(R.id.name_tv, bean.getTitle())
                    .setText(R.id.content_tv, bean.lastMsgContent)
                    .setText(R.id.time_tv, bean.getTimestamp() > 0 ? EaseDateUtils.getTimestampString(mContext, new Date(bean.getTimestamp())) : "")
                    .setText(R.id.unread_tv, bean.unreadCount > 99 ? "99+" : String.valueOf(bean.unreadCount));
            viewHolder.getView(R.id.unread_tv).setVisibility(bean.unreadCount > 0 ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.setText(R.id.name_tv, IMHelper.extractConversationId(item))
                    .setText(R.id.content_tv, "")
                    .setText(R.id.time_tv, "");
            viewHolder.getView(R.id.unread_tv).setVisibility(View.GONE);
        }
    }
}
