/*
 * Full-screen text editor that returns the typed text to the caller. startForResult passes a mode,
 * the starting text and a length limit as extras. initIntent reads them back with defaults, and
 * init applies the limit, the title and the starting text. The header's left icon, the right-hand
 * confirm text and disableExit all go through exit. exit returns the current text under
 * INTRO_RESULT_KEY with INTRO_RESULT_CODE and closes the screen.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;

public class InputActivity extends BaseActivity implements View.OnClickListener {

    private EditText introEt;

    public static final int INTRO_RESULT_CODE = 1006; // 输入页面 result_code
    public static final String INTRO_RESULT_KEY = "result"; // 输入结果  key
    public static final int INTRO_REQUEST_CODE = 1008;// 输入页面  request_code

    public static final int MODE_INTRO = 2006; // 签名模式
    private int curMode;

    private String content;
    private int inputMax;

    /**
     * 跳转
     */
    public static void startForResult(Activity activity, int tag, String content) {
        // Integer.MAX_VALUE as the limit means there is no practical cap on length.
        startForResult(activity, tag, content, Integer.MAX_VALUE);
    }

    /**
     * 跳转，限制最大输入长度
     */
    public static void startForResult(Activity activity, int tag, String content, int inputMax) {
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("mode", tag);
        intent.putExtra("content", content);
        intent.putExtra("inputMax", inputMax);
        activity.startActivityForResult(intent, INTRO_REQUEST_CODE);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras fall back to signature mode and no length cap. A missing content stays
        // null, and init then leaves the field empty.
        curMode = intent.getIntExtra("mode", MODE_INTRO);
        content = intent.getStringExtra("content");
        inputMax = intent.getIntExtra("inputMax", Integer.MAX_VALUE);
    }


    @Override
    protected void init() {
        introEt = findViewById(R.id.intro_et);

        ViewUtils.setInputLength(introEt, inputMax);

        initHeader(getShowTitle(), true, true);
        setRightTv("确定", true, this);

        if (!TextUtils.isEmpty(content)) {
            introEt.setText(content);
        }
        // The left header icon is pointed at this activity's onClick, so it also returns the text
        // instead of only closing.
        leftIv.setOnClickListener(this);
    }

    /**
     * Only MODE_INTRO has a title, so any other mode shows an empty title.
     */
    private String getShowTitle() {
        String showTitle = "";
        switch (curMode) {
            case MODE_INTRO:
                showTitle = "签名";
                break;
        }
        return showTitle;
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, after a 200 ms delay on
        // the main looper.
        mHandler.postDelayed(() -> {
            // 弹出键盘
            InputMethodUtils.show(this, introEt);
        }, 200);
    }

    @Override
    protected boolean disableExit() {
        exit();
        return true;
    }

    /*退出页面*/
    private void exit() {
        // The result code is INTRO_RESULT_CODE, not RESULT_OK, so callers must check for that
        // value. The text is returned even when it is unchanged or empty.
        Intent intentResult = new Intent();
        intentResult.putExtra(INTRO_RESULT_KEY, introEt.getText().toString());
        setResult(INTRO_RESULT_CODE, intentResult);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public void onClick(View view) {
        exit();
    }

    /**
     * 是否黑色状态栏
     */
    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

}
