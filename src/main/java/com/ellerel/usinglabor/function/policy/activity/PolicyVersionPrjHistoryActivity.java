/*
 * Shows a project's insurance history. policyPrjHistory returns per-day summaries for the chosen
 * range; each day gets its users attached as sub-items, and the adapter redraws in the layout
 * chosen by type. The picker dialog opens with the date bounds from the last response and the
 * current choice. Its callback updates the label, stores type and the range, then reloads. type
 * starts at 1 with startDate and endDate null, and the request's boolean is true only when type is
 * 2.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PolicyDaySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.policy.adapter.PolicyPrjHistoryDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目历史投保记录
 */
public class PolicyVersionPrjHistoryActivity extends BaseActivity {

  private long projectId;
  private String projectName;
  private String productPlanId;
  private String startDate;
  private String endDate;
  /**
   * minDate and maxDate come from the last successful response and bound the picker; they stay
   * null until the first load succeeds.
   */
  private String minDate;
  private String maxDate;
  /**
   * The picker callback stores any value it gets here, but only 1, 2 and 3 change pickerTv.
   */
  private int type = 1;

  @BindView(R.id.name_tv)
  TextView nameTv;
  @BindView(R.id.picker_tv)
  TextView pickerTv;
  @BindView(R.id.insure_money_tv)
  TextView insureMoneyTv;
  @BindView(R.id.insure_total_tv)
  TextView insureTotalTv;
  @BindView(R.id.content_rv)
  RecyclerView contentRv;

  private PolicyPrjHistoryDetailsAdapter adapter;
  /**
   * The adapter is built on this same list. initData clears and refills it in place, then calls
   * adapter.switchType(type).
   */
  private List<MultiItemEntity> list = new ArrayList<>();

  public static void start(Context context, long projectId, String projectName,
      String productPlanId) {
    Intent intent = new Intent(context, PolicyVersionPrjHistoryActivity.class);
    intent.putExtra("projectId", projectId);
    intent.putExtra("projectName", projectName);
    intent.putExtra("productPlanId", productPlanId);
    context.startActivity(intent);
  }

  @Override
  protected void initIntent(Intent intent) {
    projectId = intent.getLongExtra("projectId", 0);
    projectName = intent.getStringExtra("projectName");
    productPlanId = intent.getStringExtra("productPlanId");
  }

  @Override
  protected void init() {
    initHeader("历史投保", true, true);
    initView();
    initData();
  }

  private void initView() {
    nameTv.setText(projectName);
    pickerTv.setText("全部");
    adapter = new PolicyPrjHistoryDetailsAdapter(list);
    contentRv.setLayoutManager(new LinearLayoutManager(this));
    contentRv.setAdapter(adapter);
  }

  private void initData() {
    PolicyHelper
        .policyPrjHistory(this, projectId, productPlanId, startDate, endDate, type == 2, (success,
            message, bean) -> {
          if (success) {
            minDate = bean.startDate;
            maxDate = bean.endDate;
            insureTotalTv.setText(bean.policyTotalNum + "");
            insureMoneyTv.setText(bean.premiumTotalAmountText);
            // Clearing first keeps a new range's days from being added after the old ones.
            list.clear();
            if (bean.policyDaySummaryList != null) {
              // Each day becomes a parent row and its users become sub-items. A day with a null
              // userList is still added, with no children, and a null policyDaySummaryList leaves
              // the list empty.
              for (PolicyDaySummaryBean parent : bean.policyDaySummaryList) {
                if (parent.userList != null) {
                  for (UserBean child : parent.userList) {
                    parent.addSubItem(child);
                  }
                }
                list.add(parent);
              }
            }
            // Runs after the list is rebuilt, so the adapter shows the new rows in the layout for
            // the current type.
            adapter.switchType(type);
          } else {
            ToastUtil.shortToast(message);
          }
        });
  }

  @OnClick(R.id.picker_ll)
  public void onViewClicked(View view) {
    // minDate and maxDate may still be null here if no load has succeeded yet.
    DialogUtils.showPolicyPickDate(this, minDate, maxDate, type, startDate,
        (type, startDate, endDate) -> {
          switch (type) {
            case 1:
              pickerTv.setText("全部");
              break;
            case 2:
              // The label is built from startDate alone; endDate is stored but never shown.
              pickerTv.setText(StringUtils.formatDate(startDate, 3));
              break;
            case 3:
              pickerTv.setText(StringUtils.formatDate(startDate, 2));
              break;
          }
          // The lambda parameters shadow the fields, hence the this. prefix. All three are stored
          // before initData, so the request uses the new choice.
          this.type = type;
          this.startDate = startDate;
          this.endDate = endDate;
          initData();
        });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_insure_prj_history;
  }

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }
}
