/*
 * Shows one worker's working-hours statistics for a project as a ring pie chart with two slices,
 * plus text totals and counts of late arrivals, early leaves and absences. start checks the
 * project id and passes the project and user ids in the intent, and initIntent reads them back.
 * init sets the header, configures the chart's look once, then sends the statistics request. On
 * success inflatePage fills the texts and setPieData builds the chart data; on failure the message
 * is shown as a toast.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AttendStatisticsWorkerBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.ArrayList;

public class AttendChartWorkerActivity extends BaseActivity {

    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.work_tv)
    TextView workTv;
    @BindView(R.id.work_time_tv)
    TextView workTimeTv;
    @BindView(R.id.overtime_tv)
    TextView overtimeTv;
    @BindView(R.id.overtime_time_tv)
    TextView overtimeTimeTv;
    @BindView(R.id.late_tv)
    TextView lateTv;
    @BindView(R.id.early_tv)
    TextView earlyTv;
    @BindView(R.id.absent_tv)
    TextView absentTv;

    private long projectID;
    private long userId;

    public static void start(Context context, long projectID, long userId) {
        // A zero project id stops here without opening the screen; userId is not checked.
        if (projectID == 0) {
            ToastUtil.shortToast("项目编号为空");
            return;
        }
        Intent intent = new Intent(context, AttendChartWorkerActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_statist_worker;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0L);
        // Missing extras read as 0.
        userId = intent.getLongExtra("userId", 0L);
    }

    @Override
    protected void init() {
        initHeader("统计", true);
        // The chart is configured before the request is sent, so its styling is already in place
        // when setPieData adds data.
        initView();
        initData();
    }

    private void initView() {
        // Slices carry raw values, not percentages; the value formatter in setPieData adds the
        // label and the unit.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(10.f, 4.f, 10.f, 4.f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextSize(17f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Hole and transparent circle use the same radius, 70 percent of the chart radius, so the
        // translucent ring has no visible width and the slices fill the outer 30 percent.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(70f);
        pieChart.setRotationAngle(180f);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // 动画
        pieChart.animateY(1500, Easing.EaseInOutQuad);
        // Entry labels are not drawn on the slices; each label reaches the screen only through the
        // value formatter's text outside the slice.
        pieChart.setDrawEntryLabels(false);
        // 图例隐藏
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // With the legend disabled, the alignment and orientation set above have no visible
        // effect; they apply only if it is enabled again.
        l.setEnabled(false);
    }

    private void initData() {
        SigninHelper.attendStatisticsWorker(this, projectID, userId, (data, msg, dataBean) -> {
            if (data) {
                inflatePage(dataBean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(AttendStatisticsWorkerBean dataBean) {
        setPieData(dataBean);
        // Each value goes through StringUtils.formatNum2 with a unit appended: 个 for the two work
        // values, 小时 for the two wage amounts.
        workTv.setText(StringUtils.formatNum2(dataBean.workValue).concat("个"));
        workTimeTv.setText(StringUtils.formatNum2(dataBean.workWageAmount).concat("小时"));
        overtimeTv.setText(StringUtils.formatNum2(dataBean.overtimeWorkValue).concat("个"));
        overtimeTimeTv.setText(StringUtils.formatNum2(dataBean.overtimeWorkWageAmount).concat("小时"));
        // Only statuses 2, 3 and 5 are shown; other statuses are skipped. A status absent from the
        // list leaves its text view as the layout set it, and if a status appears twice the later
        // entry's count is the one shown.
        if (dataBean.dayRecordSummaryList != null) {
            for (AttendStatisticsWorkerBean.DayRecordSummaryListBean summaryListBean : dataBean
                    .dayRecordSummaryList) {
                switch (summaryListBean.signInStatus) {
                    case 2:// 2:迟到
                        lateTv.setText(String.valueOf(summaryListBean.signInNum));
                        break;
                    case 3:// 3:早退
                        earlyTv.setText(String.valueOf(summaryListBean.signInNum));
                        break;
                    case 5:// 5:旷工
                        absentTv.setText(String.valueOf(summaryListBean.signInNum));
                        break;
                }
            }
        }
    }

    /**
     * 工时图
     */
    private void setPieData(AttendStatisticsWorkerBean dataBean) {
        // The center text is the sum of both values; for example workValue 1.5 and
        // overtimeWorkValue 0.5 give formatNum2(2.0) followed by 个, while a sum of 0 or less shows
        // 无工时记录.
        float dayWage = dataBean.workValue + dataBean.overtimeWorkValue;
        pieChart.setCenterText(dayWage > 0 ? (StringUtils.formatNum2(dayWage) + "个") : "无工时记录");

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order fixes the color order below: the first slice gets bule_color_10 and the
        // second yellow_color_16.
        entries.add(new PieEntry(dataBean.workValue, "白班"));
        entries.add(new PieEntry(dataBean.overtimeWorkValue, "夜班"));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(6f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ConstantsColor.bule_color_10);
        colors.add(ConstantsColor.yellow_color_16);
        dataSet.setColors(colors);

        // Values are drawn outside their slices with a two-part connecting line; the first part
        // starts 60 percent of the way out from the center.
        dataSet.setValueLinePart1OffsetPercentage(60.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // Each value is prefixed with its entry's label, e.g. 白班 gives 白班工时： then formatNum2 of
        // the value and 个; a null entry gives an empty label.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {
                String label = pieEntry != null ? pieEntry.getLabel() : "";
                return (label + "工时：" + StringUtils.formatNum2(value) + "个");
            }
        });
        data.setValueTextSize(11f);
        data.setValueTextColor(ConstantsColor.hometab_p);
        pieChart.setData(data);
        // Clearing highlights drops any slice selection left from earlier data, and invalidate
        // redraws the chart with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }
}
