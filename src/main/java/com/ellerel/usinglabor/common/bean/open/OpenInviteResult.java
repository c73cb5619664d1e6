package com.ellerel.usinglabor.common.bean.open;

/**
 * 邀请结果
 */
public class OpenInviteResult {
    /**
     * 邀请结果，取自链接参数inviteResult
     */
    public String inviteResult;

}
