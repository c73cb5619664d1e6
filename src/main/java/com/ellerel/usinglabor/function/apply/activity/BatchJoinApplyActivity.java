/*
 * Collects a role and a work-type tag for each person in a list and submits them together, either
 * as a batch invitation or as approval of their join applications. One of the two start methods
 * packs the users as JSON, plus joinType (1 invite, 2 apply), into the Intent. initIntent unpacks
 * them, and init builds one request entry per user, loads the role and tag choices asynchronously
 * and wires the row clicks. Tapping a row's job or work field opens a bottom list that writes the
 * pick onto that row's entry. The apply button checks each entry has a tag, then calls addProject
 * or agreeJoinAll, posts refresh events and closes the screen on success.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectRoleBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UserAddPrjJson;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.apply.adapter.BatchJoinApplyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量添加工人入场
 */
public class BatchJoinApplyActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_desc)
    TextView tvdDesc;
    private BatchJoinApplyAdapter batchJoinApplyAdapter;
    /**
     * Request entries, one per user in userBeans order. replaceData hands these same objects to
     * the adapter, so a role or tag set on an adapter item is what onViewClicked later checks and
     * sends.
     */
    private List<UserAddPrjJson> workersJson = new ArrayList<>();
    private List<UserBean> userBeans;
    /**
     * Keyed by user id so the validation toast can find a name from joinUserId; a repeated id
     * keeps the last user. The adapter gets this map too.
     */
    private Map<Long, UserBean> userBeanMap = new HashMap<>();
    /**
     * 1 for invitation, 2 for application, and 0 if the extra is missing; any value other than 1
     * takes the application path.
     */
    private int joinType;
    /**
     * Only the invitation start sets this, so applications carry 0.
     */
    private int inviteUserId;
    private long projectId;
    private long projectGroupId;
    private String projectName;
    /**
     * Both lists stay null until their async load succeeds, and the pickers do nothing while a
     * list is null or empty.
     */
    private List<ProjectRoleBean> roles;
    private List<TagBean> tagBeans;


    /**
     * 申请加入
     */
    public static void start(Context context, List<UserBean> userBeans,long projectGroupId) {
        Intent intent = new Intent(context, BatchJoinApplyActivity.class);
        intent.putExtra("userBeans", GsonUtils.toJson(userBeans));
        intent.putExtra("joinType", 2);
        intent.putExtra("projectGroupId", projectGroupId);
        intent.putExtra("projectId", ProjectHelper.getCurProject().id);
        intent.putExtra("projectName", ProjectHelper.getCurProjectName());
        context.startActivity(intent);
    }
    /**
     * 邀请加入
     */
    public static void start(Context context, List<UserBean> userBeans, int invitationId, long projectGroupId) {
        Intent intent = new Intent(context, BatchJoinApplyActivity.class);
        intent.putExtra("userBeans", GsonUtils.toJson(userBeans));
        intent.putExtra("joinType", 1);
        intent.putExtra("inviteUserId", invitationId);
        intent.putExtra("projectGroupId", projectGroupId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initData();
        initListener();
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing numeric extras fall back to 0, which is why initData has to fill in the project
        // for invitations.
        userBeans = GsonUtils.toList(intent.getStringExtra("userBeans"), UserBean.class);
        joinType = intent.getIntExtra("joinType", 0);
        inviteUserId = intent.getIntExtra("inviteUserId", 0);
        projectId = intent.getLongExtra("projectId", 0L);
        projectGroupId = intent.getLongExtra("projectGroupId", 0L);
        projectName = intent.getStringExtra("projectName");
    }

    private void initData() {
        // Invitations take project id and name from ProjectHelper, replacing the 0 and null read
        // from the absent extras; applications keep the Intent values.
        projectId = joinType == 1 ? ProjectHelper.getCurProject().id : projectId;
        projectName = joinType == 1 ? ProjectHelper.getCurProjectName() : projectName;
        initHeader("入场信息填写", true);
        batchJoinApplyAdapter = new BatchJoinApplyAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(batchJoinApplyAdapter);
        // Runs asynchronously, so a tap on tv_job before it succeeds shows no dialog.
        ProjectHelper.projectRole(this, projectId, false, (success, message, data) -> {
            if (success) {
                for (int i = 0; i < data.size(); i++) {
                    if (1 == data.get(i).roleType) {
                        break;
                    }
                }
                roles = data;
            } else {
                ToastUtil.shortToast(message);
            }
        });
        // The returned tags feed the work-type picker on each row.
        HashMap<String, Object> map = new HashMap();
        map.put("tagType", 5);
        JobHelper.tagList(this, map, (success, message, data) -> {
            if (success) {
                tagBeans = data;
            } else {
                ToastUtil.shortToast(message);
            }
        });
        // Chooses the row builder and the header text; an Intent without joinType (0) gets the
        // application wording.
        if (joinType == 1) {
            initInvitationData();
            tvdDesc.setText("邀请以下人员加入" + projectName + "项目：");
        } else {
            initApplyData();
            tvdDesc.setText("以下人员申请加入" + projectName + "项目：");
        }
    }


    /**
     * 邀请加入
     */
    private void initInvitationData() {
        for (int i = 0; i < userBeans.size(); i++) {
            UserBean userBean = userBeans.get(i);
            // Each entry combines one user with the shared project, group, inviter and joinType
            // values.
            UserAddPrjJson userAddPrjJson = new UserAddPrjJson(userBean, projectId, projectGroupId, inviteUserId, joinType, 1, 0, "");
            workersJson.add(userAddPrjJson);
            userBeanMap.put(userBean.id, userBean);
        }
        batchJoinApplyAdapter.setUserBeanMap(userBeanMap);
        batchJoinApplyAdapter.setMsg("邀请加入" + projectName + "项目");
        batchJoinApplyAdapter.replaceData(workersJson);
    }

    /**
     * 申请加入
     */
    private void initApplyData() {
        for (int i = 0; i < userBeans.size(); i++) {
            UserBean userBean = userBeans.get(i);
            // Builds rows the same way as the invitation path; only the adapter message differs.
            UserAddPrjJson userAddPrjJson = new UserAddPrjJson(userBean, projectId, projectGroupId, inviteUserId, joinType, 1, 0, "");
            workersJson.add(userAddPrjJson);
            userBeanMap.put(userBean.id, userBean);
        }
        batchJoinApplyAdapter.setUserBeanMap(userBeanMap);
        batchJoinApplyAdapter.setMsg("申请加入" + projectName + "项目");
        batchJoinApplyAdapter.replaceData(workersJson);
    }

    private void initListener() {
        batchJoinApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fetched once per click; the dialog callbacks below close over this item and the
                // tapped view, so a pick made later updates that row's entry and label.
                UserAddPrjJson item = batchJoinApplyAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_job:
                        if (roles != null && roles.size() > 0) {
                            DialogUtils.showBottomList(BatchJoinApplyActivity.this, roles, new DialogUtils.IntCallBack() {
                                @Override
                                public void onResult(int positiona) {
                                    // Ignores any index past the end of the role list.
                                    if (positiona < roles.size()) {
                                        ProjectRoleBean projectRoleBean = roles.get(positiona);
                                        item.roleType = projectRoleBean.roleType;
                                        ((TextView) view).setText(projectRoleBean.roleName);
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.tv_work:
                        if (tagBeans != null && tagBeans.size() > 0) {
                            DialogUtils.showBottomList(BatchJoinApplyActivity.this, tagBeans, new DialogUtils.IntCallBack() {
                                @Override
                                public void onResult(int position) {
                                    if (position < tagBeans.size()) {
                                        TagBean tagBean = tagBeans.get(position);
                                        // item.tag is the field the submit check reads, so picking
                                        // a work type here is what unblocks submission for this
                                        // row.
                                        item.tag = tagBean.tag;
                                        ((TextView) view).setText(tagBean.tag);
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.ll_apply)
    public void onViewClicked() {
        /**
         * 校验所有人员的工种是否填写完整
         */
        for (UserAddPrjJson userAddPrjJson : workersJson) {
            // The first entry without a tag stops submission. For example, with three rows where
            // only the second lacks a tag, the toast names the second user and nothing is sent.
            if (TextUtils.isEmpty(userAddPrjJson.tag)) {
                // The name lookup depends on joinUserId matching the id used as the map key.
                ToastUtil.shortToast(userBeanMap.get(userAddPrjJson.joinUserId).getName() + "的工种未填写，请填写完整");
                return;
            }
        }
        // On failure only the server message is shown and the screen stays open, so the user can
        // retry.
        if (joinType==1){
            BookHelper.addProject(this, joinType, workersJson,(success, code, message) -> {
                ToastUtil.shortToast(message);
                if (success){
                    // These events let other screens reload their member and invitation data
                    // before this one closes.
                    EventBusUtils.post(new EventMessage(EventMessage.REFRESH_PRJ_MEMBER));
                    EventBusUtils.post(new EventMessage(EventMessage.PROJECT_INVITE_FINISH));
                    finish();
                }
            });
        }else {
            BookHelper.agreeJoinAll(this, workersJson, (success, code, message) -> {
                ToastUtil.shortToast(message);
                if (success){
                    EventBusUtils.post(new EventMessage(EventMessage.APPROVE_JOIN_EVENT));
                    EventBusUtils.post(new EventMessage(EventMessage.F2F_APPROVE_EVENT));
                    finish();
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_join_apply;
    }
}
