/*
 * Lists salary per project in a paged RecyclerView. PageHelper calls startPageRequest with a page
 * index and size. The response rows go back through loadResultDefault together with the request's
 * type and loadType.
 */
package com.ellerel.usinglabor.function.salary.actiivty;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.function.salary.adapter.ProjectSalaryAdapter;

/**
 * 项目工资（工人端）：按项目列出应发、已发、未发与结清状态，分页加载。
 */
public class ProjectSalaryListActivity extends BaseActivity implements PageHelper.PageRequest {

    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    /**
     * Created in init with no data. PageHelper fills it page by page.
     */
    private ProjectSalaryAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProjectSalaryListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_salary_list;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("项目工资", true, true);
        adapter = new ProjectSalaryAdapter(null, true, true);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        // Wires the refresh layout and adapter to this class as the page source, then requests the
        // first page.
        PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    @Override
    public void startPageRequest(PageHelper helper, int type, int loadType, int pageIndex, int pageSize) {
        // A null bean passes null rows. type and loadType are returned unchanged so the helper can
        // match the result to its request.
        PayHelper.projectSalaryList(this, pageIndex, pageSize, (success, tips, bean) ->
                helper.loadResultDefault(type, loadType, success, tips, bean != null ? bean.rows : null));
    }
}
