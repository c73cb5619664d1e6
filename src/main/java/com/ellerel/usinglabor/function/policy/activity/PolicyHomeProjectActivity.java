/*
 * Shows the policy orders returned for one project as a paged, pull-to-refresh list. initIntent
 * resolves the project id and caches the current project along with whether its role may manage
 * it. init then builds the adapter and its empty view before PageHelper triggers the first load.
 * PageHelper calls startPageRequest for every page it needs, and the result of each request is
 * reported back to it with a status code.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.policy.adapter.PolicyMyAdapter;

/**
 项目下的 我的保险列表
 */
public class PolicyHomeProjectActivity extends BaseActivity implements PageHelper.PageRequest {

  /**
   * Passes 0 when no project is given. initIntent hands that 0 to ProjectHelper.checkProjectNo
   * like any other id.
   */
  public static void start(Context context) {
    start(context, 0);
  }
  public static void start(Context context, long projectId) {
    Intent intent = new Intent(context, PolicyHomeProjectActivity.class);
    intent.putExtra("projectId", projectId);
    context.startActivity(intent);
  }

  private long projectId;
  private PrjBean curProject; //当前项目信息
  /**
   * True only when the current project's role is CEO or leader. It stays false when there is no
   * current project.
   */
  private boolean manage;
  @BindView(R.id.content_rv)
  RecyclerView contentRv;
  @BindView(R.id.easylayout)
  EasyRefreshLayout easylayout;
  private PolicyMyAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.template_head_tab_rv_paging;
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
    long projectId = intent.getLongExtra("projectId", 0);
    this.projectId = ProjectHelper.checkProjectNo(projectId, true);
    curProject = ProjectHelper.getCurProject();
    // When curProject is null, manage stays false, the header action is never added and the plain
    // empty view is used.
    if(curProject!=null){
      manage = UserBean.isCEO(curProject.roleType) || UserBean.isLeader(curProject.roleType);
    }

  }

  @Override
  protected void init() {
    initHeader("我的保险", true, true);

    initView();

    // Must run after initView, because setView needs the adapter to exist already.
    PageHelper.init().setView(easylayout,adapter).setRequest(this).startLoadFrist();
  }

  private void initView() {

    adapter = new PolicyMyAdapter(null);

    contentRv.setLayoutManager(new LinearLayoutManager(this));
    contentRv.setAdapter(adapter);

    // A project that exists but has no policy gets a custom empty view whose details link opens
    // PolicyHomeOrgActivity. A null project, or one that does have a policy, shows the plain
    // "暂无保单" message instead.
    if(curProject!=null&&!curProject.havePolicy()){
      View emptyView = ViewUtils.getEmptyView(context, 18, contentRv, null);
      emptyView.findViewById(R.id.details_tv).setOnClickListener(v -> PolicyHomeOrgActivity.start(this));
      adapter.setEmptyView(emptyView);
    }else{
      adapter.initEmptyView(this,contentRv,"暂无保单");
    }

  }

  @Override
  public void startPageRequest(PageHelper pageHelper, int requestTag, int tabIndex, int page, int pageSize) {

    // The header action is added only on page 1, so loading later pages does not add it again. It
    // requires a project with a policy and a managing role, and it passes today's date to the
    // details screen.
    if(page==1){
      if(curProject!=null&&curProject.havePolicy()&&manage){
        setRightTv("项目投保信息",true,v -> PolicyVersionPrjDetailsActivity.start(this,curProject.orgId,projectId,curProject.name,curProject.productPlanId,StringUtils.getToday()));
      }
    }

    // requestTag and tabIndex are passed back unchanged on every path. A failed call reports
    // CODE_FAIL with no rows, whatever data contains.
    PolicyHelper.policyOrderMyLsit(this, projectId, page, pageSize, (success, msg, data) -> {
      if (success) {
        // A null or empty row list counts as empty (CODE_NONE).
        if (data != null && data.rows != null && data.rows.size() > 0){
          pageHelper.onResult(requestTag, PageHelper.CODE_SUCCEED, data.rows, tabIndex, msg);
        } else {
          pageHelper.onResult(requestTag, PageHelper.CODE_NONE, null, tabIndex, msg);
        }
      } else {
        pageHelper.onResult(requestTag, PageHelper.CODE_FAIL, null, tabIndex, msg);
      }
    });

  }

  @Override
  public void onReceiveEvent(EventMessage event) {
    super.onReceiveEvent(event);
  }

}
