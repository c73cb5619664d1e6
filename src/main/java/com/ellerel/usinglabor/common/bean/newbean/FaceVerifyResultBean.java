/*
 * Holds a user's face-verification and real-name result. newInstance seeds one from a
 * FaceVerifyInfoBean by copying only agreementNo into a new FaceResultBean's orderNo.
 */
package com.ellerel.usinglabor.common.bean.newbean;

@SuppressWarnings("NotNullFieldNotInitialized")
public class FaceVerifyResultBean {

    public boolean realNameFlag;
    public String faceUrl;
    public FaceResultBean faceVerifyResult;
    public long userId;
    public String idcard;
    public String realName;
    public Object idCardDetail;
    public boolean idCardImageIsRequired;
    public String idcardImage1;
    public String idcardImage2;


    /**
     * infoBean must not be null; every other field keeps its default.
     */
    public static FaceVerifyResultBean newInstance(FaceVerifyInfoBean infoBean) {
        FaceVerifyResultBean resultBean = new FaceVerifyResultBean();

        resultBean.faceVerifyResult = new FaceResultBean();
        resultBean.faceVerifyResult.orderNo = infoBean.agreementNo;
        return resultBean;
    }

    /**
     * Returns a single space when faceVerifyResult is null, but returns null when the result
     * exists with no orderNo.
     */
    public String getOrderNo() {
        return null != faceVerifyResult ? faceVerifyResult.orderNo : " ";
    }

    public static class FaceResultBean {

        public String occurredTime;
        public String sdkVersion;
        public String appId;
        public String orderNo;
        public String similarity;
        public String liveRate;
        public Object trtcFlag;
    }
}
