/*
 * Shows a fingerprint prompt and reports the outcome of one authentication session through the
 * system FingerprintManager. init checks for the service and sensor first, then for enrolled
 * fingerprints, and stops with a message at the first one missing. Otherwise it starts
 * authentication, and each callback writes its result into the hint text. The cancellation signal
 * created there is kept so onDestroy can stop a session that is still listening.
 */
package com.ellerel.usinglabor.function.auth.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

/**
 * 指纹验证（工作台菜单以类名启动）：设备支持且已录入指纹时，等待验证并显示结果。
 */
public class FingerprintActivity extends BaseActivity {

    private TextView hintTv;
    /**
     * Stays null when init returns before authenticating, which is why onDestroy checks it.
     */
    private CancellationSignal cancellationSignal;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FingerprintActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fingerprint;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("指纹验证", true, true);
        hintTv = findViewById(R.id.hint_tv);
        FingerprintManager manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            if (manager == null || !manager.isHardwareDetected()) {
                hintTv.setText("当前设备不支持指纹");
                return;
            }
            if (!manager.hasEnrolledFingerprints()) {
                hintTv.setText("请先在系统设置中录入指纹");
                return;
            }
            hintTv.setText("请验证指纹");
            cancellationSignal = new CancellationSignal();
            // No crypto object is bound. A failed match only updates the hint while the sensor
            // keeps listening, and an error or a success ends the session.
            manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    hintTv.setText(errString);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    hintTv.setText("验证成功");
                }

                @Override
                public void onAuthenticationFailed() {
                    hintTv.setText("指纹不匹配，请重试");
                }
            }, null);
        } catch (SecurityException e) {
            // The fingerprint calls throw SecurityException without the fingerprint permission,
            // and any such throw in the checks or in authenticate lands here.
            hintTv.setText("未获得指纹权限");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending authentication so its callbacks do not fire after the activity is gone.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }
}
