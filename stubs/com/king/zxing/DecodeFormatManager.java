// Stand-in for ZXingLite 1.x (com.king.zxing), written from the app's calls; codes are really encoded/decoded with ZXing core, the camera is a stand-in.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

public class DecodeFormatManager {
    public static final Collection<BarcodeFormat> QR_CODE_FORMATS = Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));
}
