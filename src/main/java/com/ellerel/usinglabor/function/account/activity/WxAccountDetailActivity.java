/*
 * Detail screen with text views for company name, number, order number, balance, and a recharge
 * button. init fills in nothing, so the views show whatever the layout has; the recharge button
 * opens the recharge guide.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

public class WxAccountDetailActivity extends BaseActivity {

    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyNum)
    TextView tvCompanyNum;
    @BindView(R.id.tvCompanyOrderNo)
    TextView tvCompanyOrderNo;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_account_detail;
    }

    @Override
    protected void init() {
    }

    @OnClick(R.id.tvRecharge)
    public void onViewClicked() {
        // Opens the instruction screen that launches WeChat.
        RechargeWxGuideActivity.start(WxAccountDetailActivity.this);
    }
}
