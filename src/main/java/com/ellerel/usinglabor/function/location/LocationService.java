/*
 * Runs an Android service that drives an AMap location client and a geofence helper, passes each
 * location fix and each fence event on to callbacks registered by bound activities, and in on-duty
 * mode uploads GPS reports no more often than a fixed interval. The static start and stop methods
 * manage a started instance. bind stops that instance and then binds using the last mode, and
 * unbind can start it again. The location client, wake lock, last mode and last upload time are
 * static, so the static helpers and any later instance share them. A fix goes from the listener
 * through a decimal filter to the event bus, then to locationDispose, then to the callbacks. A
 * fence event goes through fenceDispose before reaching the callbacks.
 */
package com.ellerel.usinglabor.function.location;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.live.OnDutyHelper;
import com.ellerel.usinglabor.function.live.floating.FloatingManager;
import com.ellerel.usinglabor.test.TestUploadLogActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * onCreate builds the client and the fences once per instance, while both onStartCommand and
 * onBind read the mode from their intent and restart location with it.
 */
public class LocationService extends Service {
    public static final String mTag = "LocationService";
    public static final String mTagUpload = "LocationInfo";
    public static final String FUNCTION_MODE_KEY = "FUNCTION_MODE";
    public static final int FUNCTION_OFFDUTY = 1;
    public static final int FUNCTION_ONDUTY = 2;
    /**
     * Set only while the service was started in on-duty mode; when it is null, stop falls back to
     * a fresh explicit intent for the same component.
     */
    private static Intent ondutyIntent;
    /**
     * A partial wake lock held while background location is on; null means none is held, which
     * keeps acquireWakeLock from stacking locks.
     */
    private static PowerManager.WakeLock wakeLock = null;

    private GeoFenceUtils geoFenceUtils;
    /**
     * Static so that startBackgroundLocation and finishBackgroundLocation can reach the current
     * instance's client; destroyLocation sets it back to null.
     */
    private static AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption = null;

    /**
     * The last mode given to start or stop, reused by bind and by unbind's restart.
     */
    private static int preMode;
    /**
     * Mode read from the most recent intent, defaulting to 0 when the extra is missing; 0 matches
     * neither mode, so no upload or fence event follows.
     */
    private int curFunction;
    private static boolean needUploadLocation;
    /**
     * Time of the last accepted upload check, shared by the fence path and the fix path; it starts
     * at 0, so the first check passes the interval test.
     */
    private static long preUploadTime;

    //region 静态服务 启动与停止
    public static void start(int mode) {
        // Only FUNCTION_ONDUTY starts the service; for example, start(FUNCTION_OFFDUTY) just
        // records the mode and clears the stored intent.
        preMode = mode;
        ondutyIntent = null;
        if (mode == FUNCTION_ONDUTY) {
            ondutyIntent = new Intent(BaseApp.getContext(), LocationService.class);
            ondutyIntent.putExtra(LocationService.FUNCTION_MODE_KEY, mode);
            BaseApp.getContext().startService(ondutyIntent);
        }
    }

    public static void stop(int mode) {
        preMode = mode;
        // Either intent names the same component, so the service stops whether or not start ever
        // kept an intent.
        if (ondutyIntent != null) {
            BaseApp.getContext().stopService(ondutyIntent);
            ondutyIntent = null;
        } else {
            BaseApp.getContext().stopService(new Intent(BaseApp.getContext(), LocationService.class));
        }
    }
    //endregion

    //region 静态方法 绑定与解除绑定
    public static LocationConn bind(Activity activity, LocationCallback mLocationCallback) {
        // stop(preMode) leaves preMode unchanged but stops any started instance, so the bound
        // instance is created with BIND_AUTO_CREATE and receives the same mode through the extra.
        stop(preMode);
        Intent LocationServiceIntent = new Intent(activity, LocationService.class);
        LocationServiceIntent.putExtra(FUNCTION_MODE_KEY, preMode);
        LocationConn locationConn = new LocationConn(mLocationCallback);
        activity.bindService(LocationServiceIntent, locationConn, BIND_AUTO_CREATE);
        return locationConn;
    }

