/*
 * Carries a per-user pre-check result for settlement. checkDuplicate decides whether settlement
 * may go ahead, and it shows a duplicate-date dialog when any results are present.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;

import com.ellerel.usinglabor.common.utils.DialogUtils;

import java.util.List;

public class SettlementPreCheckBean {
    public String message;
    public boolean duplicateDateFlag;   //班组日期重复
    public String duplicateStartDate;   //班组日期重复开始时间
    public String duplicateEndDate;     //班组日期重复结束时间
    public String realName;
    public long userId;

    //结算弹窗
    public static void checkDuplicate(Context context, List<SettlementPreCheckBean> datas, final DialogUtils.BoolenCallBack callBack) {
        // With no results the callback gets true at once. Otherwise it fires only if the dialog
        // reports true, and a false answer leaves it uncalled.
        if (datas == null || datas.isEmpty()) {
            if (callBack != null) {
                callBack.onResult(true);
            }
        } else {
            //日期重复提示
            DialogUtils.showSettlementDuplicate(context, datas, datas1 -> {
                if (datas1) {
                    if (callBack != null) {
                        callBack.onResult(true);
                    }
                }
            });
        }
    }
}
