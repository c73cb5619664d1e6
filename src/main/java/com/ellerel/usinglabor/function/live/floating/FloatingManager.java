/*
 * Shows and hides one status card as an overlay window while the app is in the background. A
 * lazily created shared instance keeps the window manager, the card view and its layout params.
 * showFloatBall builds the view and params on first use and adds them after a short delay.
 * TouchHelper moves the card vertically and pushes each move through updateViewLayout, and
 * hideFloatBall removes the card but keeps both objects for the next show.
 */
package com.ellerel.usinglabor.function.live.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.live.LiveHelper;
import com.ellerel.usinglabor.main.MainActivity;

/**
 * 悬浮状态窗管理
 */
public class FloatingManager {

    /**
     * The context passed to the first getInstance call is the one kept for the window manager, the
     * view and the click target.
     */
    private static FloatingManager manager;
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams floatViewParams;
    private OnDutyStatusView floatView;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private FloatingManager(Context context) {
        this.context = context;
        init();
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static FloatingManager getInstance(Context context) {
        if (manager == null) {
            synchronized (FloatingManager.class) {
                if (manager == null) {
                    manager = new FloatingManager(context);
                }
            }
        }
        return manager;
    }

    private void init() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    //显示浮球
    public void showFloatBall() {
        // The checks and the add run on the main thread 600 ms later, so the conditions are tested
        // at that moment rather than when the method is called.
        mHandler.postDelayed(() -> {
            if (!Constants.SHOW_FLOATING_WINDOW){
                return;
            }
            if (BaseApp.isLockScreen()) {
                return;
            }
            if (!LiveHelper.checkAlertWindowPermission(context)) {
                return;
            }
            if (!LiveHelper.checkAlertWindowPermission(context)) {
                return;
            }
            // The card is shown only when the app is not in the foreground; it is also skipped on
            // the lock screen, without overlay permission, or when the global switch is off.
            if (BaseApp.isForeground()) {
                return;
            }
            try {

                if (floatView == null) {
                    floatView = new OnDutyStatusView(context);
                    // The status text is read once, when the view is first created; later shows
                    // reuse the view with that text.
                    floatView.toggle(true, SPUtils.getString("SIGNIN_WORKSTATUS_KEY"));
                    // Vertical drag is bounded to half the screen height on either side of zero,
                    // less the status bar at the top and the navigation bar at the bottom. A
                    // 2000-pixel screen with a 60-pixel status bar and a 100-pixel navigation bar
                    // gives -940 to 900. Each move is applied through updateViewLayout with the
                    // shared params.
                    TouchHelper.setTouchDrag2Y(floatView, -Constants.Height / 2 + Constants.StatusBarHeight, Constants.Height / 2 - Constants.NavigationBarHeight, (lp) -> windowManager.updateViewLayout(floatView, floatViewParams));

                    floatView.setOnClickListener(v -> {
                        // This runs through the drag listener's performClick when the finger moved
                        // less than 6 pixels on both axes.
                        MainActivity.start(context);
                    });

                }
                if (floatViewParams == null) {
                    floatViewParams = getFloatViewParams();
                }

                // If the view is still attached from an earlier show, addView throws and the
                // exception is only printed.
                windowManager.addView(floatView, floatViewParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 600);

    }


    //初始化浮球布局参数
    private WindowManager.LayoutParams getFloatViewParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Same pixel size as OnDutyStatusView's width and height constants.
        params.width = ConstantsColor.dp_66;
        params.height = ConstantsColor.dp_44;
        //相对于这个边的位置
        params.gravity = Gravity.START;
        //显示后外部可点击
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.RGBA_8888;
        //创建类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, apps must use the application overlay type for such windows; older
            // versions use the system alert type.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        return params;
    }

    //隐藏浮球
    public void hideFloatBall() {
        try {
            // Removal happens only while attached, so a hide without a prior show does nothing;
            // the view and params stay for the next show to re-add.
            if (floatView != null && floatView.isAttachedToWindow()) {
                windowManager.removeView(floatView);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
