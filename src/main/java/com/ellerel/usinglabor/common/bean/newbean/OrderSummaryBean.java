/*
 * Counts and flags for the order summary. orderNeedThining is true only when
 * NewWorkbenchFragment.isClassLeader is set and groupAddOrderMustSelectParentOrderFlag is also
 * true.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.main.workbench.fragment.NewWorkbenchFragment;

public class OrderSummaryBean {
    public int workerCount;
    public int unWorkerCount;
    public int signInNum;

    public int defaultShowViewIndex;//0 默认展示个人工单列表,1表示展示全部工单列表
    public boolean allowAddOrderFlag;//当前用户是否有权限 添加工单   默认false 不允许
    public boolean groupAddOrderMustSelectParentOrderFlag;//组长添加工单是否必须选择上级工单
    public boolean showEmptyView;//是否显示空工单
    public int continueOrderCount;//展示本月连续工作多少天

    public boolean orderNeedThining() {
        if (NewWorkbenchFragment.isClassLeader) {
            return groupAddOrderMustSelectParentOrderFlag;
        }
        return false;
    }

}
