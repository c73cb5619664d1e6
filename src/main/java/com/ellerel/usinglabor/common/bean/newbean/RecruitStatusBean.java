/*
 * Status codes for postings, with static checks against them, plus one status row's count and
 * label. STATUS_ALL fails all three checks.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class RecruitStatusBean {

    public static final int STATUS_ING = 0;
    public static final int STATUS_FINISH = 1;
    public static final int STATUS_CANCEL = -1;
    public static final int STATUS_ALL = -999;


    public static boolean isFinish(int status) {
        return status == STATUS_FINISH;
    }

    public static boolean isCancel(int status) {
        return status == STATUS_CANCEL;
    }

    public static boolean isIng(int status) {
        return status == STATUS_ING;
    }

    public int status;
    public int count;
    public String statusText;
}
