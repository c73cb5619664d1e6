/*
 * Lists organisation members for one payment account and sub-account, and lets the user grant or
 * revoke their permission to pay from it, as chosen by the mode extra. initData loads the list
 * through OrgHelper.orgAuthList. inflaterUser keeps the full sorted list in alreadyUserList and
 * copies the rows that match the search box into shwoUserList, which the adapter displays.
 * Selection, select-all and the final submit all act on shwoUserList only. Granting first needs a
 * face check, through VerifyHelper's callback or an onActivityResult from FaceCompareActivity,
 * before confirmAuth sends the selected ids; revoking asks for confirmation instead.
 */
package com.ellerel.usinglabor.function.companymenu.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.companymenu.account.adapter.AuthMemberAdapter;
import com.ellerel.usinglabor.function.face.activity.FaceCompareActivity;
import com.ellerel.usinglabor.function.face.verify.VerifyHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AuthMemberActivity extends BaseActivity implements MYBaseQuickAdapter.ItemChangeListener {

    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.all_pick_iv)
    ImageView allPickIv;
    @BindView(R.id.bt_tv)
    TextView btTv;

    public static final int MODE_AUTH = 1;
    public static final int MODE_AUTH_RECORD = 2;
    /**
     * Full sorted result of the last load; searches filter this list instead of reloading from the
     * server.
     */
    private List<UserBean> alreadyUserList = new ArrayList<>();
    /**
     * Rows currently shown. The adapter holds this same instance, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<UserBean> shwoUserList = new ArrayList<>();
    private AuthMemberAdapter adapter;
    private long accountId;
    private long subAccountId;
    /**
     * MODE_AUTH means granting; any other value, including the default of 0 when the extra is
     * missing, is treated as revoking.
     */
    private int mode;

    public static void start(Context context, long accountId, long subAccountId, int mode) {
        Intent intent = new Intent(context, AuthMemberActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("subAccountId", subAccountId);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        accountId = intent.getLongExtra("accountId", 0L);
        subAccountId = intent.getLongExtra("subAccountId", 0L);
        mode = intent.getIntExtra("mode", 0);
    }

    private boolean isAuthAdd() {
        return mode == MODE_AUTH;
    }

    /**
     * Also sets the submit button text to match the mode, so it must run after the views are
     * bound; init calls it first for that reason.
     */
    private String getShowTitle() {
        String title = "";
        if (isAuthAdd()) {
            title = "人员记录";
            btTv.setText("确定");
        } else {
            title = "授权记录";
            btTv.setText("解除授权");
        }
        return title;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true, true);
        setRightTv("授权说明", true, view -> {
            DialogUtils.showHint(context, "授权说明", "付款账号授权的目的是为了方便财务等角色更便捷的发放工资，只有公司负责人角色才能授权其他角色进行公司账户发放工资，为了账户安全，授权角色必须要核验人脸，确保是本人操作，以免盗刷情况出现！", "知道了");
        });
        initView();
        initData();
    }

    private void initView() {
        // Returning false leaves the keyboard's own handling of the action in place. This search
        // repeats the filter that the text watcher has already applied.
        queryEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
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
                search(queryEt.getText().toString());
            }
        });
        // The adapter receives isAuthAdd so that rows render for either the granting or the
        // revoking mode.
        adapter = new AuthMemberAdapter(shwoUserList, isAuthAdd());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.setItemChangeListener(this);
        adapter.initEmptyView(this, contentRv);
    }

    private void initData() {
        // In granting mode, members who already hold authority (authFlag) are marked with
        // setDeselect(true) before display.
        OrgHelper.orgAuthList(this, accountId, subAccountId, isAuthAdd(), (succeed, reason, result) -> {
            if (succeed) {
                if (isAuthAdd()) {
                    for (int i = 0; i < result.size(); i++) {
                        if (result.get(i).authFlag) {
                            result.get(i).setDeselect(true);
                        }
                    }
                }
                inflaterUser(result, null);
            } else {
                ToastUtil.shortToast(reason);
            }
        });
    }

    /**
     * A non-null result replaces and sorts the cached list. A null result, as passed by search,
     * keeps the cache and only re-filters it by name. Collections.sort relies on UserBean's
     * natural ordering.
     */
    private void inflaterUser(List<UserBean> result, String name) {
        if (result != null) {
            Collections.sort(result);
            this.alreadyUserList = result;
        }
        shwoUserList.clear();
        List<UserBean> list = BookHelper.queryFriend(alreadyUserList, name);
        shwoUserList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void search(String key) {
        inflaterUser(null, key);
    }

    @Override
    public void onItemChange(int changeType, int position) {
        // Only CHANGE_TYPE_PICK updates the select-all icon: it is selected only when every visible
        // row is selected, and an empty list counts as all selected.
        if (changeType == MYBaseQuickAdapter.CHANGE_TYPE_PICK) {
            boolean hasPick = true;
            for (UserBean userBean : shwoUserList) {
                if (!userBean.getSelected()) {
                    hasPick = false;
                    break;
                }
            }
            allPickIv.setSelected(hasPick);
        }
    }

    /**
     * Toggles from the icon's current state: if the icon is selected, every visible row is
     * cleared; otherwise every visible row is selected. Rows hidden by the search keep their
     * selection.
     */
    private void allPick() {
        boolean all = !allPickIv.isSelected();
        for (UserBean userBean : shwoUserList) {
            userBean.setSelected(all);
        }
        adapter.notifyDataSetChanged();
        allPickIv.setSelected(all);
    }

    @OnClick({R.id.all_pick_ll, R.id.bt_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_pick_ll:
                allPick();
                break;
            case R.id.bt_tv:
                auth();
                break;
        }
    }

    /**
     * Granting goes through face verification first; revoking needs only the confirmation dialog.
     */
    private void auth() {
        if (isAuthAdd()) {
            verifyFace();
        } else {
            DialogUtils.showTwoDialog(this, "", "确认解除当前人员授权吗？", new String[]{"取消", "确定"}, true, (isok) -> {
                if (isok) {
                    confirmAuth(false, null);
                }
            });
        }
    }

    private void verifyFace() {
        // The request map sent to face verification carries realNameFlag set to false.
        HashMap<String, Object> map = HttpMap.getMap(result -> {
            result.put("realNameFlag", false);
        });
        VerifyHelper.startVerify(this, map, false, (succeed, reason, result) -> {
            if (succeed) {
                // A missing verify result gives an empty order number rather than null.
                confirmAuth(true, result != null ? result.getOrderNo() : "");
            } else {
                ToastUtil.shortToast(reason);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. A cancelled face match shows a toast, and a successful
        // one submits with the match sessionId as the order number.
        if (data != null) {
            FaceMatchBean bean = FaceCompareActivity.parseResult(requestCode, resultCode, data);
            if (bean.isCancel()) {
                ToastUtil.shortToast("取消人脸识别");
            } else if (bean.isSucceed()) {
                confirmAuth(true, bean.sessionId);
            }
        }
    }

    /**
     * Collects ids from the selected visible rows: the user id when granting, the authId when
     * revoking. For example, with three rows shown and two selected in revoke mode, the two
     * authIds are sent. With none selected, a toast is shown and nothing is sent.
     */
    private void confirmAuth(boolean isAuth, String orderNo) {
        List<Long> list = new ArrayList<>();
        for (UserBean userBean : shwoUserList) {
            if (userBean.getSelected()) {
                if (isAuth) {
                    list.add(userBean.id);
                } else {
                    list.add(userBean.authId);
                }
            }
        }
        if (list.size() == 0) {
            ToastUtil.shortToast("请选择人员");
            return;
        }
        OrgHelper.orgAuth(this, accountId, subAccountId, list, isAuth, orderNo, (succeed, reason, result) -> {
            ToastUtil.shortToast(reason);
            // The reason toast appears in both outcomes. After a successful grant the screen
            // closes; after a successful revoke the list is loaded again from the server.
            if (succeed) {
                if (isAuth) {
                    finish();
                } else {
                    initData();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization_member;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
