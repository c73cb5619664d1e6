package com.ellerel.usinglabor.function.account.activity.wx;

/**
 * Super-administrator (contact) types of a WeChat merchant application; the code is the key of
 * the server's contactTypeList.
 */
public enum ContractTypeEnum {

    /**
     * These codes must match the keys of the server's contactTypeList. Changing a code breaks that
     * match.
     */
    LEGAL_PERSON(65),//经营者/法人
    HANDLER(66);//经办人

    private final int code;

    ContractTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
