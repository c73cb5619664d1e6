/*
 * Collects the company name, legal representative and company Alipay account needed to apply for
 * the loan product, prefilled from a query result handed over by start(). start() serializes the
 * LoansQueryBean to JSON in the intent, and initIntent parses it back. init fills the three fields
 * only when an object came through. On click the fields are checked in order and the first empty
 * one stops the flow; otherwise PayHelper.loansApply is called. On success the returned object
 * opens Alipay, the result page opens in its signing state and this form finishes; on failure only
 * the message is shown.
 */
package com.ellerel.usinglabor.function.loanplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.LoansQueryBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;

/**
 * 灵工贷介绍与开通申请：未申请过时进入。企业名称、法人、企业支付宝账号以查询结果预填；提交后跳转支付宝签约，
 * 并进入"签约中"结果页。
 */
public class LoanLGIntroActivity extends BaseActivity {

    private MYEditText orgNameEt;
    private MYEditText legalPersonEt;
    private MYEditText alipayIdEt;

    private long projectID;
    /**
     * Checked for null before use in init, so the form simply starts empty when no query result
     * came through.
     */
    private LoansQueryBean loansQuery;

    /**
     * The bean travels as a JSON string, so initIntent must parse it back with GsonUtils into the
     * same class.
     */
    public static void start(Context context, long projectID, LoansQueryBean loansQueryBean) {
        Intent intent = new Intent(context, LoanLGIntroActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("loansQuery", GsonUtils.toJson(loansQueryBean));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loans_lg_intro;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        loansQuery = GsonUtils.toBean(intent.getStringExtra("loansQuery"), LoansQueryBean.class);
    }

    private void bindViews() {
        orgNameEt = findViewById(R.id.org_name_et);
        legalPersonEt = findViewById(R.id.legal_person_et);
        alipayIdEt = findViewById(R.id.alipay_id_et);
        findViewById(R.id.apply_tv).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("灵工贷", true, true);
        if (loansQuery != null) {
            orgNameEt.setText(loansQuery.orgName);
            legalPersonEt.setText(loansQuery.legalPerson);
            alipayIdEt.setText(loansQuery.orgAlipayLoginId);
        }
    }

    private void onViewClicked(View view) {
        String orgName = ViewUtils.getText(orgNameEt);
        String legalPerson = ViewUtils.getText(legalPersonEt);
        String alipayId = ViewUtils.getText(alipayIdEt);
        // Each check returns on the first empty value, so a click shows at most one prompt. For
        // example, with the name filled and both other fields empty, only the legal-representative
        // prompt appears.
        if (TextUtils.isEmpty(orgName)) {
            ToastUtil.shortToast("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(legalPerson)) {
            ToastUtil.shortToast("请输入法人代表");
            return;
        }
        if (TextUtils.isEmpty(alipayId)) {
            ToastUtil.shortToast("请输入企业支付宝账号");
            return;
        }
        PayHelper.loansApply(this, projectID, orgName, legalPerson, alipayId, (success, message, alipay) -> {
            if (success) {
                // Hands off to Alipay, then opens the result page in its signing state and
                // finishes this form, so back navigation does not return to an application already
                // submitted.
                alipay.gotoAlipay(this);
                LoanLGApplyResultActivity.startSign(this, projectID);
                finish();
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }
}
