// Stand-in for the Alipay SDK, written from the app's calls: nothing is ever paid or authorised.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
