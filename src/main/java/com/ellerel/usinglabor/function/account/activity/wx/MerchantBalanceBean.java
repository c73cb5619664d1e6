/*
 * Holds two balance amounts as strings, exactly as they were set. Nothing here parses them, so
 * callers must convert before doing arithmetic or comparisons.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

public class MerchantBalanceBean implements Serializable {

    private String availableAmount;
    private String pendingAmount;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }
}
