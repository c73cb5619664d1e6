package com.ellerel.usinglabor.common.net;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

/**
 * 网络请求回调。四个结果方法默认什么都不做，按需覆写；等待框的设置随回调一起交给 YRequest。
 */
public class CallBack<T> implements ResponseCall<T> {

    /**
     * Package-private so anonymous subclasses in other packages do not inherit these names and hide
     * their own variables. YRequest reads them, FileUploadCallBack writes them.
     */
    boolean showWait = true;
    /**
     * Null until setShowWait is called. The one-argument form sets it to an empty string.
     */
    String hint;
    boolean cancelable = true;
    /**
     * Null unless the four-argument setShowWait is given one.
     */
    DialogInterface.OnKeyListener onKeyListener;

    public CallBack() {
    }

    /**
     * Used by YRequest when a request is made without a handler; the context is not kept.
     */
    public CallBack(Context context) {
    }

    @Override
    public void onResultOk(T t) {
    }

    @Override
    public void onResultError(T t) {
    }

    @Override
    public void onNull() {
    }

    @Override
    public void onNetError() {
    }

    public boolean isShowWait() {
        return showWait;
    }

    /**
     * 返回内容是否需要先解密
     */
    public boolean shouldDecode() {
        // Always false in this class. Override it to have the body decrypted before it is parsed.
        return false;
    }

    /**
     * Each shorter overload calls the longer one, so any call resets the others to an empty hint,
     * cancelable and no key listener.
     */
    public CallBack<T> setShowWait(boolean isShowWait) {
        return setShowWait(isShowWait, "");
    }

    public CallBack<T> setShowWait(boolean isShowWait, String hint) {
        return setShowWait(isShowWait, hint, true);
    }

    public CallBack<T> setShowWait(boolean isShowWait, String hint, boolean cancelable) {
        return setShowWait(isShowWait, hint, cancelable, null);
    }

    public CallBack<T> setShowWait(boolean isShowWait, String hint, boolean cancelable, DialogInterface.OnKeyListener onKeyListener) {
        this.showWait = isShowWait;
        this.hint = hint;
        this.cancelable = cancelable;
        this.onKeyListener = onKeyListener;
        return this;
    }

    /**
     * 文件下载回调：YRequest.download 成功时给出保存路径，失败时只调 onNull。
     * Callers override onSuccess/onFailed as protected, so this is an abstract class, not an
     * interface; it is a CallBack&lt;String&gt; so it goes straight into MYHttp.download.
     */
    public abstract static class FileDownLoadCallBack extends CallBack<String> {

        @Override
        public void onResultOk(String path) {
            super.onResultOk(path);
            // path must not be null, because new File(null) throws NullPointerException.
            onSuccess(new File(path));
        }

        @Override
        public void onNull() {
            super.onNull();
            // Every failure reaches onFailed as code -1 with this fixed message. onResultError and
            // onNetError are not routed to onFailed.
            onFailed(-1, "网络异常");
        }

        protected abstract void onSuccess(File file);

        protected abstract void onFailed(int code, String msg);
    }
}
