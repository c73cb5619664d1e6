/*
 * Lets a company search projects by keyword and pick one to link. A search stores the keyword and
 * restarts paging through PageHelper, which calls startPageRequest to fetch a page from
 * OrgHelper.orgAddPrjList and report a status back. Tapping a result shows a toast if the project
 * already has an organization, or else opens CompanyProjectDetailsActivity in add mode. initView
 * must run before PageHelper is set up, because the adapter it hands over is created there.
 */
package com.ellerel.usinglabor.function.companymenu.project.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.companymenu.project.adapter.LinkProjectAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyAddProjectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, PageHelper.PageRequest {
    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.query_ll)
    LinearLayout queryLl;
    @BindView(R.id.link_rv)
    RecyclerView linkRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;


    private long orgId;              //组织ID
    /**
     * Null until the first search with non-empty text; each later page request reuses it.
     */
    private String keyword;

    private PageHelper pageHelper;
    private LinkProjectAdapter adapter;
    /**
     * Handed to the adapter in initView and indexed by the clicked position in onItemClick.
     */
    private List<ProjectBean> prjList = new ArrayList<>();

    public static void start(Context context, long orgId) {
        Intent intent = new Intent(context, CompanyAddProjectActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Defaults to 0 when the starter passed no organization id.
        orgId = intent.getLongExtra("orgId", 0);
    }

    @Override
    protected void init() {
        initHeader("添加项目", true, true);
        initView();

        // Must come after initView, which assigns the adapter; otherwise PageHelper would receive
        // null.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this);
    }

    private void initView() {
        //搜索
        queryEt.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's done action or a hardware Enter key-down; checking
            // ACTION_DOWN keeps one Enter press from searching twice. Returning false lets the
            // editor's default handling still run.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(queryEt.getText().toString());
            }
            return false;
        });

        //列表
        adapter = new LinkProjectAdapter(prjList, orgId);
        linkRv.setLayoutManager(new LinearLayoutManager(this));
        linkRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.initEmptyView(this, linkRv);
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestId, int page, int pageSize, int pageIndex) {
        // Status passed to onResult: CODE_SUCCEED when there is data, CODE_NONE when the result is
        // empty or null, CODE_FAIL when the request failed.
        OrgHelper.orgAddPrjList(this, keyword, orgId, pageSize, pageIndex, (result, error, data) -> {
            if (result) {
                if (data != null && data.size() > 0) {
                    helper.onResult(requestId, PageHelper.CODE_SUCCEED, data, page, error);
                } else {
                    helper.onResult(requestId, PageHelper.CODE_NONE, null, page, error);
                }
            } else {
                helper.onResult(requestId, PageHelper.CODE_FAIL, null, page, error);
            }
        });
    }

    /**
     * Empty or null text only shows a toast and keeps the previous keyword, so no reload happens;
     * for example, searching "" leaves the list as it was.
     */
    protected void search(String key) {
        if (!TextUtils.isEmpty(key)) {
            this.keyword = key;
            pageHelper.startLoadFrist();
        } else {
            ToastUtil.shortToast("请输入要搜索关键字");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions past the end of the list.
        if (position < prjList.size()) {
            if (prjList.get(position).haveOrg()) {
                // The message depends on whether the linked organization is this orgId or another
                // one.
                ToastUtil.shortToast(prjList.get(position).isOrgPrj(orgId) ? "该项目已关联本公司" : "该项目已关联其他公司");
            } else {
                // Only projects with no organization reach the add-mode details screen.
                CompanyProjectDetailsActivity.startAdd(this, orgId, prjList.get(position).projectId);//添加项目
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_add_project;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
