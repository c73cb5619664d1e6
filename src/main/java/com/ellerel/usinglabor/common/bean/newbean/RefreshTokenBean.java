/*
 * Holds the token pair exchanged when refreshing a session.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class RefreshTokenBean {

    public String refreshToken;
    public String token;

}
