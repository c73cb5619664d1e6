/*
 * Purchase check result for an organisation: expiry notice, purchase page type and URL, and flags
 * that gate project creation.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class OrgCheckPurchaseBean {

    //购买过期提示
    public String purchaseEndTime;
    //"no_normal"、"no_pro"、"pro"类型用来确定购买界面
    public String purchaseType;
    //购买提示页面
    public boolean purchaseFlag;//true：表示已弹框完毕，不允许点击创建项目

    public boolean allowCreateProjectFlag;//仅项目用

    public String purchasePageUrl;
}
