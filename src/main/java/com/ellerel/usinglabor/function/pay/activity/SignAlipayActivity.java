/*
 * Shows the Alipay signing steps as swipeable images and drives the signing flow around them.
 * start first collects input in a dialog and sends it with PayHelper.payInvite. Only a successful
 * call opens the page, with the result passed as JSON. Tapping the sign button hands off to the
 * bean's goPay and stores the returned mode. Each onResume after that polls queryInvite, retrying
 * a few times on request failure. A confirmed signing posts events and closes the page, and
 * leaving by the back action asks for confirmation first.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.AlipayBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;
import com.ellerel.usinglabor.function.other.activity.H5PayActivity;

/**
 * 签约支付宝流程页
 */
public class SignAlipayActivity extends BaseActivity {

    @BindView(R.id.content_vp)
    ViewPager2 contentVp;

    /**
     * Bound to the main looper, so delayed query retries run back on the UI thread.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper());

    private boolean jumpSalaryManage;
    /**
     * Stays 0 until the sign button has called goPay, so onResume does not query while the user
     * has not yet started signing.
     */
    private int openMode;
    private AlipayBean signAlipayBean;


    /**
     * The parameter named content is the launching Context. Cancelling the input dialog posts
     * INVITE_CANCEL_EVENT instead of opening anything.
     */
    public static void start(Context content, boolean jumpSalaryManage) {
        DialogUtils.showSignAlipayInput(content, null, input ->
                PayHelper.payInvite(content, input, (success, msg, result) -> {
                    if (success) {
                        Intent intent = new Intent(content, SignAlipayActivity.class);
                        intent.putExtra("jumpSalaryManage", jumpSalaryManage);
                        // The key "signAlipay" must match the one read in initIntent, where the
                        // JSON is turned back into an AlipayBean.
                        intent.putExtra("signAlipay", GsonUtils.toJson(result));
                        content.startActivity(intent);
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                }), cancel -> EventBusUtils.post(new EventMessage<>(EventMessage.INVITE_CANCEL_EVENT)));
    }

    @Override
    protected void initIntent(Intent intent) {
        jumpSalaryManage = intent.getBooleanExtra("jumpSalaryManage", false);
        // The bean can end up null, and both initView and onViewClicked check for that before
        // using it.
        signAlipayBean = GsonUtils.toBean(intent.getStringExtra("signAlipay"), AlipayBean.class);
    }

    @Override
    protected void init() {
        initHeader("签约流程", true, true);
        initView();
    }

    private void initView() {
        // Without a bean or image list the pager gets no adapter and stays blank.
        if (signAlipayBean != null && signAlipayBean.imgList != null) {
            ImageAdapter adapter = new ImageAdapter(signAlipayBean.imgList, ImageAdapter.MODE_SIGN);
            contentVp.setAdapter(adapter);
        }
    }

    @OnClick(R.id.sing_tv)
    public void onViewClicked() {
        if (signAlipayBean != null) {
            // The returned mode is kept so that the next onResume, typically on coming back from
            // the payment page, starts polling the signing state.
            openMode = signAlipayBean.goPay(this, H5PayActivity.MODE_SIGN, false);
        }else{
            ToastUtil.shortToast("签约信息不存在，请退出页面后重试");
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_alipay;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (openMode != 0) {
            query(0);
        }
    }

    /**
     * A failed request is retried after 300 ms while count is below 3, so one onResume makes at
     * most four calls (counts 0 to 3). A successful request that reports not signed only shows the
     * failure toast, keeps the page open and does not retry.
     */
    private void query(final int count) {
        PayHelper.queryInvite(this, (success, msg, result) -> {
            if (success) {
                String message = result ? "签约成功" : "签约失败";
                MYLog.i(mTag, "query(SignAlipayActivity.java:121)   " + message);
                ToastUtil.shortToast(message);
                if (result) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.INVITE_SUCCEED_EVENT));
                    // The salary-management jump is posted only when start was called with
                    // jumpSalaryManage true, and always after the success event.
                    if (jumpSalaryManage) {
                        EventBusUtils.post(new EventMessage<>(EventMessage.JUMP_SALARYMANAGE_EVENT));
                    }
                    finish();
                }
            } else {
                if (count < 3) {
                    mHandler.postDelayed(() -> query(count + 1),300);

                }
            }
        });

    }

    @Override
    protected boolean disableExit() {
        // Item order matters: the dialog callback's true value corresponds to the confirm choice,
        // the only path that posts the cancel event and finishes.
        String[] items=new String[]{"取消","确定"};
        DialogUtils.showTwoDialog(this, "", "绑定支付宝账号才能发放工资，是否离开？", items, false, aBoolean -> {
            if (aBoolean) {
                EventBusUtils.post(new EventMessage<>(EventMessage.INVITE_CANCEL_EVENT));
                finish();
            }
        });
        // Returns true every time, after only showing the dialog; the page finishes only through
        // the confirm branch above.
        return true;
    }
}
