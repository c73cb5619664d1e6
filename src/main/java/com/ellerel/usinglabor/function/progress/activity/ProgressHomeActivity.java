/*
 * Shows a project summary screen: total attendance days, current cost, output value, and a list of
 * per-work-process cost rows. init sets up the header and a link that opens the cost rules bottom
 * dialog, builds the adapter over the shared list, and then requests the summary through
 * TaskHelper.prjProcess. On success inflaterPage fills the three text views and replaces the list
 * contents before notifying the adapter; on failure the returned info message is shown as a toast.
 * The activity and the adapter hold the same list instance, so the list is changed in place rather
 * than replaced.
 */
package com.ellerel.usinglabor.function.progress.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectProcessBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.progress.adapter.ProgressOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProgressHomeActivity extends BaseActivity {

    @BindView(R.id.attend_total_tv)
    TextView attendTotalTv;
    @BindView(R.id.progress_cur_cost_tv)
    TextView progressCurCostTv;
    @BindView(R.id.progress_output_tv)
    TextView progressOutputTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private ProgressOrderAdapter progressCostAdapter;
    /**
     * Handed to ProgressOrderAdapter by reference; inflaterPage clears and refills this same
     * instance so the adapter sees the new rows.
     */
    private List<ProjectProcessBean.WorkProcessCostBean> list = new ArrayList<>();

    private long projectID;

    public static void start(Context context) {
        // Passes 0 as the project ID, which initIntent then hands to ProjectHelper.checkProjectNo.
        start(context, 0);
    }

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, ProgressHomeActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // The extra defaults to 0 when absent; checkProjectNo receives it with flag true, and its
        // result is the ID used for both the adapter and the summary request.
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
    }

    @Override
    protected void init() {
        initHeader("项目汇总", true, true);
        setRightTv("规则说明", true, v -> DialogUtils.showBottomPrjCostRule(this));
        titleLine.setVisibility(View.VISIBLE);
        // initView must run before initData so that progressCostAdapter exists when the response
        // callback calls notifyDataSetChanged.
        initView();
        initData();
    }

    private void initView() {
        progressCostAdapter = new ProgressOrderAdapter(this, projectID, list);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(progressCostAdapter);
    }

    private void initData() {
        TaskHelper.prjProcess(this, projectID, (success, info, data) -> {
            if (success) {
                inflaterPage(data);
            } else {
                ToastUtil.shortToast(info);
            }
        });
    }

    private void inflaterPage(ProjectProcessBean data) {
        // A null payload leaves the screen as it was. Otherwise the day count gets a 天 suffix, so
        // totalWorkValue 12 shows as "12天".
        if (data != null) {
            attendTotalTv.setText(data.totalWorkValue + "天");
            progressCurCostTv.setText(StringUtils.formatMoney(data.currentCostAmount));
            progressOutputTv.setText(StringUtils.formatMoney(data.productionValueAmount));
            list.clear();
            // A null workProcessCostList still clears the earlier rows, leaving the list empty.
            if (data.workProcessCostList != null) {
                list.addAll(data.workProcessCostList);
            }
            progressCostAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_home;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
