/*
 * Chat row for a conference-invite message. It inflates its own layout, binds the bubble and text
 * views, aligns the bubble by sender, and fills the text from the message's text body. onSetUpView
 * relies on onFindViewById having bound contentTv first.
 */
package com.ellerel.usinglabor.easeim.section.chat.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ellerel.usinglabor.R;

/**
 * 会议邀请消息行：气泡中显示邀请文字，发送方靠右、接收方靠左
 */
public class ChatRowConferenceInvite extends EaseChatRow {

    private LinearLayout bubbleLl;
    private TextView contentTv;

    public ChatRowConferenceInvite(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_chat_conference_invite, this);
    }

    @Override
    protected void onFindViewById() {
        bubbleLl = findViewById(R.id.bubble_ll);
        contentTv = findViewById(R.id.content_tv);
        // Alignment is set once at binding, because isSender is given to the constructor and does
        // not change for this row.
        bubbleLl.setGravity(isSender ? Gravity.END : Gravity.START);
    }

    @Override
    protected void onSetUpView() {
        // Only a text body is shown; any other body type leaves the text view untouched.
        if (message.getBody() instanceof EMTextMessageBody) {
            contentTv.setText(((EMTextMessageBody) message.getBody()).getMessage());
        }
    }
}
