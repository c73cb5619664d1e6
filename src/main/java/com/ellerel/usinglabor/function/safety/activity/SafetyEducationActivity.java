/*
 * Safety education screen that sets its layout and header title and reads an optional project id
 * from its intent. Its view and data setup methods have no body, and both static start helpers
 * launch ContractManageActivity.
 */
package com.ellerel.usinglabor.function.safety.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.function.contract.activity.ContractManageActivity;

/**
 * 安全教育
 */
public class SafetyEducationActivity extends BaseActivity {
    private long projectId;

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, ContractManageActivity.class);
        ctx.startActivity(intent);
    }

    public static void start(Context ctx, long projectId) {
        Intent intent = new Intent(ctx, ContractManageActivity.class);
        intent.putExtra("projectId", projectId);
        ctx.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_secure;
    }

    @Override
    protected void initIntent(Intent intent) {
        // If the intent has no projectId extra, projectId is 0.
        projectId = intent.getLongExtra("projectId", 0);

    }

    @Override
    protected void init() {
        initHeader("安全教育", true);
        // These run after initIntent has filled projectId, with view setup before data setup.
        initView();
        initData();
    }


    private void initData() {

    }

    private void initView() {
    }


}
