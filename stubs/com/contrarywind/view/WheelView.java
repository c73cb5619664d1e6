// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), written from the app's calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Vertical wheel showing the adapter's items around the current one (centre row between two
 * divider lines). Dragging scrolls it and snaps to the nearest item on release; tapping a row
 * above or below the centre moves to it. OnItemSelectedListener is told when the user lands on
 * another item (setCurrentItem does not call it). Non-cyclic wheels stop at the ends.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentItem;
    private float scrollOffset;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean alphaGradient;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int startItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        return cyclic ? Math.floorMod(currentItem, count) : Math.max(0, Math.min(currentItem, count - 1));
    }

    /** In sp. */
    public void setTextSize(float sizeSp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    /** Number of rows shown (made odd so one row is centred). */
    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /** Rows fade out towards the top and bottom edges. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // a font without metrics (no glyph data) reports no spacing: its text size stands in
        float spacing = textPaint.getFontSpacing();
        return (spacing > 0 ? spacing : textPaint.getTextSize()) * lineSpacingMultiplier;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        int count = count();
        if (count == 0) return;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) index = Math.floorMod(index, count);
            else if (index < 0 || index >= count) continue;
            float y = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY);
            textPaint.setColor(distance < itemHeight / 2f ? textColorCenter : textColorOut);
            if (alphaGradient) {
                textPaint.setAlpha((int) (255 * Math.max(0f, 1f - distance / (getHeight() / 2f))));
            }
            canvas.drawText(textAt(index), cx, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return super.onTouchEvent(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                startItem = getCurrentItem();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    scrollOffset += lastY - event.getY();
                    int steps = (int) (scrollOffset / itemHeight);
                    if (steps != 0) {
                        currentItem += steps;
                        scrollOffset -= steps * itemHeight;
                    }
                    if (!cyclic) clampScroll();
                    invalidate();
                }
                lastY = event.getY();
                return true;
            // On release this stub jumps straight to the nearest item, with no fling and no
            // animation; the library's WheelView instead keeps scrolling with the release velocity
            // and then animates a smooth settle onto the item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    currentItem += Math.round(scrollOffset / itemHeight);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                    currentItem += Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                scrollOffset = 0;
                if (!cyclic) clampScroll();
                currentItem = getCurrentItem();
                invalidate();
                if (currentItem != startItem && onItemSelectedListener != null) {
                    // This stub calls the listener at once, inside the touch event; the library
                    // reports the selection only after its scrolling has come to rest.
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return true;
        }
    }

    private void clampScroll() {
        int last = count() - 1;
        if (currentItem < 0 || (currentItem == 0 && scrollOffset < 0)) {
            currentItem = 0;
            scrollOffset = 0;
        } else if (currentItem > last || (currentItem == last && scrollOffset > 0)) {
            currentItem = last;
            scrollOffset = 0;
        }
    }
}
