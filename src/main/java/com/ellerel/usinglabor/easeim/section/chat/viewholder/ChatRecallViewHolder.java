/*
 * Backs the chat-list row shown for recalled messages, normally built through create.
 */
package com.ellerel.usinglabor.easeim.section.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.ellerel.usinglabor.easeim.section.chat.views.ChatRowRecall;

public class ChatRecallViewHolder extends EaseChatRowViewHolder {
    public ChatRecallViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    /**
     * Makes a ChatRowRecall from the parent's context with the isSender flag and wraps it with the
     * listener; parent only supplies the Context and the row is not added to it.
     */
    public static ChatRecallViewHolder create(ViewGroup parent, boolean isSender, MessageListItemClickListener itemClickListener) {
        ChatRowRecall recall = new ChatRowRecall(parent.getContext(), isSender);
        return new ChatRecallViewHolder(recall, itemClickListener);
    }
}
