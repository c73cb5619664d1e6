/*
 * Shows a paged list of recruit entries so the user can pick the one a new contract is created
 * from. PageHelper drives loading: init builds the adapter over showData first, then hands it and
 * this activity to PageHelper, which calls startPageRequest for each page and takes the results
 * through onResult. A tap marks one bean as selected and copies its relationProjectId and workId
 * into fields. The bottom button passes those ids, plus the toId read from the launching intent,
 * to ContractCreateActivity.
 */
package com.ellerel.usinglabor.function.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.RecruitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.contract.activity.ContractCreateActivity;
import com.ellerel.usinglabor.function.recruit.adapter.RecruitInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建合同时，选择招工
 */
public class RecruitPickContractActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, PageHelper.PageRequest {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private RecruitInfoAdapter adapter;
    /**
     * The same list instance is given to the adapter and read by onItemClick, so a position the
     * adapter reports indexes into this list.
     */
    private List<RecruitBean> showData = new ArrayList<>();
    private PageHelper pageHelper;
    private long relationProjectId;
    /**
     * Stays 0 until an item is tapped, and onViewClicked treats 0 as nothing picked yet.
     */
    private long workId;
    private long toId;

    /**
     * toId travels as an intent extra and is read back in initIntent, defaulting to 0 when absent.
     */
    public static void start(Context context, long toId) {
        Intent intent = new Intent(context, RecruitPickContractActivity.class);
        intent.putExtra("toId", toId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_pickcontract;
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
    protected void initIntent(Intent intent) {
        toId = intent.getLongExtra("toId", 0);
    }

    @Override
    protected void init() {
        initHeader("选择要创建合同的活", true, true);
        // Must run before PageHelper.setView, because the adapter passed there is created in
        // initView and would otherwise still be null.
        initView();
        pageHelper = PageHelper.init().setView(easylayout, adapter)
                .setRequest(this)
                .startLoadFrist();
    }

    private void initView() {
        adapter = new RecruitInfoAdapter(this, showData, true, false);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestId, int offset, int index, int pageSize) {
        // The first argument is fixed at 0 and index/pageSize come from PageHelper; the page is
        // reported back with CODE_SUCCEED when rows are present, CODE_NONE when the page is empty
        // or null, and CODE_FAIL on failure.
        RecruitHelper.recruitList(this, 0, index, pageSize, (isok, msg, data) -> {
            if (isok) {
                if (data != null && data.rows != null && data.rows.size() > 0) {
                    pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, data.rows, offset, msg);
                } else {
                    pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, offset, msg);
                }
            } else {
                pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, offset, msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or beyond the end of showData are ignored, so the selection and ids are
        // left unchanged.
        if (position < showData.size()) {
            // Walks the whole list so exactly one bean ends up selected; for example, tapping
            // index 2 after index 0 clears index 0, selects index 2 and overwrites both ids with
            // index 2's values.
            for (int i = 0; i < showData.size(); i++) {
                RecruitBean item = showData.get(i);
                if (i == position) {
                    relationProjectId = item.relationProjectId;
                    workId = item.workId;
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
            // The whole list is refreshed because the previously selected row can be anywhere in
            // it.
            this.adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.bottom_tv)
    public void onViewClicked() {
        // A workId of 0 means no row has been tapped, so the user gets a toast instead of the
        // contract screen.
        if (workId != 0) {
            ContractCreateActivity.start(this, relationProjectId, workId, toId, 0);
        } else {
            ToastUtil.shortToast("请先选择一个招工");
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
    }

}
