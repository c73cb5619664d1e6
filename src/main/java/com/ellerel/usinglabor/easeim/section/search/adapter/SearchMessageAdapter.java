/*
 * Lists chat messages that match a search, one row per EMMessage, and highlights the search
 * keyword inside each message's text. getViewHolder inflates the history row layout and wraps it
 * in MessageViewHolder: initView looks up the row's views once, and setData fills them on every
 * bind. The keyword given to setKeyword is shared by all rows and is read when each row's text is
 * laid out, so it should be set before the list is refreshed.
 */
package com.ellerel.usinglabor.easeim.section.search.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseEditTextUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.ellerel.usinglabor.R;

import java.util.Date;

/**
 * 搜索消息的 adapter
 */
public class SearchMessageAdapter extends EaseBaseRecyclerViewAdapter<EMMessage> {

    /**
     * Read inside the runnable posted by setData, so a row uses the keyword current when that
     * runnable runs, not when the row was bound.
     */
    private String keyword;

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.demo_item_row_chat_history, parent, false);
        return new SearchMessageAdapter.MessageViewHolder(view);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private class MessageViewHolder extends ViewHolder<EMMessage> {

        private EaseImageView avatar;
        private TextView name;
        private TextView time;
        private ImageView msgState;
        private TextView mentioned;
        private TextView message;

        public MessageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            avatar = (EaseImageView) findViewById(R.id.avatar);
            name = (TextView) findViewById(R.id.name);
            time = (TextView) findViewById(R.id.time);
            msgState = (ImageView) findViewById(R.id.msg_state);
            mentioned = (TextView) findViewById(R.id.mentioned);
            message = (TextView) findViewById(R.id.message);
        }

        @Override
        public void setData(EMMessage item, int position) {
            EMMessage.ChatType chatType = item.getChatType();
            time.setText(EaseDateUtils.getTimestampString(mContext, new Date(item.getMsgTime())));
            // In group chats and chat rooms the sender is shown. In one-to-one chats the row shows
            // the other party: getTo for sent messages and getFrom for received ones.
            if (chatType == EMMessage.ChatType.GroupChat || chatType == EMMessage.ChatType.ChatRoom) {
                name.setText(item.getFrom());
            } else {
                if (item.direct() == EMMessage.Direct.SEND) {
                    name.setText(item.getTo());
                } else {
                    name.setText(item.getFrom());
                }
            }
            // The failure icon shows only for outgoing messages with status FAIL. Setting GONE in
            // every other case stops a recycled row from keeping an icon left by an earlier
            // message.
            if (item.direct() == EMMessage.Direct.SEND && item.status() == EMMessage.Status.FAIL) {
                msgState.setVisibility(View.VISIBLE);
            } else {
                msgState.setVisibility(View.GONE);
            }
            // getMessageDigest turns any message type into summary text and getSmiledText converts
            // emoji codes. toString then drops the spans, so only plain text reaches the ellipsis
            // step.
            String resultMessage = EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(item, mContext)).toString();
            // 处理消息中搜索的字段变色显示
            message.post(() -> {
                String text = EaseEditTextUtils.ellipsizeString(message, resultMessage, keyword, message.getWidth());
                SpannableStringBuilder span = EaseEditTextUtils.highLightKeyword(mContext, text, keyword);
                // When highLightKeyword gives null, the full digest is shown without the
                // ellipsized cut.
                if (span != null) {
                    message.setText(span);
                }else{
                    message.setText(resultMessage);
                }
            });
        }
    }
}
