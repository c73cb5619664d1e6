/*
 * Builds a cost report list with one header type holding a pie chart, plus item rows per category.
 * Item rows show icon, count, percentage, total and a progress bar. convert dispatches on the
 * registered view type. For the header, initPie applies fixed chart styling and animation, then
 * inflatePieData fills slices from the header bean's getPieData list: one slice per category,
 * sized by amountRate and labeled with its name.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostSummaryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CostReportAdapter extends BaseMultiItemQuickAdapter<CostSummaryBean, BaseViewHolder> {

    public static final int REPORT_HEAD = 1;
    public static final int REPORT_ITEM = 0;

    public CostReportAdapter(List<CostSummaryBean> data) {
        super(data);
        this.addItemType(REPORT_HEAD, R.layout.item_cost_report_home);
        this.addItemType(REPORT_ITEM, R.layout.item_cost_report_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostSummaryBean item) {
        switch (helper.getItemViewType()) {
            case REPORT_HEAD:
                bindHead(helper, item);
                break;
            case REPORT_ITEM:
                bindCost(helper, item);
                break;
            default:
                break;
        }
    }

    private void bindCost(BaseViewHolder helper, CostSummaryBean item) {
        ImageView icon_iv = helper.getView(R.id.icon_iv);
        // The icon is resolved from the item's type and icon value through CostCategoryBean's
        // static helper.
        CostCategoryBean.setIcon(mContext,icon_iv,item.type,item.bookkeepingTypeIcon);

        helper.setText(R.id.name_tv, item.bookkeepingTypeName)
                .setText(R.id.count_tv, item.count + "笔")
                .setText(R.id.percent_tv, item.amountRate +  "%")
                .setText(R.id.total_tv, StringUtils.formatNum2(item.amount));

        ProgressBar ratio_pb = helper.getView(R.id.ratio_pb);
        // The cast truncates, so an amountRate of 37.8 sets progress 37.
        ratio_pb.setProgress((int) item.amountRate );
    }

    private void bindHead(BaseViewHolder helper, CostSummaryBean item) {
        // setGone returns the helper, so the example marker's visibility and the chart lookup
        // chain in one statement.
        PieChart pie_chart = helper.setGone(R.id.example_iv,item.isExample()).getView(R.id.pie_chart);
        // Styling is reapplied and the Y animation restarted on every header bind, before the data
        // is set.
        initPie(pie_chart);
        List<CostSummaryBean> beanList = item.getPieData();
        inflatePieData(pie_chart,beanList);
    }

    /**
     * 初始化饼状图
     */
    private void initPie(PieChart chart) {
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        // Offsets are in dp: 10 on the left and right, 4 on the top and bottom.
        chart.setExtraOffsets(10, 4, 10, 4);
        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawCenterText(true);
        chart.setCenterTextSize(17);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // With equal radii, no translucent ring shows beyond the hole, and the slices form a ring
        // around the white center.
        chart.setHoleRadius(70f);
        chart.setTransparentCircleRadius(70f);

        // A 180 degree rotation makes the first slice start from the left side.
        chart.setRotationAngle(180f);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        chart.animateY(1500, Easing.EaseInOutQuad);

        // entry label styling
        chart.setDrawEntryLabels(false);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // 不显示图例
        l.setEnabled(false);
    }

    /**
     * 绑定饼状图的值
     */
    private void inflatePieData(PieChart mChart, List<CostSummaryBean> beanList) {
        if (mChart != null) {
            BigDecimal totalPrice = new BigDecimal(0);
            // The center reads 暂无数据 only for an empty list; otherwise it is cleared so a reused
            // chart drops old text.
            mChart.setCenterText(beanList.isEmpty() ? "暂无数据" : "");
            ArrayList<PieEntry> entries = new ArrayList<>();
            for (CostSummaryBean stringIntegerEntry : beanList) {
                // Slices are sized by amountRate rather than amount. Because setUsePercentValues
                // is false, those values are drawn as given and then suffixed with %.
                entries.add(new PieEntry(stringIntegerEntry.amountRate, stringIntegerEntry.bookkeepingTypeName));
                totalPrice = totalPrice.add(new BigDecimal(stringIntegerEntry.amount));
            }
            PieDataSet dataSet = new PieDataSet(entries, "Election Results");
            dataSet.setSliceSpace(1f);
            dataSet.setSelectionShift(6f);
            // 数据和颜色
            ArrayList<Integer> colors = new ArrayList<>();
            // There are four colors, and the chart cycles them by index, so a fifth slice repeats
            // the first color.
            colors.add(ConstantsColor.bule_color_50);

            colors.add(ConstantsColor.red_color_45);

            colors.add(ConstantsColor.purple11_color);

            colors.add(ConstantsColor.purple12_color);

            dataSet.setColors(colors);
            dataSet.setValueLinePart1OffsetPercentage(60);
            dataSet.setValueLinePart1Length(0.2f);
            dataSet.setValueLinePart2Length(0.4f);
            // Values are drawn outside their slices on leader lines whose first segment starts at
            // 60 percent of the slice size.
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getPieLabel(float value, PieEntry pieEntry) {
                    String label = pieEntry != null ? pieEntry.getLabel() + "：" : "";
                    return label + value + "%";
                }
            });
            data.setValueTextSize(11f);
            data.setValueTextColor(ConstantsColor.hometab_p);
            mChart.setData(data);
            // Clears any highlight left from earlier data before the chart is redrawn.
            mChart.highlightValues(null);
            mChart.invalidate();
        }
    }
}
