/*
 * Holds a merchant account application in one Serializable object. It keeps download templates,
 * option tables of string pairs, province and city lists, photo references, a submitted flag, and
 * four nested sections for bank account, business, contact and subject details. The four section
 * getters create and store an empty section when the field is null. A form can therefore fill
 * nested values directly, for example getSubjectInfo().getIdentityInfo().setOwner(true), with no
 * null checks. Every other getter returns the field as stored, which may be null. Serialization
 * succeeds only if every nested object and collection held here is itself serializable.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AddWXAccountBean implements Serializable {


//openid为用户微信标识
//submitFlag 为true 表示已提交

    private String authorizeLetterTemplate;//用户 授权书模板 文件下载url
    private String businessCode;//经营类目
    private String businessAuthorizationLetterTemplate;//经营条件 模板 商家授权函
    private String openid;
    /**
     * Unlike the section getters, the area list getters return null while nothing is set, so
     * callers must check before iterating.
     */
    private List<AreaBean> provinceList;//省列表
    private List<AreaBean> cityList;//市列表
    /**
     * Each option table maps a string key to a string value. Getters and setters pass the map
     * reference itself, so changes a caller makes to the returned map show up in this bean.
     */
    private Map<String, String> contactTypeList;//超级管理员类型
    private Map<String, String> idHolderTypeList;//证件持有人类型
    private Map<String, String> subjectTypeList;//主体类型
    private Map<String, String> bankAccountTypeList;//账户类型列表
    private Map<String, String> accountBankList;//开户银行列表
    private Map<String, String> bankAddressCodeList;//开户银行省市编码
    /**
     * As a primitive this flag starts false and never reads as null.
     */
    private boolean submitFlag;
    /**
     * The photo and template fields are plain strings with no default, so each getter returns null
     * until a value is set.
     */
    private String contractPhoto;//授权函模板
    private String humanResourceslicensePhoto;//人力资源
    private String laborDispatchCertificatePhoto;//劳务派遣
    private BankAccountInfoBean bankAccountInfo;
    private BusinessInfoBean businessInfo;
    private ContactInfoBean contactInfo;
    private SubjectInfoBean subjectInfo;


    public boolean isSubmitFlag() {
        return submitFlag;
    }

    public void setSubmitFlag(boolean submitFlag) {
        this.submitFlag = submitFlag;
    }


    public String getAuthorizeLetterTemplate() {
        return authorizeLetterTemplate;
    }

    public void setAuthorizeLetterTemplate(String authorizeLetterTemplate) {
        this.authorizeLetterTemplate = authorizeLetterTemplate;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessAuthorizationLetterTemplate() {
        return businessAuthorizationLetterTemplate;
    }

    public void setBusinessAuthorizationLetterTemplate(String businessAuthorizationLetterTemplate) {
        this.businessAuthorizationLetterTemplate = businessAuthorizationLetterTemplate;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public List<AreaBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<AreaBean> provinceList) {
        this.provinceList = provinceList;
    }

    public List<AreaBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<AreaBean> cityList) {
        this.cityList = cityList;
    }

    public Map<String, String> getContactTypeList() {
        return contactTypeList;
    }

    public void setContactTypeList(Map<String, String> contactTypeList) {
        this.contactTypeList = contactTypeList;
    }

    public Map<String, String> getIdHolderTypeList() {
        return idHolderTypeList;
    }

    public void setIdHolderTypeList(Map<String, String> idHolderTypeList) {
        this.idHolderTypeList = idHolderTypeList;
    }

    public Map<String, String> getSubjectTypeList() {
        return subjectTypeList;
    }

    public void setSubjectTypeList(Map<String, String> subjectTypeList) {
        this.subjectTypeList = subjectTypeList;
    }

    public Map<String, String> getBankAccountTypeList() {
        return bankAccountTypeList;
    }

    public void setBankAccountTypeList(Map<String, String> bankAccountTypeList) {
        this.bankAccountTypeList = bankAccountTypeList;
    }

    public Map<String, String> getAccountBankList() {
        return accountBankList;
    }

    public void setAccountBankList(Map<String, String> accountBankList) {
        this.accountBankList = accountBankList;
    }

    public Map<String, String> getBankAddressCodeList() {
        return bankAddressCodeList;
    }

    public void setBankAddressCodeList(Map<String, String> bankAddressCodeList) {
        this.bankAddressCodeList = bankAddressCodeList;
    }

    public String getContractPhoto() {
        return contractPhoto;
    }

    public void setContractPhoto(String contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

    public String getHumanResourceslicensePhoto() {
        return humanResourceslicensePhoto;
    }

    public void setHumanResourceslicensePhoto(String humanResourceslicensePhoto) {
        this.humanResourceslicensePhoto = humanResourceslicensePhoto;
    }

    public String getLaborDispatchCertificatePhoto() {
        return laborDispatchCertificatePhoto;
    }

    public void setLaborDispatchCertificatePhoto(String laborDispatchCertificatePhoto) {
        this.laborDispatchCertificatePhoto = laborDispatchCertificatePhoto;
    }

    /**
     * On the first call with no section set, this creates an empty section and keeps it. Later
     * calls return the same object, so edits made through it stay in this bean.
     */
    public BankAccountInfoBean getBankAccountInfo() {
        if (bankAccountInfo == null) {
            bankAccountInfo = new BankAccountInfoBean();
        }
        return bankAccountInfo;
    }

    /**
     * The section is stored as given. A null stored here is replaced by a new empty section on the
     * next get, so the getter never returns null.
     */
    public void setBankAccountInfo(BankAccountInfoBean bankAccountInfo) {
        this.bankAccountInfo = bankAccountInfo;
    }

    /**
     * Uses the same lazy creation as getBankAccountInfo, so repeated calls share one
     * BusinessInfoBean.
     */
    public BusinessInfoBean getBusinessInfo() {
        if (businessInfo == null) {
            businessInfo = new BusinessInfoBean();
        }
        return businessInfo;
    }

    public void setBusinessInfo(BusinessInfoBean businessInfo) {
        this.businessInfo = businessInfo;
    }

    /**
     * Uses the same lazy creation, so contact fields can be written through the returned object at
     * once.
     */
    public ContactInfoBean getContactInfo() {
        if (contactInfo == null) {
            contactInfo = new ContactInfoBean();
        }
        return contactInfo;
    }

    public void setContactInfo(ContactInfoBean contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * Uses the same lazy creation. The returned subject section in turn creates its own license
     * and identity parts on demand.
     */
    public SubjectInfoBean getSubjectInfo() {
        if (subjectInfo == null) {
            subjectInfo = new SubjectInfoBean();
        }
        return subjectInfo;
    }

    public void setSubjectInfo(SubjectInfoBean subjectInfo) {
        this.subjectInfo = subjectInfo;
    }


}
