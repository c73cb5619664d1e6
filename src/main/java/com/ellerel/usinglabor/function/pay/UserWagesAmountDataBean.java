/*
 * Groups the wages entries of one user list under a pay record id.
 */
package com.ellerel.usinglabor.function.pay;

import java.util.List;

public class UserWagesAmountDataBean {

    public String payUserWagesPayRecordId;
    public List<UserWagesAmountBean> userWagesAmountList;
}
