/*
 * Lists blacklisted people in pages, with a keyword search. PageHelper calls startPageRequest for
 * each page, and the response goes back through pageHelper.onResult. Each text change stores the
 * keyword and reloads from the first page. Tapping a row opens the details screen, the add button
 * opens add mode, and change or delete events reload the list.
 */
package com.ellerel.usinglabor.function.blacklist.activity;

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

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BlacklistHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.blacklist.adapter.BlacklistUserAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表
 */
public class BlacklistHomeActivity extends BaseActivity implements PageHelper.PageRequest,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    /**
     * The same list instance is given to the adapter, and onItemClick reads rows from it by
     * position.
     */
    private List<UserBean> list = new ArrayList<>();
    private BlacklistUserAdapter adapter;
    /**
     * Null until the first text change, and passed to the request as it is.
     */
    private String keyword;
    private PageHelper pageHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlacklistHomeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist_home;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isInstantQuery() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("黑名单", true, true);
        // The "说明" header text opens the same explanation dialog shown for an empty first page.
        setRightTv("说明", true, view -> DialogUtils.showBlacklistRemark(this));
        initView();
        // initView must run first because setView needs the adapter; startLoadFrist then triggers
        // the first request.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    private void initView() {
        // Editor actions on the search box go to this activity's base handling.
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
                // Each text change re-queries, so every keystroke restarts from the first page.
                onEditConirm(queryEt.getText().toString());
            }
        });
        adapter = new BlacklistUserAdapter(list);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv, "暂无黑名单人员");
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void startPageRequest(PageHelper helper, int page_operate, int position, int pageNo, int pageSize) {
        // page_operate and position are handed back to onResult unchanged so PageHelper can match
        // the response.
        BlacklistHelper.blacklistList(this, keyword, pageNo, pageSize, (success, msg, data) -> {
            if (success) {
                boolean hasList = data != null && data.size() > 0;
                // Only the first page decides whether the hint is shown, and an empty first page
                // without a search keyword opens the explanation dialog.
                if (pageNo == 1) {
                    // The hint shows only when the first page has rows.
                    hintTv.setVisibility(hasList ? View.VISIBLE : View.GONE);
                    if (!hasList && TextUtils.isEmpty(keyword)) {
                        DialogUtils.showBlacklistRemark(this);
                    }
                }
                if (hasList) {
                    // Result codes passed to the page helper: CODE_SUCCEED means data, CODE_NONE
                    // means no more data, and CODE_FAIL means the request failed.
                    pageHelper.onResult(page_operate, PageHelper.CODE_SUCCEED, data, position, msg);
                } else {
                    pageHelper.onResult(page_operate, PageHelper.CODE_NONE, null, position, msg);
                }
            } else {
                pageHelper.onResult(page_operate, PageHelper.CODE_FAIL, null, position, msg);
            }
        });
    }

    @Override
    protected void onEditConirm(String keyword) {
        super.onEditConirm(keyword);
        // The keyword is stored before reloading so the first request uses it.
        this.keyword = keyword;
        pageHelper.startLoadFrist();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks at positions beyond the list are ignored.
        if (position < list.size()) {
            BlacklistActivity.start(this, BlacklistActivity.MODE_DETAILS, list.get(position).blackId);
        }
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        // Add mode with no preset user.
        BlacklistActivity.start(this);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.code) {
            case EventMessage.BLACKLIST_CHANGE_CHANGE:
            case EventMessage.BLACKLIST_DELETE_CHANGE:
                // Both an edit and a removal reload the list from the first page.
                pageHelper.startLoadFrist();
                break;
        }
    }
}
