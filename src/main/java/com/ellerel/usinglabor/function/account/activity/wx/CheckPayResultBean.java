/*
 * Carries one public text field that is read and written directly, with no accessors.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

public class CheckPayResultBean implements Serializable {
    //支付状态

    public String payStatusText ;
}
