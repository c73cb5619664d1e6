/*
 * Lets the user buy or renew a yearly package for one project, choosing a number of years and a
 * payment channel. init fills the project header from ProjectHelper and sets the year count to 1.
 * It then asks VIPHelper for the package, whose yearly amount and package id are used for the
 * total and for the pay request. The pay button creates an order and passes it to Alipay or
 * WeChat. onResume later confirms the order; on success it posts two event-bus messages and closes
 * the screen.
 */
package com.ellerel.usinglabor.function.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.VIPHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.other.alipay.AliPayHelper;

public class VIPRechargeActivity extends BaseActivity {

    /**
     * Every request here is keyed by projectId; initIntent falls back to 0 if the extra is
     * missing.
     */
    public static void start(Context context, long projectId) {
        Intent intent = new Intent(context, VIPRechargeActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.recharge_type_tv)
    TextView rechargeTypeTv;
    @BindView(R.id.minus_iv)
    ImageView minusIv;
    @BindView(R.id.year_count_tv)
    TextView yearCountTv;
    @BindView(R.id.vip_price_tv)
    TextView vipPriceTv;
    @BindView(R.id.vip_prj_name_tv)
    TextView vipPrjNameTv;
    @BindView(R.id.vip_prj_count_tv)
    TextView vipPrjCountTv;
    @BindView(R.id.vip_prj_date_tv)
    TextView vipPrjDateTv;
    @BindView(R.id.pay_alipay_iv)
    ImageView payAlipayIv;
    @BindView(R.id.pay_alipay_ll)
    LinearLayout payAlipayLl;
    @BindView(R.id.pay_wechat_iv)
    ImageView payWechatIv;
    @BindView(R.id.pay_wechat_ll)
    LinearLayout payWechatLl;
    @BindView(R.id.total_tv)
    TextView totalTv;

    private long projectId;
    private long purchasePackageId;

    /**
     * Starts at 0 and is raised to 1 by the changeYear(true) call in initView.
     */
    private int yearCount = 0;
    private int payChannel = 2;// 2: 支付宝, 1: 微信
    /**
     * Stays 0 until the package request succeeds, so any total computed before then is 0.
     */
    private double yearAmount;
    private String orderId;
    private long payTime;// 支付时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
    }

    @Override
    protected void init() {
        initHeader("购买套餐", true);
        initView();
        initDate();
    }

    private void initView() {
        headerLayout.setBackgroundColor(Color.TRANSPARENT);
        projectNameTv.setText(ProjectHelper.getProject(projectId).name);
        // The label depends on whether the project is already paid: renewal package or unpaid
        // package.
        rechargeTypeTv.setText(ProjectHelper.getProject(projectId).isPaid()?"续费套餐":"未付费套餐");
        yearCountTv.setText(String.valueOf(yearCount));
        pickPayType(2);
        payAlipayLl.setVisibility(View.VISIBLE);
        payWechatLl.setVisibility(View.GONE);

        // Raises yearCount from 0 to 1 and hides the minus button; the total is computed while
        // yearAmount is still 0 and is computed again in initDate.
        changeYear(true);
    }



    /**
     * add/minus Year
     */
    private void changeYear(boolean plus) {
        if (plus) {
            yearCount++;
        } else {
            if (yearCount > 1) {// 年数大于1时才减一
                yearCount--;
            }
        }
        minusIv.setVisibility(yearCount > 1 ? View.VISIBLE : View.GONE);// 年数不大于1时减号不显示
        yearCountTv.setText(String.valueOf(yearCount));// 更新年数显示
        // The total is years times the yearly price; for example, 3 years at 199.5 gives 598.5
        // before formatting.
        totalTv.setText(StringUtils.formatNum2(yearCount * yearAmount));// 更新总金额
    }

    private void initDate() {
        // Runs asynchronously; if the user changes the year count before it returns, the callback
        // recomputes the total with the current count.
        VIPHelper.vipPackage(this, projectId, (success, message, bean) -> {
            if (success) {
                yearAmount = bean.amount;
                // Saved for pay, which sends it with the order request.
                purchasePackageId = bean.purchasePackageId;
                vipPriceTv.setText(StringUtils.formatNum2(yearAmount));// 套餐价格
                vipPrjNameTv.setText(bean.projectName);// 项目名称
                vipPrjDateTv.setText(StringUtils.formatDate(bean.effectiveDate, 1));// 生效日期
                totalTv.setText(StringUtils.formatNum2(yearCount * yearAmount));// 更新总金额
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    @OnClick({R.id.add_iv, R.id.minus_iv, R.id.pay_alipay_ll, R.id.pay_wechat_ll, R.id.look_protocol_tv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_iv:// 增加年份
                changeYear(true);
                break;
            case R.id.minus_iv:// 减少年份
                changeYear(false);
                break;
            case R.id.pay_alipay_ll:// 支付宝
                pickPayType(2);
                break;
            case R.id.pay_wechat_ll:// 微信
                pickPayType(1);
                break;
            case R.id.look_protocol_tv:
                WebViewActivity.start(this, 6);
                break;
            case R.id.pay_tv:
                pay();
                break;
        }
    }

    private void pickPayType(int payChannel) {
        this.payChannel = payChannel;
        payAlipayIv.setSelected(payChannel == 2);
        payWechatIv.setSelected(payChannel == 1);
    }

    /**
     * 支付
     */
    private void pay() {
        // Sends the chosen year count with export type 0 and no work day, the reverse of the
        // export screen's request.
        VIPHelper.vipPay(this, projectId, purchasePackageId, payChannel, yearCount, 0, null,
                (success, message, bean) -> {
                    if (success) {
                        orderId = bean.orderId;
                        // Marks the launch time so that a resume within 3000 ms does not confirm
                        // the order too early.
                        payTime = System.currentTimeMillis();
                        if (bean.isAlipay()) {// 支付宝
                            AliPayHelper.payV2(this, bean.alipayOrderInfo);
                        } else if (bean.isWechat()) {// 微信
                            TencentUtils.pay(bean.wxPayOrderInfo);
                        }
                    } else {
                        ToastUtil.shortToast(message);
                    }
                });
    }

    private boolean valid() {
        // For example, payTime 20,000 and now 21,000 differ by 1,000, so the result is false; once
        // payTime is reset to 0, the check passes.
        return System.currentTimeMillis() - payTime > 3000;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 支付宝/微信付款回调
        if (!TextUtils.isEmpty(orderId) && valid()) {
            VIPHelper.vipPayComplete(this, orderId, (success, message, bean) -> {
                // Clearing the order id first means a later resume does not confirm the same order
                // again, even when confirmation failed.
                orderId = null;
                payTime = 0;
                ToastUtil.shortToast(message);
                if (success) {
                    // Event 52001 is posted with no payload; paySuccess then posts 7003 with the
                    // project id.
                    EventBusUtils.post(new EventMessage<>(52001));
                    paySuccess();
                }
            });
        }
    }

    private void paySuccess() {
        // Carries projectId as the payload, then closes the screen.
        EventBusUtils.post(new EventMessage<>(7003, projectId));
        finish();
    }

}
