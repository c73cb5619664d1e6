/*
 * Shows a project's base info on the shared project-query layout, with its button fixed to
 * entering the project and no membership check. Tapping posts PICK_PROJECT with the launch id and
 * closes the screen. The base-info query fills the fields when it succeeds and only shows a toast
 * when it fails.
 */
package com.ellerel.usinglabor.project.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

/**
 * 已加入的项目（加入步骤全部完成后进入）：项目概况，“进入项目”切换为当前项目（PICK_PROJECT）并回到首页。
 */
public class ProjectWorkerActivity extends BaseActivity {

    /**
     * Read from the intent; it is 0 when the extra is absent, and this screen neither checks nor
     * rejects that value.
     */
    private long projectId;

    public static void start(Context context, long projectId) {
        Intent intent = new Intent(context, ProjectWorkerActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_query;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("我的项目", true, true);
        // The layout's join button is reused as the enter button, and its text is overwritten.
        TextView enterTv = findViewById(R.id.join_tv);
        enterTv.setText("进入项目");
        enterTv.setOnClickListener(v -> {
            // The id is posted exactly as read from the intent, even if the base-info query
            // failed.
            EventBusUtils.post(new EventMessage<>(EventMessage.PICK_PROJECT, projectId));
            finish();
        });
        ProjectHelper.queryProjectBaseInfo(this, projectId, (success, msg, bean) -> {
            if (success) {
                inflatePage(bean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Same field mapping as the other project-info screens: the name is unfiltered, the rest go
     * through StringUtils.filterS, and the dates render as "预计 start 至 end".
     */
    private void inflatePage(ProjectBean bean) {
        ((TextView) findViewById(R.id.project_name_tv)).setText(bean.name);
        ((TextView) findViewById(R.id.project_location_tv)).setText(StringUtils.filterS(bean.location));
        ((TextView) findViewById(R.id.project_time_tv)).setText("预计 " + StringUtils.filterS(bean.startWorkAt) + " 至 " + StringUtils.filterS(bean.endWorkAt));
        ((TextView) findViewById(R.id.project_unit_tv)).setText(StringUtils.filterS(bean.projectUnit));
        ((TextView) findViewById(R.id.publisher_tv)).setText(StringUtils.filterS(bean.publisherName));
    }
}
