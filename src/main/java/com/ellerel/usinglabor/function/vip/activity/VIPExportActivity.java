/*
 * Shows a purchase summary for one export package and takes the user through payment, then returns
 * the new order id to the caller. A caller starts it with startActivity, which stores the package
 * as JSON and opens the screen for a result. initIntent reads those extras back, and init fills in
 * the header, the user name, the current time and the package fields. Pressing pay asks VIPHelper
 * for an order and passes the returned order info to the Alipay or WeChat helper. When the screen
 * resumes after that, onResume confirms the order with the server; a successful confirmation
 * finishes the screen, and finish attaches orderId for parseResult to read.
 */
package com.ellerel.usinglabor.function.vip.activity;

import android.app.Activity;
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
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.VIPHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.VipPackageBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.other.alipay.AliPayHelper;

public class VIPExportActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult; parseResult reads a result only when its
     * request code matches this one.
     */
    public static final int REQUEST_CODE = 5201;
    public static final int RESULT_CODE = 5202;

    @BindView(R.id.vip_prj_name_tv)
    TextView vipPrjNameTv;
    @BindView(R.id.vip_content_tv)
    TextView vipContentTv;
    @BindView(R.id.vip_user_tv)
    TextView vipUserTv;
    @BindView(R.id.vip_date_tv)
    TextView vipDateTv;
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

    /**
     * The package travels as a JSON string, not as an object, so initIntent must parse it back
     * with the same bean type; exportType and workDay are passed unchanged to the pay request.
     */
    public static void startActivity(Activity activity, VipPackageBean vipPackage, int exportType, String workDay) {
        Intent intent = new Intent(activity, VIPExportActivity.class);
        intent.putExtra("vipPackage", GsonUtils.toJson(vipPackage));
        intent.putExtra("exportType", exportType);
        intent.putExtra("workDay", workDay);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private VipPackageBean vipPackage;
    private int exportType;
    private String workDay;
    private int payChannel = 2;// 2: 支付宝, 1: 微信
    /**
     * Set only after the server creates an order; a non-empty value is what makes onResume try to
     * confirm the payment.
     */
    private String orderId;
    private long payTime;// 支付时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_export;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // initDate and pay both skip their work when vipPackage is null.
        vipPackage = GsonUtils.toBean(intent.getStringExtra("vipPackage"), VipPackageBean.class);
        // Defaults to 0 when the caller gave no export type.
        exportType = intent.getIntExtra("exportType", 0);
        workDay = intent.getStringExtra("workDay");
    }

    @Override
    protected void init() {
        initHeader("导出购买", true, true);
        initView();
        initDate();
    }

    private void initView() {
        headerLayout.setBackgroundColor(Color.TRANSPARENT);
        vipUserTv.setText(LoginHelper.getUserName());
        vipDateTv.setText(StringUtils.getTime("yyyy年MM月dd日 HH:mm"));
        // Alipay (2) is preselected and the WeChat row is hidden, so the WeChat choice cannot be
        // clicked on this screen.
        pickPayType(2);
        payAlipayLl.setVisibility(View.VISIBLE);
        payWechatLl.setVisibility(View.GONE);
    }

    private void initDate() {
        if (vipPackage != null) {
            vipPrjNameTv.setText(vipPackage.projectName);
            vipContentTv.setText(vipPackage.remark);
            // The package amount is shown as the total as it is; unlike the recharge screen, no
            // year multiplier applies.
            totalTv.setText(StringUtils.formatNum2(vipPackage.amount));
        }
    }

    /** 支付类型选择 */
    private void pickPayType(int payChannel) {
        this.payChannel = payChannel;
        // Exactly one icon is selected for channel 1 or 2; any other value deselects both.
        payAlipayIv.setSelected(payChannel == 2);
        payWechatIv.setSelected(payChannel == 1);
    }

    @OnClick({R.id.look_protocol_tv, R.id.pay_alipay_ll, R.id.pay_wechat_ll, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_protocol_tv:
                WebViewActivity.start(this, 6);
                break;
            case R.id.pay_alipay_ll:
                pickPayType(2);
                break;
            case R.id.pay_wechat_ll:
                pickPayType(1);
                break;
            case R.id.pay_tv:
                pay();
                break;
        }
    }

    /** 支付 */
    private void pay() {
        if (vipPackage != null) {
            // The year count is sent as 0, while exportType and workDay carry the export details;
            // the recharge screen does the reverse.
            VIPHelper.vipPay(this, vipPackage.projectId, vipPackage.purchasePackageId, payChannel, 0, exportType, workDay,
                    (success, message, bean) -> {
                        if (success) {
                            orderId = bean.orderId;
                            // payTime marks when the external payment was launched, so valid() can
                            // ignore a resume that comes within the next 3000 ms.
                            payTime = System.currentTimeMillis();
                            // If the bean reports neither channel, the order id is still kept but
                            // no payment is launched.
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
    }

    private boolean valid() {
        // True only when more than 3000 ms have passed since payTime. For example, payTime 10,000
        // and now 12,500 gives 2,500, so the result is false. A payTime of 0 makes it true.
        return System.currentTimeMillis() - payTime > 3000;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 支付宝/微信付款回调
        if (!TextUtils.isEmpty(orderId) && valid()) {
            VIPHelper.vipPayComplete(this, orderId, (success, message, bean) -> {
                // orderId is not cleared here, so finish still returns it to the caller.
                payTime = 0;
                ToastUtil.shortToast(message);
                if (success) {
                    finish();
                }
            });
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        setResult(RESULT_CODE, intent);
        super.finish();
    }

    public static String parseResult(int requestCode, int resultCode, Intent intent) {
        // Returns the empty string for any other request code or result code, or for a null
        // intent; a matching result can still give null when orderId was never set.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            if (intent != null) {
                return intent.getStringExtra("orderId");
            }
        }
        return "";
    }
}
