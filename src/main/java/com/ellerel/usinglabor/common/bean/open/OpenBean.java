/*
 * Holds a jump request: a type string with the known values in the TYPE_ constants, an id for the
 * target page, group, invite and ext extras, and one int result shared by payment and other
 * returns. parseUrl builds it from a single string through GsonUtils.
 */
package com.ellerel.usinglabor.common.bean.open;

import com.ellerel.usinglabor.common.utils.GsonUtils;

/**
 * 1.三方App唤起
 * 2.本App跳转
 * 3.推送点击跳转
 */
public class OpenBean {
    /*******************type类型********************/
    /**
     * 通知的类型
     */
    public static final String TYPE_NOTICE = "notice";
    /**
     * 任务分享类型
     */
    public static final String TYPE_TASK = "taskShare";
    /**
     * 用工类型
     */
    public static final String TYPE_WORK = "shareWork";
    /**
     * 名片类型
     */
    public static final String TYPE_USERCARD = "shareUserCard";
    /**
     * 项目类型
     */
    public static final String TYPE_PROJECT = "project";
    /**
     * 用户中心
     */
    public static final String TYPE_USER = "user";
    /**
     * 支付
     */
    public static final String TYPE_PAY = "pay";
    /**
     * 分包用工
     */
    public static final String TYPE_SUBPACKAGE = "piece-order";
    /**
     * 签到页
     */
    public static final String TYPE_SIGN = "sign";
    /**
     * 贷款签约页
     */
    public static final String TYPE_SIGN_LOANS = "signAqf";
    /**
     * 我的工资
     */
    public static final String TYPE_SALARY = "my-wages";
    /**
     * 首页工作
     */
    public static final String TYPE_HOME_JOB = "jobList";

    /**
     * 包含类型
     */
    public String type;
    /**
     * 跳转页面，所需id
     */
    public String id;
    public String groupId;
    public String inviteUserId;
    public String ext;
    /**
     * 返回的结果，这里不区分各个支付或其他的结果
     */
    public int result;

    /**
     * 从JSON解析
     */
    public static OpenBean parseUrl(String url) {
        // The whole string goes to GsonUtils.toBean as one value with OpenBean.class as the target
        // type, and no URL splitting happens here.
        return GsonUtils.toBean(url, OpenBean.class);
    }
}
