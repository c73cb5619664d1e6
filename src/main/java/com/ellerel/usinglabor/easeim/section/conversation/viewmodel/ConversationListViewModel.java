/*
 * Holds three Resource streams for the conversation list and fills the conversation stream from
 * the server. fetchConversationsFromServer first marks that stream as loading on the calling
 * thread. It then asks the SDK chat manager for the server's conversations and wraps each one in
 * an EaseConversationInfo stamped with its last message time. On success it records that the app
 * is past its first install and posts the list; on failure it posts the SDK error code and
 * message.
 */
package com.ellerel.usinglabor.easeim.section.conversation.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMValueCallBack;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.ellerel.usinglabor.easeim.DemoHelper;
import com.ellerel.usinglabor.easeim.common.livedatas.SingleSourceLiveData;
import com.ellerel.usinglabor.easeim.common.net.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会话列表：清空聊天记录、置已读的结果，以及从环信服务端拉取的会话
 */
public class ConversationListViewModel extends AndroidViewModel {
    /**
     * The mutable sources are private and callers only see them as LiveData through the getters,
     * so values can only be set from this class.
     */
    private SingleSourceLiveData<Resource<Boolean>> deleteObservable;
    private SingleSourceLiveData<Resource<Boolean>> readObservable;
    private SingleSourceLiveData<Resource<List<EaseConversationInfo>>> conversationInfoObservable;

    public ConversationListViewModel(Application application) {
        super(application);
        deleteObservable = new SingleSourceLiveData<>();
        readObservable = new SingleSourceLiveData<>();
        conversationInfoObservable = new SingleSourceLiveData<>();
    }

    public LiveData<Resource<Boolean>> getDeleteObservable() {
        return deleteObservable;
    }

    public LiveData<Resource<Boolean>> getReadObservable() {
        return readObservable;
    }

    public LiveData<Resource<List<EaseConversationInfo>>> getConversationInfoObservable() {
        return conversationInfoObservable;
    }

    /**
     * 从环信服务端拉取会话列表（首次安装、本地无会话时），成功后不再视为首次安装
     */
    public void fetchConversationsFromServer() {
        // setValue must run on the main thread, so this method must be called from it. The SDK
        // callbacks below use postValue instead.
        conversationInfoObservable.setValue(Resource.loading(null));
        EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {
            @Override
            public void onSuccess(Map<String, EMConversation> value) {
                List<EaseConversationInfo> infoList = new ArrayList<>();
                // A null map still ends in success, with an empty list.
                if (value != null) {
                    for (EMConversation conversation : value.values()) {
                        EaseConversationInfo info = new EaseConversationInfo();
                        info.setInfo(conversation);
                        EMMessage lastMessage = conversation.getLastMessage();
                        if (lastMessage != null) {
                            // Without a last message the timestamp stays at the
                            // EaseConversationInfo default.
                            info.setTimestamp(lastMessage.getMsgTime());
                        }
                        infoList.add(info);
                    }
                }
                // This runs only on success and before posting, so after a failed fetch the
                // first-install state is unchanged.
                DemoHelper.getInstance().getModel().makeNotFirstInstall();
                // The list is not sorted here; it keeps the map's iteration order.
                conversationInfoObservable.postValue(Resource.success(infoList));
            }

            @Override
            public void onError(int error, String errorMsg) {
                conversationInfoObservable.postValue(Resource.error(error, errorMsg));
            }
        });
    }
}
