/*
 * Sends one workflow setting change, switching the entry identified by enumId to the given status.
 * It reports success, a server error or a missing response through a StringCallback.
 * setShowWait(false) is chained onto the request callback.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.HolidayBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

public class FlowHelper {
    /**
     * 流程配置
     * @param context Context
     * @param enumId long
     * @param status boolean
     */
    public static void workFlowSetting(Context context, long enumId, boolean status, StringCallback callBack){
        // callBack is used without a null check when any of the three outcomes arrives, so callers
        // must pass one.
        MYHttp.workFlowSetting(context, enumId, status, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> bean) {
                super.onResultOk(bean);
                // On success bean.data is passed with a fixed message. On error the server's msg
                // is passed with null data.
                callBack.onResult(true, "设置成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<String> bean) {
                super.onResultError(bean);
                callBack.onResult(false,bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false,"请稍后再试", null);
            }
        }.setShowWait(false));
    }

    public interface Callback {
        void onResult(boolean result, String msg, TotalBean<HolidayBean> listTotalWapper);
    }
}
