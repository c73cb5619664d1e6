/*
 * Carries the application number returned for a submitted merchant application, kept as a string
 * that stays null until set.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

public class ApplymentResBean implements Serializable {


    /**
     * applymentId : 2000002123456789
     */

    private String applymentId;//商户开户申请单号

    public String getApplymentId() {
        return applymentId;
    }

    public void setApplymentId(String applymentId) {
        this.applymentId = applymentId;
    }
}
