/*
 * Wraps a caller-built view as the chat-list holder for the leader variant of contract hint rows;
 * there is no factory, so the view is made elsewhere.
 */
package com.ellerel.usinglabor.easeim.section.chat.viewholder;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

public class RecruitContractHintLeaderViewHolder extends EaseChatRowViewHolder {
    public RecruitContractHintLeaderViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    /**
     * Clicks defer to the base handling unchanged.
     */
    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
    }
}
