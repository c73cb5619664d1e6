/*
 * Drives the attendance clock-in flow for the signed-in user or for a picked coworker. It loads
 * the sign-in info and config, checks permissions, and checks the GPS point against a project
 * radius or electronic fences. It then runs a server pre-check, an off-duty time prompt, optional
 * face matching and a safety class, and finally submits the clock-in. Activity results come back
 * through disposeActivityResult, which chains the steps across screens. Shared fields carry the
 * state: a non-null workmate switches every step to proxy mode, and latLngCur, queryAddress and
 * gpsHeightCur must be set by the range check and pre-check before signinAPI reads them; a Handler
 * timer started before face matching measures how long the clock-in took.
 */
package com.ellerel.usinglabor.function.attendance.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.ReportHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.bean.AddressInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.FenceBean;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.media.AudioUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.easeim.common.livedatas.SingleSourceLiveData;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.face.activity.FaceCompareActivity;
import com.ellerel.usinglabor.function.live.LiveHelper;
import com.ellerel.usinglabor.function.live.OnDutyHelper;
import com.ellerel.usinglabor.function.location.LocationUtils;
import com.ellerel.usinglabor.function.safety.activity.SafetyClassActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.locationtech.jts.geom.Point;

public class SigninViewModel extends AndroidViewModel {
    public final static String mTag = "sigin";
    //当前GPS与打卡点的极限偏移距离
    public static final int SIGNIN_DISTANCE_LIMIT_DELTA = 100;

    // 打卡流程日志
    private static final String STEP_3_FACE = "打卡第三步：人脸识别";
    /**
     * These step labels are passed as the info argument of signinFail, which only writes them to
     * the log; the toast shows the separate message argument.
     */
    private static final String STEP_2_1_VERIFY = "打卡第二步1、：提前打卡，被取消了";

    private static final String STEP_2_VERIFY = "打卡第二步：前置校验";
    private static final String STEP_FINAL = "打卡最终步：打卡";

    // 打卡用计时器
    private static long signinTime;
    /**
     * Both timer fields are static, so every instance of this view model shares them; signinTime
     * is the wall-clock start and signinTimeConsuming a tick-counted estimate in milliseconds.
     */
    private static long signinTimeConsuming;
    /**
     * Self-rescheduling timer: SIGNIN_START stamps the start and queues the first tick, each
     * SIGNIN_ING tick adds 310 ms and queues the next one 300 ms later, and the loop runs until
     * cleanTimer removes all messages; after ten ticks the counter holds 3100.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SIGNIN_START:
                    // 开始打卡计时
                    signinTime = new Date().getTime();
                    signinTimeConsuming = 0;
                    mHandler.sendEmptyMessageDelayed(SIGNIN_ING, 300);
                    break;
                case SIGNIN_ING:
                    // 打卡计时进行中，根据经验值累加计时器
                    signinTimeConsuming += 300 + 10;
                    mHandler.sendEmptyMessageDelayed(SIGNIN_ING, 300);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Message codes for the timer Handler; its callback returns false, so the Handler's own
     * handleMessage also runs, which does nothing for a plain Handler.
     */
    public static final int SIGNIN_START = 1001;
    public static final int SIGNIN_ING = 1002;

    /**
     * Removes every pending message on mHandler, which stops the tick loop; called before a new
     * start, when reading the duration, on failure and on clear.
     */
    private void cleanTimer() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops the timer and picks the clock-in duration in milliseconds, preferring the real elapsed
     * time unless it differs from the tick count by a minute or more.
     */
    private long getDeltaTime() {
        cleanTimer();
        // Returns 0 when the timer was never started or no tick has fired yet, that is less than
        // about 300 ms after the start.
        if (signinTime == 0 || signinTimeConsuming == 0) {
            return 0;
        }
        long elapsedTime = new Date().getTime() - signinTime;

        // 两个时间相差不到一分钟时取实时计算的耗时，否则取自身累计的耗时
        long delta = Math.abs(elapsedTime - signinTimeConsuming);
        // Example: elapsed 45000 and counter 44950 differ by 50, so 45000 is sent; if the wall
        // clock jumped and elapsed reads 165000 against a counter of 45000, the gap of 120000
        // makes the counter the result.
        long result = delta < 1000 * 60 ? elapsedTime : signinTimeConsuming;
        MYLog.i("xx", "elapsedTime(SigninViewModel.java:127)" + "" +
                "起始时间(" + StringUtils.getAssignTime(signinTime) + ")" +
                "结束时间(" + StringUtils.getAssignTime(signinTime + elapsedTime) + ")" +
                "相差时间(" + elapsedTime + ")" +
                "自计时(" + signinTimeConsuming + ")" +
                "误差(" + delta + ")，" +
                "最终取值 (" + result + ")");
        return result;
    }

