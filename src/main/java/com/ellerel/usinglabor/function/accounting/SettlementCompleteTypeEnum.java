package com.ellerel.usinglabor.function.accounting;

/**
 * How an offline settlement is cleared; the code is sent as completeType to /settlement/manager/complete.
 */
public enum SettlementCompleteTypeEnum {

    /**
     * These codes are sent as completeType and must stay in step with the server's values.
     */
    ReserveBalance(1),//保留差额结清
    AllSettlement(2);//差额清零，全部结清

    private final int code;

    SettlementCompleteTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
