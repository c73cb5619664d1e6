/*
 * Lets the user view and change a project's off-site alert: an on/off toggle and a minimum absence
 * duration. projectId comes from the intent. The duration choices and a default are built before
 * ProjectHelper.getOffsite replaces them with the server's values. Each click is gated by
 * PermitHelper.exampleEnable and sends its change through ProjectHelper.settingOffsite; the view
 * changes only when the callback's data is true. Turning the alert off first asks for confirmation
 * in verify.
 */
package com.ellerel.usinglabor.function.site.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OffSiteSettingActivity extends BaseActivity {

  /**
   * Stays 0 when the starting intent carries no projectId extra.
   */
  private long projectId;

  public static void start(Context context, long projectId) {
    Intent intent = new Intent(context, OffSiteSettingActivity.class);
    intent.putExtra("projectId", projectId);
    context.startActivity(intent);
  }

  @BindView(R.id.toggle_offsite_iv)
  ImageView toggleOffsiteIv;
  @BindView(R.id.offsite_limit_tv)
  TextView offsiteLimitTv;

  /**
   * Display labels for the duration picker; a selected index maps back to minutes through
   * convertMinute.
   */
  private List<String> limitRange = new ArrayList<>();
  /**
   * Minutes last chosen or defaulted; it starts at 15, which matches the first label.
   */
  private int limitMinute = 15;

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_offsite_setting;
  }

  @Override
  protected void initIntent(Intent intent) {
    projectId = intent.getLongExtra("projectId", 0);
  }

  @Override
  protected void init() {
    initHeader("离场设置", true, true);
    initData();
  }

  private void initData() {
    // Builds 15, 20 and so on up to 180, which gives 34 labels, each the number followed by the
    // minute suffix.
    for (int i = 15; i <= 180; i = i + 5) {
      limitRange.add(i + "分钟");
    }
    // Parsing the first label gives 15, which is shown until the server reply arrives.
    limitMinute = convertMinute(limitRange.get(0));
    offsiteLimitTv.setText("离场时长≥" + limitMinute + "分钟");

    ProjectHelper.getOffsite(this, projectId, (success, msg, data) -> {
      if (success) {
        toggleOffsiteIv.setSelected(data.outFenceAlertFlag);
        offsiteLimitTv.setText("离场时长≥" + data.outFenceAlertMinute + "分钟");
      } else {
        ToastUtil.shortToast(msg);
      }
    });
  }

  /**
   * Strips the minute suffix and parses what is left, so "45分钟" gives 45; an empty string or any
   * parse failure returns 15.
   */
  private int convertMinute(String str) {
    int mm = 15;
    if (!TextUtils.isEmpty(str)) {
      try {
        String minute = str.replace("分钟", "");
        mm = Integer.parseInt(minute);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return mm;
  }


  @OnClick({R.id.toggle_offsite_iv, R.id.offsite_limit_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.offsite_limit_tv:
        if (PermitHelper.exampleEnable("")) {
          DialogUtils.showBottomList2Top(this, limitRange, selectIndex -> {
            limitMinute = convertMinute(limitRange.get(selectIndex));
            // The duration change is sent with mode 0 and the chosen minutes, while the toggle
            // below sends mode 1 or 2 with 0 minutes.
            ProjectHelper.settingOffsite(this, projectId, 0, limitMinute, (success, msg, data) -> {
              ToastUtil.shortToast(msg);
              // The message is toasted either way, but the label changes only when the server
              // reports true in data.
              if (data) {
                offsiteLimitTv.setText("离场时长≥" + limitMinute + "分钟");
              }
            });
          });
        }
        break;
      case R.id.toggle_offsite_iv:
        if (PermitHelper.exampleEnable("electronic-leavealert")){
          verify(select -> {
            // select is true when turning the alert on (mode 1) and false when turning it off
            // (mode 2), as decided by verify.
            ProjectHelper.settingOffsite(this, projectId, select ? 1 : 2, 0, (success, msg, data) -> {
              ToastUtil.shortToast(msg);
              if (data) {
                toggleOffsiteIv.setSelected(select);
              }
            });
          });
        }
        break;
    }
  }

  /**
   * If the toggle is off, the callback receives true at once. If it is on, a confirmation dialog
   * appears, and only confirming passes false; cancelling calls nothing.
   */
  private void verify(DialogUtils.BoolenCallBack callBack) {
    if (!toggleOffsiteIv.isSelected()) {
      callBack.onResult(true);
    } else {
      DialogUtils.showTwoDialog(this, "", "关闭提醒后，将无法实时获取到考勤人员离场信息，是否确定关闭？", new String[]{"取消", "确定"},
          false, select -> {
            if (select) {
              callBack.onResult(false);
            }
          });
    }
  }
}
