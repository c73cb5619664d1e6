/*
 * Shows the leave records for one project as a paged, pull-to-refresh list, with a header button
 * that opens the leave application screen. The project ID arrives in the launching intent, goes
 * through ProjectHelper.checkProjectNo, and is then used by every page request. PageHelper drives
 * loading: it calls startPageRequest, which fetches a page through HolidayHelper and reports back
 * with a succeed, none or fail code. The adapter and the date decoration are built on the same
 * list instance. A HOLIDAY_UPDATE_EVENT from the event bus restarts loading from the first page.
 */
package com.ellerel.usinglabor.function.holiday.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.HolidayHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.HolidayBean;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.holiday.adapter.HolidayAdapter;

import java.util.ArrayList;
import java.util.List;

public class HolidayWorkerActivity extends BaseActivity implements PageHelper.PageRequest {

  @BindView(R.id.tab_ll)
  LinearLayout tabLl;
  @BindView(R.id.content_rv)
  RecyclerView contentRv;
  @BindView(R.id.easylayout)
  EasyRefreshLayout easylayout;

  private long projectID;
  private HolidayAdapter adapter;
  private PageHelper pageHelper;
  private List<HolidayBean> list = new ArrayList<>();

  public static void start(Context context) {
    // Passes 0 as the project ID, which initIntent hands to checkProjectNo like any other value.
    start(context, 0L);
  }

  public static void start(Context context, long projectID) {
    Intent intent = new Intent(context, HolidayWorkerActivity.class);
    intent.putExtra("projectID", projectID);
    context.startActivity(intent);
  }

  @Override
  protected void initIntent(Intent intent) {
    // A missing extra reads as 0 before the check.
    projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0L), true);
  }

  @Override
  protected void init() {
    initHeader("请假记录", true, true);
    setRightTv("请假", true, v -> {
      HolidayApplyActivity.start(this, projectID);
    });
    // initView must run first, because initData hands the adapter it creates to PageHelper.
    initView();
    initData();
  }

  private void initView() {
    // The shared template_head_tab_rv_paging layout contains a tab row that this screen hides.
    tabLl.setVisibility(View.GONE);
    adapter = new HolidayAdapter(list, HolidayAdapter.MODE_WORKER);
    contentRv.setLayoutManager(new LinearLayoutManager(this));
    // The decoration and the adapter share one list object, so the date grouping is computed over
    // the same rows the adapter shows.
    contentRv.addItemDecoration(new DecorationDate(new GroupSimpleCallback((List) list), 17));
    contentRv.setAdapter(adapter);
    adapter.initEmptyView(this, contentRv);
  }

  private void initData() {
    // setRequest has to come before startLoadFrist, so that the first load can call back into
    // startPageRequest.
    pageHelper = PageHelper.init()
        .setView(easylayout, adapter)
        .setRequest(this)
        .startLoadFrist();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.template_head_tab_rv_paging;
  }

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void startPageRequest(PageHelper helper, int what, int requestToken, int pageNum, int pages) {
    // result codes: CODE_SUCCEED = data, CODE_NONE = nothing, CODE_FAIL = failed
    HolidayHelper.getHolidayList(this, projectID, -1, pageNum, pages, (isSuccess, message, result) -> {
      if (isSuccess) {
        // A successful reply with null or empty rows is reported as CODE_NONE with null data, not
        // as CODE_SUCCEED with an empty list.
        if (result.rows != null && result.rows.size() > 0)
          pageHelper.onResult(what, PageHelper.CODE_SUCCEED, result.rows, requestToken, message);
        else
          pageHelper.onResult(what, PageHelper.CODE_NONE, null, requestToken, message);
      } else
        pageHelper.onResult(what, PageHelper.CODE_FAIL, null, requestToken, message);
    });
  }

  @Override
  protected boolean isRegisteredEventBus() {
    return true;
  }

  @Override
  public void onReceiveEvent(EventMessage message) {
    // The base class handles the event first. Only HOLIDAY_UPDATE_EVENT reloads the list, and it
    // reloads from the first page.
    super.onReceiveEvent(message);
    //数据刷新
    if(message.code == EventMessage.HOLIDAY_UPDATE_EVENT)
      pageHelper.startLoadFrist();
  }
}
