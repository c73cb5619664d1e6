/*
 * Shows one of four result panels for a loan application and sends the user's signing confirmation
 * to the server. Callers open it with start, which passes a LoansQueryBean as JSON, or with
 * startSign, which passes no bean and asks for the in-progress panel. initIntent turns the bean's
 * status checks into a type key, and initView reads that key to reveal the matching LinearLayout.
 * Clicks go through onViewClicked either to the bean's gotoAlipay or to signSucceed. A successful
 * signSucceed reply opens LoanLGHomeActivity and closes this screen.
 */
package com.ellerel.usinglabor.function.loanplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.LoansQueryBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;

/**
 * 灵工贷申请结果
 */
public class LoanLGApplyResultActivity extends BaseActivity {
    /**
     * 第一步：以企业支付宝账号登录当前链接（<font color='#2583F7'>https://fundapplication.alipay.com/employment/home-page</font>）进行企业信用额度申请
     */
    public static final String step1 = "第一步：以企业支付宝账号登录当前链接（<font color='#2583F7'>https://fundapplication.alipay.com/employment/home-page</font>）进行企业信用额度申请";
    /**
     * Each of the four type keys selects exactly one panel in initView; note that RESULT_UNAUDITED
     * reveals resultSucceedLl.
     */
    public static final String RESULT_INFO_ERROR = "info_error";
    public static final String RESULT_ING = "ing";
    public static final String RESULT_FAIL = "fail";
    public static final String RESULT_UNAUDITED = "unaudited";

