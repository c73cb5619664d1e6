/*
 * Carries a project's cost and progress snapshot along with one breakdown per work process.
 * Progress values are whole-number percentages and amounts are doubles. The class has no logic, so
 * any sums or ratios between these fields come from whoever fills them in.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class ProjectProcessBean {

    public int orderDays;// 过账天数
    public double totalWorkValue;// 项目总产值
    public int constructionProcess;// 项目总施工进度
    public int costProcess;// 项目成本进度（百分比）
    public String effectiveDate;// 日期
    public double productionValueAmount;// 产值
    public double currentCostAmount;// 本期成本
    public double preCostAmount;// 成本合计
    public double projectCostAmount;// 工时总产值

    public List<WorkProcessCostBean> workProcessCostList;//工序列表


    /**
     * One entry of `workProcessCostList`. It repeats the project-level figures for a single
     * process, and its `orderNum` plays the role of the outer `orderDays`.
     */
    public static class WorkProcessCostBean{
        public long workProcessId;
        public String workProcessName;// 工序名
        public double totalWorkValue;// 工序总产值
        public double productionValueAmount;// 过账产值
        public double currentCostAmount;// 本期成本
        public double preCostAmount;// 成本合计
        public int constructionProcess;// 工序总施工进度（百分比）
        public int costProcess;// 工序成本进度（百分比）
        public int orderNum;// 过账天数
    }
}
