/*
 * Shows today's attendance for a project: an overall sign-in rate circle, the expected and actual
 * counts, and the per-sub-project list. The fragment fetches nothing itself. Pull-to-refresh posts
 * an EventBus request for today, and the values change only when handleData is called with a bean
 * dated today. Load-more is switched off, which leaves onLoadMore empty.
 */
package com.ellerel.usinglabor.function.summary.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendBean;
import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.ui.ProgressCircleView;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.summary.adapter.AttendSubPrjAdapter;

import java.util.ArrayList;
import java.util.List;

public class SummaryAttendTodayFragment extends BaseFragment implements EasyRefreshLayout.EasyEvent {


    @BindView(R.id.statistics_pcv)
    ProgressCircleView statisticsPcv;
    @BindView(R.id.should_tv)
    TextView shouldTv;
    @BindView(R.id.attend_tv)
    TextView attendTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private long projectID;

    /**
     * Keeps the project id in the arguments bundle, which initArguments reads back.
     */
    public static SummaryAttendTodayFragment newInstance(long projectID) {
        SummaryAttendTodayFragment fragment = new SummaryAttendTodayFragment();
        Bundle args = new Bundle();
        args.putLong("projectID", projectID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        projectID = bundle.getLong("projectID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_summary_attendtoday;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView(view);
    }

    private List<SummarySubPrjBean> prjAttendList = new ArrayList<>();
    /**
     * Fixed when the fragment is created. handleData accepts only beans with this date, and
     * onRefreshing requests it.
     */
    private String today = StringUtils.getToday();
    private AttendSubPrjAdapter adapter;

    private void initView(View view) {
        adapter = new AttendSubPrjAdapter(prjAttendList);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(adapter);

        // LoadModel.NONE turns off load-more, so the layout offers only pull-to-refresh.
        easylayout.setLoadMoreModel(LoadModel.NONE);
        easylayout.addEasyEvent(this);
    }


    public void handleData(SummaryAttendBean attendBean) {
        // Null beans and beans for other days are ignored outright, so the last good data stays on
        // screen. The history fragment instead clears its list on null.
        if (attendBean != null && today.equals(attendBean.dateDIY)) {
            statisticsPcv.setCurrent(attendBean.signInRate);
            shouldTv.setText(String.valueOf(attendBean.beArriveNum));
            attendTv.setText(String.valueOf(attendBean.actualArrivalNum));

            // The list is cleared before adding, so a refresh replaces rows instead of appending
            // them. A null sub-list leaves it empty.
            prjAttendList.clear();
            if (attendBean.projectSignInRecordDaySummaryList != null) {
                prjAttendList.addAll(attendBean.projectSignInRecordDaySummaryList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefreshing() {
        // The refresh indicator is closed right after posting, not when data arrives. The null
        // check covers a call made after the views were unbound.
        EventBusUtils.post(new EventMessage<>(EventMessage.REQUEST_SUMMARY_ATTEND_DATE, today));
        if (easylayout != null)
            easylayout.refreshComplete();
    }

}
