package com.ellerel.usinglabor;

import android.content.Context;

import com.ellerel.usinglabor.common.bean.open.OpenBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;

/**
 * 安装/唤起参数。A plain holder with no install-attribution service behind it: MainActivity hands
 * over the parameters it was started with (OpenBean) once auto-login has answered; they are only
 * logged, as nothing in the app routes on them yet.
 */
public class OpenHelper {

    private static final String mTag = "OpenInstall";

    private static OpenHelper instance;

    private OpenHelper() {
    }

    public static void init(Context context) {
        getInstance(context);
    }

    public static synchronized OpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OpenHelper();
        }
        return instance;
    }

    public void dispose(OpenBean openBean) {
        if (openBean == null) return;
        MYLog.i(mTag, "dispose(OpenHelper.java) 唤起参数 " + GsonUtils.toJson(openBean));
    }
}
