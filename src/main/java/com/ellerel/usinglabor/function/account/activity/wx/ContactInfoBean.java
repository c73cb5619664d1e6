/*
 * Serializable holder for the super-administrator contact of a merchant application, filled
 * through setters. The type field takes a contact type code. The ID-document fields and the
 * validity period describe that person's identity document. The photo fields hold text rather than
 * image bytes. The class checks nothing itself, so which fields must be set for a given contact
 * type is decided by the code that fills and submits it.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

/**
 * Super administrator (contact) of a WeChat merchant application. The handler's ID fields are
 * filled only for a handler contact; the photos are the uploaded file paths.
 */
public class ContactInfoBean implements Serializable {

    private String userId;
    /**
     * Holds a ContractTypeEnum code as text, for example 65 for the legal person or 66 for a
     * handler, so the int from getCode must be converted to a String when it is set.
     */
    private String contactType;//超级管理员类型
    private String contactName;//超级管理员姓名
    /**
     * Phone and email are plain strings; this class checks neither format.
     */
    private String mobilePhone;//联系手机
    private String contactEmail;//联系邮箱
    private String contactIdDocType;//证件类型
    private String contactIdNumber;//证件号码
    private String contactIdDocCopyPhoto;//证件正面
    private String contactIdDocCopyBackPhoto;//证件反面
    /**
     * The validity begin and end are stored as plain strings, with no date parsing or order check
     * between them.
     */
    private String contactPeriodBegin;//证件有效期开始
    private String contactPeriodEnd;//证件有效期结束
    private String businessAuthorizationLetterPhoto;//业务办理授权函
    private String openid;//超级管理员微信openid

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactIdDocType() {
        return contactIdDocType;
    }

    public void setContactIdDocType(String contactIdDocType) {
        this.contactIdDocType = contactIdDocType;
    }

    public void setContactIdNumber(String contactIdNumber) {
        this.contactIdNumber = contactIdNumber;
    }

    public String getContactIdDocCopyPhoto() {
        return contactIdDocCopyPhoto;
    }

    public void setContactIdDocCopyPhoto(String contactIdDocCopyPhoto) {
        this.contactIdDocCopyPhoto = contactIdDocCopyPhoto;
    }

    public String getContactIdDocCopyBackPhoto() {
        return contactIdDocCopyBackPhoto;
    }

    public void setContactIdDocCopyBackPhoto(String contactIdDocCopyBackPhoto) {
        this.contactIdDocCopyBackPhoto = contactIdDocCopyBackPhoto;
    }

    public void setContactPeriodBegin(String contactPeriodBegin) {
        this.contactPeriodBegin = contactPeriodBegin;
    }

    public void setContactPeriodEnd(String contactPeriodEnd) {
        this.contactPeriodEnd = contactPeriodEnd;
    }

    public String getBusinessAuthorizationLetterPhoto() {
        return businessAuthorizationLetterPhoto;
    }

    public void setBusinessAuthorizationLetterPhoto(String businessAuthorizationLetterPhoto) {
        this.businessAuthorizationLetterPhoto = businessAuthorizationLetterPhoto;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}

