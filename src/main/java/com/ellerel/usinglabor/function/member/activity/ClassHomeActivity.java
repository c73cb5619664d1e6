/*
 * Shows the members of one work team and keeps the list current. init reuses a shared
 * header/tab/list layout with the tab strip hidden, attaches an adapter over the member list this
 * activity holds, and loads the team detail by classID. inflatePage sets the header to the team
 * name and replaces the list contents. Because the activity registers for events, team creation or
 * settings changes, member changes and join approvals all trigger the same reload. The settings
 * page is opened with the same project and team ids.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.member.adapter.ClassMemberAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 班组（只带一个班组的班组长进入人员管理时打开）：班组成员列表，右上角进入班组设置。
 */
public class ClassHomeActivity extends BaseActivity {

    private long projectID;
    private long classID;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned; a new list would leave the adapter showing old rows.
     */
    private final List<UserBean> members = new ArrayList<>();
    private ClassMemberAdapter adapter;

    public static void start(Context context, long projectID, long classID) {
        Intent intent = new Intent(context, ClassHomeActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("classID", classID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        classID = intent.getLongExtra("classID", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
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
        initHeader("班组", true, true);
        setRightTv("班组设置", true, v -> ClassSettingActivity.start(this, projectID, classID));
        findViewById(R.id.tab_ll).setVisibility(View.GONE);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        adapter = new ClassMemberAdapter(members, false);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        getData();
    }

    private void getData() {
        // A failed request only shows a toast and leaves the members that were already shown.
        BookHelper.getClassDetail(this, classID, (success, msg, data) -> {
            if (success) {
                inflatePage(data);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(ClassBean data) {
        setHeader(data.name);
        members.clear();
        // A null userList empties the list instead of keeping the previous members.
        if (data.userList != null) {
            members.addAll(data.userList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // The base handler runs first; any other event code leaves the list unchanged.
        super.onReceiveEvent(event);
        // 班组设置、成员增删、入场审批后刷新
        if (event.code == EventMessage.CREATE_CLASS_EVENT || event.code == EventMessage.CLASS_WORKER_CHANGE_EVENT || event.code == EventMessage.APPROVE_JOIN_EVENT) {
            getData();
        }
    }
}