    //-----------------------打卡参数---------------------------
    private long projectID;
    // 当前定位坐标
    private LatLng latLngCur;
    /**
     * Address and GPS height saved by signinVerifyStep2 and resent unchanged by signinAPI.
     */
    private String queryAddress;


    private double gpsHeightCur;
    // 打卡配置
    private SignInConfigBean signInConfig;
    // 我的打卡信息
    private SigninInfoBean signinInfo;
    // 代打卡员工信息
    private UserBean workmate;
    // 代打卡员工信息，打卡详细数据
    private SigninInfoBean signinInfoWorkmate;

    /**
     * Face session and face image link are set by a successful face match in signinFlowStep4, the
     * signature link by the safety class result; signinAPI sends all three.
     */
    private String facesessionId;
    private String faceUrl;
    private String signinUrl;

    //-----------------------liveData部分---------------------------
    private final SingleSourceLiveData<SigninInfoBean> signinInfoObservable = new SingleSourceLiveData<SigninInfoBean>();
    /**
     * Receives range and time judgements only when checkGPSInRange is called with isUpdateLiveData
     * true.
     */
    private final SingleSourceLiveData<SigninJudgeBean> inRangeObservable = new SingleSourceLiveData<SigninJudgeBean>();
    private final SingleSourceLiveData<SigninInfoBean> signinSucceedObservable = new SingleSourceLiveData<SigninInfoBean>();
    /**
     * Receives the clock-in result only after the result dialog of a successful clock-in is
     * dismissed.
     */
    private final SingleSourceLiveData<SigninInfoBean> dialogDismissObservable = new SingleSourceLiveData<SigninInfoBean>();


    /**
     * Snapshot of the range check posted to inRangeObservable: whether the point passed, whether
     * the config's time check passed, and the user's own out-of-fence alert flag.
     */
    public static class SigninJudgeBean {
        // 在打卡范围内
        public boolean inSigninRange;
        // 在设定的打卡时间内
        public boolean inSigninTimeRange;
        // 越界是否提醒
        public boolean outFenceAlertFlag;

        public static SigninJudgeBean newInstance(boolean inSigninRange, boolean inSigninTimeRange, boolean outFenceAlertFlag) {
            SigninJudgeBean instance = new SigninJudgeBean();
            instance.inSigninRange = inSigninRange;
            instance.inSigninTimeRange = inSigninTimeRange;
            instance.outFenceAlertFlag = outFenceAlertFlag;
            return instance;
        }
    }

    public SigninViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<SigninJudgeBean> getInRangeObservable() {
        return inRangeObservable;
    }

    public LiveData<SigninInfoBean> getSigninSucceedObservable() {
        return signinSucceedObservable;
    }

    public LiveData<SigninInfoBean> getSigninInfoObservable() {
        return signinInfoObservable;
    }

