package com.ellerel.usinglabor.easeim.section.chat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageListener;
import com.hyphenate.easeui.model.EaseEvent;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.easeim.DemoHelper;
import com.ellerel.usinglabor.easeim.common.livedatas.LiveDataBus;

import java.util.List;

/**
 * 全局消息监听（IM 登录成功后 init）：收到消息时发出消息变化事件，App 在后台时发出通知栏通知
 */
public class ChatPresenter implements EMMessageListener {
    private static ChatPresenter instance;

    private ChatPresenter() {
    }

    public static ChatPresenter getInstance() {
        if (instance == null) {
            synchronized (ChatPresenter.class) {
                if (instance == null) {
                    instance = new ChatPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * 每次 IM 登录成功都会调用；同一监听在 chatManager 中只会注册一次
     */
    public void init() {
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // 刷新会话列表、未读数
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));

        if (!BaseApp.getContext().getLifecycleCallbacks().isFront() && DemoHelper.getInstance().getNotifier() != null) {
            for (EMMessage message : messages) {
                DemoHelper.getInstance().getNotifier().notify(message);
            }
        }
    }
}
