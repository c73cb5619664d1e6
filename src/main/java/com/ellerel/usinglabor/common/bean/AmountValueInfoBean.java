/*
 * Plain holder pairing order and project ids with a daily amount rate and amount value strings.
 */
package com.ellerel.usinglabor.common.bean;

public class AmountValueInfoBean {
    public long parentOrderId;

    public float dayAmountRate;

    public long projectId;

    public String amountValueData;

    public String amountValue;
}
