/*
 * Holds a real-name verification record with ID card images, a face image and audit data; isAuth
 * counts only auditResult 2 as passed, so any other result, including 0, reads as not verified.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class AuthBean {

    public String realName;
    public String idcard;
    public String idcardImage1;
    public String idcardImage1Relative;
    public String idcardImage2;
    public String idcardImage2Relative;
    public String faceUrl;
    public String faceUrlRelative;
    public String auditUserId;//	审核人id
    public String createTime;//	创建时间
    public String auditTime;//	审核时间
    public String auditRemark;//	String	审核备注
    public int auditResult;//	Integer	审核结果（2=已通过）

    public boolean isAuth() {
        return auditResult == 2;
    }
}
