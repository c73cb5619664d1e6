/*
 * Lets the user pick project members for a role and returns the picks to the caller as JSON. start
 * launches the screen for a result, passing the project, the role type and name, and the ids that
 * already hold the role. initData loads the members and groups, drops some of them, preselects
 * those ids, sorts the list and links the side letter bar. Item clicks toggle selection; depending
 * on the member's group status and whether their role matches the target, a dialog may block the
 * change or ask for confirmation. Confirm returns the selected members, which callers read through
 * parsePcikUser.
 */
package com.ellerel.usinglabor.function.permission.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.SideLetterBar;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.permission.adapter.RolePermitPickMemberAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RolePermitPickMemberActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These two codes pair start with parsePcikUser; a result is read only when both codes match.
     */
    public static final int PICK_REQUEST = 0x44df;
    public static final int PICK_RESULT = 0x44e0;

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.slb)
    SideLetterBar slb;
    @BindView(R.id.letter_dialog)
    TextView letterDialog;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    private long projectId;
    /**
     * Compared with each member's roleType to decide whether selecting or clearing that member
     * needs a confirmation dialog.
     */
    private long roleType;//选择人员的职位，用于提示
    private String roleName;
    /**
     * Ids of members who already hold the role; any loaded member whose id is in this list starts
     * selected.
     */
    private List<Long> pickUserIds;

    private RolePermitPickMemberAdapter adapter;
    private List<UserBean> allMember = new ArrayList<>();

    public static void start(Activity activity, long projectId, long roleType, String roleName, List<Long> pickUserIds) {
        Intent intent = new Intent(activity, RolePermitPickMemberActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("roleType", roleType);
        intent.putExtra("roleName", roleName);
        // The ids travel as a JSON string, and initIntent parses them back as Long values.
        intent.putExtra("pickUserIds", GsonUtils.toJson(pickUserIds));
        activity.startActivityForResult(intent, PICK_REQUEST);
        MYLog.i("mTag", "start(RolePermitPickMemberActivity.java:66) 已有职位人员  " + GsonUtils.toJson(pickUserIds));
    }

    /**
     * 获取选择的人员
     */
    public static List<UserBean> parsePcikUser(int requestCode, int resultCode, Intent data) {
        // Returns null for any other request code, for any result other than PICK_RESULT (such as
        // a cancel), or when there is no data, so callers must check for null.
        if (requestCode == PICK_REQUEST && resultCode == PICK_RESULT && null != data) {
            return GsonUtils.toList(data.getStringExtra("pickUser"), UserBean.class);
        }
        return null;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
        roleType = intent.getLongExtra("roleType", 0);
        roleName = intent.getStringExtra("roleName");
        pickUserIds = GsonUtils.toList(intent.getStringExtra("pickUserIds"), Long.class);
    }

    @Override
    protected void init() {
        initHeader("人员选择", true, true);
        initView();
        initData();
    }

    private void initView() {
        adapter = new RolePermitPickMemberAdapter(allMember);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        adapter.setOnItemClickListener(this);
        slb.setVisibility(View.VISIBLE);
        slb.setTextView(letterDialog);
    }

    private void initData() {
        BookHelper.getMemberClass(this, projectId, (success, hint, data) -> {
            if (success) {
                // Direct project members leave out the project manager and anyone who has left the
                // job; users from groups below get no such filter.
                if (null != data.memberList) {
                    for (UserBean user : data.memberList) {
                        if (UserBean.isCEO(user.roleType)) {//项目经理不能选
                            continue;
                        }
                        if (user.offJobFlag) {//离职人员也不能选
                            continue;
                        }
                        allMember.add(user);
                    }
                }
                if (null != data.groupList) {
                    for (ClassBean classBean : data.groupList) {
                        if (null != classBean.userList) {
                            for (UserBean user : classBean.userList) {
                                // Each group user has its role converted and is tagged with the
                                // group name, which the group lead dialog shows, and marked as a
                                // group member.
                                user.roleClass2Project();
                                user.groupName = classBean.name;
                                user.groupMemberFlag = true;
                                allMember.add(user);
                            }
                        }
                    }
                }
                //默认选中人员
                for (UserBean user : allMember) {
                    // Preselection runs before sorting, so it does not depend on list order.
                    if (pickUserIds.contains(user.id)) {
                        user.setSelected(true);
                    }
                }
                // The list is sorted in place before notify and contactSideBar run, so both see
                // the final order.
                Collections.sort(allMember);
                adapter.notifyDataSetChanged();
                slb.contactSideBar(allMember, contentRv);
            } else {
                ToastUtil.shortToast(hint);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_permit_pick;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean user = allMember.get(position);
        // True when the member already holds the role being picked for; this decides whether a
        // change needs confirming.
        boolean sameRole = roleType == user.roleType;
        // A selected worker, or a member whose role differs from the target, is cleared at once; a
        // member holding the target role must confirm first, because the dialog says clearing
        // turns them into a worker.
        if (user.getSelected()) {
            if (user.isWorker()) {//选中工人直接取消
                user.setSelected(false);
                this.adapter.notifyItemChanged(position);
            } else {
                if (sameRole) {//相同职位取消需确认，取消后变更为工人
                    DialogUtils.showTwoDialog(this, "", user.getName() + "目前是" + user.roleName + "，取消职位后将变更为工人，确定取消职位吗？", new String[]{"取消", "确定"}, false, confirmed -> {
                        if (confirmed) {
                            user.setSelected(false);
                            this.adapter.notifyItemChanged(position);
                        }
                    });
                } else {
                    user.setSelected(false);
                    this.adapter.notifyItemChanged(position);
                }
            }
        } else {
            // An unselected group lead or group member only sees a message explaining why they
            // cannot be picked; their selection stays unchanged.
            if (user.isClassLead()) {
                DialogUtils.showTwoDialog(this, "", user.getName() + "是" + user.groupName + "的班组长，请替换后再进行选择", new String[]{"确定"}, false, null);
            } else if (user.isClassMember()) {
                DialogUtils.showTwoDialog(this, "", user.getName() + "是班组成员，如需变更职位请先移出班组", new String[]{"确定"}, false, null);
            } else {
                if (user.isWorker()) {
                    user.setSelected(true);
                    this.adapter.notifyItemChanged(position);
                } else {
                    if (sameRole) {//选中相同职位直接选中
                        user.setSelected(true);
                        this.adapter.notifyItemChanged(position);
                    } else {
                        // A member who holds another role is selected only after they confirm the
                        // change to the target role.
                        DialogUtils.showTwoDialog(this, "", user.getName() + "目前的职位是" + user.roleName + "，确定变更为" + roleName + "吗？", new String[]{"取消", "确定"}, false, confirmed -> {
                            if (confirmed) {
                                user.setSelected(true);
                                this.adapter.notifyItemChanged(position);
                            }
                        });
                    }
                }
            }
        }
    }

    @OnClick(R.id.confirm_tv)
    public void onViewClicked() {
        // The caller receives this filtered list, built from allMember, under the pickUser key.
        List<UserBean> pickUser = BookHelper.fleterSelected(allMember);
        Intent intent = new Intent();
        intent.putExtra("pickUser", GsonUtils.toJson(pickUser));
        // parsePcikUser checks for PICK_RESULT, not the standard OK result.
        setResult(PICK_RESULT, intent);
        finish();
    }
}
