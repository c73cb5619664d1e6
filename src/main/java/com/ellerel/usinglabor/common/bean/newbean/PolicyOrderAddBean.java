/*
 * Result of adding a policy order.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;

public class PolicyOrderAddBean {

    public boolean success;
    public boolean gotoSignFlag;
    public AlipayUrlBean signUrl;
    public String signOutBizNo;

    /**
     * Launches the signing URL only when present; always returns `signOutBizNo`, which may be
     * null.
     */
    public String goAliPay(Activity activity) {
        if (null != this.signUrl) {
            signUrl.goAliPay(activity);
        }
        return signOutBizNo;
    }
}
