/*
 * One settlement run: its time range, batch number and settled users.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

//结算执行记录列表
public class SettlementProfileBean {
    public String startTime;
    public String endTime;
    public List<UserBean> settlementList;
    public String batchNum;
}
