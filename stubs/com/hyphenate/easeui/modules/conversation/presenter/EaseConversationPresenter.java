// Stand-in for EaseIMKit (the EaseIM chat UI kit), written from the app's calls.
package com.hyphenate.easeui.modules.conversation.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.List;

/**
 * Loads, sorts and changes the conversation list for an attached view; added as a lifecycle
 * observer it lets go of the view when the owner is destroyed.
 */
public abstract class EaseConversationPresenter implements LifecycleEventObserver {
    protected IEaseConversationListView mView;
    protected boolean showSystemMessage;

    public void attachView(IEaseConversationListView view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void setShowSystemMessage(boolean showSystemMessage) {
        this.showSystemMessage = showSystemMessage;
    }

    protected boolean isActive() {
        return mView != null;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) detachView();
    }

    public abstract void loadData();

    public abstract void sortData(List<EaseConversationInfo> data);

    public abstract void makeConversionRead(int position, EaseConversationInfo info);

    public abstract void makeConversationTop(int position, EaseConversationInfo info);

    public abstract void cancelConversationTop(int position, EaseConversationInfo info);

    public abstract void deleteConversation(int position, EaseConversationInfo info);
}
