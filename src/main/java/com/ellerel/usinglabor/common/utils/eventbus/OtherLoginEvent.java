/*
 * Holds a third-party login request: a mode, an optional mode type, a login code and a
 * verification code, all public and mutable.
 */
package com.ellerel.usinglabor.common.utils.eventbus;

/**
 * 第三方登录事件
 */
public class OtherLoginEvent {
    public int otherMode;//登录方式
    public int otherModeType;//登录方式类型
    public String code;//用于登陆的码
    public String verify;//验证码


    /**
     * otherModeType keeps its int default of 0 here.
     */
    public OtherLoginEvent(int otherMode, String code, String verify) {
        this.otherMode = otherMode;
        this.code = code;
        this.verify = verify;
    }

    public OtherLoginEvent(int otherMode, String code, String verify, int otherModeType) {
        this.otherMode = otherMode;
        this.code = code;
        this.verify = verify;
        this.otherModeType = otherModeType;
    }


}
