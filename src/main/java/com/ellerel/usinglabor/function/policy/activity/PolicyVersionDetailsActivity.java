/*
 * Shows one org's insurance summary for a plan. init wires the list and a history link, then
 * initData asks PolicyHelper for the day summary, and inflate writes the totals and refills the
 * project list from the same response. Each project row can open its day details for today, or
 * close the project from insurance after a confirmation dialog. The page registers for the event
 * bus. Any POLICY_PROJECT_CHANGE, whether posted by its own close or by the project picker after
 * an add, reloads the whole summary rather than patching the list.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PolicyDaySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.policy.adapter.PolicyProjectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案投保概况：机构在某一意外险方案下今日的投保汇总和投保中的项目。A project can be opened (its day
 * view) or closed from insurance; the header opens the historic projects.
 */
public class PolicyVersionDetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private TextView versionTv;
    private TextView insureMoneyTv;
    private TextView insureTotalTv;
    private TextView todaySiginCountTv;
    private TextView todayPolicyCountTv;
    private TextView todayPolicySucceedCountTv;
    private TextView todayPolicyFailCountTv;
    private RecyclerView contentRv;

    private long orgId;
    private String productPlanId;
    /**
     * This is the backing list handed to the adapter. inflate clears it and refills it from
     * policyProjectList, so a reload replaces rows rather than appending them.
     */
    private final List<ProjectBean> projects = new ArrayList<>();
    private PolicyProjectAdapter adapter;

    public static void start(Context context, long orgId, String productPlanId) {
        Intent intent = new Intent(context, PolicyVersionDetailsActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("productPlanId", productPlanId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_version_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        orgId = intent.getLongExtra("orgId", 0);
        productPlanId = intent.getStringExtra("productPlanId");
    }

    private void bindViews() {
        versionTv = findViewById(R.id.version_tv);
        insureMoneyTv = findViewById(R.id.insure_money_tv);
        insureTotalTv = findViewById(R.id.insure_total_tv);
        todaySiginCountTv = findViewById(R.id.today_sigin_count_tv);
        todayPolicyCountTv = findViewById(R.id.today_policy_count_tv);
        todayPolicySucceedCountTv = findViewById(R.id.today_policy_succeed_count_tv);
        todayPolicyFailCountTv = findViewById(R.id.today_policy_fail_count_tv);
        contentRv = findViewById(R.id.content_rv);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("投保项目", true, true);
        // The history page gets the same org and plan ids as this page.
        setRightTv("历史投保", true, v -> PolicyVersionHistoryPrjListActivity.start(this, orgId, productPlanId));
        adapter = new PolicyProjectAdapter(projects);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.setNestedScrollingEnabled(false);
        adapter.initEmptyView(this, contentRv);
        adapter.setOnItemChildClickListener(this);
        initData();
    }

    private void initData() {
        // Called from init and again on each project-change event. A failed request keeps the last
        // shown values and only shows a toast.
        PolicyHelper.policyOrgDaySummary(this, orgId, productPlanId, (success, msg, bean) -> {
            if (success) {
                inflate(bean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflate(PolicyDaySummaryBean bean) {
        // The plan name and insured amount share one line as name（amount）.
        versionTv.setText(bean.productPlanName + "（" + bean.sumInsuredAmountText + "）");
        insureMoneyTv.setText(bean.premiumTotalAmountText);
        // Appending "" turns the number into text, so a numeric total is not taken by setText(int)
        // as a resource id.
        insureTotalTv.setText(bean.policyTotalNum + "");
        todaySiginCountTv.setText(bean.signInNum + "人");
        todayPolicyCountTv.setText(bean.policyNum + "人");
        todayPolicySucceedCountTv.setText(bean.policySuccessNum + "人");
        todayPolicyFailCountTv.setText(bean.policyFailNum + "人");
        projects.clear();
        // A missing project list leaves the list empty.
        if (bean.policyProjectList != null) projects.addAll(bean.policyProjectList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        ProjectBean bean = adapter.getItem(position);
        if (bean == null) return;
        switch (view.getId()) {
            case R.id.poliey_details_tv:
                // The day view opens for today's date from StringUtils.getToday(), along with the
                // project's id and name.
                PolicyVersionPrjDetailsActivity.start(this, orgId, bean.projectId, bean.name, productPlanId, StringUtils.getToday());
                break;
            case R.id.poliey_cancel_tv:
                // Closing runs only when the dialog reports confirm as true.
                DialogUtils.showTwoDialog(this, "", "关闭投保项目后，工人打卡将不再投保，确定关闭吗？", new String[]{"取消", "确定"}, true, confirm -> {
                    if (confirm) {
                        List<Long> ids = new ArrayList<>();
                        ids.add(bean.projectId);
                        // true closes the project's subscription to this plan.
                        PolicyHelper.policyOrderAddPrj(this, orgId, productPlanId, ids, true, (success, msg, data) -> {
                            // The server message is shown whether or not the close succeeded. On
                            // success the list is not edited here; it is reloaded through the
                            // event posted next, which this page also receives.
                            ToastUtil.shortToast(msg);
                            if (success) {
                                EventBusUtils.post(new EventMessage<>(EventMessage.POLICY_PROJECT_CHANGE));
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // The base handling runs first; after that only the project-change code triggers a reload,
        // and other events are ignored here.
        super.onReceiveEvent(event);
        // 53001: the plan's projects changed (added, closed).
        if (event.code == EventMessage.POLICY_PROJECT_CHANGE) {
            initData();
        }
    }
}
