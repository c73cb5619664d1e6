package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 项目经理查看银行卡中的 广告Bean
 */
public class MyBankAdvertiseBean {
   /***
    * 2 推给工人的消息
     * 13 推给工人的招工消息
     * 22 公告广告
    * */
    public int roleType;
    /**
     * Values are used as received; units are not defined here.
     */
    public int totalCount;
    public int delayedTime;
}
