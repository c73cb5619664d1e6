/*
 * Runs face verification in two stages: fetch verification parameters from the server, then drive
 * the WbCloudFaceVerifySdk and report through a VerifyResultCallback that may be null. startVerify
 * enters startVerifyAuth with type 0 and no phone number. If the server reports an auth error, a
 * dialog lets the user either log out to the verified phone number or confirm binding, which
 * re-enters startVerifyAuth with ignoreIdCardExist set in the same requestMap. Otherwise
 * sdkVerifyFace logs into the SDK behind a progress dialog, starts the face scan, and either
 * reports the SDK outcome directly or asks the server for the result, depending on querResult and
 * the error domain.
 */
package com.ellerel.usinglabor.function.face.verify;

import android.app.Activity;

import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.bean.newbean.FaceVerifyInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceVerifyResultBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.RegexUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.login.activity.LoginActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

import java.util.HashMap;

/**
 * 腾讯人脸识别的验证流程
 */
public class VerifyHelper {

    /**
     * Log tag used by every MYLog call in this class.
     */
    public static final String mTag = "YRequest";

    /**
     * 启动验证
     */
    public static void startVerify(Activity activity, HashMap<String, Object> requestMap, boolean querResult, UserHelper.VerifyResultCallback callback) {
        // Type 0 and a null phone number mark a first attempt; they reach setAuthErrorMerge
        // unchanged when the server reports no auth error.
        startVerifyAuth(activity, requestMap, querResult, 0, null, callback);
    }

