/*
 * Shows a privacy notice and reports the user's choice back to the caller that started it for a
 * result. startForResult turns the caller's protocolType into 1 or 2, initIntent reads that value
 * back, and initContent picks the body text from it. Every way of closing the screen goes through
 * the overridden finish, which returns RESULT_OK together with the isAgree choice and the
 * newVersion value passed in.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

/**
 * 隐私保护指引 页面
 */
public class PrivacyProtectionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The caller must match this request code in onActivityResult.
     */
    public static final int REQUEST_CODE = 107;
    TextView tvTitle;
    TextView tvContent;
    TextView protocolTv;
    private boolean isAgree;
    private int protocolType;
    private int newVersion;

    public static void startForResult(Activity activity, int protocolType, int newVersion) {
        Intent intent = new Intent(activity, PrivacyProtectionActivity.class);
        // A value of 0 maps to type 1, which shows the full three-point notice; any other value
        // maps to type 2, which shows the short update notice.
        if (protocolType == 0) {
            intent.putExtra("protocolType", 1);
        } else {
            intent.putExtra("protocolType", 2);
        }
        intent.putExtra("newVersion", newVersion);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean checkMainActivity() {
        return false;
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra falls back to type 1 and version 0.
        protocolType = getIntent().getIntExtra("protocolType", 1);
        newVersion = getIntent().getIntExtra("newVersion", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_protection;
    }
    @Override
    protected void init() {
        initView();
        initContent();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        protocolTv = findViewById(R.id.protocolTv);
        protocolTv.setOnClickListener(this);
        findViewById(R.id.reject_tv).setOnClickListener(this);
        findViewById(R.id.confirm_tv).setOnClickListener(this);
    }

    private void initContent() {
        String content;
        if (protocolType == 1) {
            content = "1.请您务必审慎阅读、充分理解用户隐私政策各条款。\n" +
                    "2.个人隐私政策包括但不限于为了内容推荐、内容分享等服务，我们需要收集您的设备信息、城市及相关信息。\n" +
                    "3.您可以查看完整版《用户隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。";
        } else {
            content = "为了保护您的权益，我们最近更新了用户隐私政策。请仔细阅读每个条款，进一步了解改了哪些内容。";
        }
        tvContent.setText(content);
        tvTitle.setText("个人信息保护指引");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.protocolTv:
                WebViewActivity.start(this, WebViewActivity.MODE_PRIVACY, false);
                break;
            case R.id.reject_tv:
                isAgree = false;
                finish();
                break;
            case R.id.confirm_tv:
                isAgree = true;
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // finish always sets RESULT_OK, so the caller must read isAgree to tell reject from
        // confirm. Any close that reaches finish without a button tap reports false.
        Intent intent = new Intent();
        intent.putExtra("isAgree", isAgree);
        intent.putExtra("newVersion", newVersion);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
