/*
 * Handles a save result for AddWXAccountActivity. onResultOk reports a non-empty path with
 * Constants.OUTER_ROOT_DIR stripped out, and onNull reports failure. Each override calls super
 * first, so CallBack's default handling runs before the toast.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;

class SaveWxCallBack2 extends CallBack<String> {
    final AddWXAccountActivity activity;

    SaveWxCallBack2(AddWXAccountActivity addWXAccountActivity) {
        activity = addWXAccountActivity;
    }

    @Override
    public void onResultOk(String s) {
        super.onResultOk(s);
        // For s equal to OUTER_ROOT_DIR followed by "/b.png", the toast shows "/b.png". An empty
        // or null s shows no toast, because TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(s))
            ToastUtil.shortToast("保存成功，请在文件管理器查找\n[" + s.replace(Constants.OUTER_ROOT_DIR, "") + "]");
    }

    @Override
    public void onNull() {
        super.onNull();
        ToastUtil.shortToast("保存失败，请稍后再试");
    }
}
