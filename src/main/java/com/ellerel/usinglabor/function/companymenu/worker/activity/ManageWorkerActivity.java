/*
 * Lists the current organization's members, filters them as the user types, opens a member's
 * detail page on tap and shares an invitation link. curOrg is read from ProjectHelper when the
 * activity is created; initData fetches the members into userList and search copies the matching
 * ones into showList, the same list object the adapter displays. After a member is saved or
 * deleted in CompanyMemberActivity, the ORG_MEMBER_CHANGE_EVENT it posts makes this screen fetch
 * the list again.
 */
package com.ellerel.usinglabor.function.companymenu.worker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.companymenu.worker.adapter.CompanyMemberAdapter;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageWorkerActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
  @BindView(R.id.query_et)
  EditText queryEt;
  @BindView(R.id.query_ll)
  LinearLayout queryLl;
  @BindView(R.id.query_bg_ll)
  FrameLayout queryBgLl;
  @BindView(R.id.content_rv)
  RecyclerView contentRv;
  @BindView(R.id.add_member_fl)
  FrameLayout addMemberFl;
  @BindView(R.id.page_ll)
  LinearLayout pageLl;
  /** 员工适配器 */
  private CompanyMemberAdapter adapter;
  /** 数据列表 */
  private List<UserBean> userList = new ArrayList<>();
  /** 显示列表 */
  private List<UserBean> showList = new ArrayList<>();
  /** 当前项目组织 */
  private OrgBean curOrg = ProjectHelper.getCurOrg();

  /**
   * 开启页面
   *
   * @param context 上下文
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, ManageWorkerActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_manage_worker;
  }

  @Override
  protected void init() {
    initHeader("人员管理", true, true);

    // 初始化View
    initView();
    // 初始化数据
    initData();
  }

  /** 初始化视图View */
  private void initView() {
    queryEt.setHint("搜索人员姓名或手机号码进行搜索");
    queryEt.setOnEditorActionListener((v, actionId, event) -> {
      // Searches on the keyboard's done action or an Enter key-down; returning false leaves the
      // default handling of the action in place.
      if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
        search(queryEt.getText().toString());
      }
      return false;
    });
    queryEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every edit re-runs the search, so the editor action above only repeats the same filter.
        search(queryEt.getText().toString());
      }
    });
    // 初始化列表
    adapter = new CompanyMemberAdapter(showList);
    contentRv.setLayoutManager(new LinearLayoutManager(this));
    contentRv.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    // The invite entry is shown only when a current organization exists and allows invitations.
    addMemberFl.setVisibility(curOrg != null && curOrg.invitationMemberFlag ? View.VISIBLE : View.GONE);
  }

  /**
   * 搜索数据
   *
   * @param key 关键字
   */
  protected void search(String key) {
    // showList is the adapter's backing list, so it is refilled in place and then notified;
    // assigning a new list would leave the adapter showing the old one. Example: key "138" keeps
    // only users whose query("138", true) returns true.
    showList.clear();
    if (!TextUtils.isEmpty(key)) {
      for (UserBean user : userList) {
        if (user.query(key, true)) {
          showList.add(user);
        }
      }
    } else {
      // An empty or null key shows every member.
      showList.addAll(userList);
    }
    adapter.notifyDataSetChanged();
  }

  /** 初始化数据 */
  private void initData() {
    if (curOrg != null) {
      OrgHelper.orgMemberList(this, curOrg.orgId, (b, s, t) -> {
        if (b) {
          userList.clear();
          userList.addAll(t);
          // After each fetch the display resets to the full list, even if the search box still
          // holds text.
          search("");
        } else {
          ToastUtil.shortToast(s);
        }
      });
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // position indexes showList, not userList, so a tap on a filtered result opens that very
    // member.
    if (position < showList.size() && curOrg != null) {
      // 跳转详情页面
      CompanyMemberActivity.start(this, curOrg.orgId, showList.get(position));
    }
  }

  @OnClick({R.id.add_member_ll})
  public void onViewClicked() {
    if (curOrg != null) {
      // On success the returned join link t is shared with the org name as title and an invitation
      // summary naming the logged-in user; on failure the server message is toasted.
      OrgHelper.orgGetJoin(this, curOrg.orgId, (b, s, t) -> {
        if (b) {
          AppShareBean share = new AppShareBean();
          share.title = curOrg.orgName;
          share.summary = LoginHelper.getUserName() + "邀请您加入【" + curOrg.orgName + "】";
          share.thumbUrl = "http://files.example/logo/head_normal.png";
          share.url = t;
          ShareDialogActivity.shareWechat(this, share, true, null);
        } else {
          ToastUtil.shortToast(s);
        }
      });
    }
  }

  @Override
  protected boolean isRegisteredEventBus() {
    return true;
  }

  @Override
  public void onReceiveEvent(EventMessage event) {
    super.onReceiveEvent(event);
    if (event.code == EventMessage.ORG_MEMBER_CHANGE_EVENT) {
      // 更新用户界面
      initData();
    }
  }

  @Override
  protected boolean isDarkStatusBar() {
    return true;
  }
}
