/*
 * Shows a site map for a project, hosting an InstantFragment that receives worker location data.
 * start launches the screen only after privacy consent succeeds and location services are enabled.
 * Worker locations are fetched once on init and again whenever a BUILDING_REFRESH_EVENT arrives
 * through the event bus, which this activity registers for.
 */
package com.ellerel.usinglabor.function.site.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.location.LocationUtils;
import com.ellerel.usinglabor.function.site.fragment.InstantFragment;

import java.util.List;

public class SiteActivity extends BaseActivity {

  /**
   * The shorter overloads pass 0 for projectId and for userId.
   */
  public static void start(Context context) {
    start(context, 0);
  }

  public static void start(Context context, long projectId) {
    start(context, projectId, 0);
  }

  public static void start(Context context, long projectId, long userId) {
    // The permission check runs only after the privacy step reports success. The intent is sent
    // only when isLocationEnable returns true; otherwise the user gets a toast asking to turn
    // location on.
    LocationUtils.updatePrivacyShow(context, success -> {
      if (success) {
        PermissionUtils.checkLocation(context, (success1, list, list1) -> {
          if (PermissionUtils.isLocationEnable(context)) {
            Intent intent = new Intent(context, SiteActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
          } else {
            ToastUtil.shortToast("请先开启定位");
          }
        });
      }
    });

  }

  private long projectId;
  private long userId;

  private InstantFragment instantFragment;

  @Override
  protected boolean isRegisteredEventBus() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.template_head_fragment;
  }

  @Override
  protected void initIntent(Intent intent) {
    // The raw extra, 0 when absent, passes through checkProjectNo before it is stored and used for
    // both the fragment and the location request.
    projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId", 0), true);
    userId = intent.getLongExtra("userId", 0);
  }

  @Override
  protected void init() {
    initHeader("现场地图", true, false);
    initView();
    initData(false);

  }

  private void initView() {
    // The fragment is created before initData runs, so the location callback normally finds it
    // non-null and can hand over the list.
    instantFragment = InstantFragment.newInstance(projectId, false, userId);
    replaceFragment(R.id.fragment_fl, instantFragment);
  }

  private List<UserBean> workerInfos;

  private void initData(boolean isUpdate) {
    // On success the list is kept in workerInfos and pushed to the fragment; on failure only the
    // message is toasted and earlier data stays.
    ProjectHelper.proWorkeLocation(this, projectId, (success, msg, data) -> {
      if (success) {
        workerInfos = data;
        if (instantFragment != null) {
          instantFragment.refreshWorker(data);
        }
      } else {
        ToastUtil.shortToast(msg);
      }
    });
  }

  @Override
  public void onReceiveEvent(EventMessage event) {
    super.onReceiveEvent(event);
    // Other event codes are handled only by the superclass; this refresh code triggers a new
    // location fetch.
    switch (event.code) {
      case EventMessage.BUILDING_REFRESH_EVENT:
        initData(true);
        break;
    }
  }
}
