/*
 * A page with an untitled header whose confirm button only closes it; ProjectCheckActivity opens
 * it when a contract must be signed but no contract ID is known.
 */
package com.ellerel.usinglabor.project.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

public class PrepareContractActivit extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PrepareContractActivit.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prepare_contract;
    }

    @Override
    protected void init() {
        initHeader("", true);
    }

    @OnClick(R.id.confirm_tv)
    public void onViewClicked() {
        finish();
    }
}
