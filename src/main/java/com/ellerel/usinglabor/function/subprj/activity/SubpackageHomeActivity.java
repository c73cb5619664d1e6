/*
 * Lists the piece-work subpackages of one project page by page, filtered by a status bitmask
 * picked on a tab bar. PageHelper drives paging and calls back into startPageRequest. On page 1
 * that method also fetches per-status totals to fill the tab bar. Picking a tab, or receiving
 * SUBPACKAGE_REFRESH_EVENT, restarts loading from the first page. The right-hand button opens
 * SubpackagePublishActivity with a bean that carries only projectId.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SubpackageHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageTotalBean;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.subprj.SubpackageStuatusBar;
import com.ellerel.usinglabor.function.subprj.adapter.SubpackageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目的计件分包（工作台菜单 subpackage）：按状态分页列出本项目发布的分包，可发布新的。
 */
public class SubpackageHomeActivity extends BaseActivity implements PageHelper.PageRequest {
    //"全部"：各状态位之和（1 待确认 2 进行中 4 已完成 8 未开始 16 已超时）
    private static final int STATUS_ALL = 31;

    /**
     * Zero means no project is known; every page request then reports an empty result without
     * calling the server.
     */
    private long projectId;
    /**
     * Bitmask sent with each list request; it is read when the request is built, so a tab change
     * affects the next load only.
     */
    private int status = STATUS_ALL;
    private PageHelper pageHelper;
    private SubpackageStuatusBar statusBar;
    private LinearLayout tabLl;

    public static void start(Context context) {
        // Passes 0 as the id, which goes through ProjectHelper.checkProjectNo in initIntent like
        // any other value.
        start(context, 0);
    }

    public static void start(Context context, long projectId) {
        Intent intent = new Intent(context, SubpackageHomeActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra reads as 0 before checkProjectNo sees it.
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId", 0), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv_paging;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("计件分包", true, true);
        setRightTv("发布", true, v -> {
            SubpackageBean bean = new SubpackageBean();
            bean.projectId = projectId;
            SubpackagePublishActivity.start(this, bean);
        });
        tabLl = findViewById(R.id.tab_ll);
        statusBar = SubpackageStuatusBar.getBar(tabLl, (status, isAll) -> {
            // When the bar reports "all", the combined mask replaces the tab's own value before
            // reloading from the first page.
            this.status = isAll ? STATUS_ALL : status;
            pageHelper.startLoadFrist();
        });
        RecyclerView contentRv = findViewById(R.id.content_rv);
        EasyRefreshLayout easylayout = findViewById(R.id.easylayout);
        SubpackageAdapter adapter = new SubpackageAdapter(new ArrayList<>(), false);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // The empty view is attached before PageHelper takes over, so a CODE_NONE result has
        // something to show.
        adapter.initEmptyView(this, contentRv);
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this);
        // This first load calls startPageRequest with pageIndex 1.
        pageHelper.startLoadFrist();
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestId, int loadType, int pageIndex, int pageSize) {
        // With no project, CODE_NONE shows the empty state and no request is made.
        if (projectId == 0) {
            pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, loadType, "");
            return;
        }
        // Totals are fetched only for the first page. The bar stays hidden if the request fails or
        // filterManage returns nothing, and later pages leave it untouched.
        if (pageIndex == 1) {
            tabLl.setVisibility(View.GONE);
            SubpackageHelper.subpackageTypeTotal(this, projectId, (success, message, data) -> {
                if (success) {
                    List<SubpackageTotalBean> totals = SubpackageTotalBean.filterManage(data, STATUS_ALL);
                    if (!totals.isEmpty()) {
                        statusBar.refreshData(totals);
                        tabLl.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Runs alongside the totals request, so the list and the tab bar may update in either
        // order.
        SubpackageHelper.subpackageList(this, projectId, status, pageIndex, pageSize, (success, message, list) -> {
            if (success) {
                List<SubpackageBean> rows = SubpackageAdapter.filter(list);
                // Succeeds only with at least one row left after SubpackageAdapter.filter; for
                // example, 3 rows from the server with 0 kept gives CODE_NONE.
                pageHelper.onResult(requestId, rows != null && rows.size() > 0 ? PageHelper.CODE_SUCCEED : PageHelper.CODE_NONE, rows, loadType, message);
            } else {
                pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, loadType, message);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // SubpackagePublishActivity posts this after a successful save; reloading from page 1
        // refreshes the tab totals too.
        if (event.code == EventMessage.SUBPACKAGE_REFRESH_EVENT) {
            pageHelper.startLoadFrist();
        }
    }
}
