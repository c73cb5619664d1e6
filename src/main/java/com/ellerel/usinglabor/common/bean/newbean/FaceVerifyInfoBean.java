/*
 * Carries the parameters for the WbCloudFaceVerifySdk face check and packs them into its input
 * Bundle. It also keeps local state for an account-merge error and a time window. haveAuthError
 * stamps timeDIY as well as checking error, and overtime measures from that stamp. Before the
 * first haveAuthError call timeDIY is 0, so overtime returns true.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.os.Bundle;

import com.ellerel.usinglabor.common.base.BaseApp;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

/*
mergeDIY大于0表示有合并错误 ,mergePhoneNumberDIY 手机号
 */

public class FaceVerifyInfoBean {

    public String faceId;
    public String agreementNo;
    public String openApiAppId;
    public String openApiAppVersion;
    public String openApiUserId;
    public String openApiNonce;
    public String openApiSign;
    public String keyLicence;

    public ErrorBean error;
    public String mergePhoneNumberDIY;
    public int mergeDIY;
    public long timeDIY;

    public static class ErrorBean {
        public String verifiedPhoneNumber;
        public String currPhoneNumber;
        public String errorMsg;
    }

    /**
     * Passes the fields to InputData in the order its constructor takes them; openApiNonce comes
     * before openApiUserId, the reverse of the field order. Logging is enabled only when
     * BaseApp.isRelease() is false, and the four dialog strings set the exit prompt.
     */
    public Bundle getFaceVerifyInputData() {

        Bundle data = new Bundle();
        data.putSerializable("inputData",
                new WbCloudFaceVerifySdk.InputData(
                        faceId,
                        agreementNo,
                        openApiAppId,
                        openApiAppVersion,
                        openApiNonce,
                        openApiUserId,
                        openApiSign,
                        FaceVerifyStatus.Mode.GRADE,
                        keyLicence));
        data.putString("compareType", "idCard");  //刷脸方式(1:语音，2:动作，5:数字,idCard)，每次刷脸都可以定一个
        data.putBoolean("isEnableLog", !BaseApp.isRelease());
        data.putString("dialogTitle", "确认退出么？");
        data.putString("dialogText", "只需1秒即可完成");
        data.putString("dialogYes", "退出");
        data.putString("dialogNo", "取消");
        return data;
    }

    /**
     * In milliseconds, because overtime compares it with a difference of currentTimeMillis values,
     * so the window is six seconds.
     */
    public static final int LIMIT_TIME = 6000;

    /**
     * Records the current time on every call, even when error is null.
     */
    public boolean haveAuthError() {
        timeDIY = System.currentTimeMillis();
        return error != null;
    }

    /**
     * Only a positive flag is stored; zero or a negative flag leaves any earlier merge state
     * unchanged. Returns this for chaining.
     */
    public FaceVerifyInfoBean setAuthErrorMerge(int flag, String phone) {
        if (flag > 0) {
            mergeDIY = flag;
            mergePhoneNumberDIY = phone;
        }
        return this;
    }

    public boolean haveAuthErrorPending() {
        return mergeDIY > 0;
    }

    /*是否已超时*/
    public boolean overtime() {
        // For example, with timeDIY at 1000 and the clock at 7001, the difference of 6001 exceeds
        // 6000 and this returns true; a difference of exactly 6000 returns false.
        return (System.currentTimeMillis() - timeDIY) > LIMIT_TIME;
    }
}
