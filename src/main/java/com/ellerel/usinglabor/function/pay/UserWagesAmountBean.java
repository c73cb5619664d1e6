/*
 * Serializable record that pairs a user id with a wages amount under a pay-record-list id.
 */
package com.ellerel.usinglabor.function.pay;

import java.io.Serializable;

public class UserWagesAmountBean implements Serializable {

    public String payUserWagesPayRecordListId;
    public long userId;
    public double wagesAmount;
}
