/*
 * Holds the business license part of a subject section: place of business, license number,
 * registered name, legal person and a license photo reference. All five are plain strings.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

public class BusinessLicenseInfoBean implements Serializable{

    /**
     * licenseNumber : 123456789012345
     * merchantName : XX有限公司
     */

    private String licenseAddress; //经营场所
    private String licenseNumber; //营业执照
    private String merchantName;//营业执照上的名称
    private String legalPerson;//营业执照上的法人
    /**
     * No getter here supplies a default, so any field that was never set comes back null. Callers
     * must handle that for all five values.
     */
    private String licenseCopyPhoto;//营业执照

    public String getLicenseAddress() {
        return licenseAddress;
    }

    public void setLicenseAddress(String licenseAddress) {
        this.licenseAddress = licenseAddress;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLicenseCopyPhoto() {
        return licenseCopyPhoto;
    }

    public void setLicenseCopyPhoto(String licenseCopyPhoto) {
        this.licenseCopyPhoto = licenseCopyPhoto;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

}
