/*
 * Shows a list of ProjectBean rows loaded by PolicyHelper.policyHistoryList for the org id and
 * product plan id that start() puts into the launching Intent. initIntent must run before init,
 * because initData reads both fields. init builds the RecyclerView and adapter before it requests
 * data, so the callback always has an adapter to fill. Tapping a row opens
 * PolicyVersionPrjDetailsActivity for that row's project, passing the row's policy date instead of
 * today.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.policy.adapter.PolicyVersionHistoryListAdapter;

/**
 * 项目列表
 */
public class PolicyVersionHistoryPrjListActivity extends BaseActivity implements
    BaseQuickAdapter.OnItemClickListener {

  /**
   * Falls back to 0 when the Intent has no "orgId" extra. It is passed on unchanged to the list
   * request and to the details screen.
   */
  private long orgId;
  private String productPlanId;

  @BindView(R.id.content_rv)
  RecyclerView contentRv;
  @BindView(R.id.page_ll)
  LinearLayout pageLl;
  private PolicyVersionHistoryListAdapter adapter;

  public static void start(Context context, long orgId, String productPlanId) {
    Intent intent = new Intent(context, PolicyVersionHistoryPrjListActivity.class);
    intent.putExtra("orgId", orgId);
    intent.putExtra("productPlanId", productPlanId);
    context.startActivity(intent);
  }

  @Override
  protected void initIntent(Intent intent) {
    orgId = intent.getLongExtra("orgId", 0);
    productPlanId = intent.getStringExtra("productPlanId");
  }

  @Override
  protected void init() {
    initHeader("历史投保项目", true, true);
    initView();
    initData();
  }

  private void initView() {
    pageLl.setBackgroundColor(Color.WHITE);
    // Starts with no data. Rows arrive only through setNewData in initData's success callback.
    adapter = new PolicyVersionHistoryListAdapter(null);
    contentRv.setLayoutManager(new LinearLayoutManager(this));
    contentRv.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    adapter.initEmptyView(this, contentRv);
  }

  private void initData() {
    PolicyHelper.policyHistoryList(this, orgId, productPlanId,
        (success, message, bean) -> {
          if (success) {
            adapter.setNewData(bean);
          } else {
            // On failure the list keeps whatever it already showed, and only the server message
            // appears.
            ToastUtil.shortToast(message);
          }
        });
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads the row by position from the adapter field, not from the callback parameter. That
    // field is the only adapter this activity registers as a listener.
    ProjectBean bean = this.adapter.getData().get(position);
    PolicyVersionPrjDetailsActivity
        .start(this, orgId, bean.projectId, bean.name, productPlanId, bean.getPolicyDate());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.template_head_tab_rv;
  }

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }

}
