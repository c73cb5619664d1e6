/*
 * Holds the identity part of a subject section. It has a nested id card section, an authorization
 * letter photo reference, document and holder type strings, and two flags.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

public class IdentityInfoBean implements Serializable {


    /**
     * authorizeLetterPhoto : image
     * owner : true
     * selfLegalFlag : false
     * idDocType : IDENTIFICATION_TYPE_IDCARD
     * idHolderType : CARD_HOLDER
     */


    private IdCardInfoBean idCardInfo;


    private String authorizeLetterPhoto;//被授权人
    private String idDocType;//证件类型 表示是哪种证件
    private String idHolderType;//证件持有人类型
    /**
     * Both flags are primitives and start false. The example above shows owner true and
     * selfLegalFlag false.
     */
    private boolean owner;
    private boolean selfLegalFlag;


    /**
     * Creates and stores an empty IdCardInfoBean when none is set, so a form can write card fields
     * through this getter with no null check.
     */
    public IdCardInfoBean getIdCardInfo() {
        if (idCardInfo == null) {
            idCardInfo = new IdCardInfoBean();
        }
        return idCardInfo;
    }

    /**
     * The section is stored as given. A null here is replaced by a fresh empty section on the next
     * get.
     */
    public void setIdCardInfo(IdCardInfoBean idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public String getAuthorizeLetterPhoto() {
        return authorizeLetterPhoto;
    }

    public void setAuthorizeLetterPhoto(String authorizeLetterPhoto) {
        this.authorizeLetterPhoto = authorizeLetterPhoto;
    }

    public String getIdDocType() {
        return idDocType;
    }

    public void setIdDocType(String idDocType) {
        this.idDocType = idDocType;
    }

    public String getIdHolderType() {
        return idHolderType;
    }

    public void setIdHolderType(String idHolderType) {
        this.idHolderType = idHolderType;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isSelfLegalFlag() {
        return selfLegalFlag;
    }

    public void setSelfLegalFlag(boolean selfLegalFlag) {
        this.selfLegalFlag = selfLegalFlag;
    }


}
