/*
 * Activity whose layout comes from getLayoutId and whose header title is set in init; the static
 * start method launches it with an explicit intent from any Context.
 */
package com.ellerel.usinglabor.function.locale.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

public class LocaleFeedbackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_locale_feedback;
    }

    public static void start(Context startFromActivity) {
        Intent intent = new Intent(startFromActivity, LocaleFeedbackActivity.class);
        startFromActivity.startActivity(intent);
    }

    @Override
    protected void init() {
        initHeader("现场反馈", true);
    }
}
