/*
 * Holds a subject type string plus a business license section and an identity section. Both
 * section getters create and store an empty section when none is set, so nested writes never hit
 * null.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

public class SubjectInfoBean implements Serializable {


    /**
     * subjectType : SUBJECT_TYPE_INSTITUTE
     */

    private BusinessLicenseInfoBean businessLicenseInfo;
    private IdentityInfoBean identityInfo;
    private String subjectType;

    public BusinessLicenseInfoBean getBusinessLicenseInfo() {
        if (businessLicenseInfo == null) {
            businessLicenseInfo = new BusinessLicenseInfoBean();
        }
        return businessLicenseInfo;
    }

    /**
     * The section is stored as given. A null stored here is replaced by a new empty section on the
     * next get, so earlier values cannot be read back.
     */
    public void setBusinessLicenseInfo(BusinessLicenseInfoBean businessLicenseInfo) {
        this.businessLicenseInfo = businessLicenseInfo;
    }

    public IdentityInfoBean getIdentityInfo() {
        if (identityInfo == null) {
            identityInfo = new IdentityInfoBean();
        }
        return identityInfo;
    }

    public void setIdentityInfo(IdentityInfoBean identityInfo) {
        this.identityInfo = identityInfo;
    }

    /**
     * Unlike the two sections, the type string has no default and reads null until set.
     */
    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }


}
