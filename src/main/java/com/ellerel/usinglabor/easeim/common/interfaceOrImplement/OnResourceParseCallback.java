package com.ellerel.usinglabor.easeim.common.interfaceOrImplement;

/**
 * Resource 的解析回调（见 BaseActivity.parseResource）：SUCCESS 回调 onSuccess，ERROR 回调 onError，
 * LOADING 回调 onLoading；SUCCESS 与 ERROR 前先回调 hideLoading
 *
 * @param <T> 数据类型
 */
public abstract class OnResourceParseCallback<T> {
    /**
     * 为 true 时出错不弹出错误提示，由 onError 自行处理
     */
    public boolean hideErrorMsg;

    public OnResourceParseCallback() {
    }

    public OnResourceParseCallback(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    /**
     * 成功
     */
    public abstract void onSuccess(T data);

    /**
     * 失败
     *
     * @param code    错误码
     * @param message 错误信息
     */
    public void onError(int code, String message) {
    }

    /**
     * 加载中
     */
    public void onLoading(T data) {
    }

    /**
     * 隐藏加载
     */
    public void hideLoading() {
    }
}
