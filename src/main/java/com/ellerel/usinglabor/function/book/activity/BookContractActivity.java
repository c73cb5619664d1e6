/*
 * Picks one project member as a contract signer and returns that member as JSON. initData asks
 * BookHelper for the project's members and classes, then flattens the direct members and each
 * class's members into allMembers, dropping anyone flagged off the job. search copies the matches
 * into showList, which the adapter displays. Tapping a row returns that user with RESULT_CODE, and
 * parseResutl hands it back only when both the request and result codes match.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.adapter.BookContractAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 劳务合同选择签约人：项目成员（含各班组成员，离场人员除外），可搜索，点击回传该人员。
 */
public class BookContractActivity extends BaseActivity {

    public static final int REQUEST_CODE = 13241;
    public static final int RESULT_CODE = 13242;

    private long projectId;
    /**
     * Filtered member list loaded once per request; search reads it but never changes it.
     */
    private final List<UserBean> allMembers = new ArrayList<>();
    /**
     * Rows the adapter shows; search clears and refills it on every query.
     */
    private final List<UserBean> showList = new ArrayList<>();
    private BookContractAdapter adapter;

    public static void start(Activity activity, long projectId) {
        Intent intent = new Intent(activity, BookContractActivity.class);
        intent.putExtra("projectId", projectId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static UserBean parseResutl(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            return GsonUtils.toBean(data.getStringExtra("user"), UserBean.class);
        }
        return null;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0L);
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
    protected void init() {
        initHeader("选择签约人", true, true, true);
        setQueryTitle("搜索姓名或手机号");
        findViewById(R.id.tab_ll).setVisibility(View.GONE);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        adapter = new BookContractAdapter(showList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Ignores positions outside the current showList.
            if (position < showList.size()) {
                Intent intent = new Intent();
                intent.putExtra("user", GsonUtils.toJson(showList.get(position)));
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        initData();
    }

    private void initData() {
        BookHelper.getMemberClass(this, projectId, (success, msg, data) -> {
            if (!success) {
                ToastUtil.shortToast(msg);
                return;
            }
            allMembers.clear();
            // Direct members come first, then each class's members in class order. Someone listed
            // both directly and in a class, or in two classes, is added each time, because no
            // de-duplication happens here.
            if (data.memberList != null) {
                for (UserBean user : data.memberList) {
                    if (!user.offJobFlag) allMembers.add(user);
                }
            }
            if (data.groupList != null) {
                for (ClassBean classBean : data.groupList) {
                    if (classBean.userList == null) continue;
                    for (UserBean user : classBean.userList) {
                        if (!user.offJobFlag) allMembers.add(user);
                    }
                }
            }
            // Fills the list with every kept member once loading succeeds.
            search("");
        });
    }

    private void search(String key) {
        showList.clear();
        for (UserBean user : allMembers) {
            // An empty key matches everyone; otherwise UserBean.query decides, with its second
            // argument set to true.
            if (TextUtils.isEmpty(key) || user.query(key, true)) {
                showList.add(user);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onEditConirm(String searchStr) {
        super.onEditConirm(searchStr);
        search(searchStr);
    }
}
