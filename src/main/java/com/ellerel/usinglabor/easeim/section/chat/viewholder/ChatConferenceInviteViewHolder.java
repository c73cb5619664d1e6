/*
 * Builds and backs the chat-list row for conference invite messages: create makes a
 * ChatRowConferenceInvite from the parent's context and hands it, with the click listener, to the
 * base EaseChatRowViewHolder.
 */
package com.ellerel.usinglabor.easeim.section.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.ellerel.usinglabor.easeim.section.chat.views.ChatRowConferenceInvite;

public class ChatConferenceInviteViewHolder extends EaseChatRowViewHolder {
    public ChatConferenceInviteViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
    /**
     * The new row view is not added to parent; only its Context is used, and isSender is passed
     * straight to the row.
     */
    public static ChatConferenceInviteViewHolder create(ViewGroup parent, boolean isSender,
                                                        MessageListItemClickListener listener) {
        ChatRowConferenceInvite conferenceInvite = new ChatRowConferenceInvite(parent.getContext(), isSender);
        return new ChatConferenceInviteViewHolder(conferenceInvite, listener);
    }
    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
    }
}
