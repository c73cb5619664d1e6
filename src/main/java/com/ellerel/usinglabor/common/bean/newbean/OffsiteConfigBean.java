package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 非本地配置
 */
public class OffsiteConfigBean {

    /**
     * repairApplyCount : 4
     * beforeWorkTime : 10
     * afterWorkTime : 20
     * outFenceAlertFlag : true
     * outFenceAlertMinute : 60
     * phoneAlertFlag : true
     */

    public int repairApplyCount;    /**复工次数*/
    /**
     * The inline comments sit after each field, so in Javadoc terms each one belongs to the
     * following field. Read the labels by their position on the line.
     */
    public int beforeWorkTime;      /**取出时间*/
    public int afterWorkTime;       /**放工时间*/
    public boolean outFenceAlertFlag;   /**异常规范说明*/
    /**
     * No unit is declared; the sample value 60 is only an example.
     */
    public int outFenceAlertMinute;
    public boolean phoneAlertFlag;  /**禁止电话通知弹窗*/


}
