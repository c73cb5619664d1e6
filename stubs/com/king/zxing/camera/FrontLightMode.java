// Stand-in for ZXingLite 1.x (com.king.zxing), written from the app's calls; codes are really encoded/decoded with ZXing core, the camera is a stand-in.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON, AUTO, OFF
}