    @BindView(R.id.info_error_title_tv)
    TextView infoErrorTitleTv;
    @BindView(R.id.info_error_content_tv)
    TextView infoErrorContentTv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.ceo_name_tv)
    TextView ceoNameTv;
    @BindView(R.id.alipay_name_tv)
    TextView alipayNameTv;
    @BindView(R.id.info_error_ll)
    LinearLayout infoErrorLl;
    @BindView(R.id.jump_alipay_tv)
    TextView jumpAlipayTv;
    @BindView(R.id.result_ing_ll)
    LinearLayout resultIngLl;
    @BindView(R.id.fail_tv)
    TextView failTv;
    @BindView(R.id.result_fail_ll)
    LinearLayout resultFailLl;
    @BindView(R.id.loans_flow_1_tv)
    TextView loansFlow1Tv;
    @BindView(R.id.result_succeed_ll)
    LinearLayout resultSucceedLl;

    /**
     * Defaults to 0 when the extra is absent, and is passed unchanged both to the confirmation
     * request and to the home screen.
     */
    private long projectID;
    /**
     * Read from the "type" extra first, then overwritten by initIntent when a bean is present; a
     * null value shows no panel at all.
     */
    private String type;
    /**
     * Null when the screen was opened through startSign, which is why every use below checks it
     * first.
     */
    private LoansQueryBean loansQuery;

    /**
     * No "type" extra is set here, so the panel depends only on the bean's status checks in
     * initIntent.
     */
    public static void start(Context context, long projectID, LoansQueryBean loansQueryBean) {
        Intent intent = new Intent(context, LoanLGApplyResultActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("loansQuery", GsonUtils.toJson(loansQueryBean));
        context.startActivity(intent);
    }

    /**
     * No bean is passed, so type stays RESULT_ING and the in-progress panel shows; its gotoAlipay
     * buttons then do nothing because loansQuery is null.
     */
    public static void startSign(BaseActivity context, long projectID) {
        Intent intent = new Intent(context, LoanLGApplyResultActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("type", RESULT_ING);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        type = intent.getStringExtra("type");
        loansQuery = GsonUtils.toBean(intent.getStringExtra("loansQuery"), LoansQueryBean.class);
        // The checks run in order and the first true one wins: a bean for which both notSign and
        // auditFail are true ends as RESULT_INFO_ERROR. If none is true, type keeps the extra,
        // which start never sets, so it stays null and no panel appears.
        if (loansQuery != null) {
            if (loansQuery.notSign()) {
                type = RESULT_INFO_ERROR;
            } else if (loansQuery.signNotApply()) {
                type = RESULT_UNAUDITED;
            } else if (loansQuery.auditFail()) {
                type = RESULT_FAIL;
            } else if (loansQuery.auditIng()) {
                type = RESULT_ING;
            }
        }
    }

    @Override
    protected void init() {
        initHeader("灵工贷", true, true);
        titleLine.setVisibility(View.VISIBLE);
        initView();
    }

    /**
     * Only the chosen container is made visible, and the others keep the visibility the layout
     * gives them. The info-error panel is shown even without a bean, and its text views then keep
     * their layout text.
     */
    private void initView() {
        if (type != null) {
            switch (type) {
                case RESULT_INFO_ERROR:
                    if (null != loansQuery) {
                        infoErrorTitleTv.setText(loansQuery.errorTitle);
                        infoErrorContentTv.setText(loansQuery.errorMsg);
                        companyNameTv.setText("企业名称：" + loansQuery.orgName);
                        ceoNameTv.setText("法人代表：" + loansQuery.legalPerson);
                        alipayNameTv.setText("企业支付宝：" + loansQuery.orgAlipayLoginId);
                    }
                    infoErrorLl.setVisibility(View.VISIBLE);
                    break;
                case RESULT_ING:
                    ViewUtils.setUnderline(jumpAlipayTv, "支付宝");
                    resultIngLl.setVisibility(View.VISIBLE);
                    break;
                case RESULT_FAIL:
                    if (loansQuery != null) {
                        failTv.setText(loansQuery.getNotApplyText());
                    }
                    resultFailLl.setVisibility(View.VISIBLE);
                    break;
                case RESULT_UNAUDITED:
                    // step1 contains an HTML font tag, so it is converted through
                    // StringUtils.getHtml before display; tapping this text calls gotoAlipay.
                    loansFlow1Tv.setText(StringUtils.getHtml(step1));
                    resultSucceedLl.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * info_retry, no and retry report false. yes reports true at once, while loans_succeed first
     * asks through a two-button dialog and reports true only when the user confirms; cancelling
     * sends nothing.
     */
    @OnClick({R.id.info_retry_tv, R.id.jump_alipay_tv, R.id.loans_flow_1_tv, R.id.yes_tv, R.id.no_tv, R.id.retry_tv, R.id.loans_tv, R.id.loans_succeed_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_retry_tv:
                signSucceed(false);
                break;
            case R.id.jump_alipay_tv://跳转支付宝
            case R.id.loans_flow_1_tv:
            case R.id.loans_tv:
                if (loansQuery != null) {
                    loansQuery.gotoAlipay(this);
                }
                break;
            case R.id.loans_succeed_tv://确认已签约成功
                DialogUtils.showTwoDialog(this, "", "确认已签约成功吗？", new String[]{"取消", "确认"}, true,
                        confirmed -> {
                            if (confirmed) {
                                signSucceed(true);
                            }
                        });
                break;
            case R.id.yes_tv:
                signSucceed(true);
                break;
            case R.id.no_tv:
            case R.id.retry_tv:
                signSucceed(false);
                break;
            default:
                break;
        }
    }

    /**
     * 提交签约确认结果，成功后进入灵工贷主页
     */
    private void signSucceed(boolean isSuccess) {
        // On success this screen finishes after opening the home screen, so Back does not return
        // here. LoanLGHomeActivity.start queries the status again and can route back to this
        // activity if the application is not yet approved. On failure the server message is
        // toasted and the panel stays up for another try.
        PayHelper.loansApplyConfirm(this, projectID, isSuccess, (isSucceed, message, data) -> {
            if (isSucceed) {
                LoanLGHomeActivity.start(this, projectID);
                finish();
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loans_lg_result;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
