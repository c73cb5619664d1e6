/*
 * Plain fields for an order count, automatic-order and order flags, and a message; no logic.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class CheckOrderPickBean {


    /**
     * {
     *     "autoOrderFlag": true,
     *     "orderCount": 1,
     *     "orderFlag": true
     * }
     */
    public int orderCount;
    public boolean autoOrderFlag;
    public boolean orderFlag;

    public String message;

}
