/*
 * Shows attendance history for one project: a horizontal strip of daily sign-in rate bars loaded
 * page by page, and below it the per-sub-project attendance for one chosen day. The bar pages come
 * straight from SummaryHelper.summaryAttendRate. PageHelper asks for each further page through
 * onPreload, and every request is anchored on the workDay of the last item loaded so far. The day
 * list is filled indirectly: pick stores the day in cueDay and posts an EventBus request, and the
 * list changes only when handleData later receives a bean for that same day. cueDay, startDate and
 * today together decide which arrows are enabled and which picker dates are accepted.
 */
package com.ellerel.usinglabor.function.summary.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SummaryHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendBean;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendRateBean;
import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.RateBarChartView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.summary.adapter.AttendSubPrjAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SummaryAttendBeforeFragment extends BaseFragment implements PageHelper.PreloadCallback {

    @BindView(R.id.attend_rv)
    RecyclerView attendRv;
    @BindView(R.id.prev_iv)
    ImageView prevIv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /**
     * Read from the arguments set by newInstance and sent with every rate request.
     */
    private long projectID;

    /**
     * Packs the project id into the arguments bundle so it survives fragment re-creation and is
     * read back in initArguments.
     */
    public static SummaryAttendBeforeFragment newInstance(long projectID) {
        SummaryAttendBeforeFragment fragment = new SummaryAttendBeforeFragment();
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
        return R.layout.fragment_summary_attendbefore;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView(view);
    }

    /**
     * Backing list of the rate strip. Pages are appended and never cleared, and onPreload reads
     * its last element.
     */
    private List<SummaryAttendRateBean> attendDayList = new ArrayList<>();
    private List<SummarySubPrjBean> beforeList = new ArrayList<>();
    private AttendBarAdapter attendAdapter;
    private AttendSubPrjAdapter beforeAdapter;
    /**
     * Start-of-work day taken from the latest handleData bean. It stays null until a bean arrives
     * and sets the earliest day the arrows and the picker allow.
     */
    private String startDate;
    /**
     * Captured once when the fragment is created, so it does not advance if the screen stays open
     * past midnight.
     */
    private String today = StringUtils.getToday();
    /**
     * Day currently shown by the lower list. It starts at today and is changed only by pick.
     */
    private String cueDay = today;
    /**
     * Handle returned by PageHelper.setPreload. Every status update and the cleanup in
     * onDestroyView refer to it.
     */
    String preloadId;

    private void initView(View view) {
        attendAdapter = new AttendBarAdapter(attendDayList);
        // reverseLayout is true, so position 0 sits at the right edge and later items extend to
        // the left.
        attendRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, true));
        attendRv.setAdapter(attendAdapter);
        // Registers this fragment as the strip's preload callback. It must run before onFirstShow,
        // whose request sets the status under this id.
        preloadId = PageHelper.setPreload(attendRv, attendAdapter, 5, this);
        // With no bean yet, the label shows today and the arrows reflect only the initial cueDay
        // and startDate.
        refreshDate();

        beforeAdapter = new AttendSubPrjAdapter(beforeList);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(beforeAdapter);

    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // The first page is anchored on today. If it fails, the server message is shown as is,
        // unlike the generic toast for later pages.
        initMothRate(today);
    }

    @Override
    public void onPreload() {
        // Paging continues from the workDay of the last item appended, which is the last element
        // of the most recently sorted page.
        initMothRate(attendDayList.get(attendDayList.size() - 1).workDay);
    }

    private void initMothRate(String lastDay) {
        // CODE_START is set before every request; the callback later moves it to CODE_SUCCEED,
        // CODE_NONE or CODE_FAIL.
        PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_START);
        SummaryHelper.summaryAttendRate(mActivity, projectID, lastDay, (success, message, list) -> {
            if (success) {
                inflateLineCharts(list);
            } else {
                ToastUtil.shortToast(today.equals(lastDay) ? message : "操作频繁");
                PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_FAIL);
            }
        });
    }

    private void inflateLineCharts(List<SummaryAttendRateBean> list) {
        if (list != null && list.size() > 0) {
            // Only the new page is sorted, by the bean's natural ordering. Earlier pages keep
            // their place, so the strip's order relies on each page carrying on where the last one
            // ended.
            Collections.sort(list);
            attendDayList.addAll(list);
            PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_SUCCEED);
        } else {
            // An empty page on the first load stays silent; after data exists it marks the end
            // with CODE_NONE.
            if (attendDayList.size() > 0) {
                ToastUtil.shortToast("已经到头了");
                PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_NONE);
            }
        }
        // The adapter is notified on every successful response, including an empty one, so bars
        // redraw and each one's neighbour rates stay in step.
        attendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PageHelper.cleanPreload(preloadId);
    }

    private void refreshDate() {
        // Previous is enabled only when startDate is before cueDay, and next only when cueDay is
        // before today. When cueDay is today, next is disabled.
        ViewUtils.setEnabled(prevIv, StringUtils.compare(startDate, cueDay) < 0);
        ViewUtils.setEnabled(nextIv, StringUtils.compare(cueDay, today) < 0);
        dateTv.setText(cueDay);
    }

    @OnClick({R.id.prev_iv, R.id.next_iv, R.id.date_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prev_iv:
                // The arrows move one day from cueDay in the yyyy-MM-dd format. The label changes
                // only once handleData runs for the new day.
                pick(StringUtils.getBeforeDay(cueDay, "yyyy-MM-dd"));
                break;
            case R.id.next_iv:
                pick(StringUtils.getAfterDay(cueDay, "yyyy-MM-dd"));
                break;
            case R.id.date_ll:
                // Picked days later than today are refused, and so are days before startDate once
                // it is known. A blank startDate lets any past day through.
                DialogUtils.showDatePicker(mActivity, 3, null, day -> {
                    if (StringUtils.compare(day, today) > 0) {
                        ToastUtil.shortToast("请选择以前的日期");
                    } else {
                        if (!TextUtils.isEmpty(startDate) && StringUtils.compare(startDate, day) > 0) {
                            ToastUtil.shortToast("请选择[" + startDate + "]之后的日期");
                        } else {
                            pick(day);
                        }
                    }
                });
                break;
        }
    }

    private void pick(String day) {
        // cueDay is set before the event is posted, so handleData, which drops beans for other
        // days, accepts the answer for this day.
        cueDay = day;
        EventBusUtils.post(new EventMessage<>(EventMessage.REQUEST_SUMMARY_ATTEND_DATE, day));
    }

    /**
     * A null bean still clears the list, so stale rows from the previous day disappear; a bean for
     * another day than the one on display (today's page refreshed) is ignored.
     */
    public void handleData(SummaryAttendBean attendBean) {
        if (attendBean != null && !cueDay.equals(attendBean.dateDIY)) {
            return;
        }
        beforeList.clear();
        if (attendBean != null) {
            // startWorkAt replaces startDate, which moves the lower limit for both the arrows and
            // the picker.
            startDate = attendBean.startWorkAt;
            if (attendBean.projectSignInRecordDaySummaryList != null) {
                beforeList.addAll(attendBean.projectSignInRecordDaySummaryList);
            }
        }
        // Runs after startDate changes and also for a null bean, so the label catches up with the
        // day set in pick.
        refreshDate();
        beforeAdapter.notifyDataSetChanged();
    }

    /**
     * Draws one rate bar per day and highlights the tapped bar through pickPosition, which is -1
     * when nothing is picked.
     */
    public static class AttendBarAdapter extends MYBaseQuickAdapter<SummaryAttendRateBean, BaseViewHolder> {

        int pickPosition = -1;

        public AttendBarAdapter(List<SummaryAttendRateBean> dataList) {
            super(R.layout.item_attend_bar, dataList);
        }

        /**
         * Clears the highlight, and redraws only when one was set, so a scroll with nothing picked
         * causes no rebind.
         */
        public void onScrolled() {
            if (pickPosition >= 0) {
                pickPosition = -1;
                notifyDataSetChanged();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SummaryAttendRateBean item) {
            int position = helper.getAdapterPosition();
            boolean isPick = pickPosition == position;
            RateBarChartView rateBarChartView = helper.getView(R.id.rbcv);

            // Each bar also receives its neighbours' rates. -1 is passed where a position has no
            // neighbour, at either end of the list. Because of reverseLayout, position - 1 is the
            // bar drawn to the right.
            float preRate = position > 0 ? mData.get(position - 1).signInRate : -1;
            float afterRate = position < mData.size() - 1 ? mData.get(position + 1).signInRate : -1;

            rateBarChartView.setRate(preRate, item.signInRate, afterRate, isPick);

            // 0 is the fully transparent colour, so even rows without a pick get no background. A
            // picked row takes the highlight even at an odd position.
            int color = 0;
            if (isPick)
                color = ConstantsColor.bule_color_18;
            else if (helper.getAdapterPosition() % 2 != 0)
                color = ConstantsColor.white_5;

            rateBarChartView.setBackgroundColor(color);

            helper.setText(R.id.date_tv, StringUtils.formatDate(item.workDay, 7));

            // The listener keeps the position from bind time. The full notify rebinds every row,
            // so the previous pick loses its highlight.
            helper.itemView.setOnClickListener(v -> {
                pickPosition = position;
                notifyDataSetChanged();
            });
        }
    }

}
