/*
 * Collects the fields of a labour contract into one ContractBean and opens ContractDetailsActivity
 * to preview it. The start method refuses a closed project and passes the ids as extras, and
 * initIntent reads them back. Then init creates the bean, fills in the logged-in creator's name,
 * and finds the other party by looking up toId. The user can also pick the other party through
 * BookContractActivity, whose answer comes back in onActivityResult. The preview click copies the
 * form into the bean, and verify blocks the preview with a toast at the first missing field. A
 * CREATE_CONTRACT_EVENT from the event bus closes the form.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.easeim.recruit.ChatAPI;
import com.ellerel.usinglabor.function.book.activity.BookContractActivity;

/**
 * 功能描述: 劳动合同
 */
public class ContractLabourActivity extends BaseActivity {

    /**
     * Copied into contract.projectId in init and passed to BookContractActivity; it reads as 0
     * when the extra is absent.
     */
    private long projectId;
    private long workId;
    /**
     * Not read on this screen except to be forwarded to ContractDetailsActivity with the preview.
     */
    private long messageId;
    /**
     * When non-zero, initToUser fetches this user as the other party; 0 skips the lookup, so the
     * user must pick one.
     */
    private long toId;
    @BindView(R.id.contract_create_tv)
    TextView contractCreateTv;
    @BindView(R.id.contract_user_tv)
    TextView contractUserTv;
    @BindView(R.id.contract_job_tv)
    EditText contractJobTv;
    @BindView(R.id.contract_salary_et)
    MYEditText contractSalaryEt;
    @BindView(R.id.salary_date_et)
    MYEditText salaryDateEt;
    @BindView(R.id.company_pay_tv)
    TextView companyPayTv;
    @BindView(R.id.company_self_tv)
    TextView companySelfTv;
    @BindView(R.id.trial_period_et)
    MYEditText trialPeriodEt;

    /**
     * One bean per screen, created in init and filled piece by piece by the lookups, the picker
     * result and the preview click, so init must run before any of them.
     */
    private ContractBean contract;
    /**
     * Holds the most recent other party, whether it came from the fetch or from the picker.
     */
    private UserBean toUser;


