/*
 * Shows one pay record. start() takes either just an id or a whole PayDetailBean sent as JSON.
 * When a bean is given, init renders it at once, and getData then reloads it by id through
 * PayHelper.payDetail, replacing detail and rendering again. inflate fills every view from one
 * bean. The buttons act on the current detail: evidence opens PayEvidenceListActivity, continue
 * opens the bean's H5 page, and cancel asks for confirmation, deletes the record through
 * PayHelper.payDelete, posts PAYMENT_DETAIL_DELETE on the event bus and closes.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;
import com.ellerel.usinglabor.function.pay.adapter.PayResultWorkerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发放详情：金额、状态、项目、发放类别、付款账户、日期、备注、附件与各工人结果。A payment still waiting
 * (WAIT_PAY) can be continued on its pay page or cancelled; receipts open the evidence list.
 */
public class PayDetailsActivity extends BaseActivity {

    private TextView amountTv;
    private TextView statusTv;
    private TextView projectTv;
    private TextView wagesTypeTv;
    private TextView payAccountTv;
    private TextView payDateTv;
    private TextView payerTv;
    private TextView failTv;
    private TextView remarkTv;
    private RecyclerView imgRv;
    private RecyclerView workersRv;
    private TextView evidenceTv;
    /**
     * Holds the continue and cancel buttons, which are shown only while isCancelPay is true.
     */
    private View buttonLl;

    private String payId;
    /**
     * The bean the buttons act on; each successful reload replaces it.
     */
    private PayDetailBean detail;
    /**
     * Both lists are shared with their adapters, so inflate clears and refills them in place.
     */
    private final List<UserBean> workers = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private PayResultWorkerAdapter workerAdapter;
    private ImageAdapter imageAdapter;

    public static void start(Context context, String payRecordId) {
        Intent intent = new Intent(context, PayDetailsActivity.class);
        intent.putExtra("payId", payRecordId);
        context.startActivity(intent);
    }

    /**
     * Shows the given detail at once, then reloads it by its payRecordId.
     */
    public static void start(Context context, PayDetailBean detail) {
        Intent intent = new Intent(context, PayDetailsActivity.class);
        // With a null detail the id becomes empty, so getData makes no request and, because detail
        // is also null, toasts the empty-data hint.
        intent.putExtra("payId", detail != null ? detail.payRecordId : "");
        intent.putExtra("detail", GsonUtils.toJson(detail));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        payId = intent.getStringExtra("payId");
        detail = GsonUtils.toBean(intent.getStringExtra("detail"), PayDetailBean.class);
    }

    private void bindViews() {
        amountTv = findViewById(R.id.amount_tv);
        statusTv = findViewById(R.id.status_tv);
        projectTv = findViewById(R.id.project_tv);
        wagesTypeTv = findViewById(R.id.wages_type_tv);
        payAccountTv = findViewById(R.id.pay_account_tv);
        payDateTv = findViewById(R.id.pay_date_tv);
        payerTv = findViewById(R.id.payer_tv);
        failTv = findViewById(R.id.fail_tv);
        remarkTv = findViewById(R.id.remark_tv);
        imgRv = findViewById(R.id.img_rv);
        workersRv = findViewById(R.id.workers_rv);
        evidenceTv = findViewById(R.id.evidence_tv);
        buttonLl = findViewById(R.id.button_ll);
        evidenceTv.setOnClickListener(this::onViewClicked);
        findViewById(R.id.cancel_pay_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.continue_pay_tv).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        // Views must be bound first, since the adapters, inflate and the click handlers all use
        // the fields set there.
        bindViews();
        initHeader("发放详情", true, true);
        workerAdapter = new PayResultWorkerAdapter(workers);
        workersRv.setLayoutManager(new LinearLayoutManager(this));
        workersRv.setAdapter(workerAdapter);
        workersRv.setNestedScrollingEnabled(false);
        imageAdapter = new ImageAdapter(images, ImageAdapter.MODE_43);
        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgRv.setAdapter(imageAdapter);
        imgRv.setNestedScrollingEnabled(false);
        // The cached detail is drawn before the request so the screen is filled while the reload
        // runs.
        if (detail != null) inflate(detail);
        getData();
    }

