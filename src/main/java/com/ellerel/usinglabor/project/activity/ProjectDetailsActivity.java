/*
 * Shows a project's base info on the shared project-query layout and reuses that layout's join
 * button as the close action. The button is visible only when ProjectHelper.isProjectCEO accepts
 * the id. Closing runs through the static closeCheck in three steps: a server check, a
 * confirmation dialog, then the close request. The screen registers on the event bus and finishes
 * itself when a PROJECT_CLOSE_EVENT arrives.
 */
package com.ellerel.usinglabor.project.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

/**
 * 项目详情：项目概况，项目经理可关闭项目（closeCheck，项目设置页也由此关闭项目）。
 */
public class ProjectDetailsActivity extends BaseActivity {

    /**
     * Set in initIntent. It is read by the close button's visibility check, its click handler and
     * the base-info query.
     */
    private long projectID;

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, ProjectDetailsActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    /**
     * 关闭项目：先检查（有待处理的申请等时提示检查结果），确认后关闭，成功后发出 PROJECT_CLOSE_EVENT
     */
    public static void closeCheck(Context context, long projectID) {
        // Being static, the whole flow needs only a Context and an id. On a failed check, only the
        // server message is toasted and no dialog opens.
        ProjectHelper.prjCloseCheck(context, projectID, (success, msg, bean) -> {
            if (!success) {
                ToastUtil.shortToast(msg);
                return;
            }
            // A non-empty message from the check replaces the default warning text; an empty or
            // null one keeps the generic irreversible-close prompt.
            String hint = !TextUtils.isEmpty(bean.message) ? bean.message : "项目关闭后将无法恢复，确定关闭项目吗？";
            DialogUtils.showTwoDialog(context, "", hint, new String[]{"取消", "确定关闭"}, true, confirmed -> {
                if (confirmed) {
                    // Runs only when the confirm button is pressed; cancelling does nothing. On
                    // failure the server's closeMsg is toasted in place of the success text.
                    ProjectHelper.prjClose(context, projectID, true, (closed, closeMsg, data) -> {
                        ToastUtil.shortToast(closed ? "项目已关闭" : closeMsg);
                    });
                }
            });
        });
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra reaches checkProjectNo as 0.
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0L), true);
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
        initHeader("项目详情", true, true);
        TextView closeTv = findViewById(R.id.join_tv);
        closeTv.setText("关闭项目");
        // Anyone who fails isProjectCEO gets no close button, so this check alone gates the close
        // flow from this screen.
        closeTv.setVisibility(ProjectHelper.isProjectCEO(projectID) ? View.VISIBLE : View.GONE);
        closeTv.setOnClickListener(v -> closeCheck(this, projectID));
        // On failure only a toast appears, and the fields keep whatever the layout shows by
        // default.
        ProjectHelper.queryProjectBaseInfo(this, projectID, (success, msg, bean) -> {
            if (success) {
                inflatePage(bean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * The name is set as is, while every other field goes through StringUtils.filterS. The dates
     * render as "预计 start 至 end".
     */
    private void inflatePage(ProjectBean bean) {
        ((TextView) findViewById(R.id.project_name_tv)).setText(bean.name);
        ((TextView) findViewById(R.id.project_location_tv)).setText(StringUtils.filterS(bean.location));
        ((TextView) findViewById(R.id.project_time_tv)).setText("预计 " + StringUtils.filterS(bean.startWorkAt) + " 至 " + StringUtils.filterS(bean.endWorkAt));
        ((TextView) findViewById(R.id.project_unit_tv)).setText(StringUtils.filterS(bean.projectUnit));
        ((TextView) findViewById(R.id.publisher_tv)).setText(StringUtils.filterS(bean.publisherName));
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts this screen into the event bus so that onReceiveEvent below receives
        // PROJECT_CLOSE_EVENT.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        // The base handling runs first, and every other event code is left to it.
        super.onReceiveEvent(message);
        if (message.code == EventMessage.PROJECT_CLOSE_EVENT) {
            finish();
        }
    }
}