    //---------------------请求网络---数据加载部分-----------------------
    public void getSigninInfoStep0(Context context, long projectID, long userId) {
        // Keeps the project id for later requests. While workmate is set the response goes into
        // signinInfoWorkmate instead of signinInfo, so step1_1pickWorkmateFinish must assign
        // workmate before calling this.
        this.projectID = projectID;
        SigninHelper.signinInfo(context, projectID, userId, (succeed, message, bean) -> {
            if (succeed) {
                if (workmate != null) {
                    signinInfoWorkmate = bean;
                } else {
                    signinInfo = bean;
                }
                // A response without a config keeps the previous signInConfig rather than clearing
                // it.
                if (bean.signInConfig != null) {
                    signInConfig = bean.signInConfig;
                }

                // Marks the bean as a proxy view only when a coworker id was requested while
                // workmate is set; loading with userId 0 leaves it unmarked.
                if (userId != 0 && workmate != null) {
                    bean.isHelpDIY = true;
                    workmate.tipDIY = bean.tip;
                }

                // 刷新页面
                signinInfoObservable.setValue(bean);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * Picks whose info drives the off-duty check: the coworker's while workmate is set, otherwise
     * the user's own; either can be null before loading.
     */
    private SigninInfoBean getCurSigninInfo() {
        return workmate != null ? signinInfoWorkmate : signinInfo;
    }
    //---------------------启动打卡流程---2、权限前置检测-----------------------

    /**
     * 打卡前的权限检测
     * <p>
     * step1、权限申请（定位 -> 悬浮窗、电池优化）
     * step2、打卡权限校验
     *
     * @param context
     */

    public void checkSigninPermission(Activity context, boolean justPermission, BooleanCallback callback) {
        // Location permission is requested first. Each path below reports to callback except the
        // two permission dialogs, which return after opening their prompt, so the flow stops there
        // until the user starts again.
        PermissionUtils.checkSigninLocation(context, (grantedList, cancelList, deniedList) -> {
            // 先判断定位是否开启
            if (!PermissionUtils.isLocationEnable(context)) {
                callback.onResult(false, "请先开启手机定位", false);
                return;
            }

            // Floating-window and battery prompts apply only to a full check with the constant
            // switch on; a permission-only check skips them and the account check below.
            if (!justPermission && Constants.SHOW_FLOATING_WINDOW) {
                if (!LiveHelper.checkAlertWindowPermission(context)) {
                    String reason = "为了确保工地通的正常使用，需要您开启相关权限。";
                    DialogUtils.showTwoDialog(context, reason, "", new String[]{"前往开启"}, false, (dialog) -> {
                        LiveHelper.requestAlertWindowPermission(context);
                    });
                    return;
                }
                if (!LiveHelper.isIgnoringBatteryOptimizations(context)) {
                    String reason = "为了方便您打卡后了解您的工作状态，需要您开启相关权限。";
                    DialogUtils.showTwoDialog(context, reason, "", new String[]{"前往开启"}, false, (dialog) -> {
                        LiveHelper.requestIgnoreBatteryOptimizations(context);
                    });
                    return;
                }
            }

            LocationUtils.updatePrivacyShow(context, null);

            // 只检测权限时不校验打卡权限
            if (justPermission || LoginHelper.checkAuth(context, true, "打卡")) {
                // With justPermission true, LoginHelper.checkAuth is never evaluated because of
                // short-circuit evaluation.
                if (callback != null) {
                    callback.onResult(true, "请打卡", true);
                }
            } else {
                callback.onResult(false, "", false);
            }
        });
    }

    /**
     * Single entry for activity results: a coworker pick reloads info for that coworker, and every
     * other request code goes to signinFlowStep4, which handles face and safety-class results.
     */
    public void disposeActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == UserLetterActivity.PICK_USER_REQUEST) {
            List<UserBean> userList = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
            // Only the first picked user is used; an empty or null pick leaves the flow untouched.
            if (userList != null && userList.size() > 0) {
                step1_1pickWorkmateFinish(activity, userList.get(0));
            }
        } else {
            signinFlowStep4(activity, requestCode, resultCode, data);
        }
    }


    //---------------------启动打卡流程---3、地址、时间校验-----------------------

    /*
     * 校验当前位置是否处于有效打卡范围内
     * 1、距离合法校验
     * 2、坐标点在打卡围栏内
     *
     * @param latLngCur
     */
    public void checkSignDistanceStep1(LatLng latLngCur, AMap aMap, Step1ResultCallback resultCallback) {
        // 定位还未返回结果时坐标可能为null
        if (latLngCur == null) {
            // A null location yields a report with only the project and reason, since no GPS can
            // be attached.
            ReportHelper.ReportBean report = new ReportHelper.ReportBean(projectID);
            report.reason = "用户未开启手机定位/手机定位还未返回结果";
            resultCallback.onResult(false, "请开启手机定位", report);
            return;
        }

        // Passing false stores the point in latLngCur for signinAPI and posts nothing to LiveData.
        String reason = checkGPSInRange(latLngCur, aMap, false);
        if (!TextUtils.isEmpty(reason)) {
            ReportHelper.ReportBean report = new ReportHelper.ReportBean(projectID);
            report.gps = AddressInfoBean.getGPS(latLngCur);
            report.reason = reason;
            resultCallback.onResult(false, reason, report);
            return;

        }

        // Success carries a null report, so only failures hand the caller something to upload.
        resultCallback.onResult(true, "在打卡范围内", null);
    }


    /**
     * @param latLngCur
     * @param aMap
     * @return 在范围内返回NULL,非法情况返回错误原因
     */
    public String checkGPSInRange(LatLng latLngCur, AMap aMap, boolean isUpdateLiveData) {
        // Returns null when inside. Only the false mode records the point for later submission;
        // the true mode serves live display and posts a SigninJudgeBean on every outcome except a
        // missing config.
        if (!isUpdateLiveData) {
            this.latLngCur = latLngCur;
        }

        // PART 0.缺少打卡配置
        if (signInConfig == null) {
            return "项目打卡数据缺失";
        }


        // PART 1.以项目坐标点为圆心按半径校验
        if (signInConfig.checkUseProjectGps) {
            // When project GPS mode is on, only the circle decides and the fences are never
            // checked.
            if (TextUtils.isEmpty(signInConfig.projectGps)) {
                if (isUpdateLiveData) {
                    inRangeObservable.setValue(SigninJudgeBean.newInstance(false, signInConfig.ckeckSigninTime(), getoutFenceAlertFlag()));
                }
                return "项目打卡坐标数据缺失";
            }

            LatLng latLng = LocationUtils.newLatLng(signInConfig.projectGps);
            float distance = AMapUtils.calculateLineDistance(latLngCur, latLng);

            // The tolerance widens the radius by 100 metres, as AMapUtils reports metres: with a
            // 200 m radius, 280 m passes and 310 m fails.
            boolean isInRange = distance <= (signInConfig.projectGpsRadius +
                    SIGNIN_DISTANCE_LIMIT_DELTA);
            MYLog.i(mTag, "step.1 地理位置检测" + " 当前坐标与打卡点距离是否在（" + signInConfig.projectGpsRadius + "）米内（" + isInRange + "）");
            if (isInRange) {
                if (isUpdateLiveData) {
                    inRangeObservable.setValue(SigninJudgeBean.newInstance(true, signInConfig.ckeckSigninTime(), getoutFenceAlertFlag()));
                }
                return null;
            } else {
                if (isUpdateLiveData) {
                    inRangeObservable.setValue(SigninJudgeBean.newInstance(false, signInConfig.ckeckSigninTime(), getoutFenceAlertFlag()));
                }
                MYLog.i(mTag, "step.1 自身坐标（" + latLngCur.toString() + "）" +
                        "距离打卡圆心（" + latLng.toString() + "）-" +
                        distance + "米，超限(高德检测)");
                return "不在打卡范围内";
            }
        }


        // PART 2.电子围栏校验
        if (signInConfig.electronicZones != null) {
            // The point is built for the library fallback even when the map-based test will be
            // used.
            Point p = PolygonUtils.toPoint(latLngCur);
            boolean isInZone = false;
            for (FenceBean zone : signInConfig.electronicZones) {
                String checkMethodName = aMap != null ? "(高德检测)" : "(三方库检测)";
                // With a map, AMap's polygon test is used; without one, PolygonUtils.contains gets
                // the point and the same delta constant as its last argument.
                isInZone = aMap != null ? LocationUtils.polygonContains(aMap, zone.getLatlngs(), latLngCur) : PolygonUtils.contains(zone.getLatlngs(), p, SIGNIN_DISTANCE_LIMIT_DELTA);
                MYLog.i(mTag, "step.1 当前坐标是否在围栏（" + zone.name + "）中（" + isInZone + "）检测方式（" + checkMethodName + "）");
                // The first fence containing the point ends the loop, so later fences are not
                // logged.
                if (isInZone == true) {
                    break;
                }
            }

            if (isInZone) {
                if (isUpdateLiveData) {
                    inRangeObservable.setValue(SigninJudgeBean.newInstance(true, signInConfig.ckeckSigninTime(), getoutFenceAlertFlag()));
                }
            } else {
                if (isUpdateLiveData) {
                    inRangeObservable.setValue(SigninJudgeBean.newInstance(false, signInConfig.ckeckSigninTime(), getoutFenceAlertFlag()));
                }
                // An empty fence list leaves isInZone false and ends here, unlike a null list,
                // which reports missing fence data.
                return "不在电子围栏内";
            }
        } else {
            if (isUpdateLiveData) {
                inRangeObservable.setValue(SigninJudgeBean.newInstance(false, signInConfig.ckeckSigninTime(), getoutFenceAlertFlag()));
            }
            return "项目打卡电子围栏数据缺失";
        }
        return null;
    }

    /**
     * Always read from the user's own info, even during a proxy clock-in; false until that info
     * loads.
     */
    private boolean getoutFenceAlertFlag() {
        return signinInfo != null ? signinInfo.outFenceAlertFlag : false;
    }

    //-----------------------签到流程---3.1、选取代打卡工友-----------------------

    public void pickWorkmateStep1_1(Activity context) {
        // Passes a one-element list holding the current user's id along with the help-sign-in type
        // and project; the pick returns through disposeActivityResult.
        List<Long> list = new ArrayList<>();
        list.add(LoginHelper.getUserID());
        UserLetterActivity.start(context, UserLetterActivity.TYPE_HELP_SIGNIN, 1, projectID, null, list);
    }


    private void step1_1pickWorkmateFinish(Activity context, UserBean userBean) {
        // Assigned before loading so getSigninInfoStep0 routes the coworker's response into
        // signinInfoWorkmate.
        workmate = userBean;
        getSigninInfoStep0(context, projectID, userBean.id);
    }


    //-----------------------签到流程---3.2、前置校验-----------------------

    /**
     * 打卡前置校验
     *
     * @param context
     */
    public void signinVerifyStep2(Activity context, String address, double gpsHeight) {
        // Kept for signinAPI, which resends the same address and height.
        this.queryAddress = address;
        this.gpsHeightCur = gpsHeight;

        // Own flags are put first; in proxy mode the same keys are put again with the coworker's
        // flags, and the later put replaces them. gps is omitted until checkGPSInRange has stored
        // a point.
        HashMap<String, Object> params = HttpMap.getMap((map) -> {
            // 项目ID
            map.put("projectId", projectID);

            // 本人的上下班标识
            if (signinInfo != null) {
                map.put("checkInFlag", signinInfo.checkInFlag);
                map.put("overtimeFlag", signinInfo.overtimeFlag);
            }

            // 打卡地址，可能为空
            if (!TextUtils.isEmpty(address)) {
                map.put("address", address);
            }

            // 当前GPS
            if (latLngCur != null) {
                map.put("gps", AddressInfoBean.getGPS(latLngCur));
            }

            // 打卡员工信息
            if (workmate != null) {
                map.put("userId", workmate.id);

                // 代打卡时，使用被代打卡人的上下班标识
                if (signinInfoWorkmate != null) {
                    map.put("checkInFlag", signinInfoWorkmate.checkInFlag);
                    map.put("overtimeFlag", signinInfoWorkmate.overtimeFlag);
                }
            }
        });


        SigninHelper.signinVerify(context, params, (succeed, message, bean) -> {
            // Refreshed info replaces the stored info of whoever is clocking in, and a non-null
            // config in it replaces signInConfig before the next steps read it.
            if (bean != null && bean.refreshViewInfo != null) {
                // 代打卡时更新被代打卡人的打卡信息
                if (workmate != null) {
                    signinInfoWorkmate = bean.refreshViewInfo;
                } else {
                    signinInfo = bean.refreshViewInfo;
                }

                if (bean.refreshViewInfo.signInConfig != null) {
                    signInConfig = bean.refreshViewInfo.signInConfig;
                }
            }

            // Only the user's own screen is refreshed here; a proxy refresh stays in
            // signinInfoWorkmate.
            if (workmate == null) {
                // 本人刷新界面
                if (bean != null && bean.refreshViewInfo != null) {
                    signinInfoObservable.setValue(bean.refreshViewInfo);
                }
            }

            // A server refusal with a tip is checked before succeed, so it shows the tip dialog
            // and fails even if the request reported success.
            if (bean != null && bean.success == false && !TextUtils.isEmpty(bean.tipMsg)) {
                DialogUtils.showRequestResult(context, true, bean.tipMsg, null, null);
                signinFail("", STEP_2_VERIFY);
            } else if (succeed) {
                // On success with no config, neither the next step nor signinFail runs, and the
                // flow ends without a message.
                if (signInConfig != null) {
                    // 下班时间校验
                    verifyOffdutyTime(context, (boolValue) -> {
                        // Declining the off-duty prompt cancels; otherwise the face flag chooses
                        // between face matching, which reaches signinAPI later through activity
                        // results, and clocking in at once.
                        if (boolValue) {
                            if (signInConfig.faceFlag) {
                                // 人脸识别
                                MYLog.i(mTag, "step.3 人脸识别 开始");
                                faceCompareStep3(context);
                            } else {
                                signinAPI(context);
                            }
                        } else {
                            signinFail("取消打卡", STEP_2_1_VERIFY);
                        }
                    });
                }
            } else {
                signinFail(message, STEP_2_VERIFY);
            }
        });
    }


    /**
     * Only an off-duty clock-in (checkInFlag false) with rule times is checked; missing info, a
     * clock-in, or no rules pass straight through.
     */
    private void verifyOffdutyTime(Activity context, DialogUtils.BoolenCallBack callBack) {
        // 只有下班操作才需要进行下班时间校验
        String endTime = null;
        if (getCurSigninInfo() == null || getCurSigninInfo().checkInFlag || signInConfig.ruleTimes == null) {
            callBack.onResult(true);
            return;
        }

        // 倒序算结束时间，否则班次在中间，只能取到中间班次的结束时间
        // 未获取到时，还是认为可以打卡
        for (int i = (signInConfig.ruleTimes.size() - 1); i >= 0; i--) {
            // Scans from the last rule backwards, so the last rule in the list with ruleMode 1
            // supplies the end time instead of a middle shift's.
            SigninRuleBean rule = signInConfig.ruleTimes.get(i);
            if (rule.ruleMode == 1) {
                // 结束时间就是下班时间
                endTime = rule.endTime;
                break;
            }
        }

        // No matching rule or a blank end time counts as allowed.
        if (!TextUtils.isEmpty(endTime)) {
            String curTime = StringUtils.getTime("HH:mm:ss");
            // Times are compared as HH:mm:ss strings: at 17:30:00 against 18:00:00 the user is
            // asked to confirm and the dialog hands the choice to callBack; at or after the end
            // time it proceeds.
            if (StringUtils.compare(curTime, endTime) < 0) {
                DialogUtils.showTwoDialog(context, "", "还未到下班时间，是否打卡？", new String[]{"取消", "确定"}, false, callBack);
            } else {
                callBack.onResult(true);
            }
        } else {
            callBack.onResult(true);
        }


    }


    //-----------------------签到流程---3、人脸识别-----------------------

    public void faceCompareStep3(Activity context) {
        // 启动打卡计时器
        cleanTimer();
        // The timer starts here and keeps ticking until signinAPI reads the duration or the flow
        // fails, so the measured time covers face matching and any safety class.
        mHandler.sendEmptyMessage(SIGNIN_START);
        // 人脸识别
        FaceCompareActivity.startForResult(context, FaceCompareActivity.MODE_SIGNIN, workmate);
    }

    private void signinFlowStep4(Activity context, int requestCode, int resultCode, Intent data) {
        // A null result intent returns without signinFail, so the timer and workmate stay as they
        // were.
        if (data == null) {
            return;
        }

        if (requestCode == FaceCompareActivity.FACECOMPARE_REQUEST_CODE) {
            FaceMatchBean faceMatchBean = FaceCompareActivity.parseResult(requestCode, resultCode, data);
            // Cancel or an unparsable result shows a cancel toast; a failed match fails with an
            // empty message.
            if (faceMatchBean == null || faceMatchBean.isCancel()) {
                signinFail("取消打卡", STEP_3_FACE);
                return;
            }

            if (!faceMatchBean.isSucceed()) {
                signinFail("", STEP_3_FACE);
                return;
            }

            // Saved for signinAPI.
            facesessionId = faceMatchBean.sessionId;
            faceUrl = faceMatchBean.faceUrl;

            // 本人今日无打卡记录且开启了安全教育时，启动安全教育
            if (signinInfo != null && signinInfo.todayHasRecordFlag == false && signinInfo.checkInFlag == true) {
                // The safety class runs only when the user's own info shows no record today and a
                // clock-in is due, and the config enables education; these checks read signinInfo
                // even in proxy mode, while the class gets the matched coworker.
                if (signInConfig != null && signInConfig.eduFlag == true) {
                    MYLog.i(mTag, "SigninFragment step.3 安全教育 开始");
                    SafetyClassActivity.startForResult(context, signInConfig, faceMatchBean.workmate);
                    return;
                }
            }

            signinAPI(context);
        }
        // 安全教育返回，带上手签图片链接
        else if (requestCode == SafetyClassActivity.SECURECLASS_REQUEST_CODE) {
            // The safety class result supplies the signature link, and the clock-in follows it
            // directly.
            signinUrl = SafetyClassActivity.parseResult(requestCode, resultCode, data).signinUrl;
            signinAPI(context);
        }
    }
    //-----------------------签到流程---3、打卡-----------------------

    public void signinAPI(Activity context) {
        // One-element arrays let the map-building lambda record which flags were sent, so the
        // result dialog shows the same clock-in or clock-out state as the request.
        final boolean[] checkInFlag = new boolean[1];
        final boolean[] overtimeFlag = new boolean[1];
        HashMap<String, Object> params = HttpMap.getMap((map) -> {
            map.put("projectId", projectID);

            // 本人的上下班标识
            if (signinInfo != null) {
                checkInFlag[0] = signinInfo.checkInFlag;
                overtimeFlag[0] = signinInfo.overtimeFlag;

                map.put("checkInFlag", signinInfo.checkInFlag);
                map.put("overtimeFlag", signinInfo.overtimeFlag);
            }

            if (!TextUtils.isEmpty(queryAddress)) {
                map.put("address", queryAddress);
            }

            if (latLngCur != null) {
                map.put("gps", AddressInfoBean.getGPS(latLngCur));
            }
            // gpsHeight is sent even when none was stored, as 0.0 by default; the face and
            // signature entries may be null when those steps were skipped, and getDeltaTime here
            // also stops the timer.
            map.put("gpsHeight", gpsHeightCur);
            // 人脸识别session
            map.put("faceSessionId", facesessionId);
            // 人脸识别图片链接
            map.put("faceUrl", faceUrl);
            // 手签照片
            map.put("handSignatureUrl", signinUrl);
            // 打卡耗时
            map.put("elapsedTime", getDeltaTime());

            // 打卡员工信息
            if (workmate != null) {
                map.put("userId", workmate.id);

                // 代打卡时，使用被代打卡人的上下班标识
                if (signinInfoWorkmate != null) {
                    checkInFlag[0] = signinInfoWorkmate.checkInFlag;
                    overtimeFlag[0] = signinInfoWorkmate.overtimeFlag;

                    map.put("checkInFlag", signinInfoWorkmate.checkInFlag);
                    map.put("overtimeFlag", signinInfoWorkmate.overtimeFlag);
                }
            }
        });

        SigninHelper.signin(context, params, (succeed, message, bean) -> {
            // Any response with a bean opens the result dialog with the time in HH:mm; only a
            // successful one posts the bean to dialogDismissObservable when the dialog closes.
            if (bean != null) {
                DialogUtils.showSignin(context, true, checkInFlag[0], overtimeFlag[0], StringUtils.getTime("HH:mm"),
                        succeed, message, bean.resultInfo, true, (dialog -> {
                            // 弹窗关闭后通知刷新
                            if (succeed) {
                                dialogDismissObservable.setValue(bean);
                            }
                        }), null);
            }


            // The audio file depends on the returned bean's flag: false plays onduty.mp3 and true
            // plays offduty.mp3.
            if (succeed && bean != null) {
                // 播报打卡结果
                AudioUtils.getInstance(context).addPlayAudio(!bean.checkInFlag ? "onduty.mp3" : "offduty.mp3", null);

                // 本人打卡
                if (workmate == null) {
                    // 打卡成功，通知刷新并保存本地打卡状态
                    EventBusUtils.post(new EventMessage<Object>(EventMessage.SIGNIN_TOGGLE_EVENT));
                    // These writes read signinInfo before it is replaced by bean below, so they
                    // use the flags held before this clock-in.
                    SPUtils.setBoolean("SIGNIN_PROJECT_KEY", signinInfo.checkInFlag);
                    SPUtils.setString("SIGNIN_WORKSTATUS_KEY", signinInfo.checkInFlag ? signinInfo.workStatus : "");
                    OnDutyHelper.openLS(signinInfo.checkInFlag, true);
                    OnDutyHelper.toggleDetector(signinInfo.checkInFlag);
                    // 使用新的工时数据更新界面
                    signinInfoObservable.setValue(bean.showManhour());

                }
            }

            // Only the user's own response replaces signinInfo and, if present, signInConfig; a
            // proxy response is not stored.
            if (workmate == null) {
                if (bean != null) {
                    signinInfo = bean;

                    if (bean.signInConfig != null) {
                        signInConfig = bean.signInConfig;
                    }
                }
            }


            // A failed clock-in toasts the server message and stops the timer.
            if (!succeed) {
                signinFail(message, STEP_FINAL);
            }

            // Proxy mode ends after every response, so the next flow is the user's own unless a
            // coworker is picked again.
            cleanWorkmate();
        });
    }

    // 打卡结果提示语
    private String getSigninHint(SigninInfoBean bean) {
        if (workmate != null) {
            return "协助打卡成功";
        } else {
            return "打卡完成";
        }
    }

    public LiveData<SigninInfoBean> getDialogDismissObservable() {
        return dialogDismissObservable;
    }

    /**
     * Common exit for failed or cancelled steps: stops the timer, drops proxy mode, toasts message
     * and logs the step label.
     */
    private void signinFail(String message, String info) {
        cleanTimer();
        cleanWorkmate();
        ToastUtil.shortToast(message);
        MYLog.i(mTag, "signinFail(SigninViewModel.java:556)   " + "打卡失败：" + info);
    }

    /**
     * Clearing both fields returns getCurSigninInfo and the request builders to the user's own
     * data.
     */
    private void cleanWorkmate() {
        workmate = null;
        signinInfoWorkmate = null;
    }

    //---------------------其他---------------------
    @Override
    protected void onCleared() {
        // Stops audio playback and pending timer messages when the view model is cleared.
        super.onCleared();
        AudioUtils.getInstance(getApplication()).stop();
        cleanTimer();
    }

    /**
     * Result of checkSignDistanceStep1: report is null on success, and on failure holds the
     * project, the reason and, when known, the GPS.
     */
    public interface Step1ResultCallback {
        /**
         * 回调
         *
         * @param result
         * @param message
         * @param report  校验失败时上报的数据
         */
        void onResult(boolean result, String message, ReportHelper.ReportBean report);
    }
}
