// Stand-in for the Alipay SDK, written from the app's calls: nothing is ever paid or authorised.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment. payV2 always answers resultStatus "6001" (the user cancelled), so no order is ever paid;
 * only a test may set another one-off answer with setNextResultForTest. H5 pages are never taken
 * over by the SDK, so the web view loads them itself.
 */
public class PayTask {
    public static final String RESULT_STATUS_CANCELLED = "6001";

    private static Map<String, String> nextResultForTest;

    public PayTask(Activity activity) {
    }

    /**
     * A fixed label here, unlike the SDK, which returns its version string.
     */
    public String getVersion() {
        return "stand-in";
    }

    /**
     * Blocks like the real call and answers at once with "6001", or the map a test set.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (nextResultForTest != null) {
                Map<String, String> result = nextResultForTest;
                nextResultForTest = null;
                return result;
            }
        }
        return cancelledResult();
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }

    /**
     * For tests only: the map the next payV2 call returns, once; the app itself never calls this.
     */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        nextResultForTest = result == null ? null : new HashMap<>(result);
    }

    static Map<String, String> cancelledResult() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }
}
