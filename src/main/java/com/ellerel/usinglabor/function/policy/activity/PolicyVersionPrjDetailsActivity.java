/*
 * Shows one project's insurance summary for a single day, with its worker list, loaded by
 * PolicyHelper.policyPrjDaySummary for the project, plan and date from the Intent. inflatePage
 * fills the text views and passes the users and subscribePolicyFlag to the adapter; the same flag
 * decides whether the bottom buttons appear. The buttons either close the project or retry every
 * worker whose policy has not succeeded. Row views retry one worker or fetch the order link for a
 * succeeded one. A successful retry reloads the page through initData.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PolicyDaySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.policy.adapter.PolicyPrjDetailsWorkerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情
 */
public class PolicyVersionPrjDetailsActivity extends BaseActivity implements
    BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Used only when closing the project through policyOrderAddPrj; the day summary request does not
   * take it.
   */
  private long orgId;
  private long projectId;
  private String projectName;
  /**
   * Sent unchanged to the summary request and shown unchanged in dateTv.
   */
  private String date;
  private String productPlanId;

  @BindView(R.id.date_tv)
  TextView dateTv;
  @BindView(R.id.weather_tv)
  TextView weatherTv;
  @BindView(R.id.version_tv)
  TextView versionTv;
  @BindView(R.id.insure_money_tv)
  TextView insureMoneyTv;
  @BindView(R.id.insure_total_tv)
  TextView insureTotalTv;
  @BindView(R.id.today_sigin_count_tv)
  TextView todaySiginCountTv;
  @BindView(R.id.today_policy_count_tv)
  TextView todayPolicyCountTv;
  @BindView(R.id.today_policy_succeed_count_tv)
  TextView todayPolicySucceedCountTv;
  @BindView(R.id.today_policy_fail_count_tv)
  TextView todayPolicyFailCountTv;
  @BindView(R.id.today_policy_money_tv)
  TextView todayPolicyMoneyTv;
  @BindView(R.id.content_rv)
  RecyclerView contentRv;
  @BindView(R.id.button_ll)
  LinearLayout buttonLl;

  private PolicyPrjDetailsWorkerAdapter adapter;


  /**
   * Overload for the current day: it delegates with date set to StringUtils.getToday().
   */
  public static void start(Context context, long orgId, long projectId,
      String projectName, String productPlanId) {
    start(context, orgId, projectId, projectName, productPlanId, StringUtils.getToday());
  }


  public static void start(Context context, long orgId, long projectId,
      String projectName, String productPlanId, String date) {
    Intent intent = new Intent(context, PolicyVersionPrjDetailsActivity.class);
    intent.putExtra("orgId", orgId);
    intent.putExtra("projectId", projectId);
    intent.putExtra("projectName", projectName);
    intent.putExtra("productPlanId", productPlanId);
    intent.putExtra("date", date);
    context.startActivity(intent);
  }

  @Override
  protected void initIntent(Intent intent) {
    orgId = intent.getLongExtra("orgId", 0);
    projectId = intent.getLongExtra("projectId", 0);
    projectName = intent.getStringExtra("projectName");
    productPlanId = intent.getStringExtra("productPlanId");
    date = intent.getStringExtra("date");
  }

  @Override
  protected void init() {
    // The title is empty because the project name goes in the left text. The right text opens the
    // project's full history, which needs no orgId or date.
    initHeader("", true, true);
    setLeftTv(projectName, true);
    setRightTv("历史投保", true,
        v -> PolicyVersionPrjHistoryActivity
            .start(this, projectId, projectName, productPlanId));
    initView();
    initData();
  }

  private void initView() {
    adapter = new PolicyPrjDetailsWorkerAdapter(null);
    contentRv.setLayoutManager(new LinearLayoutManager(this));
    contentRv.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this);
    // Hidden until a summary arrives, so the close and retry-all buttons cannot be tapped before
    // any data is loaded.
    buttonLl.setVisibility(View.GONE);
  }

  private void initData() {
    PolicyHelper
        .policyPrjDaySummary(this, projectId, productPlanId, date, (success, message, bean) -> {
          if (success) {
            inflatePage(bean);
          } else {
            ToastUtil.shortToast(message);
          }
        });
  }

  private void inflatePage(PolicyDaySummaryBean bean) {
    dateTv.setText(date);
    weatherTv.setText(bean.getWeather());
    // Hides the weather line when the text is null or empty, so no blank row is left.
    weatherTv.setVisibility(TextUtils.isEmpty(bean.getWeather()) ? View.GONE : View.VISIBLE);
    // With plan name X and amount text Y this shows "X（Y）", using full-width parentheses.
    versionTv.setText(bean.productPlanName + "（" + bean.sumInsuredAmountText + "）");
    insureMoneyTv.setText(bean.premiumTotalAmountText);
    // Appending "" turns the number into a String; an int passed to setText would be read as a
    // resource id.
    insureTotalTv.setText(bean.policyTotalNum + "");
    todaySiginCountTv.setText(bean.signInNum + "人");
    todayPolicyCountTv.setText(bean.policyNum + "人");
    todayPolicySucceedCountTv.setText(bean.policySuccessNum + "人");
    todayPolicyFailCountTv.setText(bean.policyFailNum + "人");
    todayPolicyMoneyTv.setText(bean.premiumAmountText);
    // The adapter and buttonLl both follow subscribePolicyFlag, so the rows and the bottom buttons
    // get the same state on each load.
    adapter.setDataStatus(bean.userList, bean.subscribePolicyFlag);
    buttonLl.setVisibility(bean.subscribePolicyFlag ? View.VISIBLE : View.GONE);
  }

  @OnClick({R.id.cancel_policy_ll, R.id.all_policy_ll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancel_policy_ll:
        cancelProject();
        break;
      case R.id.all_policy_ll:
        // Collects the ids of loaded workers whose policySucceed() is false. For example, workers
        // 5 (succeeded), 7 and 9 give [7, 9]. If the list is empty, retryPolicy shows a toast and
        // sends no request.
        List<Long> ids = new ArrayList<>();
        for (UserBean bean : adapter.getData()) {
          if (!bean.policySucceed()) {
            ids.add(bean.id);
          }
        }
        retryPolicy(ids, true);
        break;
    }
  }

  /**
   * Asks for confirmation, then sends this single project id to policyOrderAddPrj with the flag
   * true. On success it posts POLICY_PROJECT_CHANGE on the event bus for any subscriber and closes
   * this screen.
   */
  private void cancelProject() {
    DialogUtils
        .showTwoDialog(this, "", "关闭投保项目后，工人打卡将不再投保，确定关闭吗？", new String[]{"取消", "确定"},
            true,
            confirm -> {
              if (confirm) {
                List<Long> id = new ArrayList<>();
                id.add(projectId);
                PolicyHelper.policyOrderAddPrj(this, orgId, productPlanId, id, true,
                    (success, data, message) -> {
                      if (success) {
                        EventBusUtils.post(new EventMessage<>(EventMessage.POLICY_PROJECT_CHANGE));
                        finish();
                      } else {
                        ToastUtil.shortToast(message);
                      }
                    });
              }
            });
  }

  /**
   * The all flag only changes the dialog wording; the request is the same for one worker or many.
   * The server message is shown on both success and failure, and success reloads the whole page.
   */
  private void retryPolicy(List<Long> ids, boolean all) {
    if (ids.size() > 0) {
      DialogUtils.showTwoDialog(this, "", all ? "确定为投保失败人员重新投保吗？" : "确认重新投保吗？",
          new String[]{"取消", "确定"}, true, confirm -> {
            if (confirm) {
              PolicyHelper
                  .policyWorkerRetry(this, projectId, productPlanId, ids,
                      (success, message, data) -> {
                        ToastUtil.shortToast(message);
                        if (success) {
                          initData();
                        }
                      });
            }
          });
    } else {
      ToastUtil.shortToast("没有可投保的人员");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_insure_prj_details;
  }

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // position must match the index in this adapter's data, since the row is read from it
    // directly.
    UserBean bean = this.adapter.getData().get(position);
    switch (view.getId()) {
      case R.id.retry_tv:
        // Retry applies only to a worker whose policy has not succeeded; a tap on a succeeded
        // row's retry view does nothing.
        if (!bean.policySucceed()) {
          List<Long> ids = new ArrayList<>();
          ids.add(bean.id);
          retryPolicy(ids, false);
        }
        break;
      case R.id.status_tv:
        // Only a succeeded policy gets an order-link request, keyed by the worker's policyNo. On
        // success goAliPay is called on the result with this activity.
        if (bean.policySucceed()) {
          PolicyHelper.policyOrderUrl(this, bean.policyNo, (success, message, data) -> {
            if (success) {
              data.goAliPay(this);
            } else {
              ToastUtil.shortToast(message);
            }
          });
        }
        break;
    }
  }
}
