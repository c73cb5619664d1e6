/*
 * Holds an error type code and a message; the field comment gives the codes.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class CloseCheckBean {
    //1 有待申请项 2 全部是审核成功的
    public int errorType;
    public String message;
}
