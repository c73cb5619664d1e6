// Stand-in for the Alipay SDK, written from the app's calls: nothing is ever paid or authorised.
package com.alipay.sdk.app;

public class EnvUtils {
    public enum EnvEnum {
        ONLINE, SANDBOX
    }

    private static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum newEnv) {
        env = newEnv;
    }
}
