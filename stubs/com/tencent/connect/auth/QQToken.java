// Stand-in for the QQ open SDK (Tencent Connect), written from the app's calls; QQ is never reached, so login and share answer onCancel.
package com.tencent.connect.auth;

/**
 * The app id, access token and open id of a QQ session.
 */
public class QQToken {
    private final String appId;
    private String accessToken;
    private String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is dropped here, while the QQ SDK stores the expiry.
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
