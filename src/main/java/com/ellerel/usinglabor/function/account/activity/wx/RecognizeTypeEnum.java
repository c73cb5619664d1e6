package com.ellerel.usinglabor.function.account.activity.wx;

/**
 * Kinds of picture the server can read (/file/recognizeImages); the code is sent as
 * recognizeType.
 */
public enum RecognizeTypeEnum {

    /**
     * These codes are the server's recognizeType values. Reordering the constants is harmless, but
     * changing a code is not.
     */
    IdCard(1),//身份证
    BusinessLicense(2),//营业执照
    BankCard(3);//银行卡

    private final int code;

    RecognizeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
