/*
 * Sends a system report built from a ReportBean through MYHttp.systemReport. disposeAnchor is the
 * entry point the Limiter calls on expiry: it reports ReportBean data using the application
 * context and ignores any other value.
 */
package com.ellerel.usinglabor.common.api;

import android.content.Context;

import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

/**
 * @desp 上报
 */
public class ReportHelper {

    public static final String ANCHOR_SIGNIN = "ANCHOR_SIGNIN";

    /**
     * gps and reason default to empty strings, while data stays null unless set.
     */
    public static class ReportBean {
        public String gps = "";
        public String reason = "";
        public long projectId ;
        public String data;

        public ReportBean(long projectId) {
            this.projectId = projectId;
        }

        @Override
        public String toString() {
            return "ReportBean{" +
                    "gps='" + gps + '\'' +
                    ", reason='" + reason + '\'' +
                    ", projectId='" + projectId + '\'' +
                    ", data='" + data + '\'' +
                    '}';
        }
    }

    /**
     * instanceof is false for null, so null data or data of another type sends nothing.
     */
    public static void disposeAnchor(Object data) {
        if (data instanceof ReportBean) {
            systemReport(BaseApp.getContext(), (ReportBean) data);
        }
    }

    public static void systemReport(Context context, ReportBean data) {
        // Both overrides only call super, so the response is handled by CallBack's default
        // behaviour.
        MYHttp.systemReport(context, data, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> iBaseBean) {
                super.onResultOk(iBaseBean);
            }

            @Override
            public void onNull() {
                super.onNull();
            }
        }.setShowWait(false));
    }

}
