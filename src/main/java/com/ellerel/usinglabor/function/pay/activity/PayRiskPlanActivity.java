/*
 * Shows a two-tab screen on how to lift an Alipay payment restriction: one tab for the automatic
 * way, one for the phone way. init sets the header, fills in the tab labels and the two step
 * texts, then selects tab 0. Clicks on the tab frames go through onViewClicked to switchTab, which
 * restyles the tab headers and shows the matching page. The other click targets open an Alipay
 * link or dial the support number.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.other.TencentUtils;

/**
 * 支付宝解除限制操作方案
 */
public class PayRiskPlanActivity extends BaseActivity {

    /**
     * Launches the screen with no extras, since nothing is read from the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PayRiskPlanActivity.class));
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_risk_plan;
    }

    @Override
    protected void init() {
        initHeader("支付宝解除限制方法", true, true);
        initView();
        // Starts on the automatic tab, so page1Ll is visible and page2Ll is invisible when the
        // screen opens.
        switchTab(0);
    }

    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab1_v)
    View tab1V;
    @BindView(R.id.tab1_fl)
    FrameLayout tab1Fl;
    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.tab2_v)
    View tab2V;
    @BindView(R.id.tab2_fl)
    FrameLayout tab2Fl;
    @BindView(R.id.page1_ll)
    LinearLayout page1Ll;
    @BindView(R.id.pay_risk_plan_2_1_tv)
    TextView payRiskPlan21Tv;
    @BindView(R.id.pay_risk_plan_2_3_tv)
    TextView payRiskPlan23Tv;
    @BindView(R.id.page2_ll)
    LinearLayout page2Ll;

    /**
     * Both step texts hold inline font tags that color the phone number. They pass through
     * StringUtils.getHtml before display, and the same TextViews are click targets that dial that
     * number.
     */
    public static final String step21 = "第一步：拨打支付宝客服电话：<font color='#2893EB'>95188</font>，要求解除支付风控限制。", step23 = "第二步：风控解除后，支付宝官方会推送消息到您支付宝，点击查看结果，如下图所示；如未解除请在此拨打 <font color='#2893EB'>95188</font> 进行咨询解除。";


    private void initView() {
        tab1Fl.setSelected(true);
        tab2Fl.setSelected(true);

        tab1Tv.setText("自动解除");
        tab2Tv.setText("电话解除");

        payRiskPlan21Tv.setText(StringUtils.getHtml(step21));
        payRiskPlan23Tv.setText(StringUtils.getHtml(step23));
    }

    @OnClick({R.id.tab1_fl,
            R.id.tab2_fl,
            R.id.goto_alipay_ll,
            R.id.pay_risk_plan_2_1_tv,
            R.id.pay_risk_plan_2_3_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1_fl:
                switchTab(0);
                break;
            case R.id.tab2_fl:
                switchTab(1);
                break;
            // This row has no bound field. Only its click is handled, and it opens the link
            // through TencentUtils.openURL.
            case R.id.goto_alipay_ll:
                TencentUtils.openURL(this, "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fur.alipay.com%2F5wKVEZRLlE5nMjzlZixXDp");
                break;
            // Both step texts fall through to the same dial call.
            case R.id.pay_risk_plan_2_1_tv:
            case R.id.pay_risk_plan_2_3_tv:
                CallUtils.call(this, "95188");
                break;
        }
    }

    /**
     * Index 0 shows page 1 and index 1 shows page 2. Any other index leaves both pages invisible.
     * INVISIBLE, unlike GONE, keeps the hidden page's layout space.
     */
    private void switchTab(int index) {
        ViewUtils.toggleTab(index,
                tab1Tv, tab1V,
                tab2Tv, tab2V);

        page1Ll.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        page2Ll.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
