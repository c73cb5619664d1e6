// Stand-in for the Baidu OCR SDK, written from the app's calls; the recognition service is not available here.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
