// Stand-in for the Baidu OCR SDK, written from the app's calls; the recognition service is not available here.
package com.baidu.ocr.sdk.model;

/**
 * A recognised bank card. The stand-in never recognises one, so it never makes one.
 */
public class BankCardResult {
    private final String bankCardNumber;
    private final String bankName;
    private final String jsonRes;

    public BankCardResult(String bankCardNumber, String bankName, String jsonRes) {
        this.bankCardNumber = bankCardNumber;
        this.bankName = bankName;
        this.jsonRes = jsonRes;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
