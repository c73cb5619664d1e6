/*
 * Snapshot counts for a site's fence status, offline workers, arrangements and sign-ins.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class SiteSummaryBean {

    public int inFenceNum;
    public int outFenceNum;
    public int offlineNum;
    public int todayArrangeUserCount;
    public int signInNum;
}