    /**
     * 启动 auth
     */
    private static void startVerifyAuth(Activity activity, HashMap<String, Object> requestMap, boolean querResult, int type, final String phoneNumber, UserHelper.VerifyResultCallback callback) {
        // The lambda runs when the parameter request completes; on failure only a toast is shown
        // and the callback is never invoked.
        UserHelper.getFaceVerifyInfo(activity, requestMap, (success, msg, result) -> {
            if (success) {
                if (result.haveAuthError()) {
                    final FaceVerifyInfoBean finalVerifyInfo = result;
                    DialogUtils.showAuthAnomaly(activity, finalVerifyInfo.error.errorMsg, finalVerifyInfo.error.verifiedPhoneNumber, index -> {
                        // Choice 0 logs out and opens LoginActivity with the already verified
                        // phone number; the callback is not invoked on this path.
                        if (index == 0) {
                            LoginHelper.logout(false, true);
                            LoginActivity.start(activity, finalVerifyInfo.error.verifiedPhoneNumber);
                        } else if (index == 1) {
                            // The regex groups capture the first three and last four digits of an
                            // eleven-digit number, which hideString uses to mask the current phone
                            // number shown in the confirmation text.
                            DialogUtils.showTwoDialog(activity, "", StringUtils.getHtml("绑定后所有数据都显示在 <font color='#FE2222'>" + RegexUtils.hideString(finalVerifyInfo.error.currPhoneNumber, "(\\d{3})\\d{4}(\\d{4})") + "</font> 中，确定继续绑定吗？"), new String[]{"取消", "确定"}, false, complete -> {
                                if (complete) {
                                    // Written into the caller's map, so the flag stays in that map
                                    // for the retry and after it.
                                    requestMap.put("ignoreIdCardExist", true);
                                    FaceVerifyInfoBean.ErrorBean error = finalVerifyInfo.error;
                                    // Inside this branch index is 1, so the retry passes type 1
                                    // and currPhoneNumber, which reach setAuthErrorMerge if the
                                    // retry returns no auth error.
                                    startVerifyAuth(activity, requestMap, querResult, index, index == 1 ? error.currPhoneNumber : error.verifiedPhoneNumber, callback);
                                }
                            });
                        }
                    });
                } else {
                    // The same bean is read later by haveAuthErrorPending and mergePhoneNumberDIY
                    // when the server result is queried.
                    result.setAuthErrorMerge(type, phoneNumber);
                    //拉起sdk
                    sdkVerifyFace(activity, result, querResult, callback);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * sdk人脸识别
     * 启动 face
     */
    private static void sdkVerifyFace(Activity activity, FaceVerifyInfoBean faceVerifyInfo, boolean querResult, UserHelper.VerifyResultCallback callback) {
        // Shown before SDK login; both login listener methods dismiss it.
        DialogUtils.showMYDialog(activity);
        WbCloudFaceVerifySdk.getInstance().initSdk(activity, faceVerifyInfo.getFaceVerifyInputData(), new WbCloudFaceVerifyLoginListener() {
            @Override
            //登录sdk成功后，直接启动识别
            public void onLoginSuccess() {
                MYLog.i(mTag, "onLoginSuccess(VerifyHelper.java:76)   登录sdk成功");
                DialogUtils.dismissMYDialog("登录sdk成功");
                //拉起sdk，开始刷脸
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {
                        // Local copy because a compare-server failure switches it to true, forcing
                        // a server query even when the caller passed false.
                        boolean isStartQuery = querResult;
                        //是否是用户主动取消
                        boolean isUserCancelled = false;
                        if (wbFaceVerifyResult != null) {
                            if (wbFaceVerifyResult.isSuccess()) {
                                MYLog.i(mTag, "刷脸成功! " + "签名=" + wbFaceVerifyResult.getSign()
                                        + "; 活体检测分数=" + wbFaceVerifyResult.getLiveRate()
                                        + "; 人脸比对分数=" + wbFaceVerifyResult.getSimilarity()
                                        + "userImageString=" + wbFaceVerifyResult.getUserImageString());
                                //不需要查询结果时直接回调成功
                                if (!isStartQuery) {
                                    if (callback != null) {
                                        // The result bean is built from the verification info, not
                                        // from the SDK result.
                                        callback.onResult(true, "成功", FaceVerifyResultBean.newInstance(faceVerifyInfo));
                                    }
                                }
                            } else {
                                WbFaceError wbFaceError = wbFaceVerifyResult.getError();
                                if (wbFaceError != null) {
                                    String errorCode = wbFaceError.getCode();
                                    //用户手动退出
                                    isUserCancelled = "41000".equals(errorCode);
                                    // A comparison failure reports nothing here; the server query
                                    // decides the outcome.
                                    if (wbFaceError.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        MYLog.i(mTag, "对比失败，liveRate=" + wbFaceVerifyResult.getLiveRate()
                                                + "; similarity=" + wbFaceVerifyResult.getSimilarity());
                                        isStartQuery = true;
                                    } else if (!isUserCancelled) {
                                        MYLog.i(mTag, "刷脸失败！错误发生的阶段=" + wbFaceError.getDomain()
                                                + " ;错误码= " + errorCode
                                                + " ;错误描述=" + wbFaceError.getDesc()
                                                + ";错误信息内容=" + wbFaceError.getReason());
                                        // With querResult true the failure is not reported here,
                                        // so the caller hears only from the server query.
                                        if (!isStartQuery) {
                                            if (callback != null) {
                                                callback.onResult(false, wbFaceError.getDesc(), null);
                                            }
                                        }
                                    }
                                } else {
                                    MYLog.i(mTag, "sdk返回error为空！");
                                    if (!isStartQuery) {
                                        if (callback != null) {
                                            callback.onResult(false, "识别功能发生未知错误，请稍后再试", null);
                                        }
                                    }
                                }
                            }
                        } else {
                            MYLog.i(mTag, "sdk返回结果为空！");
                            if (!isStartQuery) {
                                if (callback != null) {
                                    callback.onResult(false, "识别功能返回结果为空，请稍后再试", null);
                                }
                            }
                        }
                        // Checked first; a cancel never sets isStartQuery, so no query runs and
                        // exactly one callback fires.
                        if (isUserCancelled) {
                            if (callback != null) {
                                callback.onResult(false, "用户已取消", null);
                            }
                        } else if (isStartQuery) {
                            //向服务端查询验证结果
                            final FaceVerifyInfoBean verifyInfo = faceVerifyInfo;
                            HashMap requestMap = HttpMap.getMap(actionMap -> {
                                // The bean's agreementNo is sent as the order number to look up.
                                actionMap.put("orderNo", verifyInfo.agreementNo);
                                if (verifyInfo.haveAuthErrorPending()) {
                                    // Sent only when a merge choice is pending, so the server
                                    // handles the account whose ID card is already in use.
                                    actionMap.put("accountHandleIfIdCardUsed", 1);
                                }
                            });
                            // On success with a pending merge the callback is not invoked; the
                            // user is logged out and sent to login with mergePhoneNumberDIY. On
                            // failure only a toast is shown. release runs after either outcome of
                            // this query.
                            UserHelper.faceVerifyResult(activity, requestMap, (result, message, authInfo) -> {
                                if (result) {
                                    if (verifyInfo.haveAuthErrorPending()) {
                                        ToastUtil.shortToast("绑定成功，请重新登录");
                                        LoginHelper.logout(false, true);
                                        LoginActivity.start(activity, verifyInfo.mergePhoneNumberDIY);
                                    } else {
                                        if (callback != null) {
                                            callback.onResult(true, message, authInfo);
                                        }
                                    }
                                } else {
                                    ToastUtil.shortToast(message);
                                }
                                //关闭sdk
                                WbCloudFaceVerifySdk.getInstance().release();
                            });
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                MYLog.i(mTag, "onLoginFailed(VerifyHelper.java:133)   登录sdk失败");
                DialogUtils.dismissMYDialog("登录sdk失败");
                if (error != null) {
                    MYLog.d(mTag, "登录失败！" + "domain=" + error.getDomain()
                            + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc()
                            + ";reason=" + error.getReason());
                    // Both domains lead to the same failure callback with the SDK's description;
                    // the split affects only the log.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        MYLog.i(mTag, "传入参数有误！");
                    } else {
                        MYLog.i(mTag, "登录刷脸sdk失败！");
                    }
                    if (callback != null) {
                        callback.onResult(false, "初始化失败，" + error.getDesc(), null);
                    }
                } else {
                    // Without an error object a generic initialization failure message is
                    // reported.
                    MYLog.i(mTag, "sdk返回error为空！");
                    if (callback != null) {
                        callback.onResult(false, "初始化失败，请稍后再试", null);
                    }
                }
            }
        });
    }
}
