/*
 * Pending-leave list for one project. PageHelper drives paging through startPageRequest, which
 * asks HolidayHelper for status 0 records and maps each reply to a PageHelper result code. The
 * list is shared by the adapter and the date-group decoration, so both see the same rows. The
 * header's right button opens HolidayHistoryActivity, and bus events reload the list from the
 * first page.
 */
package com.ellerel.usinglabor.function.holiday.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * 请假审批：本项目待审批（status 0）的请假，右上角进入全部审批记录。
 */
public class HolidayApproveActivity extends BaseActivity implements PageHelper.PageRequest {

    private long projectID;
    private HolidayAdapter adapter;
    private PageHelper pageHelper;
    /**
     * PageHelper fills this list through the adapter, and the date decoration reads it too, so it
     * must stay the same list instance.
     */
    private List<HolidayBean> list = new ArrayList<>();

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, HolidayApproveActivity.class);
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
        initHeader("请假审批", true, true);
        // Passes the same projectID so the history covers the same project.
        setRightTv("审批记录", true, v -> HolidayHistoryActivity.start(this, projectID));

        // The shared layout has a tab row that this screen does not use.
        findViewById(R.id.tab_ll).setVisibility(View.GONE);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        EasyRefreshLayout easylayout = findViewById(R.id.easylayout);
        adapter = new HolidayAdapter(list, HolidayAdapter.MODE_LEADER);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // The raw (List) cast lets the HolidayBean list be passed to GroupSimpleCallback.
        contentRv.addItemDecoration(new DecorationDate(new GroupSimpleCallback((List) list), 17));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);

        // startLoadFrist, at the end of the chain, starts the first page request, which calls back
        // into startPageRequest.
        pageHelper = PageHelper.init()
                .setView(easylayout, adapter)
                .setRequest(this)
                .startLoadFrist();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void startPageRequest(PageHelper helper, int what, int requestToken, int pageNum, int pages) {
        // Status 0 limits the results to pending leaves; HolidayHistoryActivity passes -1 to get
        // every status.
        HolidayHelper.getHolidayList(this, projectID, 0, pageNum, pages, (isSuccess, message, result) -> {
            if (isSuccess) {
                // A successful reply with null or empty rows is reported as CODE_NONE, not
                // CODE_SUCCEED. The what and requestToken values go back to PageHelper unchanged.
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
        // Returning true opts this screen into the bus events handled below.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // 审批完成（2008）或请假数据更新（5005）后刷新
        if (message.code == EventMessage.APPROVAL_FINISH_EVENT || message.code == EventMessage.HOLIDAY_UPDATE_EVENT)
            pageHelper.startLoadFrist();
    }
}
