/*
 * Draws group headers for a RecyclerView whose items are grouped by the title GroupSimpleCallback
 * gives each adapter position, where a run of adjacent positions with equal titles forms one
 * group. getItemOffsets reserves headHeight pixels above each group's first item and footHeight,
 * which is zero here, below its last. With isSticky false, onDraw paints each header into that
 * reserved strip. With it true, onDrawOver paints headers over the list instead, keeping them at
 * the top and letting the next group push them up. The constructor builds the paints and
 * halfTextHeight once, and the drawing methods share them.
 */
package com.ellerel.usinglabor.common.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ScreenUtil;

public class DecorationDate extends RecyclerView.ItemDecoration {
    private int headHeight;
    protected Paint headPaint;
    /**
     * Left inset of the header text in pixels, converted from the dp given as paddingLeft; the
     * right-hand text starts at eight times this inset.
     */
    private int headPadding;
    private int footHeight;
    private Paint footPaint;
    private TextPaint textPaint;
    private GroupSimpleCallback callback;
    private boolean isSticky;//是否显示悬浮Tab
    private Paint.FontMetrics fontMetrics;
    /**
     * Half the full height (bottom minus top) of the 14 sp bold font in pixels, added to a
     * header's vertical centre to get the text baseline.
     */
    private int halfTextHeight;

    public DecorationDate(GroupSimpleCallback callback) {
        // Defaults to no text inset, header colour 0 (fully transparent as an ARGB int), text
        // colour hometab_p and no sticky headers.
        this(callback, 0, 0, ConstantsColor.hometab_p, false);
    }

    public DecorationDate(GroupSimpleCallback callback, int paddingLeft) {
        this(callback, paddingLeft, 0, ConstantsColor.hometab_p, false);
    }

    public DecorationDate(GroupSimpleCallback callback, int paddingLeft, int headColor) {
        this(callback, paddingLeft, headColor, ConstantsColor.hometab_p, false);
    }

    public DecorationDate(GroupSimpleCallback callback, int paddingLeft, int headColor, int textColor) {
        this(callback, paddingLeft, headColor, textColor, false);
    }

    public DecorationDate(GroupSimpleCallback callback, int paddingLeft, int headColor, int textColor, boolean isSticky) {
        this(callback, paddingLeft, 30, headColor, textColor, isSticky);
    }

    /**
     * paddingLeft and headHeight arrive in dp and are converted to pixels; the text size is fixed
     * at 14 sp.
     */
    public DecorationDate(GroupSimpleCallback callback, int paddingLeft, int headHeight, int headColor, int textColor, boolean isSticky) {
        this.callback = callback;
        this.isSticky = isSticky;//是否显示悬浮Tab
        headPaint = new Paint();
        headPaint.setColor(headColor);
        headPadding = ScreenUtil.dip2px(paddingLeft);

        footPaint = new Paint();
        footPaint.setColor(ConstantsColor.rv_line_color);

        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtil.sp2px(14));
        textPaint.setColor(textColor);
        textPaint.getFontMetrics(fontMetrics);
        fontMetrics = new Paint.FontMetrics();

        this.headHeight = ScreenUtil.dip2px(headHeight);//分组间距高度
        footHeight = ScreenUtil.dip2px(0);

