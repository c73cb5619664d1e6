/*
 * Shows one project's details by hosting ProjecetInfoFragment in a header-and-fragment layout,
 * passing it the project ID and change flag from the intent. It turns on event delivery and closes
 * itself when a project refresh event arrives.
 */
package com.ellerel.usinglabor.project.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.publish.fragment.ProjecetInfoFragment;

public class PorjecetUpadteActivity extends BaseActivity {

    private ProjecetInfoFragment projectFragment;
    private long projectId;
    private boolean change;

    /**
     * Rejects ID 0 with a toast before any intent is built. isMine is stored as the change extra
     * and later handed to the fragment.
     */
    public static void start(Context context, long id, boolean isMine) {
        if (id == 0) {
            ToastUtil.shortToast("项目编号为空");
            return;
        }
        Intent intent = new Intent(context, PorjecetUpadteActivity.class);
        intent.putExtra("projectId", id);
        intent.putExtra("change", isMine);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra gives ID 0 and change false, and these reach the fragment unchanged.
        projectId = intent.getLongExtra("projectId", 0l);
        change = intent.getBooleanExtra("change", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_fragment;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("项目详情", true, true);
        initView();
    }

    private void initView() {
        replaceFragment(R.id.fragment_fl, projectFragment = ProjecetInfoFragment.newInstance(projectId, change));
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Any project refresh event closes this page, whichever project it concerns.
        if (eventMessage.code == EventMessage.PROJECT_REFRESH_EVENT) {
            finish();
        }
    }
}