    private void getData() {
        if (TextUtils.isEmpty(payId)) {
            // The toast appears only when there is nothing to show; a detail passed in stays on
            // screen without a reload.
            if (detail == null) ToastUtil.shortToast("数据为空");
            return;
        }
        PayHelper.payDetail(this, payId, (success, tips, bean) -> {
            // A success with a null bean leaves the current view as it is, and only a failure
            // shows the tips.
            if (success && bean != null) {
                detail = bean;
                inflate(bean);
            } else if (!success) {
                ToastUtil.shortToast(tips);
            }
        });
    }

    private void inflate(PayDetailBean bean) {
        amountTv.setText(StringUtils.formatNum2(bean.totalWageAmount));
        statusTv.setText(getStatusText(bean));
        projectTv.setText(bean.projectNameDIY);
        wagesTypeTv.setText(bean.wagesTypeName);
        // A null title is replaced by an empty string, so the text starts directly with
        // getInputText().
        payAccountTv.setText((bean.payAccountTitle != null ? bean.payAccountTitle : "") + bean.getInputText());
        payDateTv.setText(bean.getFormatPayDate());
        payerTv.setText(bean.realNameDIY);
        failTv.setText(StringUtils.formatNum2(bean.failWagesAmountDIY));
        ((View) failTv.getParent()).setVisibility(bean.failWagesAmountDIY > 0 ? View.VISIBLE : View.GONE);
        remarkTv.setText(TextUtils.isEmpty(bean.remark) ? "无" : bean.remark);
        // Clearing first means a reload replaces the images instead of appending duplicates.
        images.clear();
        if (bean.haveImage()) images.addAll(bean.enclosureList);
        imageAdapter.notifyDataSetChanged();
        imgRv.setVisibility(bean.haveImage() ? View.VISIBLE : View.GONE);
        // The adapter receives the new bean before it is notified, so the rebound rows use the
        // same record as the worker list.
        workerAdapter.setPayDetail(bean);
        workers.clear();
        if (bean.userAmountList != null) workers.addAll(bean.userAmountList);
        workerAdapter.notifyDataSetChanged();
        evidenceTv.setVisibility(bean.billEreceiptFlag ? View.VISIBLE : View.GONE);
        buttonLl.setVisibility(bean.isCancelPay() ? View.VISIBLE : View.GONE);
    }

    /**
     * The first matching check wins, so a bean that is both partSuccess and processingFlag shows
     * 部分成功. When no check matches, the result is an empty string.
     */
    private static String getStatusText(PayDetailBean bean) {
        if (bean.paySuccess()) return "发放成功";
        if (bean.isCancelPay()) return "待支付";
        if (bean.partSuccess()) return "部分成功";
        if (bean.processingFlag || "DEALING".equals(bean.payStatusDIY)) return "处理中";
        if ("FAIL".equals(bean.payStatusDIY)) return "发放失败";
        if (bean.paid()) return "已失效";
        return "";
    }

    private void onViewClicked(View view) {
        // Clicks made before any detail exists are ignored.
        if (detail == null) return;
        switch (view.getId()) {
            case R.id.evidence_tv:
                PayEvidenceListActivity.start(this, detail.payRecordId);
                break;
            case R.id.continue_pay_tv:
                // The payment is finished on its own pay page, never here.
                if (TextUtils.isEmpty(detail.url)) {
                    ToastUtil.shortToast("支付地址为空");
                } else {
                    detail.startH5(this);
                }
                break;
            case R.id.cancel_pay_tv:
                // The second label is the confirming choice, so only that answer triggers the
                // delete.
                DialogUtils.showTwoDialog(this, "", "确定取消本次发放吗？", new String[]{"否", "是"}, true, confirmed -> {
                    if (confirmed) {
                        PayHelper.payDelete(this, detail.payRecordId, (success, msg, data) -> {
                            // The server message is toasted whether or not the delete succeeded.
                            ToastUtil.shortToast(msg);
                            if (success) {
                                // The event is posted before finish so that subscribed screens
                                // learn the record is gone.
                                EventBusUtils.post(new EventMessage<>(EventMessage.PAYMENT_DETAIL_DELETE));
                                finish();
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }
}
