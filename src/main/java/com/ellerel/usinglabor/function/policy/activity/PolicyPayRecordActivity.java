/*
 * Lists an organisation's policy plan order records and sends each of the three tappable parts of
 * a row to another screen. init builds the adapter and then loads the data. The same load runs
 * again when a POLICY_PROJECT_CHANGE event arrives, which depends on isRegisteredEventBus
 * returning true.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.policy.adapter.PolicyPayRecordAdapter;

public class PolicyPayRecordActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

  public static void start(Context context, long orgId) {
    Intent intent = new Intent(context, PolicyPayRecordActivity.class);
    intent.putExtra("orgId", orgId);
    context.startActivity(intent);
  }

  private long orgId;
  @BindView(R.id.tab_ll)
  LinearLayout tabLl;
  @BindView(R.id.content_rv)
  RecyclerView contentRv;
  private PolicyPayRecordAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.template_head_tab_rv;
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
    // A missing extra gives 0, and that 0 is still sent to the request and to the screens opened
    // from rows.
    orgId = intent.getLongExtra("orgId", 0);
  }

  @Override
  protected void init() {
    initHeader("订购记录", true, true);

    initView();

    initData();
  }

  private void initView() {
    adapter = new PolicyPayRecordAdapter(null);
    contentRv.setLayoutManager(new LinearLayoutManager(this));
    contentRv.setAdapter(adapter);
    // Row child clicks come back to onItemChildClick only for the views the adapter has registered
    // as clickable.
    adapter.setOnItemChildClickListener(this);
  }

  private void initData() {
    PolicyHelper.policyPayRecordList(this, orgId, (success, msg, data) -> {
      if(success){
        // setNewData replaces the whole list, so a reload triggered by an event shows fresh rows
        // instead of appending them.
        adapter.setNewData(data);
      }else{
        // On failure the rows already shown stay in place and only the message is displayed.
        ToastUtil.shortToast(msg);
      }
    });
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads from this.adapter, which is the same adapter as the parameter, using the clicked row's
    // position. View ids not listed in the switch fall through and do nothing.
    PolicyPlanBean bean = this.adapter.getData().get(position);
    switch (view.getId()){
      case R.id.add_prj_tv:
        PolicyPickProjectActivity.startAdd(this,orgId,bean.productPlanId);
        break;
      case R.id.insure_details_ll:
        bean.showPolicyDetails(this);
        break;
      case R.id.insure_prj_count_ll:
        PolicyVersionDetailsActivity.start(this,orgId,bean.productPlanId);
        break;
    }
  }

  @Override
  public void onReceiveEvent(EventMessage event) {
    super.onReceiveEvent(event);
    switch (event.code){
      // Other event codes are left to the base class.
      case EventMessage.POLICY_PROJECT_CHANGE:
        initData();
        break;
    }
  }

}
