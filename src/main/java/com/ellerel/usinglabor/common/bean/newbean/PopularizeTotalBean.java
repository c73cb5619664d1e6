/*
 * Invitation counts for promotion stats; each defaults to 0 so a missing JSON field still reads as
 * zero.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class PopularizeTotalBean {

    public Integer totalInviteRegisterCount = 0;//自己邀请注册人数
    public Integer totalInviteRealNameCount = 0;// 自己邀请实名认证人数
    public Integer inviteRegisterCount = 0;//其他用户邀请注册人数
    public Integer inviteRealNameCount = 0;//其他用户邀请实名认证人数

}
