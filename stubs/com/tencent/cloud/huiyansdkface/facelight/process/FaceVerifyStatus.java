// Stand-in for the Tencent Cloud face verification SDK (huiyansdkface), written from the app's calls; no camera or server is used.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
