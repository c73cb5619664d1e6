// Stand-in for EaseIMKit (the EaseIM chat UI kit), written from the app's calls.
package com.hyphenate.easeui.modules.conversation.presenter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the conversations held by EMClient's chat manager and answers the view at once, on the
 * calling thread.
 */
public class EaseConversationPresenterImpl extends EaseConversationPresenter {

    /**
     * Wraps every conversation that has a message; an empty result is reported as no data.
     */
    @Override
    public void loadData() {
        List<EaseConversationInfo> data = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            if (last == null) continue;
            EaseConversationInfo info = new EaseConversationInfo();
            info.setInfo(conversation);
            info.setTimestamp(last.getMsgTime());
            data.add(info);
        }
        if (!isActive()) return;
        if (data.isEmpty()) {
            mView.loadConversationListNoData();
        } else {
            mView.loadConversationListSuccess(data);
        }
    }

    /**
     * Pinned rows first, then newest first; the view gets a new list, never the one passed in.
     */
    @Override
    public void sortData(List<EaseConversationInfo> data) {
        List<EaseConversationInfo> sorted = new ArrayList<>(data);
        sorted.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getTimestamp(), a.getTimestamp()));
        if (isActive()) mView.sortConversationListSuccess(sorted);
    }

    @Override
    public void makeConversionRead(int position, EaseConversationInfo info) {
        if (info.getInfo() instanceof EMConversation) {
            ((EMConversation) info.getInfo()).markAllMessagesAsRead();
        }
        if (isActive()) mView.refreshList(position);
    }

    @Override
    public void makeConversationTop(int position, EaseConversationInfo info) {
        // Only the in-memory flag changes, while the kit also writes the pin into the
        // conversation's ext field so it survives a reload.
        info.setTop(true);
        if (isActive()) mView.refreshList();
    }

    @Override
    public void cancelConversationTop(int position, EaseConversationInfo info) {
        info.setTop(false);
        if (isActive()) mView.refreshList();
    }

    /**
     * Deletes the wrapped conversation and its messages, if any, and drops the row.
     */
    @Override
    public void deleteConversation(int position, EaseConversationInfo info) {
        if (info.getInfo() instanceof EMConversation) {
            EMClient.getInstance().chatManager().deleteConversation(((EMConversation) info.getInfo()).conversationId(), true);
        }
        if (isActive()) mView.deleteItem(position);
    }
}
