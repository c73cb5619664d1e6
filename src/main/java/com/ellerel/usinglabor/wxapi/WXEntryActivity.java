package com.ellerel.usinglabor.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.eventbus.OtherLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands its answers to this screen ({package}.wxapi.WXEntryActivity). A granted auth
 * request posts its code and state as event 20002, as AliPayHelper does for Alipay: as a login (0)
 * when nobody is signed in or the guest account is in use, else as a bind (1). Every answer then
 * closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChat delivers its answer in the launching intent, and handleIntent hands it on to
        // onReq or onResp. The app id comes from the "wechatappid" config string.
        WXAPIFactory.createWXAPI(this, StringUtils.getConfigString(this, "wechatappid"), false)
                .handleIntent(getIntent(), this);
        // This screen shows nothing of its own, so it closes right away whether or not the intent
        // held a WeChat answer.
        finish();
    }

    /**
     * Requests started from within WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted auth answer posts an event. A cancelled or denied auth, or any other kind
        // of answer, just closes the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            int type = !LoginHelper.checkLogin(null) || LoginHelper.isExample() ? 0 : 1;
            EventBusUtils.post(new EventMessage<>(EventMessage.OTHER_CODE_EVENT,
                    new OtherLoginEvent(1, auth.code, auth.state, type)));
        }
    }
}
