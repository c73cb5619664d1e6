/*
 * Orders month entries by comparing workDay strings lexicographically, so workDay must be non-null
 * on both sides.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class OrderMonthBean implements Comparable<OrderMonthBean> {
    public String workDay;

    @Override
    public int compareTo(OrderMonthBean o) {
        return workDay.compareTo(o.workDay);
    }
}
