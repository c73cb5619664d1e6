/*
 * Shows the certification centre, whose one tappable row opens HandsCertActivity.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

public class HandsCertCenterActivity extends BaseActivity {

    @BindView(R.id.llHandsCert)
    LinearLayout llHandsCert;

    /**
     * Needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HandsCertCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hands_cert_center;
    }

    @Override
    protected void init() {
        initHeader("认证中心", true, true);
    }

    /**
     * Each tap starts a new HandsCertActivity; the generated binding debounces the clicks.
     */
    @OnClick(R.id.llHandsCert)
    public void onViewClicked() {
        HandsCertActivity.start(this);
    }
}
