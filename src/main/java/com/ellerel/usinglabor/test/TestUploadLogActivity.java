/*
 * Stores seven on/off switches in SPUtils under fixed keys, each exposed through a static getter
 * for other code to read. The screen builds one CheckBox per key, shows the stored value, and
 * writes every toggle straight back, so the getters see the change on their next call. Below the
 * switches it shows two log files, read once when the screen opens.
 */
package com.ellerel.usinglabor.test;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;

/**
 * 在岗上报测试：逐项开关在岗检测的各个环节（关掉即模拟该项失败），并查看 GPS 上报与在岗日志。
 * 开关默认全部打开，即按真实情况检测。
 */
public class TestUploadLogActivity extends BaseActivity {

    private static final String KEY_PERMISSION = "TEST_UPLOAD_PERMISSION_KEY";
    private static final String KEY_GPS = "TEST_UPLOAD_GPS_KEY";
    private static final String KEY_NET = "TEST_UPLOAD_NET_KEY";
    private static final String KEY_FREEZE = "TEST_UPLOAD_FREEZE_KEY";
    private static final String KEY_CLOCKING = "TEST_UPLOAD_CLOCKING_KEY";
    private static final String KEY_LOCATION = "TEST_UPLOAD_LOCATION_KEY";
    private static final String KEY_API = "TEST_UPLOAD_API_KEY";

    /**
     * KEYS and NAMES are parallel arrays: init() labels KEYS[i] with NAMES[i]. Both must keep the
     * same order, or a label lands on the wrong switch, and a shorter NAMES makes the loop throw.
     */
    private static final String[] KEYS = {KEY_PERMISSION, KEY_GPS, KEY_NET, KEY_FREEZE, KEY_CLOCKING, KEY_LOCATION, KEY_API};
    private static final String[] NAMES = {"定位权限（关：模拟无定位权限）", "GPS（关：模拟未开启GPS）", "网络（关：模拟无网络）",
            "冻结判断（关：模拟App被冻结）", "打卡时长判断（关：每次上报打卡中）", "定位结果（关：模拟定位失败）", "上报接口（关：模拟请求失败）"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, TestUploadLogActivity.class));
    }

    /**
     * 是否按真实定位权限检测
     */
    public static boolean testPermission() {
        // Each getter reads its key with getBooleanOther, the same call init() uses to set the
        // matching checkbox state.
        return SPUtils.getBooleanOther(KEY_PERMISSION);
    }

    public static boolean testGPS() {
        return SPUtils.getBooleanOther(KEY_GPS);
    }

    public static boolean testNet() {
        return SPUtils.getBooleanOther(KEY_NET);
    }

    public static boolean testFreeze() {
        return SPUtils.getBooleanOther(KEY_FREEZE);
    }

    public static boolean testClocking() {
        return SPUtils.getBooleanOther(KEY_CLOCKING);
    }

    public static boolean testLocation() {
        return SPUtils.getBooleanOther(KEY_LOCATION);
    }

    public static boolean testAPI() {
        return SPUtils.getBooleanOther(KEY_API);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_upload_log;
    }

    @Override
    protected void init() {
        initHeader("在岗上报测试", true, true);
        LinearLayout switchLl = findViewById(R.id.switch_ll);
        for (int i = 0; i < KEYS.length; i++) {
            // Copied into a local because the lambda below needs an effectively final value, which
            // the loop index i is not.
            String key = KEYS[i];
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(NAMES[i]);
            checkBox.setChecked(SPUtils.getBooleanOther(key));
            // Each change is saved at once; there is no separate save step or undo.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.setBoolean(key, isChecked));
            switchLl.addView(checkBox);
        }
        TextView logTv = findViewById(R.id.log_tv);
        // Both files are read once here, so new log lines appear only after the screen is
        // reopened.
        logTv.setText("GPS上报：\n" + FileUtils.readFile2String(Constants.UOLOAD_GPS_PATH)
                + "\n在岗日志：\n" + FileUtils.readFile2String(Constants.UOLOAD_LOG_PATH));
    }
}
