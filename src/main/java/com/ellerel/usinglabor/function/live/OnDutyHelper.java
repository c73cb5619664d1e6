/*
 * Decides from the server's work status whether GPS reporting runs, and keeps one status record in
 * SharedPreferences under "UOLOAD_LOG_KEY". That record is also appended to a log file and posted
 * to the server. checkUploadGPS fetches the status, stores the flags, then starts or stops both
 * the five-minute detector loop and the location service. Each detector tick classifies the device
 * state into an error code and hands it to uploadOnDutyLog, which merges it into the stored
 * record, decides whether it is a change worth recording, and uploads it. One main-looper Handler
 * carries the status re-poll, the detector loop and the upload retries, so toggleDetector(false)
 * cancels all of them together.
 */
package com.ellerel.usinglabor.function.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchWorkerBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.crash.NetworkUtil;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.location.LocationService;
import com.ellerel.usinglabor.test.TestUploadLogActivity;

import java.util.HashMap;

/**
 * 登录/下班 控制上传gps
 */
public class OnDutyHelper {
    /**
     * uploadOnDutyLog keeps only code / 100. For example, 1 becomes 0, 101 becomes 1, 202 becomes
     * 2 and 999 becomes 9. 301 and 302 both become 3, so they count as the same type.
     */
    public final static int SUCCEED_UPLOAD_GPS = 1;

    public final static int FAIL_NO_GPS_CLOSE = 101;
    public final static int FAIL_NO_GPS_FAIL = 202;
    public final static int FAIL_NO_NETWORK = 301;
    public final static int FAIL_NO_NETWORK_API = 302;
    public final static int FAIL_UNABLE_FREEZE = 401;
    public final static int FAIL_UNABLE_NO_RUN = 501;
    public final static int FAIL_NO_PERMISSION = 601;
    public final static int CLOCKING_CODE = 999;

    /**
     * This Handler is shared by every delayed task in this class. Clearing it removes re-polls,
     * detector ticks and pending retries alike.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes. Both the retry delay and the detector
     * period use this value.
     */
    private static final int API_RETRY = 5 * 60 * 1000;// 任务失败后 再次尝试
    private static final int DETECTOR_INTERVAL = 5 * 60 * 1000;// 检查周期
    /**
     * Both thresholds are in seconds, matching the return value of calDurationLast and
     * calDurationStart. 1800 s is 30 minutes and 3600 s is one hour.
     */
    private static final int FREEZE_JUDGE = 1800;//满半小时APP无检测算作被冻结
    private static final int CLOCKING_JUDGE = 3600;//满一小时做一次定时同步上报

    /**
     * Each posted detector tick reads this flag before doing work. Setting it to false lets the
     * current tick finish, but no further tick is posted.
     */
    public static boolean detectorToggle = true;// 置为false 就停止上报

    /**
     * 开始上传GPS
     */
    public static void checkUploadGPS() {
        // On failure, the status fetch is retried every 5 seconds until it succeeds. Only removing
        // the Handler's callbacks stops it.
        SigninHelper.getWorkstatus(BaseApp.getContext(), (successResult, message, bean) -> {
            if (successResult) {
                MYLog.i("LocationInfo", "checkUploadGPS(OnDutyHelper.java:49)   是否需要上报GPS " + bean.reportGpsFlag);
                SPUtils.setBoolean("SIGNIN_PROJECT_KEY", bean.reportGpsFlag);// 仅仅保存标记
                // The work status is stored only while GPS reporting is on; otherwise an empty
                // string is stored.
                SPUtils.setString("SIGNIN_WORKSTATUS_KEY", bean.reportGpsFlag ? bean.workStatus : "");
                toggleDetector(bean.reportGpsFlag);// 开启或关闭 监控器
                // uploadLog is false here, so switching GPS off from a status fetch never sends
                // the closing report that clears the stored record.
                openLS(bean.reportGpsFlag, false);//开启\取消上传gps
            } else {
                mHandler.postDelayed(() -> checkUploadGPS(), 5 * 1000L);
            }
        });
    }


