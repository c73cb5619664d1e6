/*
 * Shows an insurance ordering screen for the current company: it loads the available plans and an
 * FAQ list, lets the user pick a plan, choose the covered projects and accept the agreement, then
 * places an order. Picking a plan in the version list runs onItemChange, which fills pickPlan, the
 * plan detail rows, the agreement links and the default projects. The pay path then reads that
 * state through check() and checkPay() before pay() sends the order. Four content sections share
 * two mirrored tab rows: scrolling highlights the section in view and tapping a tab scrolls to it,
 * using offsets recomputed after every layout.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.company.activity.PublishCompanyActivity;
import com.ellerel.usinglabor.function.other.activity.X5PreviewActivity;
import com.ellerel.usinglabor.function.policy.adapter.PolicyInfoFAQAdapter;
import com.ellerel.usinglabor.function.policy.adapter.PolicyPlanSubItemAdapter;
import com.ellerel.usinglabor.function.policy.adapter.PolicyPlanVersionAdapter;
import com.ellerel.usinglabor.function.policy.adapter.PolicyProtocolAdapter;

import java.util.ArrayList;
import java.util.List;

public class PolicyHomeOrgActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener, MYBaseQuickAdapter.ItemChangeListener {
    @BindView(R.id.share_ll)
    LinearLayout shareLl;

    /**
     * Works out the value passed as curOrgId. A nonzero current company id is passed as is.
     * Otherwise it passes 0 when the current project has no orgId, and -1 when it has one. For
     * example, a current company id of 0 with a project orgId of 12 starts the screen with -1.
     * check() uses these two sentinels to choose its message.
     */
    public static void start(Context context) {
        long orgId = ProjectHelper.getCurOrgId();
        if (orgId == 0) {
            if (ProjectHelper.getCurProject().orgId == 0) {
                orgId = 0;
            } else {
                orgId = -1;
            }
        }
        Intent intent = new Intent(context, PolicyHomeOrgActivity.class);
        intent.putExtra("curOrgId", orgId);
        context.startActivity(intent);
    }
    /**
     * Either a positive company id or one of the sentinels 0 and -1 from start(); 0 is also the
     * default when the extra is absent.
     */
    private long curOrgId;
    @Override
    protected void initIntent(Intent intent) {
        curOrgId = intent.getLongExtra("curOrgId", 0);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insure_info;
    }

    /**
     * HTML text whose font tag colours the last sentence, so it is shown through
     * StringUtils.getHtml rather than set as plain text.
     */
    public static final String insureHint = "本产品仅限承保年满16-60周岁，身体健康，能正常工作或劳动、并且无残疾的工人。本保险由公司层面投保，公司下项目人员上班打卡即可自动投保。<font color='#004FF3'>（本产品为5类职业保险，暂不支持玻璃幕墙工人及5类以上职业投保）</font>";
    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab1_v)
    View tab1V;
    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.tab2_v)
    View tab2V;
    @BindView(R.id.tab3_tv)
    TextView tab3Tv;
    @BindView(R.id.tab3_v)
    View tab3V;
    @BindView(R.id.tab4_tv)
    TextView tab4Tv;
    @BindView(R.id.tab4_v)
    View tab4V;
    @BindView(R.id.tab1_ll)
    LinearLayout tab1Ll;
    @BindView(R.id.tab2_ll)
    LinearLayout tab2Ll;
    @BindView(R.id.item2_tv)
    TextView item2Tv;
    @BindView(R.id.item3_tv)
    TextView item3Tv;
    @BindView(R.id.item4_tv)
    TextView item4Tv;
    @BindView(R.id.tab21_tv)
    TextView tab21Tv;
    @BindView(R.id.tab21_v)
    View tab21V;
    @BindView(R.id.tab22_tv)
    TextView tab22Tv;
    @BindView(R.id.tab22_v)
    View tab22V;
    @BindView(R.id.tab23_tv)
    TextView tab23Tv;
    @BindView(R.id.tab23_v)
    View tab23V;
    @BindView(R.id.tab24_tv)
    TextView tab24Tv;
    @BindView(R.id.tab24_v)
    View tab24V;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @BindView(R.id.insure_version_rv)
    RecyclerView insureVersionRv;
    @BindView(R.id.insure_version_tv)
    TextView insureVersionTv;
    @BindView(R.id.insure_plan_rv)
    RecyclerView insurePlanRv;
    @BindView(R.id.insure_protocol_rv)
    RecyclerView insureProtocolRv;
    @BindView(R.id.insure_protocol_iv)
    ImageView insureProtocolIv;
    @BindView(R.id.insure_protocol_tv)
    TextView insureProtocolTv;
    @BindView(R.id.insure_money_tv)
    TextView insureMoneyTv;
    @BindView(R.id.insure_org_tv)
    TextView insureOrgTv;
    @BindView(R.id.insure_project_tv)
    TextView insureProjectTv;
    @BindView(R.id.faq_rv)
    RecyclerView faq_rv;
    @BindView(R.id.insure_hint_tv)
    TextView insureHintTv;
    @BindView(R.id.insure_example_tv)
    TextView insureExampleTv;

    private PolicyPlanVersionAdapter planVersionAdapter;
    private PolicyPlanSubItemAdapter planInfoAdapter;
    private PolicyProtocolAdapter protocolAdapter;
    private PolicyInfoFAQAdapter faqAdapter;

    /**
     * Project ids sent with the order. A plan pick replaces the list with that plan's projects,
     * and a result from the project picker clears and refills it.
     */
    private List<Long> pickProjectIds = new ArrayList<>();
    private List<PolicyPlanBean.PlanInfoBean> planInfoList = new ArrayList<>();
    /**
     * Set only in onItemChange, so it stays null until a plan is picked; the preview, project and
     * pay paths check for that.
     */
    private PolicyPlanBean pickPlan;

    /**
     * Holds the number returned when an order needs a signing step; a non-empty value makes
     * onResume query the order.
     */
    private String signOutBizNo;

    @Override
    protected void init() {
        initHeader("建筑用工意外险", true, true);
        // The order-record action is offered only for a real company id, never for the 0 or -1
        // sentinels.
        if (curOrgId > 0) {
            setRightTv("订购记录", true, v -> PolicyPayRecordActivity.start(this, curOrgId));
        }
        initView();
        initData();
    }

    private void initView() {
        // Highlights the first tab without scrolling, because the section offsets are still 0 at
        // this point.
        switchTab(1, false);

        planVersionAdapter = new PolicyPlanVersionAdapter(null);
        insureVersionRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        insureVersionRv.setAdapter(planVersionAdapter);
        planVersionAdapter.setItemChangeListener(this);

        planInfoAdapter = new PolicyPlanSubItemAdapter(planInfoList);
        insurePlanRv.setLayoutManager(new LinearLayoutManager(this));
        insurePlanRv.setAdapter(planInfoAdapter);

        protocolAdapter = new PolicyProtocolAdapter(null);
        insureProtocolRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(this));
        insureProtocolRv.setAdapter(protocolAdapter);

        insureOrgTv.setText(ProjectHelper.getCurOrgName());
        insureHintTv.setText(StringUtils.getHtml(insureHint));

        faqAdapter = new PolicyInfoFAQAdapter(null);
        faq_rv.setLayoutManager(new LinearLayoutManager(this));
        faq_rv.setAdapter(faqAdapter);

        nsv.setOnScrollChangeListener(this);

        shareLl.setVisibility(View.GONE);
        // Measuring runs after each layout pass, so the views are laid out first and content that
        // loads later is included. Measured at once, every location would still be 0.
        nsv.getViewTreeObserver().addOnGlobalLayoutListener(this::getItemTop);
    }

    /**
     * Scroll offsets measured in getItemTop() after each layout, all relative to the scroll view's content.
     * They stay 0 until that runs.
     */
    private int headerTop, orotocolTop, item1Top, item2Top, item3Top, item4Top;
    /**
     * 0 while above the first section, otherwise the number (1 to 4) of the section currently at
     * the top.
     */
    int showPosition;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The chain relies on the tops rising in order. With item1Top 400 and item2Top 900, a
        // scrollY of 500 gives position 1.
        if (scrollY < item1Top) {
            showPosition = 0;
        } else if (scrollY < item2Top) {
            showPosition = 1;
        } else if (scrollY < item3Top) {
            showPosition = 2;
        } else if (scrollY < item4Top) {
            showPosition = 3;
        } else {
            showPosition = 4;
        }
        // The floating tab row appears only once the scroll passes item1Top, where the inline row
        // tab2Ll sits; both rows are kept in sync by switchTab.
        tab1Ll.setVisibility(showPosition > 0 ? View.VISIBLE : View.GONE);
        switchTab(showPosition, false);
    }

    private void getItemTop() {
        // Window coordinates minus the header height plus the current scroll give offsets within
        // the scroll content, whatever the scroll position is when layout runs.
        headerTop = headerLayout.getHeight();
        int scrolled = nsv.getScrollY();
        orotocolTop = ViewUtils.getLocation2Window(insureProtocolIv)[1] - headerTop + scrolled;
        int tap1Height = tab2Ll.getHeight();
        item1Top = ViewUtils.getLocation2Window(tab2Ll)[1] - headerTop + scrolled;
        // Subtracting the tab row height stops a section scrolled to its top from lying under a
        // bar of that height. For example, a window y of 1200, a header of 150, a tab row of 100
        // and a scroll of 300 give 1250.
        item2Top = ViewUtils.getLocation2Window(item2Tv)[1] - headerTop - tap1Height + scrolled;
        item3Top = ViewUtils.getLocation2Window(item3Tv)[1] - headerTop - tap1Height + scrolled;
        item4Top = ViewUtils.getLocation2Window(item4Tv)[1] - headerTop - tap1Height + scrolled;
    }

    @Override
    public void onItemChange(int tag, int pos) {
        if (tag == MYBaseQuickAdapter.CHANGE_TYPE_PICK) {
            // pos indexes the adapter's current data, so the pick must come from the list
            // currently shown.
            pickPlan = planVersionAdapter.getData().get(pos);
            protocolAdapter.setNewData(pickPlan.agreementUrls);

            // The same list instance given to PolicyPlanSubItemAdapter is refilled in place and
            // then notified; a plan with no infoJsonList leaves it empty.
            planInfoList.clear();
            if (pickPlan.infoJsonList != null) {
                planInfoList.addAll(pickPlan.infoJsonList);
            }
            planInfoAdapter.notifyDataSetChanged();

            insureMoneyTv.setText(pickPlan.premiumAmountText);
            insureVersionTv.setText(pickPlan.productPlanName);
            insureProjectTv.setText(pickPlan.getProjectNames());
            // The plan's projects become the default selection and replace any earlier pick.
            pickProjectIds = pickPlan.getProjectId();
        }
    }

    /**
     * Marks tab index as selected in both tab rows and clears the others; index 0 clears all of
     * them. It scrolls only when scroll is true, which is the case for tab clicks; the scroll
     * listener passes false so highlighting does not move the view.
     */
    private void switchTab(int index, boolean scroll) {
        boolean tab1 = index == 1;
        boolean tab2 = index == 2;
        boolean tab3 = index == 3;
        boolean tab4 = index == 4;

        tab1Tv.setSelected(tab1);
        ViewUtils.setBoldText(tab1Tv, tab1);
        tab1V.setVisibility(tab1 ? View.VISIBLE : View.GONE);

        tab2Tv.setSelected(tab2);
        ViewUtils.setBoldText(tab2Tv, tab2);
        tab2V.setVisibility(tab2 ? View.VISIBLE : View.GONE);

        tab3Tv.setSelected(tab3);
        ViewUtils.setBoldText(tab3Tv, tab3);
        tab3V.setVisibility(tab3 ? View.VISIBLE : View.GONE);

        tab4Tv.setSelected(tab4);
        ViewUtils.setBoldText(tab4Tv, tab4);
        tab4V.setVisibility(tab4 ? View.VISIBLE : View.GONE);

        tab21Tv.setSelected(tab1);
        ViewUtils.setBoldText(tab21Tv, tab1);
        tab21V.setVisibility(tab1 ? View.VISIBLE : View.GONE);

        tab22Tv.setSelected(tab2);
        ViewUtils.setBoldText(tab22Tv, tab2);
        tab22V.setVisibility(tab2 ? View.VISIBLE : View.GONE);

        tab23Tv.setSelected(tab3);
        ViewUtils.setBoldText(tab23Tv, tab3);
        tab23V.setVisibility(tab3 ? View.VISIBLE : View.GONE);

        tab24Tv.setSelected(tab4);
        ViewUtils.setBoldText(tab24Tv, tab4);
        tab24V.setVisibility(tab4 ? View.VISIBLE : View.GONE);

        if (scroll) {
            switch (index) {
                case 1:
                    nsv.scrollTo(0, item1Top);
                    break;
                case 2:
                    nsv.scrollTo(0, item2Top);
                    break;
                case 3:
                    nsv.scrollTo(0, item3Top);
                    break;
                case 4:
                    nsv.scrollTo(0, item4Top);
                    break;
            }
        }
    }

    private void initData() {
        // The plan and FAQ requests run independently. Failures of either are reported as a toast
        // with the returned message.
        PolicyHelper.policyPlanInfo(this, curOrgId, (success, resultInfo, map) -> {
            if (success) {
                // An empty or missing plan list leaves nothing picked, so pickPlan stays null and
                // checkPay refuses to pay.
                if (map.lgbProductPlanList != null && map.lgbProductPlanList.size() > 0) {
                    planVersionAdapter.setNewData(map.lgbProductPlanList);
                    planVersionAdapter.initPick(0);
                }
            } else {
                ToastUtil.shortToast(resultInfo);
            }
        });
        PolicyHelper.policyFaqList(this, (success, resultInfo, list) -> {
            if (success) {
                faqAdapter.setNewData(list);
            } else {
                ToastUtil.shortToast(resultInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data is treated as a project pick, and the request and result codes
        // are handed to parseResutl.
        if (data != null) {
            List<ProjectBean> projects = PolicyPickProjectActivity.parseResutl(requestCode, resultCode, data);
            pickProjectIds.clear();
            String projectName = "";
            for (ProjectBean projectBean : projects) {
                pickProjectIds.add(projectBean.projectId);
                // Names are joined with a trailing separator that the next line strips. For
                // example, projects A and B give "A、B、", which becomes "A、B"; no projects give an
                // empty text.
                projectName += projectBean.name + "、";
            }
            if (!TextUtils.isEmpty(projectName)) projectName = projectName.substring(0, projectName.length() - 1);
            insureProjectTv.setText(projectName);
        }
    }

    @OnClick({R.id.pay_tv, R.id.tab1_fl, R.id.tab2_fl, R.id.tab3_fl, R.id.tab4_fl, R.id.tab21_fl, R.id.tab22_fl, R.id.tab23_fl, R.id.tab24_fl, R.id.insure_org_tv, R.id.insure_project_tv, R.id.insure_protocol_iv, R.id.insure_job_hint_ll, R.id.insure_example_tv, 2131299647})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.insure_job_hint_ll:
                if (pickPlan != null) {
                    X5PreviewActivity.start(this, pickPlan.policyTipPdfUrl, "职业类别表", "perview");
                }
                break;
            case R.id.insure_example_tv:
                if (pickPlan != null) {
                    X5PreviewActivity.start(this, pickPlan.policyTemplateUrl, "保单示例", "perview");
                }
                break;

            case R.id.tab1_fl:
            case R.id.tab21_fl:
                switchTab(1, true);
                break;
            case R.id.tab2_fl:
            case R.id.tab22_fl:
                switchTab(2, true);
                break;
            case R.id.tab3_fl:
            case R.id.tab23_fl:
                switchTab(3, true);
                break;
            case R.id.tab4_fl:
            case R.id.tab24_fl:
                switchTab(4, true);
                break;

            case R.id.insure_org_tv:
                // Tapping the company name does something only when there is none, in which case
                // check() shows the matching prompt.
                if (TextUtils.isEmpty(ProjectHelper.getCurOrgName())) {
                    check();
                }
                break;
            case R.id.insure_project_tv:
                if (check()) {
                    // Picking projects needs a chosen plan and a real company id; check() has
                    // already turned away both sentinels.
                    if (pickPlan != null && curOrgId > 0) {
                        PolicyPickProjectActivity.startPick(this, curOrgId, pickPlan.productPlanId, pickProjectIds);
                    }
                }
                break;

            case R.id.insure_protocol_iv:
                // The selected state of this image is the agreement flag that checkPay reads.
                insureProtocolIv.setSelected(!insureProtocolIv.isSelected());
                break;
            case R.id.pay_tv:
                // After the permission gate, && stops at check() so checkPay's toasts and scroll
                // do not run for a sentinel company. pay() runs from the remark dialog's callback.
                if (PermitHelper.exampleEnable("policy-buy")) {
                    if (check() && checkPay()) {
                        DialogUtils.showPolicyRemark(this, isAgree -> pay());
                    }
                }
                break;
        }
    }

    private boolean check() {
        // Switches on the text form of the id, so only exactly -1 and 0 are turned away.
        switch (String.valueOf(curOrgId)) {
            case "-1":
                ToastUtil.shortToast("请联系公司管理员订购保险");
                return false;
            case "0":
                DialogUtils.showThreeDialog(this, "提示", "请先创建公司", "投保必须以公司为主体进行投保，请先创建公司", new String[]{"取消", "去创建"}, false, type -> {
                    if (type) {
                        PublishCompanyActivity.start(this, 0);
                        // The screen closes after opening company creation, so returning does not
                        // land on an order form that has no company.
                        finish();
                    }
                }, null);
                return false;
        }
        // Every other value, including any positive company id, passes.
        return true;
    }

    private boolean checkPay() {
        // The checks run in a fixed order, agreement first, then projects, then plan, so only the
        // first problem is reported. An unaccepted agreement also scrolls to it.
        if (!insureProtocolIv.isSelected()) {
            nsv.scrollTo(0, orotocolTop);
            ToastUtil.shortToast("请先同意协议");
            return false;
        }
        if (pickProjectIds.size() == 0) {
            ToastUtil.shortToast("请先选择项目");
            return false;
        }
        if (pickPlan == null) {
            ToastUtil.shortToast("请选择一种保险套餐");
            return false;
        }
        return true;
    }

    private void pay() {
        // pickPlan is not null here because checkPay already refused a missing plan.
        PolicyHelper.policyOrderAdd(this, curOrgId, pickPlan.productPlanId, pickProjectIds, (success, resultInfo, map) -> {
            if (success) {
                if (map.gotoSignFlag) {
                    // When the order must be signed, the number from goAliPay is kept for
                    // onResume; otherwise the order is reported as done at once.
                    signOutBizNo = map.goAliPay(this);
                } else {
                    ToastUtil.shortToast("保险订购成功");
                }
            } else {
                ToastUtil.shortToast(resultInfo);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing in this class clears signOutBizNo, so once it is set every later resume queries
        // that order again.
        if (!TextUtils.isEmpty(signOutBizNo)) {
            query();
        }
    }

    private void query() {
        // A successful query reports success or failure from the paid flag, and a failed request
        // shows the server message.
        PolicyHelper.policyOrderQuery(this, signOutBizNo, (success, resultInfo, pay) -> {
            if (success) {
                if (pay) {
                    ToastUtil.shortToast("保险订购成功");
                } else {
                    ToastUtil.shortToast("保险订购失败");
                }
            } else {
                ToastUtil.shortToast(resultInfo);
            }
        });
    }

}
