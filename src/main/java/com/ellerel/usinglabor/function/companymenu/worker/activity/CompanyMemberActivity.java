/*
 * Shows one organization member's name, phone and role, and lets a permitted user change that
 * member's role, save it or remove the member. start packs the organization id and the member (as
 * JSON) into the intent, and initIntent unpacks them and decides updateMemberFlag from the current
 * organization's permission, excluding the organization's CEO and the logged-in user. init then
 * sets up the views and fills them while the role list loads in the background. Every click is
 * gated on updateMemberFlag, and a successful save or delete posts ORG_MEMBER_CHANGE_EVENT before
 * closing, which ManageWorkerActivity listens for to reload its list.
 */
package com.ellerel.usinglabor.function.companymenu.worker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * roleType holds the role currently chosen on screen; 0 means none, which saveUser rejects.
 */
public class CompanyMemberActivity extends BaseActivity {
  @BindView(R.id.name_et)
  EditText nameEt;
  @BindView(R.id.phone_et)
  EditText phoneEt;
  @BindView(R.id.role_tv)
  TextView roleTv;
  @BindView(R.id.role_iv)
  ImageView roleIv;
  @BindView(R.id.confirm_tv)
  TextView confirmTv;
  @BindView(R.id.bottom_ll)
  LinearLayout bottomLl;
  /** 传递参数标识 */
  private long orgId;
  /** 用户实体 */
  private UserBean user;
  /** 是否可编辑信息 */
  private boolean updateMemberFlag;
  /** 角色类型 */
  private long roleType;
  /** 角色列表 */
  private List<RoleBean> roleList = new ArrayList<>();

  /**
   * 开启页面
   *
   * @param context 上下文
   * @param id      传递参数标识
   */
  public static void start(Context context, long id, UserBean user) {
    Intent intent = new Intent(context, CompanyMemberActivity.class);
    intent.putExtra("orgId", id);
    if (user != null) {
      // The user extra is written only for a non-null user, so without it initIntent gets a null
      // user, the fields stay empty and no role list is requested.
      intent.putExtra("user", GsonUtils.toJson(user));
    }
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_company_add_worker;
  }

  @Override
  protected void initIntent(Intent intent) {
    super.initIntent(intent);
    // A missing orgId extra reads as 0.
    orgId = intent.getLongExtra("orgId", 0);
    user = GsonUtils.toBean(intent.getStringExtra("user"), UserBean.class);
    if (user != null) {
      OrgBean org = ProjectHelper.getCurOrg();
      // Computed only when a user was passed; otherwise the flag stays false, which hides the role
      // arrow and bottom bar and makes onViewClicked ignore every click. Example: current org
      // allows member edits, the member is not CEO and not the logged-in user, so the flag is
      // true.
      updateMemberFlag = org != null && org.updateMemberFlag && !user.isOrgCEO() && !LoginHelper.isSelf(user.id);
    }
  }

  @Override
  protected void init() {
    initHeader("查看信息", true, true);

    // 初始化View
    initView();
    // 初始化数据
    initData();
  }

  /** 初始化视图View */
  private void initView() {
    // 设置输入框长度
    ViewUtils.setInputLength(nameEt, Constants.ORG_MEMBER_NAME_LENG_LIMITE);
    ViewUtils.setInputLength(phoneEt, Constants.PHONE_LENG_LIMITE);
    // The confirm button is always hidden here, so saving goes through bt2_tv and deleting through
    // bt1_tv in the bottom bar.
    confirmTv.setVisibility(View.GONE);
    roleIv.setVisibility(updateMemberFlag ? View.VISIBLE : View.GONE);
    bottomLl.setVisibility(updateMemberFlag ? View.VISIBLE : View.GONE);

    // Runs whatever updateMemberFlag is, so both text inputs always start in the state
    // changeInput(false) gives them.
    disable();
  }

  private void disable() {
    ViewUtils.changeInput(this, nameEt, false);
    ViewUtils.changeInput(this, phoneEt, false);
  }

