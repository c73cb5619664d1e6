package com.ellerel.usinglabor.easeim.common.interfaceOrImplement;

import com.hyphenate.chat.EMCallBack;

/**
 * EMCallBack 的简化实现：只需实现 onSuccess，onError、onProgress 按需覆盖
 */
public abstract class DemoEmCallBack implements EMCallBack {

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