    public static void start(Context context, long projectId, long workId, long toId, long messageId) {
        // The activity is not started when checkProjectClose returns true for this project.
        if (ProjectHelper.checkProjectClose(projectId, true)) {
            return;
        }
        Intent intent = new Intent(context, ContractLabourActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workId", workId);
        intent.putExtra("toId", toId);
        intent.putExtra("messageId", messageId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Each missing extra falls back to 0, which the rest of the class treats as "not given".
        projectId = intent.getLongExtra("projectId", 0);
        workId = intent.getLongExtra("workId", 0);
        toId = intent.getLongExtra("toId", 0);
        messageId = intent.getLongExtra("messageId", 0);
    }

    @Override
    protected void init() {
        initHeader("创建合同", true, true);

        // The bean has to exist before initView, because initView calls switchIsnurance, which
        // writes contract.insuranceDIY.
        contract = new ContractBean();
        contract.projectId = projectId;

        initView();
        initFromUser();
        initToUser();
    }

    private void initFromUser() {
        // When the check fails, manageName stays unset and the creator label keeps its layout
        // text.
        if (!LoginHelper.checkLogin(this)) return;
        contract.manageName = LoginHelper.getUserName();
        contractCreateTv.setText(contract.manageName);
    }

    private void initToUser() {
        if (toId != 0) {
            // The callback runs asynchronously and is applied only on success. A failed fetch
            // leaves contract.userId at 0, so verify stops the preview until a user is picked.
            ChatAPI.fetchUsrInfo(this, toId, (success, message, data) -> {
                if (success) {
                    toUser = data;
                    inflateToUser();
                }
            });
        }
    }

    private void initView() {
        // afterTextChanged adds nothing here, so any behaviour of the salary field comes from
        // MYEditText.EditTextWatcher and the two arguments given to it.
        contractSalaryEt.setTextChangedListener(new MYEditText.EditTextWatcher(contractSalaryEt, true) {
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        salaryDateEt.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The clamp runs only while the field has focus. Typing "45" gives 45 > 31, so
                    // the text becomes "31" and the cursor moves to its end at 2. The setText
                    // fires this watcher again, but 31 passes the check, so the clamp does not
                    // repeat.
                    if (salaryDateEt.hasFocus()) {
                        int day = StringUtils.string2Int(salaryDateEt.getText().toString());
                        if (day > 31) {
                            salaryDateEt.setText("31");
                            salaryDateEt.setSelection(2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts with type 1, which highlights the company-pay option.
        switchIsnurance(1);
    }

    @OnClick({R.id.contract_user_tv, R.id.company_pay_tv, R.id.company_self_tv, R.id.preview_contract_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contract_user_tv:
                // Opens the picker; the chosen user comes back through onActivityResult.
                BookContractActivity.start(this, projectId);
                break;
            case R.id.company_pay_tv:
                switchIsnurance(1);
                break;
            case R.id.company_self_tv:
                switchIsnurance(2);
                break;
            case R.id.preview_contract_tv:
                try {
                    // Trimming makes a whitespace-only position count as empty in verify.
                    contract.jobPosition = contractJobTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(contractSalaryEt.getText().toString())) {
                        // For example, "3500" becomes 3500.0. Text such as "." throws, the outer
                        // catch swallows it, and no preview opens and no toast appears.
                        contract.wageAmount = Float.parseFloat(contractSalaryEt.getText().toString());
                    } else {
                        contract.wageAmount = 0;
                    }
                    // An empty or bad pay day becomes 0, which is sent as not given.
                    contract.payDay = StringUtils.string2Int(salaryDateEt.getText().toString());
                    try {
                        // An empty or non-numeric trial period is caught here, so probationDay
                        // keeps its earlier value and verify judges that value.
                        contract.probationDay = Integer.parseInt(trialPeriodEt.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The preview opens only if verify passes; the bean is handed over together
                    // with messageId.
                    if (verify()) {
                        ContractDetailsActivity.start(this, contract, messageId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Type 1 selects the company-pay view and 2 selects the self view; any other value clears
     * both.
     */
    private void switchIsnurance(int type) {
        contract.insuranceDIY = type;
        companyPayTv.setSelected(type == 1);
        companySelfTv.setSelected(type == 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // toUser is replaced by whatever parseResutl returns for any result. When that is null,
        // inflateToUser leaves the userId and realName from an earlier choice in the bean.
        toUser = BookContractActivity.parseResutl(requestCode, resultCode, data);
        inflateToUser();
    }

    private void inflateToUser() {
        if (toUser != null) {
            // This userId is the value that verify's first check reads.
            contract.userId = toUser.id;
            contract.realName = toUser.getName();
            contractUserTv.setText(toUser.getName());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. A salary or trial period typed as
     * "0" counts as missing, the same as an empty one.
     */
    private boolean verify() {
        if (contract.userId == 0) {
            ToastUtil.shortToast("请选择[合同乙方]");
            return false;
        }
        if (TextUtils.isEmpty(contract.jobPosition)) {
            ToastUtil.shortToast("请填写[工作岗位]");
            return false;
        }
        if (contract.wageAmount == 0) {
            ToastUtil.shortToast("请填写[薪资]");
            return false;
        }
        if (contract.probationDay == 0) {
            ToastUtil.shortToast("请填写[试用期]");
            return false;
        }
        if (contract.insuranceDIY == 0) {
            ToastUtil.shortToast("请选择[保险]");
            return false;
        }
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.code) {
            // A contract-created event closes this form; every other code is handled only by the
            // base class.
            case EventMessage.CREATE_CONTRACT_EVENT:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_labour;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returns true to opt into the event bus that delivers onReceiveEvent.
        return true;
    }
}
