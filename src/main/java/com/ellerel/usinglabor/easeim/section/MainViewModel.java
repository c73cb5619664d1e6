package com.ellerel.usinglabor.easeim.section;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.EaseEvent;
import com.ellerel.usinglabor.easeim.common.livedatas.LiveDataBus;

/**
 * IM 未读消息数：消息、会话变化时重新统计
 */
public class MainViewModel extends AndroidViewModel {
    private MutableLiveData<Integer> imUnReadLDInt = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
    }

    /**
     * 监听消息变化、会话已读、会话删除，随 owner 的生命周期
     */
    public MainViewModel initListener(LifecycleOwner owner) {
        LiveDataBus.get().with("message_change", EaseEvent.class).observe(owner, event -> checkUnreadMsg());
        LiveDataBus.get().with("notify_change", EaseEvent.class).observe(owner, event -> checkUnreadMsg());
        LiveDataBus.get().with("conversation_read", EaseEvent.class).observe(owner, event -> checkUnreadMsg());
        LiveDataBus.get().with("conversation_delete", EaseEvent.class).observe(owner, event -> checkUnreadMsg());
        return this;
    }

    public LiveData<Integer> getIMUnReadLDInt() {
        return imUnReadLDInt;
    }

    /**
     * 统计未读消息数
     */
    public void checkUnreadMsg() {
        int unread = 0;
        EMChatManager chatManager = EMClient.getInstance().chatManager();
        if (chatManager != null) {
            for (EMConversation conversation : chatManager.getAllConversations().values()) {
                unread += conversation.getUnreadMsgCount();
            }
        }
        imUnReadLDInt.postValue(unread);
    }
}