    public static void unbind(Activity activity, LocationConn locationConn, boolean needRestart) {
        if (activity != null && locationConn != null) {
            // The callback is removed by hand because a normal unbindService does not trigger
            // onServiceDisconnected.
            locationConn.unbind();
            activity.unbindService(locationConn);
        }
        // A restart only starts the service again when preMode is FUNCTION_ONDUTY, following
        // start's rule.
        if (needRestart) {
            start(preMode);
        }
    }
    //endregion

    //region 绑定成功后的回调集合
    private List<LocationCallback> callbackList = new ArrayList<>();

    public interface LocationCallback {
        void location(AMapLocation amapLocation);

        void createFinished(boolean success, List<GeoFence> list, int errorCode);

        void activateAction(int i, String s, String s1, GeoFence geoFence, String s2);
    }

    //endregion
    //region Binder回调
    public static class LocationConn implements ServiceConnection {
        private final LocationCallback mLocationCallback;    // 绑定成功需要回调的内容（当前界面）
        /**
         * Stays null until a connection delivers a LocationBinder, so getBinder can return null.
         */
        private LocationBinder binder;

        public LocationBinder getBinder() {
            return binder;
        }

        LocationConn(LocationCallback mLocationCallback) {
            this.mLocationCallback = mLocationCallback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MYLog.i(mTag, "onServiceConnected(LocationService.java:173) ~~~ 绑定定位服务-加入监听");
            // A binder that is not a LocationBinder leaves this connection without a registered
            // callback.
            if (service instanceof LocationBinder) {
                binder = (LocationBinder) service;
                binder.addCallback(mLocationCallback);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            MYLog.i(mTag, "onServiceConnected(LocationService.java:186) ~~~ 解绑定位服务-移除监听");
            unbind();
        }

        public void unbind() {
            MYLog.i(mTag, "onServiceConnected(LocationService.java:194) ~~~ 手动 解绑定位服务-移除监听");
            // Does nothing before a connection; binder is not cleared, so a second call only
            // repeats a removal that finds nothing.
            if (binder != null) {
                binder.removeCallback(mLocationCallback);
            }
        }
    }

    //endregion
    //region 服务Binder
    public class LocationBinder extends Binder {

        /**
         * Package-private, so callbacks are added only through LocationConn.
         */
        void addCallback(LocationCallback mLocationCallback) {
            addListener(mLocationCallback);
        }

        void removeCallback(LocationCallback mLocationCallback) {
            removeListener(mLocationCallback);
        }

        /**
         * Lets a bound activity add a polygon fence to this service's GeoFenceUtils.
         */
        public void addGeoFenceInService(List<LatLng> points, String customId) {
            addGeoFence(points, customId);
        }
    }

    private void addListener(LocationCallback locationCallback) {
        callbackList.add(locationCallback);
    }

    private void removeListener(LocationCallback locationCallback) {
        callbackList.remove(locationCallback);
    }

    //endregion
    //region AMAP监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The upload text is built before filtering and sent along with the bus event.
            String uploadInfo = LocationUtils.parseUploadAddress(amapLocation);
            MYLog.i(mTag, "onLocationChanged(LocationService.java:422)" + uploadInfo);
            MYLog.i(mTag, "原生监听，LocationType:" + amapLocation.getLocationType() + ";Accuracy:" + amapLocation.getAccuracy());
            //==========GPS过滤==========
            String getLatitude = String.valueOf(amapLocation.getLatitude());
            // Counts digits after the last '.' of String.valueOf(latitude); for example 39.904211
            // gives "904211", which is 6 digits.
            int latitudeDecimals = getLatitude.substring(getLatitude.lastIndexOf(".")+1).length();
            // 纬度 latitude（小数点后4位 1.11km 5位 1.11m 6位 0.111m 7位 0.0111m 8位 0.00111m 9位 0.000111m ）经度 longitude
            // 如果定位到的纬度小数点后等于 6位数 并且当前开启了过滤 就会启用
            if(latitudeDecimals==6&& Constants.GPS_FILTER_FLAG&&filterCount<3){
                filterCount++;
                return;
            }
            //位置
            EventBusUtils.post(new EventMessage<AMapLocation>(EventMessage.LOCATION_EVENT, amapLocation, uploadInfo));

