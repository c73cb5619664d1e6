/*
 * Draws a horizontal bar chart of attendance rates, one bar per SummarySubPrjBean, against a 0–100
 * x axis with gridlines every 20. setData and onSizeChanged both call cal, which sizes the rows
 * from the view height and stores each bar's right edge in the bean's widthDIY; onDraw only reads
 * those values. pickId selects one bar, which is redrawn in COLOR_PICK with a label box showing
 * its rate. MappingSubPrjAdapter lists the project names, and the chart and list are kept in step:
 * tapping a row selects it in both, and tapping the chart clears both.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class HBarChartView extends View implements View.OnClickListener {
    /**
     * Each 20-point step of the x axis is dp_38 wide and the axis starts at dp_16, so these are
     * the x positions of the gridlines for 20 to 100.
     */
    public static final int PERCENT_20 = ConstantsColor.dp_38 + ConstantsColor.dp_16;
    public static final int PERCENT_40 = ConstantsColor.dp_38 * 2 + ConstantsColor.dp_16;
    public static final int PERCENT_60 = ConstantsColor.dp_38 * 3 + ConstantsColor.dp_16;
    public static final int PERCENT_80 = ConstantsColor.dp_38 * 4 + ConstantsColor.dp_16;
    public static final int PERCENT_100 = ConstantsColor.dp_38 * 5 + ConstantsColor.dp_16;
    public static final int COLOR_DEFAULT = 0xFF00ff00 + 0xfa;
    public static final int COLOR_PICK = 0xFFFFF6AB;

    private Paint mPaint;//画笔

    private List<SummarySubPrjBean> subPrjList;
    private int width, height;//控件有效高 减去下边距
    /**
     * Set by cal: each row is itemHeight tall and is followed by an itemInterval gap of half that
     * height.
     */
    private int itemHeight;
    private int itemInterval;
    /**
     * 0 means no bar is marked.
     */
    private long pickId;
    /**
     * The full view height, used for the axis label baselines that sit below the axis.
     */
    private int totalHeight;
    private MappingSubPrjAdapter adapter;

    public HBarChartView(Context context) {
        this(context, null);
    }

    public HBarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//画笔消除锯齿
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeWidth(ConstantsColor.dp_1);
        setOnClickListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        // A dp_18 strip at the bottom is kept for the axis labels, so the bars and gridlines stop
        // at height.
        this.height = h - ConstantsColor.dp_18;
        this.totalHeight = h;
        // cal runs from here and from setData, so the rows are sized by whichever comes last; when
        // setData comes before layout, height is still 0 and itemHeight comes out 0 until this
        // call.
        cal();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画 x刻度线
        mPaint.setColor(ConstantsColor.white_10);
        canvas.drawLine(PERCENT_20, 0, PERCENT_20, height, mPaint);
        canvas.drawLine(PERCENT_40, 0, PERCENT_40, height, mPaint);
        canvas.drawLine(PERCENT_60, 0, PERCENT_60, height, mPaint);
        canvas.drawLine(PERCENT_80, 0, PERCENT_80, height, mPaint);
        canvas.drawLine(PERCENT_100, 0, PERCENT_100, height, mPaint);
        //画x y轴
        mPaint.setColor(Color.WHITE);
        canvas.drawLine(ConstantsColor.dp_16, 0, ConstantsColor.dp_16, height, mPaint);
        canvas.drawLine(ConstantsColor.dp_16, height, width, height, mPaint);
        // 画x轴刻度...文字
        mPaint.setTextSize(ConstantsColor.sp_12);
        // Each label is centred on its gridline by moving it left by half its measured width.
        canvas.drawText("20", PERCENT_20 - mPaint.measureText("20") / 2.0f, totalHeight - ConstantsColor.dp_4, mPaint);
        canvas.drawText("40", PERCENT_40 - mPaint.measureText("40") / 2.0f, totalHeight - ConstantsColor.dp_4, mPaint);
        canvas.drawText("60", PERCENT_60 - mPaint.measureText("60") / 2.0f, totalHeight - ConstantsColor.dp_4, mPaint);
        canvas.drawText("80", PERCENT_80 - mPaint.measureText("80") / 2.0f, totalHeight - ConstantsColor.dp_4, mPaint);
        canvas.drawText("100", PERCENT_100 - mPaint.measureText("100") / 2.0f, totalHeight - ConstantsColor.dp_4, mPaint);
        mPaint.setTextSize(ConstantsColor.sp_11);
        canvas.drawText("出勤率", ConstantsColor.dp_16 - mPaint.measureText("出勤率") / 2.0f, totalHeight - ConstantsColor.dp_2, mPaint);

        // Until setData has been called there are no bars to draw.
        if (subPrjList == null)
            return;
        for (int i = 0; i < subPrjList.size(); i++) {
            // Row i starts at i * (itemHeight + itemInterval), so the rows stack down from the
            // top.
            int top = (itemHeight + itemInterval) * i;
            //画bar
            mPaint.setColor(COLOR_DEFAULT);
            canvas.drawRect(ConstantsColor.dp_16, top, subPrjList.get(i).widthDIY, top + itemHeight, mPaint);
        }
        if (pickId == 0)
            return;
        //标记选中
        for (int i = 0; i < subPrjList.size(); i++) {
            if (pickId == subPrjList.get(i).projectId) {
                int top = (itemHeight + itemInterval) * i;
                int bottom = top + itemHeight;
                //itemHeight 标记强制20dp
                if (itemHeight < ConstantsColor.dp_20) {
                    top = Math.max(top - (ConstantsColor.dp_20 - itemHeight) / 2, 0);
                    bottom = top + ConstantsColor.dp_20;
                }
                //bar 标为选中色
                mPaint.setColor(COLOR_PICK);
                canvas.drawRect(ConstantsColor.dp_16, top, subPrjList.get(i).widthDIY, bottom, mPaint);

                //画标记 矩形
                mPaint.setColor(ConstantsColor.black_50);

                // Vertical padding that centres a dp_14 high label box in the row, or in the dp_20
                // marker.
                int padTop = (Math.max(itemHeight, ConstantsColor.dp_20) - ConstantsColor.dp_14) / 2;
                // The box is dp_36 wide and sits inside the bar's right end with a dp_2 margin.
                // When a bar is narrower than dp_56 the box cannot fit inside, so it moves past
                // the bar's end.
                int left = subPrjList.get(i).widthDIY - ConstantsColor.dp_38;//bar过短时标记画在bar右侧
                int right = subPrjList.get(i).widthDIY - ConstantsColor.dp_2;
                if (subPrjList.get(i).widthDIY < ConstantsColor.dp_56) {
                    left = subPrjList.get(i).widthDIY + ConstantsColor.dp_2;
                    right = subPrjList.get(i).widthDIY + ConstantsColor.dp_38;
                }
                canvas.drawRoundRect(left, top + padTop, right, bottom - padTop, ConstantsColor.dp_5, ConstantsColor.dp_5, mPaint);

                //百分比
                mPaint.setColor(COLOR_PICK);
                mPaint.setTextSize(ConstantsColor.sp_10);
                // The rate text is centred on the middle of the label box.
                drawPercent(canvas, (left + right) / 2, (top + bottom) / 2, subPrjList.get(i).signInRate + "%");
            }
        }
    }

    private void drawPercent(Canvas canvas, int centerX, int centerY, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        float width = mPaint.measureText(str);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        //基线到字体上边框的距离 metrics.top //基线到字体下边框的距离  metrics.bottom
        float baseline = centerY + (metrics.bottom - metrics.top) / 2 - ConstantsColor.dp_2;
        canvas.drawText(str, centerX - width / 2, baseline, mPaint);
    }

    /**
     * The list is kept by reference; cal writes widthDIY into each bean and clears the current
     * selection.
     */
    public void setData(List<SummarySubPrjBean> subPrjList) {
        this.subPrjList = subPrjList;
        cal();
    }

    /**
     * 需要height 和subPjList 都准备就绪
     */
    private void cal() {
        // Any recompute clears the marker, so a pick made before a resize or a new data set is
        // dropped from the chart.
        this.pickId = 0;
        if (subPrjList != null && subPrjList.size() > 0) {
            int count = subPrjList.size();
            // Integer division comes first. Each row and its gap take 1.5 × itemHeight, so the
            // rows fill the height: 300 px and 4 rows give 75, then 50, which is then capped at
            // dp_33.
            itemHeight = (int) (height / count / 1.5f);
            itemHeight = Math.min(itemHeight, ConstantsColor.dp_33);
            itemInterval = itemHeight / 2;
            for (SummarySubPrjBean p : subPrjList) {
                //出勤率最小按1计
                p.widthDIY = (int) ((PERCENT_100 - ConstantsColor.dp_16) * 1f / 100 * (p.signInRate < 1 ? 1 : p.signInRate)) + ConstantsColor.dp_16;
            }
        }
        invalidate();
    }

    public void pick(long id) {
        this.pickId = id;
        invalidate();
    }

    @Override
    public void onClick(View view) {
        // A tap anywhere on the chart clears the selection here, and also in the list if link was
        // called.
        pick(0);
        if (adapter != null) {
            adapter.pick(0);
        }
    }

    public void link(MappingSubPrjAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * List adapter for the project names. A tapped row is shown through setSelected and is marked
     * in the chart by projectId.
     */
    public static class MappingSubPrjAdapter extends MYBaseQuickAdapter<SummarySubPrjBean, BaseViewHolder> {

        private HBarChartView hbc;
        private long pickID;

        public void pick(long id) {
            this.pickID = id;
            notifyDataSetChanged();
        }

        public MappingSubPrjAdapter(List<SummarySubPrjBean> list, HBarChartView hbc) {
            super(R.layout.item_mapping_bar, list);
            this.hbc = hbc;
        }

        @Override
        protected void convert(BaseViewHolder helper, SummarySubPrjBean item) {
            TextView prjNameTv = helper.getView(R.id.prj_name_tv);
            prjNameTv.setText(item.projectName);
            prjNameTv.setSelected(item.projectId == pickID);
            // The listener is set again on each bind so that it captures the item now bound; it
            // does nothing when no chart was given.
            helper.itemView.setOnClickListener((v) -> {
                if (hbc != null) {
                    pick(item.projectId);
                    hbc.pick(item.projectId);
                }
            });
        }
    }
}