        textPaint.measureText("测试");
        Paint.FontMetrics tempfontMetrics = textPaint.getFontMetrics();
        // Example: with top -15 and bottom 4 the height is 19, and the int cast turns 9.5 into 9.
        halfTextHeight = (int) ((tempfontMetrics.bottom - tempfontMetrics.top) / 2f);

    }


    /**
     * 判断是否为组内第一项
     */
    public boolean isFirstInGroup(int pos) {

        // Position 0 always starts a group; a later position starts one when its title differs
        // from the previous one, so equal titles in separate runs make separate groups.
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
    public boolean isLastInGroup(int pos) {
        // The last data position always ends a group; otherwise a group ends where the next
        // position's title differs.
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
        try {
            int pos = parent.getChildAdapterPosition(view);
            // A child with no adapter position, such as one being removed, keeps the offsets set
            // by super.
            if (pos < 0) {
                return;
            }
            String groupName = callback.getGroupFirstLine(pos);
            // Items with an empty title get neither header nor foot space.
            if (TextUtils.isEmpty(groupName)) {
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
                outRect.bottom = footHeight;
            } else {
                outRect.bottom = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView parent,
                       RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Sticky headers are drawn in onDrawOver, so nothing is drawn here.
        if (isSticky) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            if (pos < 0) {
                continue;
            }
            //第一个作为一组
            if ((pos == 0 || isFirstInGroup(pos)) && !TextUtils.isEmpty(callback.getGroupFirstLine(pos))) {
                // The header fills the headHeight strip just above the group's first item, the
                // same space getItemOffsets reserved.
                float top = view.getTop() - headHeight;
                float bottom = view.getTop();
                String groupName = callback.getGroupFirstLine(pos);
                if (groupName.contains("split_tag")) {
                    // A title of the form "left split_tag right" draws two texts; with nothing
                    // after the tag split keeps the trailing empty part and no right text is drawn.
                    String[] split = groupName.split("split_tag", -1);
                    drawGroupHead(canvas, left, top, right, bottom, split[0]);
                    drawGroupHeadRight(canvas, left, top, right, bottom, split[1]);
                } else {
                    drawGroupHead(canvas, left, top, right, bottom, groupName);
                }

            } else if (isLastInGroup(pos)) {
                continue;
            }
        }

    }

    public void drawGroupHead(Canvas canvas, float left, float top, float right, float bottom, String groupFirstLine) {
        // The background spans the list width inside its padding; for a strip from 0 to 90 with
        // halfTextHeight 9 the text baseline is 45 + 9 = 54.
        canvas.drawRect(left, top, right, bottom, headPaint);
        if (!TextUtils.isEmpty(groupFirstLine)) {
            canvas.drawText(groupFirstLine, left + headPadding, (top + bottom) / 2f + halfTextHeight, textPaint);
        }
    }

    public void drawGroupHeadRight(Canvas canvas, float left, float top, float right, float bottom, String groupFirstLine) {
        if (!TextUtils.isEmpty(groupFirstLine)) {
            // Draws the right text at 12 sp, then restores the shared paint's size.
            float textSize = textPaint.getTextSize();
            textPaint.setTextSize(ScreenUtil.sp2px(12));
            // With headPadding 30 px the right text starts 240 px from left, on the same baseline
            // as the left text.
            canvas.drawText(groupFirstLine, left + headPadding * 8, (top + bottom) / 2f + halfTextHeight, textPaint);
            textPaint.setTextSize(textSize);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent,
                           RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (!isSticky) {
            return;
        }
        int itemCount = state.getItemCount();
        int childSize = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight() - ConstantsColor.dp_8;
        // Holds the previous visible child's upper-cased title, so only the first visible child of
        // each title run draws a header.
        String preGroupName = "";
        String groupName;
        textPaint.getTextSize();
        float defaultTextSise = fontMetrics.descent;
        for (int i = 0; i < childSize; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            groupName = callback.getGroupFirstLine(pos);
            groupName = groupName.toUpperCase();
            if (TextUtils.isEmpty(groupName) || groupName.equals(preGroupName)) {
                preGroupName = groupName;
                continue;
            }
            preGroupName = groupName;
            int bottom = view.getBottom();
            //悬浮头部的底边不低于headHeight
            float top = Math.max(headHeight, view.getTop());
            if (pos + 1 < itemCount) {
                String nextGName = callback.getGroupFirstLine(pos + 1);
                // When the next position's title differs from this upper-cased title and this
                // child's bottom is above top, the header follows the bottom. Example: headHeight
                // 90, child top -200 and bottom 60 give top 90, then 60 < 90 sets it to 60, so the
                // header spans -30 to 60.
                if (!nextGName.equals(groupName) && bottom < top) {
                    top = (float) bottom;
                }
            }

            drawGroupHead(canvas, left, top - headHeight, right, top, groupName);

        }
    }

}
