/*
 * Callback that receives the success flag, a message and the wages data.
 */
package com.ellerel.usinglabor.function.pay;

public interface UserWagesAmountCallBack {
    void onResult(boolean success, String msg, UserWagesAmountDataBean data);
}
