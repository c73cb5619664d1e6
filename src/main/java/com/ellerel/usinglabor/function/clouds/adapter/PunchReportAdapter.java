/*
 * Renders a report list where one header row draws an MPAndroidChart pie and the other rows each
 * show one matter type with its count, rate, amount and a progress bar. MatterInfoBean.getItemType
 * picks the layout: beans built by createHead report 1 and get the pie, and all others report 0.
 * The header's slices come from the beans in its getPieData list, and each slice is sized by its
 * percent string. The chart is configured and loaded again on every bind.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.graphics.Color;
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
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.clouds.bean.MatterInfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PunchReportAdapter extends BaseMultiItemQuickAdapter<MatterInfoBean, BaseViewHolder> {

    /**
     * These values match MatterInfoBean.typeDIY, whose default 0 marks a report row and which
     * createHead sets to 1.
     */
    public final static int REPORT_ITEM = 0;
    public final static int REPORT_HEAD = 1;

    public PunchReportAdapter(List<MatterInfoBean> data) {
        super(data);
        addItemType(REPORT_HEAD,R.layout.item_cost_report_home);
        addItemType(REPORT_ITEM,R.layout.item_punch_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterInfoBean item) {
        final int viewType = helper.getItemViewType();
        switch (viewType){
            case REPORT_ITEM:
                bindCost(helper,item);
                break;
            case REPORT_HEAD:
                bindHead(helper,item);
                break;
        }
    }

    /**
     * Fills one matter row; the rate string is shown as it is and also drives the progress bar.
     */
    private void bindCost(BaseViewHolder helper, MatterInfoBean item) {
        helper.setText(R.id.name_tv,item.getMatterTypeName())
                .setText(R.id.count_tv,item.getMatterCount()+"条")
                .setText(R.id.percent_tv,item.getMatterRate())
                .setText(R.id.total_tv,StringUtils.formatNum2(item.getMatterAmount()));
        ProgressBar progressBar = helper.getView(R.id.ratio_pb);

        // Rates arrive as text such as "37.5%". Stripping the sign gives 37.5, which is floored to
        // 37 for the integer progress. Text that is not a number makes Float.valueOf throw
        // NumberFormatException, and a null rate fails on replace.
        String rate = item.getMatterRate().replace("%","");
        progressBar.setProgress((int)Math.floor(Float.valueOf(rate)));
    }

    private void bindHead(BaseViewHolder helper, MatterInfoBean item) {
        // setGone hides the sample-marker image (GONE) unless the header bean is flagged as an
        // example.
        helper.setGone(R.id.example_iv,item.isExample());;

        PieChart chart = (PieChart) helper.getView(R.id.pie_chart);
        // initPie runs before the data is set, so its settings, including the 1500 ms Y animation,
        // are applied again on every rebind.
        initPie(chart);
        inflatePieData(chart,item.getPieData());
    }

    private void initPie(PieChart chart){
        chart.setUsePercentValues(false);    //设置使用百分数
        chart.getDescription().setEnabled(false);  //设置描述
        chart.setExtraOffsets(10.f, 4.f, 10.f, 4.f);   // 设置饼状图距离上下左右的偏移量
        chart.setDragDecelerationFrictionCoef(0.95f); //设置阻尼系数，范围在[0,1]之间，系数越小，饼图振动越厉害

        chart.setDrawCenterText(true); //设置绘制饼状图中间的文字，false则不绘制
        chart.setCenterTextSize(17f); //设置中间文字的大小
        chart.setDrawHoleEnabled(true); //设置是否绘制中间的空心，false则绘制成实心的饼状图
        chart.setHoleColor(Color.WHITE); //设置饼状图中间的空心的颜色，默认为白色
        chart.setTransparentCircleColor(Color.WHITE); //设置环形与中间空心之间的环形的颜色
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(70.f); //设置中间空心的半径占饼总半径的比例
        chart.setTransparentCircleRadius(70.f); //设置环形的半径占饼总半径的比例

        chart.setRotationAngle(180.f); //设置饼状图开始绘制的位置
        chart.setRotationEnabled(true); //设置饼状图是否可以旋转
        chart.setHighlightPerTapEnabled(true); //设置是否可以点击每一个饼状块

        chart.animateY(1500, Easing.EaseInOutQuad);    //设置饼状图绘制的动画

        // Entry labels are off, so slice names appear only through the value formatter below.
        chart.setDrawEntryLabels(false); //设置是否在饼状图上绘制XData的文字

        Legend legend   = chart.getLegend();   //设置图例
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        // The legend is hidden, and the alignment settings above take effect only if it is enabled
        // again.
        legend.setEnabled(false);
    }

    /**
     * Builds the slices from the header's pie list: each entry's value is the rate without %, and
     * its label is the type name.
     */
    private void inflatePieData( PieChart chart,List<MatterInfoBean> pieData) {

        if (chart != null) {
            BigDecimal total = new BigDecimal(0.0);
            // An empty list leaves the chart with no slices and a placeholder centre text;
            // otherwise the centre stays blank.
            chart.setCenterText(pieData.isEmpty()?"暂无数据":""); //设置中间部分的文字
            ArrayList<PieEntry> datalist = new ArrayList<PieEntry>();   //初始化Entry数组 ，设置每个块的数据、文字描述
            for(MatterInfoBean info:pieData){
                datalist.add(new PieEntry(Float.valueOf(info.getMatterRate().replace("%","")), info.getMatterTypeName()));
                BigDecimal temp = new BigDecimal(info.getMatterAmount());
                total = total.add(temp);
            }

            PieDataSet dataSet = new PieDataSet(datalist, "Election Results");  //初始化一个PieDataSet，用这个类的对象来调整饼状块的间距、颜色
            dataSet.setSliceSpace(1f); //设置每块之间的间距，每块都会向中心点偏移该值
            dataSet.setSelectionShift(6f);  //设置突出的那一块饼状块距离其它的距离
            ArrayList<Integer> colors = new ArrayList<Integer>();  //设置每一块的颜色
            // There are four colours, and DataSet.getColor indexes modulo the list size, so a
            // fifth slice reuses the first colour.
            colors.add(ConstantsColor.bule_color_50);
            colors.add(ConstantsColor.red_color_45);
            colors.add(ConstantsColor.purple11_color);
            colors.add(ConstantsColor.purple12_color);
            dataSet.setColors(colors);

            dataSet.setValueLinePart1OffsetPercentage(60f); //设置连接线起点相对饼状块的偏移百分比
            dataSet.setValueLinePart1Length(0.2f);
            dataSet.setValueLinePart2Length(0.4f);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE); //设置y轴数据位置，可以将其绘制在更饼图外面，也可以绘制在块状内部

            PieData data = new PieData(dataSet);        //设置data的显示格式
            // Percent mode is off, so the value passed here is the entry's raw rate. A slice named
            // A with rate "25%" is labelled "A：25.0%", because concatenating a float adds .0 to
            // whole numbers.
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getPieLabel(float value, PieEntry pieEntry) {
                    String desc = pieEntry!=null?pieEntry.getLabel() + "：":"";
                    return desc + value + "%";
                }
            });
            data.setValueTextSize(11f);     //设置每一块的数据字体的大小
            data.setValueTextColor(ConstantsColor.hometab_p);   //设置每一块数据的字体颜色

            chart.setData(data);    //将数据设置到chart当中

            // Null clears any slice left highlighted from an earlier bind.
            chart.highlightValues(null); //设置突出的那一块的交互状态，可以为null
            chart.invalidate();  //更新视图
        }
    }
}
