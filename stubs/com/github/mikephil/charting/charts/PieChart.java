// Stand-in for MPAndroidChart, pie chart only (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Pie/donut chart drawn from PieData in onDraw: slices clockwise from the rotation angle (0 = three
 * o'clock), an optional hole with a translucent ring and centre text, value texts inside the slices
 * or on lines outside them, and a legend while enabled. A tap highlights the slice under it (while
 * highlight-per-tap is on), a drag rotates the pie (while rotation is on), and animateY grows the
 * slices from zero.
 */
public class PieChart extends View {

    private PieData data;
    /**
     * The description is handed out for the app to set up but is never drawn by onDraw, unlike
     * MPAndroidChart, which paints an enabled description's text in a corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean usePercentValues;
    private float[] extraOffsetsDp = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSizeSp = 12f;
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private boolean drawEntryLabels = true;
    private int highlighted = -1;
    private float phaseY = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float centerX, centerY, radius;
    private final int touchSlop;
    private float downX, downY, lastAngle;
    private boolean rotating;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------- setters called by the app ----------------

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Values are passed to the formatter as percentages of the total instead of raw values. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsetsDp = new float[]{left, top, right, bottom};
    }

    /** Kept for the rotation drag; the stand-in rotates without fling deceleration. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** In sp. */
    public void setCenterTextSize(float sizeSp) {
        centerTextSizeSp = sizeSp;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** In percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** In degrees, clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Whether entry labels are drawn inside the slices. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Highlights the given slices (only the first is kept); null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 || highs[0] == null ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Grows the slices from zero over the duration. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    // ---------------- drawing ----------------

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private List<PieEntry> entries() {
        return data == null || data.getDataSet() == null ? null : data.getDataSet().getEntries();
    }

    private float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry e : entries) total += Math.abs(e.getValue());
        return total;
    }

    private String valueText(PieEntry entry, float total) {
        float value = usePercentValues && total > 0 ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
        return data.getValueFormatter().getPieLabel(value, entry);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + dp(extraOffsetsDp[0]);
        float top = getPaddingTop() + dp(extraOffsetsDp[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsetsDp[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsetsDp[3]);
        List<PieEntry> entries = entries();
        PieDataSet set = data != null ? data.getDataSet() : null;
        textPaint.setTextSize(data != null ? sp(data.getValueTextSize()) : sp(13));
        boolean outside = set != null && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float total = entries != null ? total(entries) : 0f;

        if (legend.isEnabled() && entries != null && !legend.isDrawInsideEnabled()) {
            float[] size = legendSize(entries);
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) right -= size[0];
                else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) left += size[0];
            } else {
                if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) bottom -= size[1];
                else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += size[1];
            }
        }

        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        float shift = set != null ? dp(set.getSelectionShift()) : 0f;
        radius = Math.min(right - left, bottom - top) / 2f - shift;
        if (outside && entries != null && total > 0) {
            float labelWidth = 0f;
            for (PieEntry e : entries) labelWidth = Math.max(labelWidth, textPaint.measureText(valueText(e, total)));
            float part1 = 1f + set.getValueLinePart1Length();
            float horizontal = ((right - left) / 2f - labelWidth - dp(4)) / (part1 + set.getValueLinePart2Length());
            float vertical = ((bottom - top) / 2f - textPaint.getTextSize()) / part1;
            radius = Math.min(radius, Math.min(horizontal, vertical));
        }
        radius = Math.max(radius, Math.min(right - left, bottom - top) / 10f);

        if (entries != null && total > 0) drawSlices(canvas, entries, set, total, shift, outside);
        drawHoleAndCenter(canvas);
        if (legend.isEnabled() && entries != null) drawLegend(canvas, entries, set, left, top, right, bottom);
    }

    private void drawSlices(Canvas canvas, List<PieEntry> entries, PieDataSet set, float total, float shift, boolean outside) {
        float angle = rotationAngle;
        float gap = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            if (sweep > 0f) {
                float r = radius + (i == highlighted ? shift : 0f);
                oval.set(centerX - r, centerY - r, centerX + r, centerY + r);
                paint.setColor(set.getColor(i));
                float drawSweep = entries.size() > 1 && sweep > gap ? sweep - gap : sweep;
                canvas.drawArc(oval, angle + (sweep - drawSweep) / 2f, drawSweep, true, paint);
            }
            angle += sweep;
        }
        // While animateY runs, phaseY stays below 1, so value texts, value lines and entry labels
        // are skipped until the animation ends. MPAndroidChart instead draws them during the
        // animation, placed by the current phase.
        if (phaseY < 1f) return;
        angle = rotationAngle;
        textPaint.setColor(data.getValueTextColor());
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            String text = valueText(entry, total);
            if (outside) {
                float r0 = drawHole ? radius * (holeRadiusPercent / 100f + 1f) / 2f
                        : radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = radius * (1f + set.getValueLinePart1Length());
                float x1 = centerX + r1 * cos, y1 = centerY + r1 * sin;
                float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                Path line = new Path();
                line.moveTo(centerX + r0 * cos, centerY + r0 * sin);
                line.lineTo(x1, y1);
                line.lineTo(x2, y1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(set.getColor(i));
                canvas.drawPath(line, paint);
                paint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, x2 + (cos >= 0 ? dp(2) : -dp(2)), y1 + textPaint.getTextSize() / 3f, textPaint);
            } else {
                float r = drawHole ? radius * (holeRadiusPercent / 100f + 1f) / 2f : radius * 0.6f;
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, centerX + r * cos, centerY + r * sin, textPaint);
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                float r = drawHole ? radius * (holeRadiusPercent / 100f + 1f) / 2f : radius * 0.6f;
                textPaint.setTextAlign(Paint.Align.CENTER);
                int color = textPaint.getColor();
                textPaint.setColor(0xFFFFFFFF);
                canvas.drawText(entry.getLabel(), centerX + r * cos, centerY + r * sin + textPaint.getTextSize(), textPaint);
                textPaint.setColor(color);
            }
            angle += sweep;
        }
    }

    private void drawHoleAndCenter(Canvas canvas) {
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(sp(centerTextSizeSp));
            textPaint.setColor(0xFF000000);
            // The centre text is split only at newline characters and never wrapped, so a long
            // line can run past the hole. MPAndroidChart instead lays the text out to the width of
            // the hole and wraps it.
            String[] lines = centerText.toString().split("\n");
            float lineHeight = textPaint.getFontSpacing();
            float y = centerY - lineHeight * (lines.length - 1) / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, centerX, y, textPaint);
                y += lineHeight;
            }
        }
    }

    private float[] legendSize(List<PieEntry> entries) {
        textPaint.setTextSize(sp(11));
        float box = sp(8), space = dp(6), lineHeight = textPaint.getFontSpacing();
        float maxWidth = 0f, sumWidth = 0f;
        for (PieEntry e : entries) {
            float w = box + space + textPaint.measureText(e.getLabel() == null ? "" : e.getLabel()) + space;
            maxWidth = Math.max(maxWidth, w);
            sumWidth += w;
        }
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        return vertical ? new float[]{maxWidth, lineHeight * entries.size()} : new float[]{sumWidth, lineHeight};
    }

    private void drawLegend(Canvas canvas, List<PieEntry> entries, PieDataSet set, float left, float top, float right, float bottom) {
        float[] size = legendSize(entries);
        float lineHeight = textPaint.getFontSpacing(), box = sp(8), space = dp(6);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - getPaddingRight() - size[0]
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - size[0]) / 2f : getPaddingLeft();
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? getHeight() - getPaddingBottom() - size[1]
                : legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER ? (getHeight() - size[1]) / 2f : getPaddingTop();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(0xFF000000);
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            paint.setColor(set.getColor(i));
            paint.setStyle(Paint.Style.FILL);
            float boxTop = y + (lineHeight - box) / 2f;
            canvas.drawRect(x, boxTop, x + box, boxTop + box, paint);
            canvas.drawText(label, x + box + space, y + lineHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            if (vertical) y += lineHeight;
            else x += box + space + textPaint.measureText(label) + space;
        }
    }

    // ---------------- touch ----------------

    private float angleOf(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastAngle = angleOf(downX, downY);
                rotating = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && (rotating || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)) {
                    rotating = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float angle = angleOf(event.getX(), event.getY());
                    rotationAngle = (rotationAngle + angle - lastAngle + 360f) % 360f;
                    lastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!rotating) {
                    performClick();
                    if (highlightPerTap) {
                        int index = sliceAt(event.getX(), event.getY());
                        highlighted = index == highlighted ? -1 : index;
                        invalidate();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private int sliceAt(float x, float y) {
        List<PieEntry> entries = entries();
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        if (entries == null || distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) return -1;
        float total = total(entries);
        if (total <= 0) return -1;
        float angle = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            start += Math.abs(entries.get(i).getValue()) / total * 360f;
            if (angle < start) return i;
        }
        return -1;
    }
}
