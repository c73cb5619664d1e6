/*
 * Wraps the credit-score endpoints of MYHttp. Each static method starts one request and turns its
 * three outcomes into one onResult(success, message, data) call on the caller's callback.
 * onResultOk passes the response data with success true. onResultError passes the server's msg
 * with success false, and onNull passes a fixed retry text with success false. checkSubtractScore
 * puts a step between the response and the caller: based on the returned alterType it answers at
 * once, asks the user to confirm in a dialog first, or shows a shortage dialog instead of
 * answering.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.CheckSubtractScoreBean;
import com.ellerel.usinglabor.common.bean.newbean.CreditPageBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.main.mine.activity.MineCreditsActivity;

public class CreditHelper {

    /**
     * 获取工分信息
     * @param context Context
     */
    public static void getCommissionInfo(Context context, CreditPageBeanCallback callBack){
        // With a null callback no request is sent at all, since there would be nowhere to deliver
        // the result. Every method in this class uses the same guard.
        if (callBack!=null){
            MYHttp.getCreditInfo(context, new CallBack<BaseBean2<CreditPageBean>>() {
                @Override
                public void onResultOk(BaseBean2<CreditPageBean> bean) {
                    super.onResultOk(bean);
                    // bean.data is forwarded as received, and this path does not check it for
                    // null.
                    callBack.onResult(true,"获取数据成功" , bean.data);
                }

                @Override
                public void onResultError(BaseBean2<CreditPageBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false,bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false,"请稍后再试", null);
                }
            });
        }
    }

    /**
     * Receives the outcome of getCommissionInfo. result is true only from onResultOk, and the bean
     * is null whenever result is false.
     */
    public interface CreditPageBeanCallback {
        void onResult(boolean result, String msg, CreditPageBean commissionPageBean);
    }


    /**
     * 检查获取电话需要消耗的工分
     * @param context Context
     */
    public static void checkSubtractScore(Context context, long userId, int scoreType, CheckSubtractScoreCallback callBack){
        // userId and scoreType are passed straight to MYHttp.checkSubtractScore; this method
        // checks neither value.
        if (callBack!=null){
            MYHttp.checkSubtractScore(context, userId, scoreType, new CallBack<BaseBean2<CheckSubtractScoreBean>>() {
                @Override
                public void onResultError(BaseBean2<CheckSubtractScoreBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false,bean.msg, null);
                }

                @Override
                public void onResultOk(BaseBean2<CheckSubtractScoreBean> bean) {
                    super.onResultOk(bean);
                    // A success response without data stops here without calling callBack, so the
                    // caller gets no answer in that case.
                    if (bean.data!=null){
                        // Read once and used in both dialog texts; for example, a value of 5 makes
                        // the prompt state that 5 points will be spent.
                        int consumptionScore = bean.data.consumptionScore;
                        // alterType picks the flow: 0 answers at once, 1 asks before answering,
                        // and 2 reports a shortage. Any other value falls through the switch and
                        // callBack is not called.
                        switch (bean.data.alterType){
                            case 0:
                                callBack.onResult(true, "获取数据成功", bean.data);
                                break;
                            case 1:
                                // The callback fires only when the user taps the confirm button.
                                // Cancelling leaves callBack uncalled, so callers cannot rely on
                                // receiving a false result here.
                                DialogUtils.showTwoDialog(
                                        context, "温馨提示", "获取电话需要消耗" + consumptionScore + "工分，是否继续沟通？", new String[]{"取消", "继续拨打"}, true, confirm -> {
                                    if (confirm){
                                        callBack.onResult(true, "获取数据成功", bean.data);
                                    }
                                });
                                break;
                            case 2:
                                // This branch never calls callBack. Confirming opens
                                // MineCreditsActivity with the same context instead.
                                DialogUtils.showTwoDialog(
                                        context, "工分不足", "获取电话需要消耗" + consumptionScore + "工分，当前工分不足，无法获取电话", new String[]{"取消", "去获取"}, true, confirm -> {
                                    if (confirm){
                                        MineCreditsActivity.start(context);
                                    }
                                });
                                break;
                        }
                    }
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false,"请稍后再试", null);
                }
            });
        }
    }

    /**
     * result true always comes with the response bean, and false with null. A true result from
     * alterType 1 arrives only after the user confirmed.
     */
    public interface CheckSubtractScoreCallback {
        void onResult(boolean result, String msg, CheckSubtractScoreBean checkSubtractScoreBean);
    }

    /**
     * 刷新简历
     * @param context Context
     * @param callBack StringCallback
     */
    public static void refreshResume(Context context, StringCallback callBack){
        if (callBack!=null){
            // Same three-way mapping as getCommissionInfo. Success carries a fixed message and the
            // server's String payload.
            MYHttp.refreshResume(context, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "刷新简历成功", bean.data);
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
            });
        }
    }

    /**
     * 完成任务
     * @param context Context
     * @param taskType int
     * @param callBack StringCallback
     */
    public static void finishTask(Context context, int taskType, StringCallback callBack){
        if (callBack!=null){
            // taskType is passed straight to MYHttp.finishTask; this method does not check its
            // range.
            MYHttp.finishTask(context,taskType, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "完成任务", bean.data);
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
            });
        }
    }
}
