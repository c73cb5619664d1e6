/*
 * Shows project payroll totals, either cumulative up to now or for one month picked from a
 * horizontal strip of months. Each load first blanks the page, then calls
 * SummaryHelper.summarySubPrjSalary with a null date for the cumulative view or a "yyyy-MM-dd"
 * month string. The first successful response also builds the month strip from the project's start
 * date. Results fill the title, the MultiWidthCircleView chart, two lists that share curList, and
 * the total line.
 */
package com.ellerel.usinglabor.function.summary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SummaryHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SummarySalaryBean;
import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.ui.MultiWidthCircleView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.summary.adapter.MappingAdapter;
import com.ellerel.usinglabor.function.summary.adapter.ProjectSalaryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 工资
 */
public class SummarySalaryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.now_tv)
    TextView nowTv;
    @BindView(R.id.date_rv)
    RecyclerView dateRv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mwcv)
    MultiWidthCircleView mwcv;
    @BindView(R.id.mapping_rv)
    RecyclerView mappingRv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private PickMonthAdapter pickMonthAdapter;
    private MappingAdapter mappingAdapter;
    private ProjectSalaryAdapter salaryAdapter;

    /**
     * curList is shared by mappingAdapter and salaryAdapter, so it is cleared and refilled in
     * place and both adapters are notified. Replacing the list object would leave the adapters
     * showing the old one.
     */
    private List<SummarySubPrjBean> curList = new ArrayList<>();

    private long projectID;

    public static void start(Context context, long projectID) {
        if (projectID == 0) {
            ToastUtil.shortToast("项目编号为空");
        } else {
            Intent intent = new Intent(context, SummarySalaryActivity.class);
            intent.putExtra("projectID", projectID);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summary_salary;
    }

    @Override
    protected void init() {
        initHeader("工资统计", true);
        initView();

        // The screen opens on the cumulative view: nowTv selected and a null date.
        nowTv.setSelected(true);
        initData(null);
    }

    private void initView() {
        headerLayout.setBackgroundColor(Color.TRANSPARENT);

        // The month strip starts empty and is filled only after a successful response supplies
        // startWorkAt.
        pickMonthAdapter = new PickMonthAdapter();
        pickMonthAdapter.setOnItemClickListener(this);
        dateRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateRv.setAdapter(pickMonthAdapter);

        mappingAdapter = new MappingAdapter(curList);
        mappingRv.setLayoutManager(new LinearLayoutManager(this));
        mappingRv.setAdapter(mappingAdapter);

        salaryAdapter = new ProjectSalaryAdapter(curList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(salaryAdapter);
    }

    @OnClick(R.id.now_tv)
    public void onViewClicked() {
        // Returns to the cumulative view. The month highlight is dropped later, in inflatePage,
        // once data arrives.
        nowTv.setSelected(true);
        initData(null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside the data are ignored. A valid tap deselects "now", highlights the
        // month and requests that month's date string.
        if (position < pickMonthAdapter.getData().size()) {
            nowTv.setSelected(false);
            pickMonthAdapter.pick(position);
            initData(pickMonthAdapter.getData().get(position));
        }
    }

    /**
     * 获取工资数据
     *
     * @param date yyyy-MM-dd
     */
    private void initData(String date) {
        // Blanking first means a failed request leaves an empty page plus a toast, not figures
        // from the previous selection.
        inflatePage(null, null);

        SummaryHelper.summarySubPrjSalary(this, projectID, date, (success, msg, bean) -> {
            if (success) {
                // The strip is built only while it is empty, so later responses never rebuild it.
                // If building yields no months, the next successful response tries again.
                if (pickMonthAdapter.getData().size() == 0) {
                    pickMonthAdapter.setStartDate(bean.startWorkAt);
                }
                inflatePage(date, bean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * 填充页面
     *
     * @param date yyyy-MM-dd
     */
    private void inflatePage(String date, SummarySalaryBean bean) {
        // A null bean or a null wage list resets every widget: empty title, chart cleared with
        // null, lists emptied and the total shown as 0.
        if (bean == null || bean.payMonthUserWagesList == null) {
            titleTv.setText("");
            mwcv.setSourceColor(null);
            curList.clear();
            mappingAdapter.notifyDataSetChanged();
            totalTv.setText("共计：0元");
            salaryAdapter.notifyDataSetChanged();
        } else {
            // An empty date means the cumulative view, so no month stays highlighted.
            if (TextUtils.isEmpty(date)) {
                pickMonthAdapter.noPick();
            }

            // A month date goes through StringUtils.formatDate style 5, and the cumulative view
            // uses the fixed "至今" label instead.
            String dateStr = !TextUtils.isEmpty(date) ? StringUtils.formatDate(date, 5) : "至今";
            titleTv.setText(dateStr + "工资总发放");
            curList.clear();
            // The chart's setSourceColor returns the list that both adapters display, so the chart
            // and the lists stay in the same order.
            curList.addAll(mwcv.setSourceColor(bean.payMonthUserWagesList));
            mappingAdapter.notifyDataSetChanged();
            // totalAmount is formatted with StringUtils.formatNum2 before the currency label is
            // added.
            totalTv.setText("共计：" + StringUtils.formatNum2(bean.totalAmount) + "元");
            salaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds first-of-month "yyyy-MM-dd" strings, newest first. pickPosition marks the highlighted
     * entry, and -1 means none.
     */
    public class PickMonthAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {

        private int pickPosition;

        public PickMonthAdapter() {
            super(R.layout.item_pick_month, null);
        }

        /**
         * Walks back from the current month one month at a time while it is still after the start
         * month. For example, a start three months back yields the current month and the two
         * before it. The start month itself appears only if "now", which keeps the current time of
         * day, still compares greater.
         */
        public void setStartDate(String date) {
            try {
                List<String> data = new ArrayList<>();

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                Calendar start = StringUtils.string2Calendar(date, "yyyy-MM-dd");
                int startYear = start.get(Calendar.YEAR);
                int startMonth = start.get(Calendar.MONTH);
                // Both calendars are moved to day 1 so the loop compares months rather than days.
                start.set(Calendar.DATE, 1);

                Calendar now = Calendar.getInstance();
                int nowYear = now.get(Calendar.YEAR);
                int nowMonth = now.get(Calendar.MONTH);
                now.set(Calendar.DATE, 1);

                // A start month after the current one leaves the list unchanged and shows a toast.
                if (startYear < nowYear || (startYear == nowYear && startMonth <= nowMonth)) {
                    while (now.compareTo(start) > 0) {
                        data.add(format.format(now.getTime()));
                        // Subtracting from MONTH relies on the Calendar's default lenient mode to
                        // roll January back to December of the previous year.
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) - 1);
                    }
                    setNewData(data);
                    notifyDataSetChanged();
                } else {
                    ToastUtil.shortToast("项目时间异常");
                }
                // Resets the highlight to the newest month. A cumulative load with a wage list
                // then clears it via noPick in inflatePage.
                pickPosition = 0;
            } catch (Exception e) {
                // A start date that fails to parse leaves the strip as it was, and the error is
                // only printed.
                e.printStackTrace();
            }
        }

        public void pick(int position) {
            pickPosition = position;
            notifyDataSetChanged();
        }

        public void noPick() {
            // -1 matches no adapter position, so every item renders unpicked.
            pick(-1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // An item counts as picked by adapter position, so each pick change needs the full
            // notify that pick performs.
            boolean isPick = helper.getAdapterPosition() == pickPosition;

            TextView dateTv = helper.getView(R.id.date_tv);
            dateTv.setText(StringUtils.formatDate(item, 5));
            dateTv.setSelected(isPick);
            // date_iv's visibility is switched by the same picked flag that selects the date text.
            helper.setGone(R.id.date_iv, isPick);
        }
    }

    private List<SummarySubPrjBean> getTest() {
        List<SummarySubPrjBean> list = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            SummarySubPrjBean bean = new SummarySubPrjBean();
            bean.projectName = "项目" + i;
            bean.userWagesRate = 10;
            list.add(bean);
        }
        for (int i = 7; i <= 8; i++) {
            SummarySubPrjBean bean = new SummarySubPrjBean();
            bean.projectName = "项目" + i;
            bean.userWagesRate = 20;
            list.add(bean);
        }
        return list;
    }
}
