/*
 * Represents a face-match outcome. createError and createCancel build beans that carry only a
 * message. isCancel recognises the cancel message by string equality, and isSucceed needs both a
 * non-empty sessionId and success true.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

public class FaceMatchBean {

    private static final String CANCEL = "取消打卡";

    public static FaceMatchBean createError(String msg) {
        FaceMatchBean b = new FaceMatchBean();
        b.msg = msg;
        return b;
    }

    public static FaceMatchBean createCancel() {
        FaceMatchBean b = new FaceMatchBean();
        b.msg = CANCEL;
        return b;
    }

    public boolean isCancel() {
        return CANCEL.equals(msg);
    }

    public boolean isSucceed() {
        return !TextUtils.isEmpty(sessionId) && success;
    }

    public String msg;
    public String faceUrl;
    public String sessionId;
    public boolean success;
    public UserBean workmate;
}
