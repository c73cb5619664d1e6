/*
 * Holds one month's totals of incoming and outgoing amounts, both kept as text.
 */
package com.ellerel.usinglabor.common.bean.newbean;

/**账户卡片消息
 */
public class MonthCountBean {
    public String month;
    public String totalInAmount;
    public String totalOutAmount;
}