    /**
     * true starts the location service in on-duty mode. false stops it, and with uploadLog it also
     * sends a closing type-0 report; a successful upload of that report clears the stored record.
     */
    public static void openLS(boolean gps, boolean uploadLog) {
        if (gps) {
            MYLog.i("LocationService", "openLS(OnDutyHelper.java:69)   开启 - GPS定位服务（上班模式）");
            LocationService.start(LocationService.FUNCTION_ONDUTY);
        } else {
            MYLog.i("LocationService", "openLS(OnDutyHelper.java:72)   关闭 - GPS定位服务（下班模式）");
            LocationService.stop(LocationService.FUNCTION_OFFDUTY);
            if (uploadLog) {
                uploadOnDutyLog(SUCCEED_UPLOAD_GPS, "取消GPS定位", false, true);
            }
        }
    }

    public static void uploadOnDutyLog(int errorType, String errorReason, boolean success, boolean uploadLog) {
        // -1 marks a fresh report; only retries pass a positive record counter.
        uploadOnDutyLog(errorType, errorReason, success, uploadLog, -1);
    }

    /**
     * Merges the new code into the stored record. It records the entry only when the type changed,
     * when it is a clocking sync (9), or when it is a closing report. A recorded entry is written
     * to prefs and the log file, then uploaded, and a failed or offline upload re-enters this
     * method after five minutes. Any exception is caught and logged, so the caller never sees a
     * failure.
     */
    private static void uploadOnDutyLog(int errorType, String errorReason, boolean success, boolean uploadLog, int retry) {
        try {
            // Integer division keeps the hundreds digit as the stored type. For example, 401
            // becomes 4.
            int errorType2 = errorType / 100;
            String sContent = "";
            String sError = null;
            boolean isRecord;
            double countDIY = 1;
            double errorType3;
            HashMap<String, Object> map = HttpMap.getMap();
            String sMsg = SPUtils.getString("UOLOAD_LOG_KEY");
            if (TextUtils.isEmpty(sMsg)) {
                map.put("deviceId", NetworkUtil.getDeviceId());
                map.put("duration", 0);
                // A closing report with no stored record has nothing to close, so the method
                // returns before anything is stored.
                if (uploadLog) return;// 无历史记录时取消上报，直接退出
                sContent = "初次上报参数： ";
                isRecord = true;
            } else {
                // The stored record replaces the fresh map, so fields from earlier reports carry
                // over. Stored numbers come back as Double, which the casts below depend on.
                map = GsonUtils.toMap(sMsg, Object.class);
                double oldCount = (double) map.get("countDIY");
                // A retry passes the counter of the record it came from; a positive value marks a
                // retry, and -1 from the public overload marks a fresh report. Both bump the
                // counter.
                if (retry > 0) {
                    // For example, suppose a retry carries counter 3. If another report has
                    // already stored counter 4, the retry is dropped. If the stored counter is
                    // still 3, it proceeds and writes 4.
                    if (retry < oldCount) return;// 重试时已有更新的记录，直接退出
                }
                countDIY = oldCount + 1;
                errorType3 = (double) map.get("errorType");
                // 9类每次都记录，其他类型与上次不同时才记录
                isRecord = errorType2 == 9 || errorType2 != errorType3;
                if (isRecord) {
                    // Type 5 (not running) measures the gap since lastTimeDIY, the last time
                    // anything was stored. Every other type measures the time since startTime of
                    // the last recorded change.
                    if (errorType2 != 5) {
                        int duration = calDurationStart();
                        if (duration == 0)
                            sError = "异常： 非未运行统计时长为0，比对时间是（" + map.get("startTime") + "，" + StringUtils.getTime("yyyy-MM-dd HH:mm:ss") + "）";
                        map.put("duration", duration);
                    } else {
                        int duration = calDurationLast();
                        if (duration == 0)
                            sError = "异常： 未运行统计时长为0，比对时间是（" + map.get("lastTimeDIY") + "，" + StringUtils.getTime("yyyy-MM-dd HH:mm:ss") + "）";
                        map.put("duration", duration);
                    }
                }
                // Forcing the record guarantees the closing report is stored and uploaded even if
                // its type matches the previous one.
                if (uploadLog) isRecord = true;
                sContent = "当前上报参数： ";
            }
            if (errorType2 == 9) {
                sContent = "定时同步上报参数： ";
            }

            // lastTimeDIY is refreshed on every call that gets this far, recorded or not.
            // calDurationLast measures gaps in activity from this value.
            map.put("lastTimeDIY", StringUtils.getTime("yyyy-MM-dd HH:mm:ss"));
            if (isRecord) {
                // A clocking sync keeps the previous success, errorType and reason, so the stored
                // state type is unchanged. Only startTime and countDIY advance, and that reset
                // makes the next clocking report due an hour later.
                if (errorType2 != 9) {
                    map.put("success", success);
                    map.put("errorType", errorType2);
                    map.put("errorReason", errorReason);
                }
                map.put("startTime", StringUtils.getTime("yyyy-MM-dd HH:mm:ss"));
                map.put("countDIY", countDIY);

                String parameter = GsonUtils.toJson(map);
                SPUtils.setString("UOLOAD_LOG_KEY", parameter);
                FileUtils.appendContent(sContent + parameter, Constants.UOLOAD_LOG_PATH);
                if (!TextUtils.isEmpty(sError)) FileUtils.appendContent(sError, Constants.UOLOAD_LOG_PATH);
                MYLog.i("LocationInfo", "(OnDutyHelper.java:169)  记录日志 " + parameter);

                // The counter is captured for the retry, so a later retry can detect that a newer
                // record has replaced this one.
                int countRequest = (int) countDIY;
                if (NetworkUtil.isNetAvailable(BaseApp.getContext())) {
                    int finalErrorType = errorType2;
                    uploadLogAPI(map, (result, oldErrorType, message) -> {
                        MYLog.i("LocationInfo", "(OnDutyHelper.java:174) 上报状态变化日志 结果（"
                                + result + "），上报类型（" + finalErrorType + "），上报描述（" + errorReason + "），是否重试（" + (retry > 0) + "）");
                        if (result) {
                            // Only a successful closing report clears the stored record. The next
                            // report then starts over with countDIY 1.
                            if (uploadLog) {
                                SPUtils.setString("UOLOAD_LOG_KEY", "");
                                FileUtils.appendContent("下班/登出 后清空日志记录-成功", Constants.UOLOAD_LOG_PATH);
                            }
                        } else {
                            mHandler.postDelayed(() -> {
                                // The retry is reported as an API failure (type 3) rather than the
                                // original type, and it carries this record's counter.
                                uploadOnDutyLog(FAIL_NO_NETWORK_API, "请求失败/断网", success, uploadLog, countRequest);
                            }, API_RETRY);
                        }
                    });
                } else {
                    mHandler.postDelayed(() -> {
                        uploadOnDutyLog(FAIL_NO_NETWORK, "无网络", success, uploadLog, countRequest);
                    }, API_RETRY);
                }
            } else {
                // An unrecorded call still saves the refreshed lastTimeDIY. countDIY and startTime
                // are left unchanged.
                String parameter = GsonUtils.toJson(map);
                SPUtils.setString("UOLOAD_LOG_KEY", parameter);
            }
        } catch (Exception e) {
            MYLog.i("LocationInfo", "(OnDutyHelper.java:91)  发送异常 " + e.getMessage());
            e.printStackTrace();
        }
    }

