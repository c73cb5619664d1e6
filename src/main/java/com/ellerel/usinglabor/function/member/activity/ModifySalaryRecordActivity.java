/*
 * Shows a paged list of a worker's salary changes on one project. start passes projectId and
 * userId, and init builds the list and hands the refresh layout and adapter to a PageHelper that
 * takes this activity as its request source. For each page PageHelper asks for, startPageRequest
 * queries the server for that page and reports data, an empty page or a failure back to the stored
 * pageHelper.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ContractHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.function.member.adapter.ModifySalaryRecordAdapter;

/**
 * 修改工资记录
 */

public class ModifySalaryRecordActivity extends BaseActivity implements PageHelper.PageRequest {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private long projectId;
    private long userId;
    private ModifySalaryRecordAdapter adapter;
    private PageHelper pageHelper;

    public static void start(Context context, long projectId, long userId) {
        Intent intent = new Intent(context, ModifySalaryRecordActivity.class);
        // The extra keys must match the ones initIntent reads; a missing one reads back as 0.
        intent.putExtra("projectId", projectId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
        userId = intent.getLongExtra("userId", 0);
    }

    @Override
    protected void init() {
        initHeader("修改工资记录", true, true);
        // initView must run first, because the adapter passed to setView is created there.
        initView();
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    private void initView() {
        // The adapter starts with no data and its empty view attached; pages arrive through
        // PageHelper.
        adapter = new ModifySalaryRecordAdapter(null);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv_paging;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }


    /**
     * Result codes passed to PageHelper: CODE_SUCCEED means a non-empty page with data, CODE_NONE
     * means an empty or null page and no data, CODE_FAIL means the request failed.
     */
    @Override
    public void startPageRequest(PageHelper helper, int requestId, int requestCode, int page, int pagesize) {
        // requestId and requestCode are passed back unchanged in every branch. Results go to the
        // pageHelper field, not to the helper parameter.
        ContractHelper.salaryModifyRecord(this, projectId, userId, page, pagesize, (success, msg, result) -> {
            if (success) {
                // A successful answer with a null or empty list is reported as CODE_NONE, with no
                // data.
                if (result != null && result.size() > 0) {
                    pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, result, requestCode, msg);
                } else {
                    pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, requestCode, msg);
                }
            } else {
                pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, requestCode, msg);
            }
        });
    }

}
