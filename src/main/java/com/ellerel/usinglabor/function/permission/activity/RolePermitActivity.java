/*
 * Lists the roles of one project and opens the role permission editor, either to add a role or to
 * edit a tapped one. The project id comes from the intent and is passed both to the role list
 * request and to every editor launch. The list is fetched in init and fetched again whenever an
 * event reports a role added or deleted. Each fetch refills the same list the adapter holds.
 */
package com.ellerel.usinglabor.function.permission.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.RoleBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.permission.adapter.RolePermitAdapter;

import java.util.ArrayList;
import java.util.List;

//权限设置：项目职位列表
public class RolePermitActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /**
     * Holds 0 when the launching intent carried no projectId extra.
     */
    private long projectId;
    private RolePermitAdapter adapter;
    private List<RoleBean> roleList = new ArrayList<>();

    public static void start(Context context, long projectId) {
        Intent intent = new Intent(context, RolePermitActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
    }

    @Override
    protected void init() {
        initHeader("权限设置", true, true);
        initView();
        initData();
    }

    private void initView() {
        // The add menu passes null as the role, while item clicks pass the tapped role.
        View maxView = appendRightView(R.layout.menu_add_prj, v -> {
            SettingPermitActivity.start(this, projectId, null);
        });
        // When appendRightView returns null, setting the menu label is skipped.
        if (null != maxView) {
            TextView menuMaxTv = maxView.findViewById(R.id.menu_tv);
            menuMaxTv.setText("添加职位");
        }
        adapter = new RolePermitAdapter(roleList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initData() {
        PermitHelper.getRoleList(this, true, projectId, (success, hint, data) -> {
            if (success) {
                // Clearing and refilling keeps the list object the adapter was built with, so
                // notifyDataSetChanged shows the new roles; assigning a new list would leave the
                // adapter on the old one.
                roleList.clear();
                roleList.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.shortToast(hint);
            }
        });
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
        // Returning true opts in to event delivery, which the reload in onReceiveEvent depends on.
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into roleList, the list that backs the adapter.
        SettingPermitActivity.start(this, projectId, roleList.get(position));
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Only role add and delete events trigger a reload, and each reload replaces the whole
        // list.
        if (event.code == EventMessage.PERMIT_ROLE_ADD
                || event.code == EventMessage.PERMIT_ROLE_DELETE) {
            initData();
        }
    }

}