    private static void uploadLogAPI(HashMap<String, Object> map, ResultCallback callBack) {
        // With a null callback no request is sent. Otherwise success maps to (true, 1), a server
        // error to (false, -1, server message) and an empty response to (false, -2).
        if (callBack != null) {
            MYHttp.uploadLog(BaseApp.getContext(), map, new CallBack<BaseBean2<Object>>() {
                @Override
                public void onResultOk(BaseBean2<Object> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, 1, "日志上报成功");
                }

                @Override
                public void onResultError(BaseBean2<Object> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, -1, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -2, "请稍后再试");
                }
            }.setShowWait(false));
        }
    }

    /**
     * 开启或关闭 检测定时器
     * 务必确保上一步 开启上传 结束，否则会多次开启自动上传
     *
     * @param open 是否开启
     */
    public static void toggleDetector(boolean open) {
        if (open) {// 刚上班
            // This runs before the loop starts, so a long gap since the last stored activity is
            // reported when work begins.
            checkNoRun();// 检查上次退出后是否长时间未运行
            detectorToggle = true;
            // The first check runs after DETECTOR_INTERVAL, not immediately.
            detector();
        } else { // 已下班
            detectorToggle = false;
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    // 每五分钟检查一次运行状态并上报
    private static void detector() {
        mHandler.postDelayed(() -> {
            if (detectorToggle) {// 原任务执行时才创建下一个，否则就会多次创建
                // The checks run in order: location permission, then GPS enabled, then network.
                // Only the first failing check is reported on a tick. A false
                // TestUploadLogActivity hook forces the matching failure report, even when the
                // real check passes.
                if (TestUploadLogActivity.testPermission() && PermissionUtils.isLocationPermission(BaseApp.getContext())) {
                    if (TestUploadLogActivity.testGPS() && PermissionUtils.isLocationEnable(BaseApp.getContext())) {
                        if (TestUploadLogActivity.testNet() && NetworkUtil.isNetAvailable(BaseApp.getContext())) {
                            // A freeze is reported when more than 1800 seconds have passed since
                            // lastTimeDIY.
                            if (!TestUploadLogActivity.testFreeze() || calDurationLast() > FREEZE_JUDGE) {
                                uploadOnDutyLog(FAIL_UNABLE_FREEZE, "App被冻结", false, false);
                            }
                            // A clocking sync is sent when more than 3600 seconds have passed
                            // since the last recorded startTime.
                            if (!TestUploadLogActivity.testClocking() || calDurationStart() > CLOCKING_JUDGE) {
                                uploadOnDutyLog(CLOCKING_CODE, "", false, false);
                            }
                        } else {
                            uploadOnDutyLog(FAIL_NO_NETWORK, "无网络", false, false);
                        }
                    } else {
                        uploadOnDutyLog(FAIL_NO_GPS_CLOSE, "未开启GPS", false, false);
                    }
                } else {
                    uploadOnDutyLog(FAIL_NO_PERMISSION, "无定位权限", false, false);
                }
                // The next tick is posted only from inside the flag check, so clearing
                // detectorToggle ends the chain.
                detector();
            }
        }, DETECTOR_INTERVAL);
    }

    // 一般是刚触发循环上报
    private static void checkNoRun() {
        if (calDurationLast() > FREEZE_JUDGE) {
            uploadOnDutyLog(FAIL_UNABLE_NO_RUN, "App未运行", false, false);
        }
    }

    /**
     * Returns the seconds from the stored lastTimeDIY to now, or 0 if there is no record or
     * parsing fails. For example, 10:00:00 to 10:31:00 gives 1860, which exceeds FREEZE_JUDGE.
     */
    private static int calDurationLast() {
        try {
            String sMsg = SPUtils.getString("UOLOAD_LOG_KEY");
            if (!TextUtils.isEmpty(sMsg)) {
                HashMap<String, Object> map = GsonUtils.toMap(sMsg, Object.class);
                return StringUtils.calDurationSecond(String.valueOf(map.get("lastTimeDIY")), StringUtils.getTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Works like calDurationLast but measures from startTime, which is the time of the last
     * recorded report.
     */
    private static int calDurationStart() {
        try {
            String sMsg = SPUtils.getString("UOLOAD_LOG_KEY");
            if (!TextUtils.isEmpty(sMsg)) {
                HashMap<String, Object> map = GsonUtils.toMap(sMsg, Object.class);
                return StringUtils.calDurationSecond(String.valueOf(map.get("startTime")), StringUtils.getTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the success flag of the stored record, or false when there is no record or it cannot
     * be read.
     */
    private static boolean haveGPS() {
        try {
            String sMsg = SPUtils.getString("UOLOAD_LOG_KEY");
            if (!TextUtils.isEmpty(sMsg)) {
                HashMap<String, Object> map = GsonUtils.toMap(sMsg, Object.class);
                return Boolean.parseBoolean(String.valueOf(map.get("success")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
