/*
 * Static helpers that sit between the UI and the VIP membership requests in MYHttp, and that show
 * the VIP hint dialog from DialogUtils. The four dialog methods read an id, name, purchase fields
 * and member limit from a PrjBean, a ProjectBean or bare values, and all pass them into the same
 * DialogUtils.showVIPHint call. They differ only in the two leading flags and in the fields they
 * supply. Each request method sends nothing when its callback is null. Otherwise it forwards its
 * arguments to the matching MYHttp call and maps the CallBack outcomes (ok, error, null reply)
 * onto one onResult(success, msg, result) method of a typed callback interface. No state is kept
 * between calls.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPCheckExportBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayResultBean;
import com.ellerel.usinglabor.common.bean.newbean.VipPackageBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.DialogUtils;

import java.util.List;

public class VIPHelper {
    //true显示开启支付宝  false关闭支付宝
    public static final boolean PAY_ALIPAY_ENABLE = true;
    public static final boolean PAY_WECHAT_ENABLE = false;          //微信支付关闭

    /*
     * 显示开通会员弹窗
     * */
    public static void showVIPDialog(Context context, PrjBean prjBean) {
        // Either argument being null means no dialog is shown.
        if (context == null || prjBean == null)
            return;
        // Both flags are false, as in the ProjectBean overload, so the two methods differ only in
        // which bean type they read.
        DialogUtils.showVIPHint(context,false,false, prjBean.id, prjBean.name, prjBean.purchaseType, prjBean.purchaseEndTime, prjBean.beExpireFlag, prjBean.maxMemberCount);
    }

    /**
     * Shows the same dialog but sets the second flag to true and takes the first from isOutCheck.
     */
    public static void showVIPHintCheck(Context context, PrjBean prjBean,boolean isOutCheck) {
        if (context == null)
            return;
        DialogUtils.showVIPHint(context,isOutCheck,true, prjBean.id, prjBean.name, prjBean.purchaseType, prjBean.purchaseEndTime, prjBean.beExpireFlag, prjBean.maxMemberCount);
    }

    public static void showVIPHint(Context context, ProjectBean bean) {
        if (context == null || bean == null)
            return;
        DialogUtils.showVIPHint(context,false,false, bean.projectId, bean.name, bean.purchaseType, bean.purchaseEndTime, bean.beExpireFlag, bean.maxMemberCount);
    }

    /**
     * For callers that hold only an id and a member limit. The name and end time go as empty
     * strings, the purchase type as 0 and the expire flag as false.
     */
    public static void showVIPHint(Context context,long prjId, int maxMemberCount) {
        if (context == null)
            return;
        DialogUtils.showVIPHint(context,false,false, prjId, "", 0, "", false, maxMemberCount);
    }

    /**
     * On a parsed reply, success is true and result is non-null. On an error or empty reply,
     * success is false, result is null and msg explains why.
     */
    public interface PrjCallback {
        void onResult(boolean success, String msg, PrjBean result);
    }


    public static void vipCheck(Context context, long projectId, PrjCallback callBack) {
        // Without a callback there is nowhere to deliver the result, so no request is made.
        if (callBack == null)
            return;

        MYHttp.vipCheck(context, projectId, new CallBack<BaseBean2<PrjBean>>() {
            @Override
            public void onResultOk(BaseBean2<PrjBean> jiekouBaseBean2) {
                // In every branch, the base CallBack handler runs before the caller's callback is
                // invoked.
                super.onResultOk(jiekouBaseBean2);
                // The callback fires only when data is present, so an ok reply with null data
                // notifies no one.
                if (jiekouBaseBean2.data != null) {
                    callBack.onResult(true, "获取数据成功", jiekouBaseBean2.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<PrjBean> jiekouBaseBean2) {
                super.onResultError(jiekouBaseBean2);
                // Errors pass the server's msg through, with a null result.
                callBack.onResult(false, jiekouBaseBean2.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                // A null reply becomes a failure that carries a fixed retry message instead of a
                // server message.
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }


    public interface VipPackageCallback {
        void onResult(boolean success, String msg, VipPackageBean result);
    }


    /**
     * Follows the same three-way mapping as vipCheck, but for the package data of one project.
     */
    public static void vipPackage(Context context, long projectId, VipPackageCallback callBack) {
        if (callBack == null)
            return;

        MYHttp.vipPackage(context, projectId, new CallBack<BaseBean2<VipPackageBean>>() {
            @Override
            public void onResultOk(BaseBean2<VipPackageBean> jiekouBaseBean2) {
                super.onResultOk(jiekouBaseBean2);
                if (jiekouBaseBean2.data != null) {
                    callBack.onResult(true, "获取数据成功", jiekouBaseBean2.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<VipPackageBean> jiekouBaseBean2) {
                super.onResultError(jiekouBaseBean2);
                callBack.onResult(false, jiekouBaseBean2.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }


    public interface VIPPayCallback {
        void onResult(boolean success, String msg, VIPPayBean result);
    }

    /**
     * The package, member count, terms, payment way and coupon code are forwarded to MYHttp.vipPay
     * unchanged. The success flag and message here describe only the request, not the final
     * payment state.
     */
    public static void vipPay(Context context, long projectId, long packageId, int memberCount, int payTerms, int payWay, String couponCode, VIPPayCallback callBack) {
        if (callBack == null)
            return;

        MYHttp.vipPay(context, projectId, packageId, memberCount, payTerms, payWay, couponCode, new CallBack<BaseBean2<VIPPayBean>>() {
            @Override
            public void onResultOk(BaseBean2<VIPPayBean> jiekouBaseBean2) {
                super.onResultOk(jiekouBaseBean2);
                if (jiekouBaseBean2.data != null) {
                    callBack.onResult(true, "获取数据成功", jiekouBaseBean2.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<VIPPayBean> jiekouBaseBean2) {
                super.onResultError(jiekouBaseBean2);
                callBack.onResult(false, jiekouBaseBean2.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }


    public interface VIPPayResultCallback {
        void onResult(boolean success, String msg, VIPPayResultBean result);
    }


    /**
     * Queries the outcome of a trade by its number, as returned from the payment flow.
     */
    public static void vipPayComplete(Context context, String tradeNum, VIPPayResultCallback callBack) {
        if (callBack == null)
            return;

        MYHttp.vipPayComplete(context, tradeNum, new CallBack<BaseBean2<VIPPayResultBean>>() {
            @Override
            public void onResultOk(BaseBean2<VIPPayResultBean> jiekouBaseBean2) {
                super.onResultOk(jiekouBaseBean2);
                if (jiekouBaseBean2.data != null) {
                    // Unlike the other wrappers, success and msg come from the response data
                    // itself. A delivered reply can therefore report failure while still passing a
                    // non-null result.
                    callBack.onResult(jiekouBaseBean2.data.success, jiekouBaseBean2.data.msg, jiekouBaseBean2.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<VIPPayResultBean> jiekouBaseBean2) {
                super.onResultError(jiekouBaseBean2);
                callBack.onResult(false, jiekouBaseBean2.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }

    public interface VIPPayRecordListCallback {
        void onResult(boolean success, String msg, List<VIPPayRecordBean> result);
    }

    /**
     * Takes no project id. A non-null but empty list still arrives with success set to true.
     */
    public static void vipPayRecord(Context context, VIPPayRecordListCallback callBack) {
        if (callBack == null)
            return;

        MYHttp.vipPayRecord(context, new CallBack<BaseBean2<List<VIPPayRecordBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<VIPPayRecordBean>> jiekouBaseBean2) {
                super.onResultOk(jiekouBaseBean2);
                if (jiekouBaseBean2.data != null) {
                    callBack.onResult(true, "获取数据成功", jiekouBaseBean2.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<VIPPayRecordBean>> jiekouBaseBean2) {
                super.onResultError(jiekouBaseBean2);
                callBack.onResult(false, jiekouBaseBean2.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }


    public interface VIPCheckExportCallback {
        void onResult(boolean success, String msg, VIPCheckExportBean result);
    }


    /**
     * payTerms and both time strings are passed to MYHttp.vipCheckExport as given; no format or
     * order check is done here.
     */
    public static void vipCheckExport(Context context, long projectId, int payTerms, String startTime, String endTime, VIPCheckExportCallback callBack) {
        if (callBack == null)
            return;

        MYHttp.vipCheckExport(context, projectId, payTerms, startTime, endTime, new CallBack<BaseBean2<VIPCheckExportBean>>() {
            @Override
            public void onResultOk(BaseBean2<VIPCheckExportBean> jiekouBaseBean2) {
                super.onResultOk(jiekouBaseBean2);
                if (jiekouBaseBean2.data != null) {
                    callBack.onResult(true, "获取数据成功", jiekouBaseBean2.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<VIPCheckExportBean> jiekouBaseBean2) {
                super.onResultError(jiekouBaseBean2);
                callBack.onResult(false, jiekouBaseBean2.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }


}
