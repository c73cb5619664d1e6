package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

/**
 * What the server read from an ID card, business licence or bank card picture; with no picture
 * it answers the current user's own contact details.
 */
public class RecognizeImagesBean implements Serializable {

    /**
     * There are no setters, so fields are filled only by deserialization. Any field the server
     * leaves out stays null.
     */
    private String name;//姓名
    private String idCard;//身份证号
    private String issuingUnit;//签发机关
    private String issuingDate;//有效期开始
    private String expireDate;//有效期结束
    /**
     * phoneNumber, email and openId belong to the no-picture answer, which carries the current
     * user's own details.
     */
    private String phoneNumber;
    private String email;
    private String openId;
    private String merchantName;//营业执照名称
    private String licenseNumber;//统一社会信用代码
    private String legalPerson;//法人
    private String licenseAddress;//经营场所
    private String bankCardNumber;//银行卡号
    private String bankName;//银行名称

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIssuingUnit() {
        return issuingUnit;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getOpenId() {
        return openId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLicenseAddress() {
        return licenseAddress;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}

