/*
 * Paints a white 65 dp header above the first item of each group of adjacent positions with equal
 * GroupSimpleCallback titles. The header holds a small pillarPaint bar and the bold 15 sp title,
 * and a 1 dp rv_line_color line goes under a group's last item. getItemOffsets reserves that space
 * and onDraw fills it, so both must use the same grouping test. Unlike DecorationDate it has no
 * sticky mode and does not skip empty titles.
 */
package com.ellerel.usinglabor.common.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ScreenUtil;

public class DecorationWorkbench extends RecyclerView.ItemDecoration {
    private int headHeight;
    private Paint headPaint;
    private int footHeight;
    private Paint footPaint;
    private TextPaint textPaint;
    private GroupSimpleCallback callback;
    private Paint pillarPaint;
    /**
     * Pixel sizes converted from dp once, when the decoration is built; they place the bar and
     * title inside the header.
     */
    private int dp_23 = ScreenUtil.dip2px(23);
    private int dp_18 = ScreenUtil.dip2px(18);
    private int dp_14 = ScreenUtil.dip2px(15);
    private int dp_16 = ScreenUtil.dip2px(16);
    private int dp_21 = ScreenUtil.dip2px(21);
    private int dp_middle = ScreenUtil.dip2px(23);

    private Paint.FontMetrics fontMetrics;

    public DecorationWorkbench(GroupSimpleCallback callback) {
        this.callback = callback;

        headPaint = new Paint();
        headPaint.setColor(Color.WHITE);

        footPaint = new Paint();
        footPaint.setColor(ConstantsColor.rv_line_color);

        pillarPaint = new Paint();
        pillarPaint.setColor(ConstantsColor.rv_head_color);


        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtil.sp2px(15));
        textPaint.setColor(ConstantsColor.name_color);
        textPaint.getFontMetrics(fontMetrics);
        fontMetrics = new Paint.FontMetrics();

        // A 65 dp header strip, plus a 1 dp separator under each group's last item.
        headHeight = ScreenUtil.dip2px(65);//分组间距高度
        footHeight = ScreenUtil.dip2px(1);

    }

    /**
     * 判断是否为组内第一项
     */
    private boolean isFirstInGroup(int pos) {

        // Position 0 always starts a group; later positions start one when their title differs
        // from the previous position's.
        if (pos == 0) {
            return true;
        } else {
            String preCity = callback.getGroupFirstLine(pos - 1);
            String city = callback.getGroupFirstLine(pos);
            return !preCity.equals(city);
        }
    }

    /**
     * 判断是否为组内最后一项
     */
    private boolean isLastInGroup(int pos) {
        // The last data position always ends a group; otherwise a group ends where the next title
        // differs.
        int itemCount = callback.getDataSize();
        int nextPosition = pos + 1;
        if (nextPosition == itemCount) {
            return true;
        } else {
            String city = callback.getGroupFirstLine(pos);
            String nextCity = callback.getGroupFirstLine(nextPosition);
            return !nextCity.equals(city);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A detached view reports -1 and gets no offsets.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        //第一个作为一组
        if (pos == 0 || isFirstInGroup(pos)) {
            outRect.top = headHeight;
        } else {
            outRect.top = 0;
        }

        //每组最后一个添加间隔
        if (isLastInGroup(pos)) {
            // This 1 dp bottom offset is the strip onDraw fills with the separator.
            outRect.bottom = footHeight;
        } else {
            outRect.bottom = 0;
        }

    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView parent,
                       RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            //第一个作为一组
            if (pos == 0 || isFirstInGroup(pos)) {
                float top = view.getTop() - headHeight;
                float bottom = view.getTop();
                String groupName = callback.getGroupFirstLine(pos);
                canvas.drawRect(left, top, right, bottom, headPaint);//头部
                //绘制头部下方，左侧矩形
                canvas.drawRect(left + dp_16,
                        bottom - dp_21 - dp_14,
                        left + dp_18,
                        bottom - dp_21,
                        pillarPaint);

                // The title starts 23 dp from the left, just right of the bar, with its baseline
                // 23 dp above the header's bottom.
                canvas.drawText(groupName, left + dp_23, bottom - dp_middle, textPaint);
            } else if (isLastInGroup(pos)) {//每组最后一个添加间隔
                float top = view.getBottom();
                float bottom = top + footHeight;
                canvas.drawRect(left, top, right, bottom, footPaint);
            }
        }

    }

}
