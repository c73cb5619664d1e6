/*
 * Shows a per-month punch report for one project. A horizontal strip of month entries sits above a
 * list of MatterInfoBean rows. On start the strip is filled and the selected month's report is
 * requested. Tapping a month marks it selected, centres it, redraws the strip and requests that
 * month again. Each successful response replaces the list adapter, with a header row added when
 * data is present.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.ui.CenterLayoutManager;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.adapter.MonthAdapter;
import com.ellerel.usinglabor.function.clouds.adapter.PunchReportAdapter;
import com.ellerel.usinglabor.function.clouds.bean.MatterInfoBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:点检报表
 */
public class PunchReportActivity extends BaseActivity {

    /**
     * Read from the "projectId" extra, defaulting to 0, then replaced by
     * ProjectHelper.checkProjectNo before any request uses it.
     */
    private long projectId;
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    /**
     * Entries in the month strip; a position from MonthAdapter's selection indexes into this list,
     * so both must stay the same length.
     */
    private List<Calendar> monthBeans = new ArrayList<>();
    @BindView(R.id.content_rv)
    MYRecyclerView contentRv;
    private PunchReportAdapter mPunchReportAdapter;
    private MonthAdapter mMonthAdapter;

    public static void start(Activity ac, long projectId) {
        Intent intent = new Intent(ac, PunchReportActivity.class);
        intent.putExtra("projectId", projectId);
        ac.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_report;
    }

    @Override
    protected void initIntent(Intent i) {
        projectId = i.getLongExtra("projectId", 0);
        projectId = ProjectHelper.checkProjectNo(projectId, true);
    }

    @Override
    protected void init() {
        // Order matters: the strip must fill monthBeans and create mMonthAdapter before
        // matterRateListInfo() reads them, or that call fails.
        initMonthTypeRecycleView();
        matterRateListInfo();
    }

    private void initMonthTypeRecycleView() {
        // Twelve Calendar entries are requested from DateUtil and fed to MonthAdapter.
        monthBeans.addAll(DateUtil.getDateYearMonth(12));
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSubject.setLayoutManager(centerLayoutManager);
        mMonthAdapter = new MonthAdapter();
        // One State instance is reused for every smooth scroll that centres the tapped month.
        RecyclerView.State state = new RecyclerView.State();
        mMonthAdapter.setOnItemClickListener((adapter, view, position) -> {
            mMonthAdapter.setSelectPosition(position);
            centerLayoutManager.smoothScrollToPosition(rvSubject, state, position);
            // Rebinds the whole strip so the old and new selected items both redraw, then
            // refetches for the new month.
            mMonthAdapter.notifyDataSetChanged();
            matterRateListInfo();
        });
        rvSubject.setAdapter(mMonthAdapter);
        mMonthAdapter.replaceData(monthBeans);
    }

    private void matterRateListInfo() {
        // Uses the adapter's selected position as the index into monthBeans.
        Calendar calendar = monthBeans.get(mMonthAdapter.getSelectPosition());
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // Calendar.MONTH is zero-based, so index 8 becomes 9 before StringUtils.formatLength2
        // formats it after the year and a dash.
        map.put("month", calendar.get(Calendar.YEAR) + "-" + StringUtils.formatLength2(calendar.get(Calendar.MONTH) + 1));
        MYHttp.matterRateListInfo(this, map, new CallBack<BaseBean2<List<MatterInfoBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<MatterInfoBean>> result) {
                super.onResultOk(result);
                List<MatterInfoBean> matterInfoBeans = result.data;
                List<MatterInfoBean> matterInfoBeansdata = new ArrayList<>();
                // Copied so inserting the header row does not modify result.data, which is still
                // passed to createHead.
                matterInfoBeansdata.addAll(matterInfoBeans);
                // An empty result replaces the previous rows with an empty adapter. Otherwise a
                // header row built from the same data is put at index 0.
                if (matterInfoBeansdata.size() > 0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PunchReportActivity.this);
                    matterInfoBeansdata.add(0, MatterInfoBean.createHead(false,matterInfoBeans));
                    contentRv.setLayoutManager(linearLayoutManager);
                }
                // A new adapter is made for every response rather than updating the old one.
                mPunchReportAdapter = new PunchReportAdapter(matterInfoBeansdata);
                contentRv.setAdapter(mPunchReportAdapter);
            }

            @Override
            public void onResultError(BaseBean2<List<MatterInfoBean>> result) {
                super.onResultError(result);
                // Shows the server's message; the current rows stay as they were.
                ToastUtil.shortToast(result.msg);
            }
        });
    }


}
