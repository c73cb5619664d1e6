/*
 * Describes the result of a scanned QR code. Its `type` chooses between a user card and a project
 * invite.
 */
package com.ellerel.usinglabor.common.bean.newbean;

/**
 * 二维码扫描识别
 */
public class QRCodeBean {
    /**
     * Values compared against `type`.
     */
    public static final int TYPE_USER_CARD = 1;
    public static final int TYPE_PROJECT_INVITE = 2;

    public int type;
    public String extInfo;
    public String inviteUserId;
    public String objectId;

}
