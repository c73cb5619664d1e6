/*
 * Shows a project's base info and offers either entering the project or a join request. The choice
 * is made once in init() from the project ProjectHelper.getProject returns for the id. The launch
 * extras carry the project plus an optional group and inviter; the group goes to the base-info
 * query, and both go into the join request. Entering posts PICK_PROJECT and closes the screen.
 * Joining sends the signed-in user as the only worker and closes the screen only on success.
 */
package com.ellerel.usinglabor.project.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看项目（扫工地码、首页推荐进入）：项目概况；已是成员时进入项目，否则申请加入（可带班组与邀请人）。
 */
public class ProjectQueryActivity extends BaseActivity {

    /**
     * View references found once in init() and reused by inflatePage.
     */
    private TextView nameTv;
    private TextView locationTv;
    private TextView timeTv;
    private TextView unitTv;
    private TextView publisherTv;
    private TextView joinTv;

    /**
     * Filled from intent extras; in all three, 0 means the value is absent.
     */
    private long projectId;
    private long groupId;
    private long inviteUserId;

    public static void start(Context context, long projectId) {
        // Passes 0 for both group and inviter, the no-value marker.
        start(context, projectId, 0L, 0L);
    }

    /**
     * @param groupId      班组（工地码所带），0 表示无
     * @param inviteUserId 邀请人，0 表示无
     */
    public static void start(Context context, long projectId, long groupId, long inviteUserId) {
        // An id of 0 never opens the screen and only shows a toast, so from this entry point
        // initIntent always receives a non-zero projectId.
        if (projectId == 0) {
            ToastUtil.shortToast("未找到项目");
            return;
        }
        Intent intent = new Intent(context, ProjectQueryActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("inviteUserId", inviteUserId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0L);
        groupId = intent.getLongExtra("groupId", 0L);
        inviteUserId = intent.getLongExtra("inviteUserId", 0L);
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
        nameTv = findViewById(R.id.project_name_tv);
        locationTv = findViewById(R.id.project_location_tv);
        timeTv = findViewById(R.id.project_time_tv);
        unitTv = findViewById(R.id.project_unit_tv);
        publisherTv = findViewById(R.id.publisher_tv);
        joinTv = findViewById(R.id.join_tv);

        // Evaluated once, so if membership changes while the screen is open, the button keeps its
        // first label and action. Example: for id 42, a returned project whose id is 42 counts as
        // member; any other id counts as not a member.
        boolean isMember = ProjectHelper.getProject(projectId).id == projectId;
        joinTv.setText(isMember ? "进入项目" : "申请加入");
        // The lambda captures the same isMember value, so the click branch always matches the
        // label set above.
        joinTv.setOnClickListener(v -> {
            if (isMember) {
                EventBusUtils.post(new EventMessage<>(EventMessage.PICK_PROJECT, projectId));
                finish();
            } else {
                apply();
            }
        });

        // This overload also sends groupId, which may be 0.
        ProjectHelper.queryProjectBaseInfo(this, projectId, groupId, (success, msg, bean) -> {
            if (success) {
                inflatePage(bean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(ProjectBean bean) {
        // The name is set unfiltered; the other fields pass through StringUtils.filterS.
        nameTv.setText(bean.name);
        locationTv.setText(StringUtils.filterS(bean.location));
        timeTv.setText("预计 " + StringUtils.filterS(bean.startWorkAt) + " 至 " + StringUtils.filterS(bean.endWorkAt));
        unitTv.setText(StringUtils.filterS(bean.projectUnit));
        publisherTv.setText(StringUtils.filterS(bean.publisherName));
    }

    /**
     * 以本人申请加入（joinType 2，工人）
     */
    private void apply() {
        // Checked before the request is built, because the worker list consists of the signed-in
        // user.
        if (LoginHelper.user == null) {
            ToastUtil.shortToast("请先登录");
            return;
        }
        List<UserBean> workers = new ArrayList<>();
        workers.add(LoginHelper.user);
        // The worker list holds exactly one entry. The server message is toasted in every case,
        // and only success closes the screen, so a failed request can be retried.
        BookHelper.addProject(this, projectId, groupId, inviteUserId, workers, 2, 1, 0f, "", (success, code, msg) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                finish();
            }
        });
    }
}
