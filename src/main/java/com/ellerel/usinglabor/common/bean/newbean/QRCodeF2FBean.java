/*
 * Carries the data for a face-to-face invite: title, project, application count, share link and QR
 * code.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class QRCodeF2FBean {

    public long inviteUserId;
    public String title;
    public String projectName;
    public int applyCount;

    public String shareUrl;
    public String qrCode;

}
