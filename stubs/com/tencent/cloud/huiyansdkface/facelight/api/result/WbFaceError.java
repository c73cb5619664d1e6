// Stand-in for the Tencent Cloud face verification SDK (huiyansdkface), written from the app's calls; no camera or server is used.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * Why a step failed: the stage (domain), a code, a short description and a longer reason.
 */
public class WbFaceError {
    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
