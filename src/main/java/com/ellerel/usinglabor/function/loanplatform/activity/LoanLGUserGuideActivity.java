/*
 * Shows a guide page with a repayment link handed in through the "url" extra and lets the user
 * copy it to the clipboard. The link is read once in initIntent and shown in init. It is checked
 * again on each copy click, and a missing or empty link shows a toast instead of copying.
 */
package com.ellerel.usinglabor.function.loanplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

/**
 * 灵工贷使用指引：说明如何以企业支付宝查看额度与还款，并给出可复制的还款链接。
 */
public class LoanLGUserGuideActivity extends BaseActivity {

    private TextView urlTv;

    private String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, LoanLGUserGuideActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loans_lg_user_guide;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        url = intent.getStringExtra("url");
    }

    private void bindViews() {
        urlTv = findViewById(R.id.url_tv);
        findViewById(R.id.copy_tv).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("使用指引", true, true);
        // A missing url shows as empty text; the copy button then reports that no link exists.
        urlTv.setText(TextUtils.isEmpty(url) ? "" : url);
    }

    private void onViewClicked(View view) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.shortToast("暂无链接");
        } else {
            StringUtils.copyString(this, url);
        }
    }
}
