/*
 * Holds the chat screen's state for recruit-related actions and message events. Message events go
 * through the shared LiveDataBus keyed by event name; business status, user info and recruit
 * detail each have one long-lived observable that callbacks fill only on success. The phone
 * request, phone agreement and contract reminder calls instead return a fresh LiveData per call
 * carrying the success flag. signContract and sendRecruitCard report nothing back.
 */
package com.ellerel.usinglabor.easeim.section.chat.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.hyphenate.easeui.gdt.bean.ChatMessageBean;
import com.hyphenate.easeui.model.EaseEvent;
import com.ellerel.usinglabor.common.api.helper.RecruitHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.bean.newbean.ChatBusinessBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.easeim.common.livedatas.LiveDataBus;
import com.ellerel.usinglabor.easeim.common.livedatas.SingleSourceLiveData;
import com.ellerel.usinglabor.easeim.recruit.ChatAPI;
import com.ellerel.usinglabor.easeim.recruit.IMHelper;
import com.ellerel.usinglabor.function.recruit.activity.RecruitPickContractActivity;

public class MessageViewModel extends AndroidViewModel {
    private LiveDataBus messageObservable;
    private SingleSourceLiveData<ChatBusinessBean> businessObservable;
    private SingleSourceLiveData<UserBean> userInfoObservable;
    private SingleSourceLiveData<RecruitBean> recruitObservable;

    public MessageViewModel(Application application) {
        super(application);
        messageObservable = LiveDataBus.get();
        businessObservable = new SingleSourceLiveData<>();
        userInfoObservable = new SingleSourceLiveData<>();
        recruitObservable = new SingleSourceLiveData<>();
    }

    public void setMessageChange(EaseEvent event) {
        // The event's own event field picks the bus channel, so observers of
        // getMessageChange().with(name) receive it; postValue allows calls from a background
        // thread.
        messageObservable.with(event.event).postValue(event);
    }

    public LiveDataBus getMessageChange() {
        return messageObservable;
    }

    public LiveData<ChatBusinessBean> getBusinessObservable() {
        return businessObservable;
    }

    public void checkRecruitStatus(Context context, String imId) {
        // The IM id is turned into a user id before the check; a failed check leaves any earlier
        // business value unchanged.
        ChatAPI.chatRecruitCheck(context, IMHelper.imId2userId(imId), (success, msg, bean)-> {
            if (success)
                businessObservable.setValue(bean);
        });
    }

    public LiveData<Boolean> requestPhone(Context context, long userId) {
        // A new LiveData per call, so each caller sees only its own request's outcome, true or
        // false.
        SingleSourceLiveData<Boolean> data = new SingleSourceLiveData<>();
        ChatAPI.chatSendCustomMsg(context, userId, ChatMessageBean.OperateType.OPERATE_APPLY_PHONE, null, (success, msg, bean)->{
            data.setValue(success);
        });
        return data;
    }

    public LiveData<Boolean> agreePhone(Context context, int businessId, String imId) {
        SingleSourceLiveData<Boolean> data = new SingleSourceLiveData<>();
        ChatAPI.chatOperateMsg(context, businessId, imId, ChatMessageBean.OperateType.OPERATE_EXCHANGE_PHONE, (success, msg, bean)->{
            data.setValue(success);
        });
        return data;
    }

    public LiveData<Boolean> remindCreateContract(Context context, String imId) {
        SingleSourceLiveData<Boolean> data = new SingleSourceLiveData<>();
        // Zero is passed as the business id here, unlike agreePhone, which passes its caller's id.
        ChatAPI.chatOperateMsg(context, 0, imId, ChatMessageBean.OperateType.OPERATE_REMIND, (success, msg, bean)->{
            data.setValue(success);
        });
        return data;
    }

    public void signContract(Context context, long recruitId) {
        // Only starts the contract picker screen; nothing is stored in this ViewModel.
        RecruitPickContractActivity.start(context, recruitId);
    }

    public LiveData<UserBean> getUserInfoObservable() {
        return userInfoObservable;
    }

    public void getUserInfo(Context context, long userId) {
        UserHelper.getUser(context, userId, false, true, (success, msg, bean)->{
            if (success) {
                userInfoObservable.setValue(bean);
            }
        });
    }

    public LiveData<RecruitBean> getRecruit(Context context, long recruitId) {
        // Returns the shared recruitObservable, not a per-call one, so a caller may see the last
        // loaded recruit until this request succeeds; failures leave it as is.
        RecruitHelper.recruitDetail(context, recruitId, false, true, (success, msg, bean)->{
            if (success) {
                recruitObservable.setValue(bean);
            }
        });
        return recruitObservable;
    }

    public void sendRecruitCard(Context context, long workId, long userId) {
        // The body carries workId only; the null callback means success or failure of the send is
        // not reported.
        ChatAPI.chatSendCustomMsg(context, userId, ChatMessageBean.OperateType.OPERATE_WORKCARD, HttpMap.getMap((map)->{
            map.put("workId", workId);
        }), null);
    }
}
