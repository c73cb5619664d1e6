/*
 * Centered hint row for a recalled message: it inflates its layout, binds the one hint view and
 * shows the message's own text body as the hint wording.
 */
package com.ellerel.usinglabor.easeim.section.chat.views;

import android.content.Context;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ellerel.usinglabor.R;

/**
 * 撤回消息的提示行：居中显示提示文字（消息的文本内容）
 */
public class ChatRowRecall extends EaseChatRow {

    private TextView hintTv;

    public ChatRowRecall(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_chat_recall, this);
    }

    @Override
    protected void onFindViewById() {
        hintTv = findViewById(R.id.hint_tv);
    }

    @Override
    protected void onSetUpView() {
        // Non-text bodies are skipped and leave the hint view as it was.
        if (message.getBody() instanceof EMTextMessageBody) {
            hintTv.setText(((EMTextMessageBody) message.getBody()).getMessage());
        }
    }
}
