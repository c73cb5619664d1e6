/*
 * All leave records of one project, paged through PageHelper and grouped by date in the list. It
 * mirrors HolidayApproveActivity, but it asks for status -1 instead of 0, takes its views from
 * @BindView fields instead of findViewById, and reloads only on HOLIDAY_UPDATE_EVENT.
 */
package com.ellerel.usinglabor.function.holiday.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.HolidayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.HolidayBean;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.holiday.adapter.HolidayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假审批记录：本项目全部请假（不按状态过滤），按申请日期分组。
 */
public class HolidayHistoryActivity extends BaseActivity implements PageHelper.PageRequest {

    /**
     * These fields must be bound before init runs, because init uses them at once.
     */
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private long projectID;
    private HolidayAdapter adapter;
    private PageHelper pageHelper;
    /**
     * Shared by the adapter and the date decoration, so it must stay the same instance.
     */
    private List<HolidayBean> list = new ArrayList<>();

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, HolidayHistoryActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0L);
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
        initHeader("审批记录", true, true);
        tabLl.setVisibility(View.GONE);
        adapter = new HolidayAdapter(list, HolidayAdapter.MODE_LEADER);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.addItemDecoration(new DecorationDate(new GroupSimpleCallback((List) list), 17));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);

        pageHelper = PageHelper.init()
                .setView(easylayout, adapter)
                .setRequest(this)
                .startLoadFrist();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void startPageRequest(PageHelper helper, int what, int requestToken, int pageNum, int pages) {
        // -1 asks for records of every status; the pending list passes 0.
        HolidayHelper.getHolidayList(this, projectID, -1, pageNum, pages, (isSuccess, message, result) -> {
            if (isSuccess) {
                // A successful reply with empty or null rows becomes CODE_NONE. The what and
                // requestToken values go back to PageHelper unchanged.
                if (result != null && result.rows != null && result.rows.size() > 0)
                    pageHelper.onResult(what, PageHelper.CODE_SUCCEED, result.rows, requestToken, message);
                else
                    pageHelper.onResult(what, PageHelper.CODE_NONE, null, requestToken, message);
            } else
                pageHelper.onResult(what, PageHelper.CODE_FAIL, null, requestToken, message);
        });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // This event is posted after an approval in HolidayDetailsActivity or after a new
        // application, and it reloads the list from the first page.
        if (message.code == EventMessage.HOLIDAY_UPDATE_EVENT)
            pageHelper.startLoadFrist();
    }
}
