/*
 * Holds switches and interval settings for app features, read as plain fields. The meaning of each
 * field is given by its own comment, and the QualificationInfo and two ShareMiniProgramBean fields
 * carry nested settings.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.function.qualification.QualificationInfo;

public class SystemInfoBean {
    /*是否允许添加多张银行卡*/
    public boolean allowAddMultiBankCard;
    /*活跃度刷新时间*/
    public int activityRefreshTime;
    /*活跃度拉取时间*/
    public int activityPullTime;
    /*检查更新时间*/
    public int checkUpdateIntervalTime;
    /*上传position时间*/
    public int uploadIntervalTime;
    /*GPS过滤开关*/
    public boolean gpsFilterFlag;
    /*Im在线通讯Flag*/
    public boolean imOnlineCommunicationFlag;
    /*显示浮标*/
    public boolean showFloatingWindow;
    /*用户获取手机号是否需要实名认证 */
    public boolean wkGetPhoneRequireRealNameAuth;
    /*证书管理模块*/
    public QualificationInfo qualificationModule;

    /*加入用户群*/
    public ShareMiniProgramBean wkJoinWxGroup;
    /*订阅公众号*/
    public ShareMiniProgramBean wkSubscribeWxMp;
    /*开启支付宝打款通道*/
    public boolean showAlipayPayerChannel;
    /*开启网商打款通道*/
    public boolean showMybankC2CPayerChannel;
}
