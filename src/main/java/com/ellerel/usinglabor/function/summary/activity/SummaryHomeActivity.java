/*
 * Acts as a hub with three tiles, map, attendance and salary, each opening its summary screen for
 * the project ID this activity was started with. The ID is passed on unchecked; each target's
 * start method decides what to do with a zero.
 */
package com.ellerel.usinglabor.function.summary.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

/**
 * 汇总首页
 */
public class SummaryHomeActivity extends BaseActivity {

    private long projectID;

    /**
     * Unlike the screens it opens, this start does not reject a zero projectID.
     */
    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, SummaryHomeActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra yields 0, which the map, attendance and salary start methods each answer
        // with a toast instead of opening.
        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summary_home;
    }

    @Override
    protected void init() {
        initHeader("项目信息汇总", true);
    }

    /**
     * All three tiles share one handler, and the clicked view's ID selects which screen opens.
     */
    @OnClick({R.id.summary_map_fl, R.id.summary_attend_fl, R.id.summary_salary_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.summary_map_fl:
                SummaryMapActivity.start(this, projectID);
                break;
            case R.id.summary_attend_fl:
                SummaryAttendActivity.start(this, projectID);
                break;
            case R.id.summary_salary_fl:
                SummarySalaryActivity.start(this, projectID);
                break;
            default:
                break;
        }
    }
}
