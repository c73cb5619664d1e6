/*
 * Generic holder for rows of type T, with a count and two text totals.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class TotalBean<T> {
    public List<T> rows;
    public int total;
    public String totalWorkValue;//总工时
    public String currentCostAmount;//当前成本
}
