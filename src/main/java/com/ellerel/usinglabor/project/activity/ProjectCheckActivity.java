/*
 * Checks whether the user may join a project. On every resume it asks ProjectHelper.checkJoinPrj
 * for the join status, shows the project summary and marks real-name authentication and contract
 * signing as done or pending. Pending steps are stored as flags in checkResult. The complete
 * button leads to the first pending step, and when no flag is set the user goes to the project
 * worker page and this page closes. Returning from a step triggers a fresh check, and a sign
 * contract event closes the page.
 */
package com.ellerel.usinglabor.project.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CheckJoinPrjBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.contract.activity.ContractDetailsActivity;
import com.ellerel.usinglabor.main.mine.activity.AuthActivity;

/**
 * 校验项目，完成入项流程后需重新进入此页面重新check
 */
public class ProjectCheckActivity extends BaseActivity {

    /**
     * Flag values OR-ed into checkResult and tested with check(int). With authentication and
     * contract both pending, checkResult is 100 | 1 = 101, and both check(100) and check(1) hold.
     */
    public static final int CHECK_CONTRACT = 1;
    public static final int CHECK_AUTHENTICATION = 100;
    public static final int CHECK_SAFETY_EDUCATION = 10;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.project_location_tv)
    TextView projectLocationTv;
    @BindView(R.id.project_time_tv)
    TextView projectTimeTv;
    @BindView(R.id.check1_title_tv)
    TextView check1TitleTv;
    @BindView(R.id.check1_fulfill_iv)
    ImageView check1FulfillIv;
    @BindView(R.id.check1_fulfill_tv)
    TextView check1FulfillTv;
    @BindView(R.id.check2_title_tv)
    TextView check2TitleTv;
    @BindView(R.id.check2_fulfill_iv)
    ImageView check2FulfillIv;
    @BindView(R.id.check2_fulfill_tv)
    TextView check2FulfillTv;
    @BindView(R.id.check3_title_tv)
    TextView check3TitleTv;
    @BindView(R.id.check3_fulfill_iv)
    ImageView check3FulfillIv;
    @BindView(R.id.check3_fulfill_tv)
    TextView check3FulfillTv;
    @BindView(R.id.complete_tv)
    TextView completeTv;
    private long projectId;
    /**
     * Pending-step flags. check(CheckJoinPrjBean) only adds bits, so onViewClicked resets this to
     * 0 before leaving and the next resume rebuilds it from fresh data.
     */
    private int checkResult;
    /**
     * Latest server result, kept so onViewClicked can pass its contract ID on.
     */
    private CheckJoinPrjBean checkJsonResult;

    /**
     * 签约合同
     */
    public static void signContract(Context context, long projectId, String contractId) {
        // A known contract ID goes straight to signing. Otherwise the join status is fetched first
        // to learn the ID, and a failed request only shows the message.
        if (!TextUtils.isEmpty(contractId)) {
            gotoSignContract(context, projectId, contractId);
        } else {
            ProjectHelper.checkJoinPrj(context, projectId, ((success, message, checkJoinPrjBean) -> {
                if (success) {
                    gotoSignContract(context, projectId, checkJoinPrjBean.contractId);
                } else {
                    ToastUtil.shortToast(message);
                }
            }));
        }
    }

    private static void gotoSignContract(Context context, long projectId, String contractId) {
        // An empty ID opens PrepareContractActivit instead of the contract page; a non-empty one
        // opens contract details in sign mode.
        if (TextUtils.isEmpty(contractId)) {
            PrepareContractActivit.start(context);
        } else {
            ContractDetailsActivity.start(context, projectId, contractId, ContractDetailsActivity.MODE_SIGN);
        }
    }

    public static void start(Context context, long projectId) {
        // Project ID 0 is rejected with a toast and no page opens.
        if (projectId == 0l) {
            ToastUtil.shortToast("项目为空");
            return;
        }
        Intent intent = new Intent(context, ProjectCheckActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        this.projectId = intent.getLongExtra("projectId", 0);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_check;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("", true, true);
        initView();
    }

    private void initView() {
        headerLayout.setBackgroundResource(R.color.all_bg_color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking here rather than in init refreshes the status each time the user comes back
        // from authentication or contract signing.
        initData();
    }

    private void initData() {
        // The button is disabled until the request answers, so a tap cannot act on flags from an
        // earlier result. It is enabled again whether the request succeeds or fails.
        completeTv.setClickable(false);
        ProjectHelper.checkJoinPrj(this, projectId, ((success, message, checkJoinPrjBean) -> {
            completeTv.setClickable(true);
            if (success) {
                inflaterTopView(checkJoinPrjBean);
                check(checkJoinPrjBean);
            } else {
                ToastUtil.shortToast(message);
            }
        }));
    }

    private void inflaterTopView(CheckJoinPrjBean checkJsonResult) {
        if (null != checkJsonResult) {
            projectNameTv.setText(checkJsonResult.name);
            projectLocationTv.setText(checkJsonResult.address);
            projectTimeTv.setText("预计 " + checkJsonResult.startWorkAt + " 至 " + checkJsonResult.endWorkAt);
        }
    }

    private void check(CheckJoinPrjBean checkJsonResult) {

        this.checkJsonResult = checkJsonResult;

        // A false flag from the server marks that step as pending.
        if (!checkJsonResult.realNameAuthFlag) {
            checkResult |= CHECK_AUTHENTICATION;
        }
        if (!checkJsonResult.contractFlag) {
            checkResult |= CHECK_CONTRACT;
        }

        // The selected state marks a pending step on its title, icon and text, and the text
        // switches between not done and done.
        boolean isCheck1 = check(CHECK_AUTHENTICATION);
        check1TitleTv.setSelected(isCheck1);
        check1FulfillIv.setSelected(isCheck1);
        check1FulfillTv.setSelected(isCheck1);
        check1FulfillTv.setText(isCheck1 ? "未完成" : "已完成");

        boolean isCheck3 = check(CHECK_CONTRACT);
        check3TitleTv.setSelected(isCheck3);
        check3FulfillIv.setSelected(isCheck3);
        check3FulfillTv.setSelected(isCheck3);
        check3FulfillTv.setText(isCheck3 ? "未完成" : "已完成");
        // No pending flag means the user has joined, so the worker page opens and this page
        // closes.
        if (checkResult == 0) {
            ToastUtil.shortToast("你已加入项目");
            ProjectWorkerActivity.start(this, projectId);
            finish();
        }
    }

    /**
     * True only when every bit of flag is set in checkResult.
     */
    private boolean check(int flag) {
        return (checkResult & flag) == flag;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // A finished contract signing closes this page.
        if (eventMessage.code == EventMessage.SIGN_CONTRACT_EVENT) {
            finish();
        }

    }

    @OnClick(R.id.complete_tv)
    public void onViewClicked() {
        // Authentication comes before the contract: a tap leads to signing only once
        // authentication is done. With no loaded result, the contract branch does nothing.
        if (check(CHECK_AUTHENTICATION)) {
            checkResult = 0;
            AuthActivity.start(this);
        } else if (check(CHECK_CONTRACT)) {
            if (null != checkJsonResult) {
                checkResult = 0;
                signContract(this, this.projectId, checkJsonResult.contractId);
            }
        }
    }
}
