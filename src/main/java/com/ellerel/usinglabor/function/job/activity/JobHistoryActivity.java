/*
 * Lists all postings of the current user, paged through PageHelper. startPageRequest asks
 * JobHelper.jobListMy for status 0 and maps the reply to a PageHelper result code. Row actions are
 * left to JobAdapter.
 */
package com.ellerel.usinglabor.function.job.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.JobDetailsBean;
import com.ellerel.usinglabor.function.job.adapter.JobAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史招工：自己发布过的全部招工，可复制为新的招工、修改或关闭。
 */
public class JobHistoryActivity extends BaseActivity implements PageHelper.PageRequest {

    /**
     * Shared with the adapter, which PageHelper fills.
     */
    private final List<JobDetailsBean> jobList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, JobHistoryActivity.class));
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
        initHeader("历史招工", true, true);
        // Hides the shared layout's unused tab row.
        findViewById(R.id.tab_ll).setVisibility(android.view.View.GONE);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        EasyRefreshLayout easylayout = findViewById(R.id.easylayout);
        JobAdapter adapter = new JobAdapter(this, jobList, 2);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv, "暂无招工信息");
        // The PageHelper is not stored in a field; startPageRequest uses the instance it is
        // passed.
        PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    @Override
    public void startPageRequest(PageHelper helper, int loadId, int refreshId, int pageNum, int pageSize) {
        // 状态 0：全部
        JobHelper.jobListMy(this, 0, pageNum, pageSize, (success, msg, data) -> {
            // A successful reply with null or empty data becomes CODE_NONE, and a failed request
            // becomes CODE_FAIL. The loadId and refreshId values go back unchanged.
            if (success) {
                if (data != null && data.size() > 0) {
                    helper.onResult(loadId, PageHelper.CODE_SUCCEED, data, refreshId, msg);
                } else {
                    helper.onResult(loadId, PageHelper.CODE_NONE, null, refreshId, msg);
                }
            } else {
                helper.onResult(loadId, PageHelper.CODE_FAIL, null, refreshId, msg);
            }
        });
    }
}
