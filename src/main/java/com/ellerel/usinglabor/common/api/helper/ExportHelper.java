/*
 * Starts export requests whose result is a plain String rather than a BaseBean2, and forwards a
 * non-empty result to the caller. Both methods pass the caller's data map, file name and extension
 * to MYHttp unchanged. Both also chain setShowWait(true, ...) with a fixed progress text onto the
 * callback.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;

public class ExportHelper {

    /**
     * 导出
     *
     * @param data     HashMap<String, Object>
     * @param fileName String 文件名
     * @param fileExt  String 扩展名
     * @param callBack StringCallback 导出结果
     */
    public static void export(Context context , int exportCode, HashMap<String, Object> data, String fileName, String fileExt, StringCallback callBack){
        // A null callBack skips the request entirely.
        if (callBack!=null){
            MYHttp.export(context, exportCode, data, fileName, fileExt, new CallBack<String>() {
                @Override
                public void onResultOk(String string) {
                    super.onResultOk(string);
                    // An empty or null string produces no callback at all; a non-empty one is
                    // reported with an empty message.
                    if (!TextUtils.isEmpty(string)){
                        callBack.onResult(true, "", string);
                    }
                }

                // onResultError is not overridden, so that outcome reaches the caller through
                // neither branch; only onNull reports failure.
                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false,"请稍后再试", null);
                }
            }.setShowWait(true,"导出数据中..."));
        }
    }


    /**
     * 费用导出
     * @param data HashMap<String, Object>
     * @param fileName String 文件名
     * @param fileExt String 扩展名
     * @param callBack StringCallback 导出结果
     */
    public static void exportCost(Context context, HashMap<String, Object> data, String fileName, String fileExt, StringCallback callBack) {
        if (callBack!=null){
            // Same flow as export but without exportCode, routed through MYHttp.exportCost.
            MYHttp.exportCost(context, data, fileName, fileExt, new CallBack<String>() {
                @Override
                public void onResultOk(String string) {
                    super.onResultOk(string);
                    if (!TextUtils.isEmpty(string)){
                        callBack.onResult(true, "", string);
                    }
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false,"请稍后再试", null);
                }

            }.setShowWait(true,"导出数据中..."));
        }
    }

}
