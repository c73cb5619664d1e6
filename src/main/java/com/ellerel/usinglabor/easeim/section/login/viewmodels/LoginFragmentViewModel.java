/*
 * Logs in through the IM SDK and reports the outcome as a Resource stream. login marks the stream
 * loading, then chooses token or password login by its flag. One shared callback turns the outcome
 * into a success carrying an EaseUser for the given name, or an error with the SDK code.
 * loginIMSucceed is kept apart from login, so the caller decides when to load conversations after
 * a success.
 */
package com.ellerel.usinglabor.easeim.section.login.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.DemoEmCallBack;
import com.ellerel.usinglabor.easeim.common.livedatas.SingleSourceLiveData;
import com.ellerel.usinglabor.easeim.common.net.Resource;

/**
 * 环信登录：结果经 getLoginObservable 发出（LOADING，然后 SUCCESS 带登录用户或 ERROR 带错误码）
 */
public class LoginFragmentViewModel extends AndroidViewModel {
    private SingleSourceLiveData<Resource<EaseUser>> loginObservable;

    public LoginFragmentViewModel(Application application) {
        super(application);
        loginObservable = new SingleSourceLiveData<>();
    }

    public LiveData<Resource<EaseUser>> getLoginObservable() {
        return loginObservable;
    }

    /**
     * 登录环信
     *
     * @param userName    环信ID
     * @param pwd         密码或令牌
     * @param isTokenFlag pwd 是否为令牌
     */
    public void login(String userName, String pwd, boolean isTokenFlag) {
        // Because this uses setValue, login must be called on the main thread.
        loginObservable.setValue(Resource.loading(null));
        // 回调可能不在主线程，用 postValue
        DemoEmCallBack callBack = new DemoEmCallBack() {
            @Override
            public void onSuccess() {
                // The posted user carries only the ID passed in; no profile is fetched here.
                loginObservable.postValue(Resource.success(new EaseUser(userName)));
            }

            @Override
            public void onError(int code, String error) {
                loginObservable.postValue(Resource.error(code, error));
            }
        };
        // One callback serves both branches, so observers see the same kind of result whichever
        // login path ran.
        if (isTokenFlag) {
            EMClient.getInstance().loginWithToken(userName, pwd, callBack);
        } else {
            EMClient.getInstance().login(userName, pwd, callBack);
        }
    }

    /**
     * 登录成功的后续处理：加载本地会话到内存
     */
    public void loginIMSucceed() {
        EMClient.getInstance().chatManager().loadAllConversations();
    }
}
