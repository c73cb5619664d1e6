/*
 * Holds the identity card section: validity start and end, address, name, number and two photo
 * references. All are plain strings that are stored exactly as given.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

public class IdCardInfoBean implements Serializable {


    /**
     * cardPeriodBegin : 2018-06-07
     * cardPeriodEnd : 2026-06-07
     * idCardAddress : 北京市东城区
     * idCardCopyPhoto : image
     * idCardNationalPhoto : image
     */

    private String cardPeriodBegin;
    private String cardPeriodEnd;
    private String idCardAddress;
    /**
     * The photo fields hold string references rather than image data, so serializing this bean
     * carries only those strings.
     */
    private String idCardCopyPhoto;
    /**
     * The name and number do not appear in the example above, but they are stored and returned the
     * same way.
     */
    private String idCardName;
    private String idCardNationalPhoto;
    private String idCardNumber;

    public String getCardPeriodBegin() {
        return cardPeriodBegin;
    }

    public void setCardPeriodBegin(String cardPeriodBegin) {
        this.cardPeriodBegin = cardPeriodBegin;
    }

    public String getCardPeriodEnd() {
        return cardPeriodEnd;
    }

    public void setCardPeriodEnd(String cardPeriodEnd) {
        this.cardPeriodEnd = cardPeriodEnd;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public String getIdCardCopyPhoto() {
        return idCardCopyPhoto;
    }

    public void setIdCardCopyPhoto(String idCardCopyPhoto) {
        this.idCardCopyPhoto = idCardCopyPhoto;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCardNationalPhoto() {
        return idCardNationalPhoto;
    }

    public void setIdCardNationalPhoto(String idCardNationalPhoto) {
        this.idCardNationalPhoto = idCardNationalPhoto;
    }

    /**
     * Like every getter here, this one returns null until its setter has run.
     */
    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }
}
