/*
 * Holds a login response: session and refresh tokens, the user, an IM token, and flags for first
 * login and for a user with no record.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class LoginBean {

    public String openId;
    public UserBean user;
    public String token;
    public String refreshToken;
    /**
     * 是否首次登录
     */
    public boolean firstLogin;
    public String authPlatformAccessToken;
    /**
     * 是否无此用户信息
     */
    public boolean notExistUser;
    public ImTokenBean imToken;
}
