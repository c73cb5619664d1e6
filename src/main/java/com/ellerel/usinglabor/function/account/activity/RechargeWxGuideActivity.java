/*
 * Instruction screen for recharging. Its single button opens the WeChat app, using the app id read
 * from the "wechatappid" config entry; the header is set up in init and the layout comes from
 * getLayoutId.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RechargeWxGuideActivity extends BaseActivity {
    public static void start(Activity activity){
        Intent intent = new Intent(activity,RechargeWxGuideActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        initHeader("充值说明",false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_wx_guide;
    }


    @OnClick(R.id.tvToRecharge)
    public void onViewClicked() {
        // A new API object is made on each tap. Unlike loginWechat, there is no check here that
        // WeChat is installed, and the result of openWXApp is ignored.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, StringUtils.getConfigString(getApplication(), "wechatappid"), false);
        iwxapi.openWXApp();
    }
}
