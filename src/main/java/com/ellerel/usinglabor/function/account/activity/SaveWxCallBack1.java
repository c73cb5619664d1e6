/*
 * Handles the result of a save request for AddWXAccountActivity. A non-empty result path is shown
 * in a toast with Constants.OUTER_ROOT_DIR removed, and a null result shows a failure toast. The
 * super calls run first, so CallBack's own handling still happens.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;

class SaveWxCallBack1 extends CallBack<String> {
    final AddWXAccountActivity activity;

    SaveWxCallBack1(AddWXAccountActivity addWXAccountActivity) {
        activity = addWXAccountActivity;
    }

    @Override
    public void onResultOk(String s) {
        super.onResultOk(s);
        // replace removes every occurrence of OUTER_ROOT_DIR. For s equal to OUTER_ROOT_DIR
        // followed by "/a.jpg", the toast shows "/a.jpg"; an empty s shows nothing.
        if (!TextUtils.isEmpty(s))
            ToastUtil.shortToast("保存成功，请在文件管理器查找\n[" + s.replace(Constants.OUTER_ROOT_DIR, "") + "]");
    }

    @Override
    public void onNull() {
        super.onNull();
        ToastUtil.shortToast("保存失败，请稍后再试");
    }
}
