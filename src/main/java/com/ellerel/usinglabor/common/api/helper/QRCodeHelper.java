/*
 * Sends a QR code id to MYHttp and reports the parsed QRCodeBean, or the error msg or a fixed
 * retry text, through QRCodeCallback.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.QRCodeBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

public class QRCodeHelper {

    /**
     * 二维码解析接口
     *
     */
    public static void scanQRCode(Context context, String qrcodeId, QRCodeCallback callback) {
        // Unlike the other helpers, the request is sent without checking callback, so callback
        // must not be null.
        MYHttp.scanQRCode(context, qrcodeId, new CallBack<BaseBean2<QRCodeBean>>() {
            @Override
            public void onResultOk(BaseBean2<QRCodeBean> bean) {
                super.onResultOk(bean);
                // data is passed on unchecked, so a successful parse can still deliver a null
                // bean.
                callback.onResult(true, "解析成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<QRCodeBean> bean) {
                super.onResultError(bean);
                callback.onResult(false, bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    public interface QRCodeCallback {
        void onResult(boolean isSuccess, String msg, QRCodeBean bean);
    }

}
