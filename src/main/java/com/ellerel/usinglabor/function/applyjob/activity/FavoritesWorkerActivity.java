/*
 * Shows the user's bookmarked workers in a paged list driven by PageHelper. PageHelper calls
 * startPageRequest with a tag, mode, page and page size. The request goes out through
 * JobHelper.myCollectWorker, and the outcome is passed back with the same tag and mode, so the
 * helper can match it to its request. The results are displayed through ApplyJobAdapter.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.function.applyjob.adapter.ApplyJobAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的工人（/work/user-collection/workerList），分页。
 */
public class FavoritesWorkerActivity extends BaseActivity implements PageHelper.PageRequest {

    /**
     * Starts empty and from init on belongs to the adapter.
     */
    private final List<ApplyJobDetailsBean> workerList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, FavoritesWorkerActivity.class));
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
    protected void init() {
        initHeader("收藏的工人", true, true);
        // The shared template has a tab row that this screen does not use.
        findViewById(R.id.tab_ll).setVisibility(android.view.View.GONE);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        EasyRefreshLayout easylayout = findViewById(R.id.easylayout);
        ApplyJobAdapter adapter = new ApplyJobAdapter(this, workerList, 3);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // The empty view is attached before the first load, so an empty result shows it.
        adapter.initEmptyView(this, contentRv);
        // startLoadFrist triggers the first startPageRequest.
        PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    @Override
    public void startPageRequest(PageHelper helper, int tag, int mode, int page, int pageSize) {
        JobHelper.myCollectWorker(this, page, pageSize, (isSuccess, msg, data) -> {
            if (isSuccess) {
                // A successful call with null data or no rows is reported as CODE_NONE, not as a
                // failure.
                if (data != null && data.rows != null && data.rows.size() > 0) {
                    helper.onResult(tag, PageHelper.CODE_SUCCEED, data.rows, mode, msg);
                } else {
                    helper.onResult(tag, PageHelper.CODE_NONE, null, mode, msg);
                }
            } else {
                // On failure, the server message goes to the helper together with CODE_FAIL.
                helper.onResult(tag, PageHelper.CODE_FAIL, null, mode, msg);
            }
        });
    }
}
