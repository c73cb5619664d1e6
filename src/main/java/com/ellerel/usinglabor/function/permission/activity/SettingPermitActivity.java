/*
 * Lets the user create a role in a project or edit an existing one: its name, its members and its
 * per-module permissions. The start helper passes a project id and an optional role as JSON, and
 * initIntent picks add or edit mode from whether that role is present. initView and initData then
 * build the name field and load the module tree through PermitHelper. The json request object
 * collects tenant, role type, name and member ids as the user works, while list holds the module
 * and permission rows that onItemChildClick toggles and setting() finally gathers. Member picking
 * goes to RolePermitPickMemberActivity and comes back through onActivityResult.
 */
package com.ellerel.usinglabor.function.permission.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ModuleSettingBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.permission.adapter.SettingPermitAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位新增、修改页面
 */
public class SettingPermitActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Views injected by SettingPermitActivity_ViewBinding; they are null before binding and again
     * after unbind.
     */
    @BindView(R.id.role_tv)
    TextView roleTv;
    @BindView(R.id.role_et)
    EditText roleEt;
    @BindView(R.id.worker_tv)
    TextView workerTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.setting_tv)
    TextView settingTv;

    private boolean isAdd = true;//是否新增职位模式

    private SettingPermitAdapter adapter;
    /**
     * Rows shown by the adapter; onItemChildClick treats its indices as adapter positions and
     * expects each permission row to sit somewhere below its module row.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    /**
     * Request body built up across the page: tenantId and roleType come from the intent, roleName
     * from the name field, userIdList from member picking, and roleMenuOperationList is refilled
     * by setting().
     */
    private MYHttp.RolePermitJson json = new MYHttp.RolePermitJson();

    /**
     * initIntent switches to edit mode only when the roleBean extra parses to a non-null RoleBean,
     * so a null bean opens the page for a new role.
     */
    public static void start(Context context, long projectId, RoleBean bean) {
        Intent intent = new Intent(context, SettingPermitActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("roleBean", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    /**
     * True only for an existing role whose systemFlag is false; such a role gets an editable name
     * and a delete action.
     */
    private boolean editRole;

    @Override
    protected void initIntent(Intent intent) {
        // A missing projectId falls back to 0.
        json.tenantId = intent.getLongExtra("projectId", 0);
        RoleBean roleBean = GsonUtils.toBean(intent.getStringExtra("roleBean"), RoleBean.class);
        if (roleBean != null) {
            isAdd = false;
            json.roleType = roleBean.roleType;
            json.roleName = roleBean.roleName;
            // A system role leaves editRole false, so its name is shown read-only.
            editRole = !roleBean.systemFlag;
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_permission;
    }

    @Override
    protected void init() {
        initHeader("权限选择", true, true);
        initView();
        initData();
    }

    /**
     * Three cases: a new role gets an editable name and a button reading 确定; an existing
     * non-system role gets an editable name plus 删除职位 in the header; a system role shows its name
     * in roleTv only. The text watcher copies each edit into json.roleName, so checkRoleName and
     * the member picker always see the current text.
     */
    private void initView() {
        if (isAdd || editRole){
            if (editRole){
                setRightTv("删除职位", true, this);
            }else {
                settingTv.setText("确定");
            }
            roleTv.setVisibility(View.GONE);
            roleEt.setVisibility(View.VISIBLE);
            roleEt.setText(json.roleName);
            ViewUtils.setInputLength(roleEt, Constants.ROLE_NAME_LIMITE);
            roleEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    json.roleName = ViewUtils.getText(roleEt);
                }
            });
        } else {
            roleTv.setText(json.roleName);
            roleTv.setVisibility(View.VISIBLE);
            roleEt.setVisibility(View.GONE);
        }
        adapter = new SettingPermitAdapter(list);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.initEmptyView(this, contentRv);
    }

    /**
     * Add mode loads the blank module tree for the role type; edit mode loads the role's members
     * as well as its module tree.
     */
    private void initData() {
        if (isAdd) {
            PermitHelper.getRolePermitAdd(this, json.tenantId, json.roleType, (success, msg, data) -> {
                if (success) {
                    inflatePage(data);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        } else {
            PermitHelper.getRolePermit(this, json.tenantId, json.roleType, (success, msg, data) -> {
                if (success) {
                    if (data.userList != null) {
                        // Off-job users are removed in place, and i steps back so the element that
                        // shifts into index i is checked too; for [on, off, off, on] both off
                        // entries at 1 and 2 are removed.
                        for (int i = 0; i < data.userList.size(); i++) {
                            if (data.userList.get(i).offJobFlag) {
                                data.userList.remove(i);
                                i--;
                            }
                        }
                        // Members are replaced only when the server sends a user list; otherwise
                        // workerTv keeps its earlier text.
                        pickMember(data.userList);
                    }
                    inflatePage(data.roleMenuList);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * Overwrites the member ids sent on save and shows their names in workerTv.
     */
    private void pickMember(List<UserBean> users) {
        json.userIdList = UserBean.extractId(users);
        this.workerTv.setText(UserBean.extractName(users, 2));
    }

    /**
     * Rebuilds every row from scratch, each module through initPermit(); a null list leaves the
     * page empty. expandAll runs after the notify so every module opens with its permission rows
     * visible.
     */
    private void inflatePage(List<ModuleSettingBean> dataList) {
        list.clear();
        if (dataList != null) {
            for (ModuleSettingBean bean : dataList) {
                list.add(bean.initPermit());
            }
        }
        adapter.notifyDataSetChanged();
        adapter.expandAll();
    }

    /**
     * Tapping a module row inverts its whole selection and refreshes it plus its permission rows;
     * a module at position 3 with 4 permissions refreshes positions 3 to 7. Tapping a permission
     * row toggles it while keeping the view permission (isLook) in step: turning view off asks
     * first and then clears the whole module, and turning another permission on first opens view.
     * Exceptions are caught and logged, so a bad tap does not close the page.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (position >= list.size()) {
                return;
            }
            MultiItemEntity item = list.get(position);
            if (item instanceof ModuleSettingBean) {
                ModuleSettingBean bean = (ModuleSettingBean) item;
                bean.pickInvert();
                int count = bean.getPermitSize();
                this.adapter.notifyItemRangeChanged(position, 1 + count);
            } else if (item instanceof ModuleSettingBean.ModulePermitBean) {
                ModuleSettingBean parentBean = null;
                // pos starts one above the tapped row and is replaced by the module's index once
                // the upward search finds it.
                int pos = position - 1;
                ModuleSettingBean.ModulePermitBean son = (ModuleSettingBean.ModulePermitBean) item;
                int count = 0;
                // 向上查找所属模块
                for (int i = position; i >= 0; i--) {
                    MultiItemEntity bean = list.get(i);
                    if (bean instanceof ModuleSettingBean) {
                        parentBean = (ModuleSettingBean) bean;
                        count = parentBean.getPermitSize();
                        pos = i;
                        break;
                    }
                }
                if (son.isLook()) {
                    // The dialog appears only when view is on and pickCountDIY is above 1;
                    // otherwise the code falls through to the plain toggle below.
                    if (son.checked && parentBean.pickCountDIY > 1) {
                        // Copies into final locals because parentBean, pos and count are
                        // reassigned in the loop and cannot be used in the dialog lambda directly.
                        ModuleSettingBean bean = parentBean;
                        int p = pos;
                        int c = count;
                        DialogUtils.showTwoDialog(this, "", "关闭查看功能，该模块下的其他功能权限全部关闭", new String[]{"取消", "确定"}, true, ok -> {
                            if (ok) {
                                if (bean != null) {
                                    bean.pickAll(false);
                                }
                                this.adapter.notifyItemRangeChanged(p, 1 + c);
                            }
                        });
                        // Returns so the plain toggle below does not run; only the dialog's
                        // confirm path changes state here.
                        return;
                    }
                } else if (!son.checked) { //多选添加查看权限
                    if (parentBean != null && !parentBean.getLookOpen()){
                        parentBean.openLook();
                        // The refresh treats the view permission as the row just below the module,
                        // at pos + 1.
                        this.adapter.notifyItemChanged(pos + 1);
                    }
                }
                son.checked = !son.checked;
                this.adapter.notifyItemChanged(position);
                if (parentBean != null) {
                    // The module row is refreshed after checkAll so its header reflects the
                    // changed child.
                    parentBean.checkAll();
                    this.adapter.notifyItemChanged(pos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both buttons need a non-empty name first. Saving a new role goes straight to setting(),
     * while saving an existing role asks for confirmation. The member picker receives the current
     * tenant, role type, name and member ids.
     */
    @OnClick({R.id.worker_tv, R.id.setting_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_tv:
                if (checkRoleName()) {
                    if (isAdd) {
                        setting();
                    } else {
                        DialogUtils.showTwoDialog(this, "", "确定修改当前职位信息吗？",
                                new String[]{"取消", "确定"}, true, ok -> {
                            if (ok) {
                                setting();
                            }
                        });
                    }
                }
                break;
            case R.id.worker_tv: //选择成员
                if (checkRoleName()) {
                    RolePermitPickMemberActivity.start(this, json.tenantId, json.roleType, json.roleName, json.userIdList);
                }
                break;
        }
    }

    private boolean checkRoleName() {
        if (TextUtils.isEmpty(json.roleName)) {
            ToastUtil.shortToast("请输入职位名称");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the current members.
        if (resultCode != Activity.RESULT_CANCELED){
            // RolePermitPickMemberActivity parses its own result from requestCode, resultCode and
            // data.
            pickMember(RolePermitPickMemberActivity.parsePcikUser(requestCode, resultCode, data));
        }
    }

    /**
     * Registered as the header's right-text listener only when editRole is true. The server
     * message is shown either way; only after a successful delete does it post PERMIT_ROLE_DELETE
     * and close the page.
     */
    @Override
    public void onClick(View v) { //删除职位
        DialogUtils.showTwoDialog(this, "", "职位删除后，该职位下的人员将变更为工人，确定删除吗？", new String[]{"取消", "确定"},
                true, ok -> {
                    if (ok) {
                        PermitHelper.deleteRolePermit(this, json.tenantId, json.roleType, (del_success, del_msg, del_data) -> {
                            ToastUtil.shortToast(del_msg);
                            if (del_success){
                                EventBusUtils.post(new EventMessage<>(EventMessage.PERMIT_ROLE_DELETE));
                                finish();
                            }
                        });
                    }
        });
    }

    /**
     * Gathers every checked permission row into roleMenuOperationList, clearing it first so a
     * repeated save after a failure sends no duplicates. Module rows are skipped; only their
     * children are sent. The page closes only on success, so a failed save leaves the user's picks
     * in place for another try.
     */
    private void setting() {
        json.roleMenuOperationList.clear();
        for (MultiItemEntity entity : list) {
            if (entity instanceof ModuleSettingBean.ModulePermitBean) {
                ModuleSettingBean.ModulePermitBean bean = (ModuleSettingBean.ModulePermitBean) entity;
                if (bean.checked) {
                    json.roleMenuOperationList.add(bean.toJson());
                }
            }
        }
        PermitHelper.updateRolePermit(this, json, (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                // The PERMIT_ROLE_ADD event is posted only for new or renamable roles; a read-only
                // system role just closes the page.
                if (isAdd || editRole) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.PERMIT_ROLE_ADD));
                }
                finish();
            }
        });
    }
}
