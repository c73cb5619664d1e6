/*
 * Lets the user filter a project's members by part of a name and open the salary record screen for
 * one of them. The full member list is loaded once through BookHelper.getBookOnlyPrj, sorted, and
 * stored in userDB. Every keyboard action and every text change goes through onEditConirm to
 * inflaterPage, which rebuilds showList from userDB and relinks the side letter bar. Tapping a row
 * passes that member's id and name to WorkerSalaryWaterActivity.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.SideLetterBar;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.pay.adapter.PayQueryWorkerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 根据姓名查询
 */

public class PayQueryWorkerActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.bg_ll)
    LinearLayout bgLl;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.slb)
    SideLetterBar slb;
    @BindView(R.id.letter_dialog)
    TextView letterDialog;
    private PayQueryWorkerAdapter adapter;

    private long projectId;
    // 显示的name列表, 该数据会变化
    private List<UserBean> showList = new ArrayList<>();
    // 项目所有成员, 该数据不变
    private List<UserBean> userDB = new ArrayList<>();

    public static void start(Context context, long projectId) {
        // A project id of 0 is treated as missing and no screen opens.
        if (projectId == 0L) {
            ToastUtil.shortToast("项目编号为空");
        } else {
            Intent intent = new Intent(context, PayQueryWorkerActivity.class);
            intent.putExtra("projectId", projectId);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_rv_letter;
    }

    @Override
    protected void init() {
        initHeader("选择项目成员", true, true);
        initView();
        initData();
    }

    private void initView() {
        bgLl.setBackgroundColor(Color.WHITE);
        slb.setVisibility(View.VISIBLE);
        slb.setTextView(letterDialog);
        // The search header is added to tabLl above the list, not as an adapter header, so it
        // stays put while the rows change.
        View headView = ViewUtils.getEmptyView(this, 10, bgLl, null);
        EditText queryEt = headView.findViewById(R.id.query_et);
        // The activity itself handles the keyboard action for the search field.
        queryEt.setOnEditorActionListener(this);
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after every edit, so the list narrows as each character is typed.
                onEditConirm(queryEt.getText().toString());
            }
        });
        tabLl.addView(headView);
        adapter = new PayQueryWorkerAdapter(showList);
        // The activity handles row taps in onItemClick.
        adapter.setOnItemClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    @Override
    protected void onEditConirm(String key) {
        inflaterPage(key);
    }

    private void initData() {
        // The call arguments are passed as they stand; only the success flag, message and list are
        // used by the callback.
        BookHelper.getBookOnlyPrj(this, projectId, 0, 1, false, (isSuccess, msg, result) -> {
            if (isSuccess) {
                // A successful call with a null list keeps the old userDB, but inflaterPage still
                // runs and shows whatever userDB holds.
                if (result != null) {
                    Collections.sort(result);
                    // Clearing before adding lets a reload replace the members instead of
                    // appending duplicates.
                    userDB.clear();
                    userDB.addAll(result);
                }
                inflaterPage(null);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflaterPage(String key) {
        // showList is rebuilt from scratch on each call, so results never build up across
        // searches.
        showList.clear();
        // A null or empty key shows all members; initData uses null for the first fill.
        boolean isSearch = !TextUtils.isEmpty(key);
        if (isSearch) {
            for (UserBean userBean : userDB) {
                // String.contains is case-sensitive: the key "an" matches "Dan" but not "DAN".
                if (userBean.getName().contains(key)) {
                    showList.add(userBean);
                }
            }
        } else {
            showList.addAll(userDB);
        }
        adapter.notifyDataSetChanged();
        // The letter bar is relinked each time because the rows it indexes have changed.
        slb.contactSideBar(showList, contentRv);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions refer to the filtered showList, and this check skips any position past its
        // current end.
        if (position < showList.size()) {
            WorkerSalaryWaterActivity.start(this, projectId, showList.get(position).id, showList.get(position).getName());
        }
    }
}
