/*
 * Screen shown after an order is created. It reads projectId, amount and payRecordId from the
 * intent, shows the amount, and loads the merchant's available and pending balances once. Payment
 * status is checked for payRecordId on every resume and each time the refresh icon is tapped, and
 * the result is written to tvParResult. The pay and recharge buttons open their guide screens, and
 * coming back from them triggers another status check through onResume. The header's 完成 text
 * finishes the screen. When the screen is destroyed, it posts SALARY_PAID_EVENT on the event bus.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.account.activity.wx.CheckPayResultBean;
import com.ellerel.usinglabor.function.account.activity.wx.MerchantBalanceBean;

public class WxCreateOrderSucActivity extends BaseActivity {

    @BindView(R.id.ivRefreshPayState)
    ImageView ivRefreshPayState;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvCanUse)
    TextView tvCanUse;
    @BindView(R.id.tvNotUse)
    TextView tvNotUse;
    @BindView(R.id.tvParResult)
    TextView tvParResult;

    private String projectId;
    private String amount;
    private String payRecordId;

    /**
     * The three extras use the same keys that init reads back, so the keys must match in both
     * places.
     */
    public static void start(Activity activity, String projectId, String amount, String payRecordId){
        Intent intent = new Intent(activity,WxCreateOrderSucActivity.class);
        intent.putExtra("projectId",projectId);
        intent.putExtra("amount",amount);
        intent.putExtra("payRecordId",payRecordId);
        activity.startActivity(intent);
    }
    @Override
    protected void init() {
        initHeader("运营账户", false);
        setRightTv("完成", false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxCreateOrderSucActivity.this.finish();
            }
        });

        Intent intent = getIntent();
        projectId = intent.getStringExtra("projectId");
        amount= intent.getStringExtra("amount");
        payRecordId = intent.getStringExtra("payRecordId");
        // The amount is shown as passed in. A missing extra gives a null string, which is
        // displayed as "¥null".
        tvAmount.setText("¥"+amount);

        // Balances are loaded only here, once per creation; payment status is refreshed on every
        // resume.
        getMerchantBalance();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_create_order_suc;
    }


    @OnClick({R.id.tvPay, R.id.tvRecharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPay://去支付
                PayWxGuideActivity.start(this);
                break;
            case R.id.tvRecharge://去充值
                RechargeWxGuideActivity.start(this);
                break;
        }
    }

    public void getMerchantBalance(){
        // On success with non-null data, both balance views are filled in. An error shows the
        // server's msg, while network errors and null results leave the views as they are.
        MYHttp.getMerchantBalance(this, projectId, new CallBack<BaseBean2<MerchantBalanceBean>>() {
            @Override
            public void onResultOk(BaseBean2<MerchantBalanceBean> baseBean2) {
                MerchantBalanceBean merchantBalanceBean = baseBean2.data;
                if (merchantBalanceBean != null){
                    tvCanUse.setText("¥"+merchantBalanceBean.getAvailableAmount());
                    tvNotUse.setText("¥"+merchantBalanceBean.getPendingAmount());
                }
            }

            @Override
            public void onResultError(BaseBean2<MerchantBalanceBean> baseBean2) {
                ToastUtil.shortToast(baseBean2.msg);
            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onNull() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after init on first start, and again when the user returns from the
        // pay or recharge guide.
        checkPayResult();
    }
    public void checkPayResult(){
        // Both the wrapper and its data are null-checked before the status text is set. Errors
        // show msg, and network errors and null results do nothing.
        MYHttp.checkPayResult(this, payRecordId, new CallBack<BaseBean2<CheckPayResultBean>>() {
            @Override
            public void onResultOk(BaseBean2<CheckPayResultBean> baseBean2) {
                if (baseBean2 != null){
                    CheckPayResultBean checkPayResultBean = baseBean2.data;
                    if (checkPayResultBean != null){
                        tvParResult.setText(checkPayResultBean.payStatusText);
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<CheckPayResultBean> baseBean2) {
                ToastUtil.shortToast(baseBean2.msg);
            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onNull() {

            }
        });
    }

    @OnClick(R.id.ivRefreshPayState)
    public void onViewClicked() {
        // Does the same status check as onResume.
        checkPayResult();
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, on every destroy, whether from 完成, back, or the system.
        EventBusUtils.post(new EventMessage(EventMessage.SALARY_PAID_EVENT));

        super.onDestroy();
    }
}
