/*
 * Shows one insurance policy order for the insured person. start puts the policy id into the
 * intent, initIntent reads it back, and init binds the views and requests the order by that id
 * through PolicyHelper. On success the bean is kept in order and copied into the text fields; on
 * failure only a toast appears and the fields stay as laid out. The two link views act on the kept
 * order, so they do nothing until the request has succeeded.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;

/**
 * 保单详情（被保人视角）：险种方案、状态、被保人、保障期、投保单位、保单号、保费与保额；可查看保障内容和电子保单。
 */
public class PolicyDetailsOrderActivity extends BaseActivity {

    private TextView insureVersionTv;
    private TextView insureStatusTv;
    private TextView insureUserTv;
    private TextView insurePhoneTv;
    private TextView insureIndateTv;
    private TextView insureMainTv;
    private TextView insureProjectTv;
    private TextView insureCompanyTv;
    private TextView insureNoTv;
    private TextView insureMoneyTv;
    private TextView insureLimitTv;

    /**
     * The "policyId" extra key must match between start and initIntent.
     */
    private String policyId;
    /**
     * Null until the detail request succeeds; the click handler checks it.
     */
    private PolicyOrderBean order;

    public static void start(Context context, String policyId) {
        Intent intent = new Intent(context, PolicyDetailsOrderActivity.class);
        intent.putExtra("policyId", policyId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_details_order;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        policyId = intent.getStringExtra("policyId");
    }

    private void bindViews() {
        insureVersionTv = findViewById(R.id.insure_version_tv);
        insureStatusTv = findViewById(R.id.insure_status_tv);
        insureUserTv = findViewById(R.id.insure_user_tv);
        insurePhoneTv = findViewById(R.id.insure_phone_tv);
        insureIndateTv = findViewById(R.id.insure_indate_tv);
        insureMainTv = findViewById(R.id.insure_main_tv);
        insureProjectTv = findViewById(R.id.insure_project_tv);
        insureCompanyTv = findViewById(R.id.insure_company_tv);
        insureNoTv = findViewById(R.id.insure_no_tv);
        insureMoneyTv = findViewById(R.id.insure_money_tv);
        insureLimitTv = findViewById(R.id.insure_limit_tv);
        // Both links share one handler, which tells them apart by view id.
        findViewById(R.id.insure_details_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.insure_file_tv).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("保单详情", true, true);
        // A failed request leaves order null, so clicks on the links stay ignored.
        PolicyHelper.policyOrderDetail(this, policyId, (success, msg, bean) -> {
            if (success) {
                order = bean;
                inflate(bean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflate(PolicyOrderBean bean) {
        insureVersionTv.setText(bean.productPlanName);
        // The raw status code is mapped to a label, and an unknown code shows empty text.
        insureStatusTv.setText(getStatusText(bean.policyStatus));
        // Name, phone and period come through bean getters rather than fields, so any formatting
        // lives in PolicyOrderBean.
        insureUserTv.setText(bean.getRecognizeeName());
        insurePhoneTv.setText(bean.getRecognizeePhone());
        insureIndateTv.setText(bean.getPeriod());
        insureMainTv.setText(bean.orgName);
        insureProjectTv.setText(bean.projectName);
        insureCompanyTv.setText(bean.insuranceCompanyName);
        insureNoTv.setText(bean.policyNo);
        insureMoneyTv.setText(bean.premiumAmountText);
        insureLimitTv.setText(bean.sumInsuredAmountText);
    }

    private static String getStatusText(String status) {
        // Writing the check as constant.equals(status) lets a null status fall through to the
        // empty label instead of throwing.
        if (PolicyOrderBean.STATUS_GUARANTEE.equals(status)) return "保障中";
        if (PolicyOrderBean.STATUS_INEFFECTIVE.equals(status)) return "未生效";
        if (PolicyOrderBean.STATUS_EXPIRED.equals(status)) return "已失效";
        if (PolicyOrderBean.STATUS_SURRENDER.equals(status)) return "已退保";
        return "";
    }

    private void onViewClicked(View view) {
        if (order == null) return;
        // Only the two bound views reach here, so any view that is not the details link is the
        // electronic-policy link.
        if (view.getId() == R.id.insure_details_tv) {
            order.showPolicyDetails(this);
        } else {
            // The electronic policy is shown by the insurer's page.
            order.goAlipay(this);
        }
    }
}
