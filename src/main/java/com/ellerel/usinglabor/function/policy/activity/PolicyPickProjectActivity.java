/*
 * Lets the user tick projects and their teams for one org and insurance plan, in one of two modes
 * read from the intent. init loads the tree through PolicyHelper.policyPrjList, and initTree tags
 * levels, links teams to their parents and preselects the ids passed in. Each tap flips a row,
 * keeps parent and children consistent and redraws the count. Confirm collects the ticked rows
 * with getPicked. In pick mode it returns them as JSON to the caller and closes, even when nothing
 * is ticked. In add mode it sends their ids to the server and posts POLICY_PROJECT_CHANGE so
 * listening pages can reload.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.policy.adapter.PolicyPickProjectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择投保项目：机构下可投保的项目（及其班组）树。startPick returns the picked projects to the
 * caller (parseResutl); startAdd adds them to an existing plan order right here.
 */
public class PolicyPickProjectActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The result code is 5302, distinct from the request code 5301, and parseResutl accepts only
     * that pair.
     */
    public static final int REQUEST_CODE = 5301;
    public static final int RESULT_CODE = REQUEST_CODE + 1;
    private static final int MODE_PICK = 1;
    private static final int MODE_ADD = 2;

    private RecyclerView contentRv;
    private TextView pickCountTv;

    private int mode;
    private long orgId;
    private String productPlanId;
    private List<Long> pickProjectIds;
    /**
     * This is the backing list shared with the adapter, so clearing and refilling it and then
     * notifying redraws the rows.
     */
    private final List<ProjectBean> projects = new ArrayList<>();
    private PolicyPickProjectAdapter adapter;

    public static void startPick(Activity activity, long orgId, String productPlanId, List<Long> pickProjectIds) {
        Intent intent = new Intent(activity, PolicyPickProjectActivity.class);
        intent.putExtra("mode", MODE_PICK);
        intent.putExtra("orgId", orgId);
        intent.putExtra("productPlanId", productPlanId);
        // The ids cross the intent as a JSON string and are parsed back in initIntent.
        intent.putExtra("pickProjectIds", GsonUtils.toJson(pickProjectIds));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startAdd(Context context, long orgId, String productPlanId) {
        Intent intent = new Intent(context, PolicyPickProjectActivity.class);
        intent.putExtra("mode", MODE_ADD);
        intent.putExtra("orgId", orgId);
        intent.putExtra("productPlanId", productPlanId);
        // Add mode returns nothing to the caller; the change is saved here and announced by event.
        context.startActivity(intent);
    }

    /**
     * Any other request, a cancel or no data gives an empty list.
     */
    public static List<ProjectBean> parseResutl(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            // The JSON under "projects" is written by onViewClicked in pick mode.
            return GsonUtils.toList(data.getStringExtra("projects"), ProjectBean.class);
        }
        return new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_pick_project;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing mode falls back to pick mode, and a missing org falls back to 0.
        mode = intent.getIntExtra("mode", MODE_PICK);
        orgId = intent.getLongExtra("orgId", 0);
        productPlanId = intent.getStringExtra("productPlanId");
        pickProjectIds = GsonUtils.toList(intent.getStringExtra("pickProjectIds"), Long.class);
    }

    private void bindViews() {
        contentRv = findViewById(R.id.content_rv);
        pickCountTv = findViewById(R.id.pick_count_tv);
        findViewById(R.id.confirm_tv).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader(mode == MODE_ADD ? "添加投保项目" : "选择投保项目", true, true);
        adapter = new PolicyPickProjectAdapter(projects);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        adapter.setOnItemChildClickListener(this);
        PolicyHelper.policyPrjList(this, orgId, productPlanId, (success, msg, list) -> {
            if (success) {
                // A failed load leaves the list empty and shows the message.
                initTree(list);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Projects are level 1 and their teams (children) level 2; ids already picked start selected.
     */
    private void initTree(List<ProjectBean> list) {
        // Teams get a back link in parentDIY and are registered as sub items of their project so
        // the adapter can nest them. Only the projects themselves go into the flat list.
        projects.clear();
        for (ProjectBean project : list) {
            project.setTier(PolicyPickProjectAdapter.LEVEL_1);
            // Project and team are preselected independently, so a passed project id ticks the
            // project row without ticking its teams.
            project.setSelected(pickProjectIds.contains(project.projectId));
            if (project.children != null) {
                for (ProjectBean child : project.children) {
                    child.setTier(PolicyPickProjectAdapter.LEVEL_2);
                    child.parentDIY = project;
                    child.setSelected(pickProjectIds.contains(child.projectId));
                    project.addSubItem(child);
                }
            }
            projects.add(project);
        }
        adapter.notifyDataSetChanged();
        refreshCount();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        ProjectBean item = adapter.getItem(position);
        if (item == null) return;
        // The tapped row flips first, and then the other level follows it.
        boolean picked = !item.getSelected();
        item.setSelected(picked);
        if (item.getLevel() == PolicyPickProjectAdapter.LEVEL_1) {
            // Picking a project picks all of its teams too.
            if (item.children != null) {
                for (ProjectBean child : item.children) child.setSelected(picked);
            }
        } else if (item.parentDIY instanceof ProjectBean) {
            // A project counts as picked only while all of its teams are.
            ProjectBean parent = (ProjectBean) item.parentDIY;
            boolean all = true;
            // parentDIY is set only in initTree and only when the project has children, so
            // parent.children is never null here. For example, with three teams all ticked,
            // unticking one leaves the other two ticked and unticks the project.
            for (ProjectBean child : parent.children) {
                if (!child.getSelected()) {
                    all = false;
                    break;
                }
            }
            parent.setSelected(all);
        }
        // The whole list is refreshed because a tap can change rows besides the tapped one.
        adapter.notifyDataSetChanged();
        refreshCount();
    }

    private List<ProjectBean> getPicked() {
        List<ProjectBean> picked = new ArrayList<>();
        for (ProjectBean project : projects) {
            // Rows that are not level 1 are skipped because teams are collected through their
            // project's children. That path reaches every team whether or not it also sits in the
            // list.
            if (project.getLevel() != PolicyPickProjectAdapter.LEVEL_1) continue;
            // A project and each of its ticked teams are added separately, so a fully ticked
            // project with two teams counts as three, both in the shown count and in the result.
            if (project.getSelected()) picked.add(project);
            if (project.children != null) {
                for (ProjectBean child : project.children) {
                    if (child.getSelected()) picked.add(child);
                }
            }
        }
        return picked;
    }

    private void refreshCount() {
        pickCountTv.setText("已选" + getPicked().size() + "项");
    }

    private void onViewClicked(View view) {
        List<ProjectBean> picked = getPicked();
        // Pick mode hands back the selection, empty or not, and leaves saving to the caller.
        if (mode == MODE_PICK) {
            Intent intent = new Intent();
            intent.putExtra("projects", GsonUtils.toJson(picked, true, false));
            setResult(RESULT_CODE, intent);
            finish();
            return;
        }
        if (picked.isEmpty()) {
            ToastUtil.shortToast("请选择项目");
            return;
        }
        List<Long> ids = new ArrayList<>();
        // Project ids and team ids go into one list.
        for (ProjectBean bean : picked) ids.add(bean.projectId);
        // false subscribes the projects to the plan (true would close them).
        PolicyHelper.policyOrderAddPrj(this, orgId, productPlanId, ids, false, (success, msg, data) -> {
            if (success) {
                // On success other pages are told through the event bus before this one closes. On
                // failure the page stays open and shows the message.
                EventBusUtils.post(new EventMessage<>(EventMessage.POLICY_PROJECT_CHANGE));
                finish();
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }
}