  /** 初始化数据 */
  private void initData() {
    if (user != null) {
      // Asynchronous: until the callback arrives roleList stays empty, so opening the role dialog
      // early shows nothing. On failure the server message is toasted and the list is left as it
      // was.
      OrgHelper.orgRoleList(this, orgId, user.orgMemberId, (b, s, t) -> {
        if (b) {
          roleList = t;
        } else {
          ToastUtil.shortToast(s);
        }
      });
      if (user.isAuth()) {
        disable();
      }
      nameEt.setText(user.getName());
      // getPhone(false) is the same form saveUser compares against, so an untouched field counts
      // as unchanged.
      phoneEt.setText(user.getPhone(false));
      roleTv.setText(user.roleTypeName);
      // Seeding roleType from the member lets saveUser detect that the role was not changed.
      roleType = user.roleType;
    }
  }

  @OnClick({R.id.confirm_tv, R.id.bt2_tv, R.id.bt1_tv, R.id.role_tv})
  public void onViewClicked(View view) {
    if (updateMemberFlag) {
      switch (view.getId()) {
        case R.id.confirm_tv:
        case R.id.bt2_tv:
          saveUser();
          break;
        case R.id.bt1_tv:
          deleteUser();
          break;
        case R.id.role_tv:
          DialogUtils.showBottomList(this, roleList, t -> {
            // The index check keeps a stale or out-of-range choice from throwing; picking a role
            // only updates the local value and label, nothing is sent until save.
            if (t < roleList.size()) {
              roleType = roleList.get(t).roleType;
              roleTv.setText(roleList.get(t).roleName);
            }
          });
          break;
      }
    }
  }

  /** 保存员工信息 */
  private void saveUser() {
    String name = ViewUtils.getText(nameEt);
    String phone = ViewUtils.getText(phoneEt);
    // Checks run in order and only the first failure is toasted. Example: name "A" fails the
    // length check; a valid name with roleType 0 asks for a role; name, phone and role all equal
    // to the member's values gives the no-change toast.
    if (TextUtils.isEmpty(name)) {
      ToastUtil.shortToast("请输入姓名");
    } else if (name.length() < 2 || name.length() > 20) {
      ToastUtil.shortToast("姓名限制在2~15个字");
    } else if (TextUtils.isEmpty(phone)) {
      ToastUtil.shortToast("请输入手机号");
    } else if (roleType == 0) {
      ToastUtil.shortToast("请选择角色");
    } else if (user != null && TextUtils.equals(name, user.getName()) && TextUtils.equals(phone, user.getPhone(false)) && roleType == user.roleType) {
      ToastUtil.shortToast("无修改内容");
    } else {
      HashMap params = HttpMap.getMap(t -> {
        t.put("orgId", orgId);
        t.put("realName", name);
        t.put("phoneNumber", phone);
        t.put("roleType", roleType);
        t.put("orgMemberId", 0);
      });
      // The member id is passed separately from the map: the shown member's orgMemberId, or 0 when
      // there is no member.
      OrgHelper.orgMemberSave(this, params, user != null ? user.orgMemberId : 0, (b, s, t) -> {
        // The server message is shown on success and failure alike; only success broadcasts the
        // change and closes the page.
        ToastUtil.shortToast(s);
        if (b) {
          EventBusUtils.post(new EventMessage(EventMessage.ORG_MEMBER_CHANGE_EVENT));
          finish();
        }
      });
    }
  }

  /** 删除用户 */
  private void deleteUser() {
    if (user != null) {
      // The organization name comes from ProjectHelper.getOrg(orgId); the delete request is sent
      // only when the dialog reports true.
      DialogUtils.showTwoDialog(this, "确定将" + user.getName() + "从" + ProjectHelper.getOrg(orgId).orgName + "删除吗？", "", new String[] {"取消", "删除"}, true, b -> {
        if (b) {
          // The inner flag is named b1 so it does not clash with the dialog lambda's b.
          OrgHelper.orgMemberDelete(this, user.orgMemberId, (b1, s, t) -> {
            ToastUtil.shortToast(s);
            if (b1) {
              EventBusUtils.post(new EventMessage(EventMessage.ORG_MEMBER_CHANGE_EVENT));
              finish();
            }
          });
        }
      });
    }
  }

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }
}
