/*
 * Collects a handwritten signature on the LinePathView and returns the saved file's path to the
 * starting activity as its result. Callers launch it with start(...) using REQUEST_CODE, then pass
 * the arguments from onActivityResult to parseResutl to read the path back. Confirming saves the
 * pad to Constants.SIGNATURE_PATH and returns that path. Leaving through disableExit returns an
 * empty path. In MODE_SETTLEMENT the pad gets a white background, and confirming asks for a
 * second, wage-specific confirmation.
 */
package com.ellerel.usinglabor.project.signin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.LinePathView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

public class SignatureActivity extends BaseActivity {
    @BindView(R.id.lpv)
    LinePathView lpv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    /**
     * Mode that gives the pad a white background and puts a two-button wage-confirmation dialog
     * before saving.
     */
    public static final int MODE_SETTLEMENT = 341;

    /**
     * Taken from the "mode" extra. It is 0 when the activity was started through start(Activity),
     * which means the plain flow with no extra dialog.
     */
    private int mode;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SignatureActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void start(Activity activity, int mode) {
        Intent intent = new Intent(activity, SignatureActivity.class);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void initIntent(Intent intent) {
        mode = intent.getIntExtra("mode", 0);
    }

    @Override
    protected void init() {
        initHeader("确认签名", true, true);
        if (mode == MODE_SETTLEMENT)
            lpv.setBackColor(Color.WHITE);
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // Cancel only wipes the pad. The activity stays open so the user can sign again.
                lpv.clear();
                break;
            case R.id.confirm_tv:
                // getTouched keeps an untouched pad from being saved. With no strokes the user
                // sees a "sign first" toast and nothing is returned.
                if (lpv.getTouched()) {
                    if (mode == MODE_SETTLEMENT) {
                        DialogUtils.showTwoDialog(this,
                                "",
                                "该签字为工资确认签名，请确认正确无误！",
                                new String[]{"取消", "确认"},
                                true,
                                confirm -> {
                                    // The dialog reports the chosen button as a boolean. Only the
                                    // confirming answer saves and exits; cancelling leaves the pad
                                    // as it is.
                                    if (confirm)
                                        confirm();
                                });
                    } else
                        confirm();
                } else {
                    ToastUtil.shortToast("请先签名");
                }
                break;
        }
    }

    @Override
    protected boolean disableExit() {
        // Exits with an empty path, so parseResutl hands the caller "" exactly as it does when no
        // result arrives.
        exit("");
        return true;
    }

    private void confirm() {
        // The pad is saved before exit so the file already exists at the path that is sent back.
        lpv.save(Constants.SIGNATURE_PATH);
        exit(Constants.SIGNATURE_PATH);
    }

    private void exit(String signaturePath) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY, signaturePath);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Returns the path only when the request code and private result code both match and data is
     * present. Any other result, including one from a different activity, gives "".
     */
    public static String parseResutl(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            String path = data.getStringExtra(RESULT_KEY);
            return path;
        }
        return "";
    }

    public static final int REQUEST_CODE = 1401;
    /**
     * This code is private, so only exit in this class can produce a result that parseResutl
     * accepts.
     */
    private static final int RESULT_CODE = 1402;
    private static final String RESULT_KEY = "RESULT_KEY";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isPortrait() {
        return false;
    }
}