            // 处理位置
            locationDispose(amapLocation);

            // 发送给所有监听
            for (LocationCallback curCallback : callbackList) {
                if (curCallback != null) {
                    curCallback.location(amapLocation);
                }
            }
        }
    };
    //endregion
    //region GF监听
    GeoFenceUtils.GeoFenceCallback geoFenceCallback = new GeoFenceUtils.GeoFenceCallback() {
        @Override
        public void createFinished(boolean success, List<GeoFence> list, int errorCode) {
            MYLog.i(mTag, "createFinished(LocationService.java:452)   围栏的 创建回调 " + success);
            for (LocationCallback curCallback : callbackList) {
                if (curCallback != null) {
                    curCallback.createFinished(success, list, errorCode);
                }
            }
        }

        @Override
        public void activateAction(int action, String location, String s1, GeoFence geoFence, String s2) {
            MYLog.i(mTag, "activateAction(LocationService.java:465)   围栏的 触发回调 -> 行为类型（" + action + "），围栏标识（" + location + "），围栏ID（" + s1 + "），描述（" + s2 + "）");
            // 处理围栏
            fenceDispose(action, location);

            for (LocationCallback curCallback : callbackList) {
                if (curCallback != null) {
                    curCallback.activateAction(action, location, s1, geoFence, s2);
                }
            }
        }
    };
    //endregion

    //region 服务生命周期
    @Override
    public IBinder onBind(Intent intent) {
        MYLog.i(mTag, "onBind(LocationService.java:260) ~~~ 定位服务绑定");
        // Passing false makes startLocation use LocationUtils.getDefaultOption(false), whereas the
        // started path passes true.
        initIntent(intent, false);
        return new LocationBinder();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        MYLog.i(mTag, "onRebind(LocationService.java:274) ~~~ 定位服务再次绑定");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        MYLog.i(mTag, "onUnbind(LocationService.java:267) ~~~ 定位服务解除绑定");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MYLog.i(mTag, "onCreate(LocationService.java:230) ~~~ 定位服务创建");
        FileUtils.appendContent("定位服务创建 ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ ",Constants.UOLOAD_GPS_PATH);
        initLocation();
        initGeoFence();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MYLog.i(mTag, "onStartCommand(LocationService.java:240) ~~~ 定位服务开启");
        FileUtils.appendContent("定位服务开启 ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ ",Constants.UOLOAD_GPS_PATH);
        initIntent(intent, true);
        // If the process is killed, the service is recreated and the last intent is delivered
        // again, which restores curFunction.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate: fences and receiver first, then the client; because the client is
        // static, nulling it also turns the static background methods into no-ops.
        super.onDestroy();
        MYLog.i(mTag, "onDestroy(LocationService.java:280) ~~~ 定位服务销毁");
        FileUtils.appendContent("定位服务销毁 ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ ", Constants.UOLOAD_GPS_PATH);
        if (geoFenceUtils != null) {
            geoFenceUtils.onDestroy(this);
        }
        stopLocation();
        destroyLocation();
    }

    /**
     * A null intent keeps the previous curFunction, and location still restarts.
     */
    private void initIntent(Intent intent, boolean needOrigon) {
        if (intent != null) {
            curFunction = intent.getIntExtra(FUNCTION_MODE_KEY, 0);
        }
        MYLog.i(mTag, "initIntent(LocationService.java:268)   解析出当前开启功能是(" + curFunction + "), 定位间隔1s - " + !needOrigon);
        // 定位
        startLocation(needOrigon);
    }
    //endregion


    //================================================================================

    /**
     * 服务切换成前台
     */
    public static void startBackgroundLocation() {
        // Acts only when a client exists and the stored sign-in flag is true; it enables
        // background location with a notification, shows the float ball and takes the wake lock.
        if (locationClient != null && SPUtils.getBoolean("SIGNIN_PROJECT_KEY")) {
            MYLog.i(mTag, "startBackgroundLocation(LocationService.java:314) ~~~ 定位服务切到~后台 ");
            locationClient.enableBackgroundLocation(NotificationUtils.BACKGROUND_LOCATIN_ID, NotificationUtils.buildLocationNotification());

            FloatingManager.getInstance(BaseApp.getContext()).showFloatBall();
            acquireWakeLock(BaseApp.getContext());
        }
    }

    /**
     * 服务切换成后台
     */
    public static void finishBackgroundLocation() {
        // The float ball is hidden and the wake lock released even when no client exists.
        FloatingManager.getInstance(BaseApp.getContext()).hideFloatBall();

        if (locationClient != null) {
            MYLog.i(mTag, "finishBackgroundLocation(LocationService.java:328) ~~~ 定位服务切到~前台");
            locationClient.disableBackgroundLocation(true);
        }
        releaseWakeLock();
    }

    private static void acquireWakeLock(Context context) {
        // Created and acquired only when none is held, so repeated calls keep a single lock;
        // acquire() has no timeout, so the lock lasts until releaseWakeLock.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (null != powerManager) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, LocationService.class.getName());
            }
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    private static void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * 点亮屏幕
     */
    public static void brightScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on; the lock is released right after
        // acquire(1000) rather than after the timeout.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "mTag");
        // 获取电源管理器对象，ACQUIRE_CAUSES_WAKEUP这个参数能从黑屏唤醒屏幕
        wl.acquire(1000); // 点亮屏幕
        wl.release(); // 任务结束后释放
    }

    //================================================================================

    //region 定位类型分发
    private void initLocation() {
        // If construction throws, the error is only printed and locationClient keeps its earlier
        // value, so a null client makes startLocation and stopLocation no-ops.
        try {
            // 初始化定位
            locationClient = new AMapLocationClient(BaseApp.getContext());
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startLocation(boolean needOrigon) {
        if (locationClient != null) {
            // Stopping first lets the new option take effect on restart, and every initIntent call
            // restarts location this way.
            locationClient.stopLocation();
            locationOption = LocationUtils.getDefaultOption(needOrigon);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    private void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
    //endregion

    //region 圍欄方法
    private void initGeoFence() {
        MYLog.i(mTag, "initGf(LocationService.java:438)  初始化  地理围栏工具  注册广播/创建监听  ");
        // Order matters: initialise, register the receiver with this service, then add the
        // listener; onDestroy calls geoFenceUtils.onDestroy to tear it down.
        geoFenceUtils = new GeoFenceUtils();
        geoFenceUtils.initGF();
        geoFenceUtils.registerReceiver(this);
        geoFenceUtils.addListener(geoFenceCallback);
    }
    //endregion

    //================================================================================

    //region 判断是否需要 上报上班位置
    private int filterCount = 0;

    /**
     * 电子围栏处理方法（上班中时按进出围栏发送事件）
     */
    private void fenceDispose(int action, String id) {
        if (curFunction != FUNCTION_ONDUTY) {
            return;
        }
        // A successful check moves preUploadTime forward, so a fence event uses up the interval
        // shared with fixes; a fix arriving half an interval after an accepted fence event is not
        // uploaded.
        if (needUploadLocation = judgeOnduty()) {
            // Fence actions other than IN and OUT post nothing.
            switch (action) {
                case GeoFence.STATUS_IN:
                    EventBusUtils.post(new EventMessage<Boolean>(EventMessage.GEOFENCE_IN_EVENT, true));
                    break;
                case GeoFence.STATUS_OUT:
                    EventBusUtils.post(new EventMessage<Boolean>(EventMessage.GEOFENCE_IN_EVENT, false));
                    break;
            }
        }
    }

    /**
     * 实时位置处理方法
     */
    private void locationDispose(AMapLocation aMapLocation) {
        if (curFunction != FUNCTION_ONDUTY) {
            return;
        }
        if (needUploadLocation = judgeOnduty()) {
            // 上报实时位置
            uploadLocation(aMapLocation);
        }
    }

    /**
     * 判实时位置上报条件
     */
    private boolean judgeOnduty() {
        // The interval is checked before login and the sign-in flag, and preUploadTime changes
        // only when all three pass, so a failed check never starts a new interval.
        long curUploadTime = System.currentTimeMillis();
        // 距上次上报间隔不足则不需要上报
        if (curUploadTime - preUploadTime < ConstantsAmap.UPLOAD_GPS_INTERVAL) {
            FileUtils.appendContent("上报条件判定失败（间隔不足 - " + ConstantsAmap.UPLOAD_GPS_INTERVAL + "）",Constants.UOLOAD_GPS_PATH);
            return false;
        }
        // 未登录或不在上班状态则不需要上报
        boolean isOnduty = SPUtils.getBoolean("SIGNIN_PROJECT_KEY");
        if (!LoginHelper.checkLogin(this) || !isOnduty) {
            // checkLogin is called a second time here just to put its result in the log.
            FileUtils.appendContent("上报条件判定失败（登录 - " + LoginHelper.checkLogin(this) + "）（上班状态 - " + isOnduty + "）",Constants.UOLOAD_GPS_PATH);
            return false;
        }
        preUploadTime = curUploadTime;
        return true;
    }

    private void uploadLocation(AMapLocation aMapLocation) {
        // 根据测试按钮决定是否需要上报
        if (!TestUploadLogActivity.testLocation() || !LocationUtils.parseLocatioSucceed(aMapLocation)) {
            String location_false = LocationUtils.parsLocatioFaileMsg(aMapLocation);
            //上传抬头 上传信息 是否失败 是否停止
            OnDutyHelper.uploadOnDutyLog(OnDutyHelper.FAIL_NO_GPS_FAIL, location_false, false, false);
            FileUtils.appendContent("上报考勤记录失败（定位失败）：" + location_false,Constants.UOLOAD_GPS_PATH);
            MYLog.i(mTagUpload, "uploadLocation(LocationService.java:595)  上报GPS失败（定位失败）：" + location_false);
            return;
        }

        HashMap<String, Object> map = HttpMap.getMap();
        map.put("address", aMapLocation.getAddress());
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        // 经纬度均为0视为无效位置，不上报
        if (latitude == 0.0 && longitude == 0.0) {
            return;
        }
        String location = latitude + "," + longitude;
        map.put("gps", location);
        map.put("height", aMapLocation.getAltitude());
        // The gps field is sent as "latitude,longitude", for example "30.5,114.3", and the same
        // text tags both logs written in the result callback.
        SigninHelper.uploadGPS(this, map, (b, status, message) -> {
            FileUtils.appendContent("（" + location + "）上报考勤记录 - " + message,Constants.UOLOAD_GPS_PATH);
            MYLog.i(mTagUpload, "uploadLocation(LocationService.java:584)  上报GPS结果（" + location + "）：" + b);
            // SUCCEED_UPLOAD_GPS is logged only when the test API switch is on and the request
            // succeeded; every other outcome is logged as FAIL_NO_NETWORK_API.
            if (TestUploadLogActivity.testAPI() && b) {
                OnDutyHelper.uploadOnDutyLog(OnDutyHelper.SUCCEED_UPLOAD_GPS, "上报GPS成功", true, false);
            } else {
                OnDutyHelper.uploadOnDutyLog(OnDutyHelper.FAIL_NO_NETWORK_API, "请求失败/断网", true, false);
            }
        });
    }

    public void addGeoFence(List<LatLng> pointList, String customId) {
        // Requires geoFenceUtils, which onCreate sets through initGeoFence before any binder can
        // reach this method.
        geoFenceUtils.addGF(pointList, customId);
    }

    //endregion
}
