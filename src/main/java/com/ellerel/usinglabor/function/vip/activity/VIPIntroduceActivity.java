/*
 * A deprecated screen that shows a package introduction for one project and sends the pay button
 * to VIPRechargeActivity with the same project id.
 */
package com.ellerel.usinglabor.function.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

@Deprecated
public class VIPIntroduceActivity extends BaseActivity {

    /**
     * The id travels as a long extra and is read back in initIntent, with 0 as the default when it
     * is absent.
     */
    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, VIPIntroduceActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    private long projectID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_introduce;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected void init() {
        initHeader("购买套餐", true, true);
        initView();
        initDate();
    }

    @OnClick({R.id.call_tv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_tv:
                break;
            case R.id.pay_tv:
                // Opens the recharge screen without finishing this one, passing on the project id
                // read from the intent.
                VIPRechargeActivity.start(context, projectID);// 跳转到购买套餐页面
                break;
        }
    }

    private void initView() {
    }

    private void initDate() {
    }

}
