/*
 * Chat row that inflates a contract-hint layout, binds its single text view and writes the ext
 * map's "content" entry into it when the row is set up.
 */
package com.ellerel.usinglabor.easeim.section.chat.views;

import android.content.Context;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ellerel.usinglabor.R;

import java.util.Map;

public class RecruitContractHintLeaderChatRow extends EaseChatRow {

    private TextView hintTv;

    public RecruitContractHintLeaderChatRow(Context context, boolean isSender) {
        super(context, isSender);
    }

    public RecruitContractHintLeaderChatRow(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_chat_contract_hint_leader, this);
    }

    @Override
    protected void onFindViewById() {
        hintTv = findViewById(R.id.hint_tv);
    }

    @Override
    protected void onSetUpView() {
        try {
            Map<String, Object> extMsg = message.ext();
            // String.valueOf turns a missing content key into the text "null" instead of throwing.
            hintTv.setText(String.valueOf(extMsg.get("content")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
