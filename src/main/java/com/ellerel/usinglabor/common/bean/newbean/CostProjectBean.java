/*
 * Carries one page of bookkeeping rows, per-month totals and overall totals. init writes each
 * matching month's income and expense totals into a row as its right-hand text.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import java.util.List;

public class CostProjectBean {

    public BookkeepingListBean bookkeepingList;
    public List<MonthCountBean> monthCountList;
    public double totalInAmount;
    public double totalOutAmount;
    public double totalPayAmount;

    /**
     * Does nothing unless both lists are non-null and non-empty. A row matches a month when its
     * markDate contains the month string. If several months match one row, each overwrites the
     * last, so the last match in monthCountList wins.
     */
    public void init() {
        //设置右边显示内容
        if (bookkeepingList != null && bookkeepingList.rows != null && bookkeepingList.rows.size() > 0
                && monthCountList != null && monthCountList.size() > 0) {
            for (CostBean row :
                    bookkeepingList.rows) {
                for (MonthCountBean mm :
                        monthCountList) {
                    if (!TextUtils.isEmpty(row.markDate) && !TextUtils.isEmpty(mm.month)
                            && row.markDate.contains(mm.month)) {
                        String a = "收入：" + mm.totalInAmount + "元";
                        String b = "支出：" + mm.totalOutAmount + "元";
                        row.setRightContent(a + "    " + b);
                    }
                }
            }
        }
    }

    /**
     * Paging wrapper whose rows are the entries that init decorates.
     */
    public static class BookkeepingListBean {

        public int pageNum;
        public int total;
        public List<CostBean> rows;
    }
}
