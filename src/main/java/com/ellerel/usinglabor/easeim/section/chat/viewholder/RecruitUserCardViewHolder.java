/*
 * Holds a caller-built view and click listener as the chat-list holder for user card rows, leaving
 * behaviour to EaseChatRowViewHolder.
 */
package com.ellerel.usinglabor.easeim.section.chat.viewholder;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

public class RecruitUserCardViewHolder extends EaseChatRowViewHolder {
    public RecruitUserCardViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    /**
     * Bubble clicks reach the base handling with nothing added.
     */
    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
    }
}
