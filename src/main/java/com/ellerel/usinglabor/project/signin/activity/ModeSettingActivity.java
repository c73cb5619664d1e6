/*
 * Lets the user pick one of two sign-in modes for one project and stores the choice with SPUtils
 * under "SIGNIN_MODE_KEY" plus the project id. start passes the id as an extra, initData reads any
 * stored value back and shows it, and toogleMode keeps the two icons and mode in step. Saving
 * writes mode, shows a toast and closes the screen.
 */
package com.ellerel.usinglabor.project.signin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

/**
 * 模式切换
 */
public class ModeSettingActivity extends BaseActivity {

    public static void start(Context context, long projectId) {
        Intent intent = new Intent(context, ModeSettingActivity.class);
        intent.putExtra("projectID", projectId);
        context.startActivity(intent);
    }

    @BindView(R.id.mode_simple_iv)
    ImageView modeSimpleIv;
    @BindView(R.id.mode_thining_iv)
    ImageView modeThiningIv;

    private long projectID;
    /**
     * Holds MODE_SIMPLE or MODE_THINING once picked or read back; before that it stays 0.
     */
    private int mode;
    private final static int MODE_SIMPLE = 1;
    private final static int MODE_THINING = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mode_setting;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Without the extra the id is 0, so the key becomes "SIGNIN_MODE_KEY0".
        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected void init() {
        initHeader("模式选择", true, true);
        initData();
    }

    /**
     * The two icons always get opposite selected states, so exactly one shows as chosen after any
     * call.
     */
    private void toogleMode(boolean needSimple) {
        modeSimpleIv.setSelected(needSimple);
        modeThiningIv.setSelected(!needSimple);
        mode = needSimple ? MODE_SIMPLE : MODE_THINING;
    }

    private void initData() {
        int kept = SPUtils.getInt("SIGNIN_MODE_KEY" + projectID);
        // A stored 0 counts as no choice and leaves both icons unselected with mode at 0. Any
        // other value selects simple only when it equals MODE_SIMPLE, so 2 and every other
        // non-zero value select thining.
        if (kept != 0) {
            toogleMode(kept == MODE_SIMPLE);
        }
    }

    @OnClick({R.id.mode_simple_ll, R.id.mode_thining_ll, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode_simple_ll:
                toogleMode(true);
                break;
            case R.id.mode_thining_ll:
                toogleMode(false);
                break;
            case R.id.save_tv:
                save();
                break;
        }
    }

    private void save() {
        // If nothing was stored and nothing was tapped, mode is still 0 and 0 is what gets
        // written.
        SPUtils.setInt("SIGNIN_MODE_KEY" + projectID, mode);
        ToastUtil.shortToast("保存成功");
        finish();
    }
}
