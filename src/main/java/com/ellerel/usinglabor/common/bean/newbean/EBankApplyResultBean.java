package com.ellerel.usinglabor.common.bean.newbean;

/**
 * Result of an apply request: a success flag and a message.
 */
public class EBankApplyResultBean {

    /**
     * success : true
     * message : 操作成功
     */

    public boolean success;
    public String message;
}
