/*
 * Pages through the change records of one bookkeeping entry. init sets up the list and empty view,
 * then PageHelper takes over: for the first load and each later refresh or load-more it calls
 * startPageRequest with the page index and size, and the result goes back to the helper to fill
 * easylayout and the adapter. The screen holds only the three ids read from the intent.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.function.cost.adapter.BillUpdateRecordAdapter;

/**
 * 记账修改记录：按页列出一笔记账的历史修改（/modifyLog/list）。
 */
public class BillUpdateRecordActivity extends BaseActivity implements PageHelper.PageRequest {

    private EasyRefreshLayout easylayout;
    private RecyclerView contentRv;

    private long projectId;
    private int relatedType;
    private long bookkeepingId;
    private BillUpdateRecordAdapter adapter;

    public static void start(Context context, long projectId, int relatedType, long bookkeepingId) {
        Intent intent = new Intent(context, BillUpdateRecordActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("relatedType", relatedType);
        intent.putExtra("bookkeepingId", bookkeepingId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_update_record;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras default to 0 and are sent as such; nothing here checks them.
        projectId = intent.getLongExtra("projectId", 0);
        relatedType = intent.getIntExtra("relatedType", 0);
        bookkeepingId = intent.getLongExtra("bookkeepingId", 0);
    }

    private void bindViews() {
        easylayout = findViewById(R.id.easylayout);
        contentRv = findViewById(R.id.content_rv);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("修改记录", true, true);
        adapter = new BillUpdateRecordAdapter();
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        // PageHelper keeps the paging state; this screen never tracks page numbers itself.
        PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    @Override
    public void startPageRequest(PageHelper helper, int type, int loadType, int pageIndex, int pageSize) {
        // relatedId carries the bookkeeping id and relatedType is passed through unchanged from
        // the detail screen, together with the page window the helper asked for; a null data gives
        // null rows to loadResultDefault.
        CostHelper.costUpdateRecord(this, HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("relatedType", relatedType);
            map.put("relatedId", bookkeepingId);
            map.put("pageNum", pageIndex);
            map.put("pageSize", pageSize);
        }), (success, message, data) ->
                helper.loadResultDefault(type, loadType, success, message, data != null ? data.rows : null));
    }
}
