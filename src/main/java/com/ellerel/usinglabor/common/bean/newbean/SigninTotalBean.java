/*
 * Site sign-in totals: expected and actual arrivals plus per-day summaries.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * 施工现场 的 签到统计数据
 */
public class SigninTotalBean {

    public int beArriveNum;
    public int actualArrivalNum;

    public List<AttendManageBean.DaySummaryBean> daySummaryList;
}
