/*
 * Shows a payment instructions screen whose only action, the tvToPay button, opens the WeChat app
 * through the WeChat Open SDK. The app id for that call is read from configuration, and start
 * launches the screen from any activity.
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

public class PayWxGuideActivity extends BaseActivity {

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,PayWxGuideActivity.class));
    }

    @Override
    protected void init() {
        initHeader("支付说明",false);
    }

    @OnClick(R.id.tvToPay)
    public void onViewClicked() {
        // The app id comes from the "wechatappid" config entry. createWXAPI gets false for
        // signature checking, and openWXApp only brings the app to the front without sending any
        // request; its result is ignored.
        String appId = StringUtils.getConfigString(getApplication(), "wechatappid");
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
        api.openWXApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_wx_guide;
    }
}
