// Stand-in for EaseIMKit (the EaseIM chat UI kit), written from the app's calls.
package com.hyphenate.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Holds one chat row; setData binds a message to the row, and a click on the row goes to
 * onBubbleClick, which passes it to the list's click listener.
 */
public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    private final MessageListItemClickListener mItemClickListener;
    private EMMessage message;

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.mItemClickListener = itemClickListener;
        itemView.setOnClickListener(v -> {
            if (message != null) onBubbleClick(message);
        });
    }

    public void setData(EMMessage item, int position) {
        this.message = item;
        if (itemView instanceof EaseChatRow) {
            ((EaseChatRow) itemView).setUpView(item, position);
        }
    }

    public void onBubbleClick(EMMessage message) {
        if (mItemClickListener != null) mItemClickListener.onBubbleClick(message);
    }
}
