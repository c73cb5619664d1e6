// Stand-in for EaseIMKit (the EaseIM chat UI kit), written from the app's calls.
package com.hyphenate.easeui.modules.conversation.presenter;

import android.content.Context;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.List;

/**
 * What EaseConversationPresenter reports back to the list screen.
 */
public interface IEaseConversationListView {
    Context context();

    void loadConversationListSuccess(List<EaseConversationInfo> data);

    void loadConversationListNoData();

    void loadConversationListFail(String message);

    void sortConversationListSuccess(List<EaseConversationInfo> data);

    /**
     * The whole list needs sorting again, e.g. after pinning.
     */
    void refreshList();

    void refreshList(int position);

    void deleteItem(int position);

    void deleteItemFail(int position, String message);
}
