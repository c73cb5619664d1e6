/*
 * Draws group headers and group-end divider lines for a RecyclerView. Two adjacent rows are in the
 * same group when the strings the callback's getGroupFirstLine returns for them are equal.
 * getItemOffsets reserves space above each group's first row and below its last row, and onDraw
 * paints into that space. Both methods therefore have to use the same group tests and heights.
 */
package com.ellerel.usinglabor.function.publish.adapter;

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

public class MyprojectDecoration extends RecyclerView.ItemDecoration {
    private DecorationCallback callback;
    private int headHeight;
    private Paint headPaint;
    private final int footHeight;
    private Paint footPaint;
    private final Paint pillarPaint;

    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;

    /**
     * Pixel sizes are computed once at construction and place the header's bar and text inside the
     * 65dp header.
     */
    private int dp_23 = ScreenUtil.dip2px(23);
    private int dp_18 = ScreenUtil.dip2px(18);
    private int dp_14 = ScreenUtil.dip2px(15);
    private int dp_16 = ScreenUtil.dip2px(16);
    private int dp_21 = ScreenUtil.dip2px(21);
    private int dp_middle = ScreenUtil.dip2px(23);

    public MyprojectDecoration(DecorationCallback callback) {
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
        headHeight = ScreenUtil.dip2px(65);
        footHeight = ScreenUtil.dip2px(1);

    }

    /**
     * Position 0 always starts a group. Any other row starts one when its group string differs
     * from the previous row's string, compared with equals.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            // 这个是上一个
            String preGroupId = callback.getGroupFirstLine(pos - 1);
            // 这个是当前的
            String currentGroupId = callback.getGroupFirstLine(pos);
            if (preGroupId.equals(currentGroupId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The row at getDataSize() - 1 always ends a group. Any other row ends one when the next row's
     * group string differs from its own.
     */
    private boolean isLastInGroup(int pos) {
        int nextPos = pos + 1;
        if (nextPos == callback.getDataSize()) {
            return true;
        } else {
            // 这个是当前的
            String currentGroupId = callback.getGroupFirstLine(pos);
            // 这个是下一个
            String nextGroupId = callback.getGroupFirstLine(nextPos);
            if (nextGroupId.equals(currentGroupId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);

        // A group start gets a top gap of headHeight (65dp) for the header, and a group end gets a
        // bottom gap of footHeight (1dp) for the divider.
        if (pos == 0 || isFirstInGroup(pos)) {
            outRect.top = headHeight;
        } else {
            outRect.top = 0;
        }
        if (isLastInGroup(pos)) {
            outRect.bottom = footHeight;
        } else {
            outRect.bottom = 0;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            // The header fills the gap above the row. It draws a white band first, then a bar 2dp
            // wide from left+16dp to left+18dp whose bottom sits 21dp above the row top and whose
            // height is dp_14. The group string is drawn last, starting at left+23dp with its
            // baseline dp_middle above the row top.
            if (position == 0 || isFirstInGroup(position)) {
                float top = view.getTop() - headHeight;
                float bottom = view.getTop();
                c.drawRect(left, top, right, bottom, headPaint);
                c.drawRect(left + dp_16, bottom - dp_21 - dp_14, left + dp_18, bottom - dp_21, pillarPaint);

                // 在间隔中间填充文字
                c.drawText(callback.getGroupFirstLine(position), left + dp_23, bottom - dp_middle, textPaint);
            } else {
                // The footer is tested only in the else branch. A row that both starts and ends a
                // group therefore gets its header drawn but no divider line, even though 1dp is
                // still reserved below it.
                if (isLastInGroup(position)) {
                    float top = view.getBottom();
                    float bottom = top + footHeight;
                    c.drawRect(left, top, right, bottom, footPaint);
                }
            }
        }
    }

    /**
     * getGroupFirstLine must return a non-null value for every valid position, because its results
     * are compared with equals. getDataSize must match the item count for the last-row test to
     * hold.
     */
    public interface DecorationCallback {
        long getGroupId(int position);
        String getGroupFirstLine(int position);
        int getDataSize();
    }
}
