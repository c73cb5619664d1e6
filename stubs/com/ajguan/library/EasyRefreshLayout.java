// Stand-in for EasyRefreshLayout (com.ajguan.library), written from the app's calls.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ajguan.library.view.SimpleRefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container around one content child (the child from the layout XML).
 * Pulling down while the content is at its top moves the content down under the header; releasing
 * beyond the header height starts a refresh (EasyEvent.onRefreshing) that refreshComplete ends.
 * With LoadModel.COMMON_MODEL, an upward swipe while the content is at its end calls
 * EasyEvent.onLoadMore once, until loadMoreComplete. Gestures are handled in dispatchTouchEvent,
 * so subclasses may override onInterceptTouchEvent freely.
 */
public class EasyRefreshLayout extends ViewGroup {

    private final List<EasyEvent> easyEvents = new ArrayList<>();
    private View headerView;
    private View contentView;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private State state = State.RESET;
    private boolean loadingMore;
    private int offset;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeadView(new SimpleRefreshHeaderView(context));
    }

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    public void addEasyEvent(EasyEvent event) {
        if (event != null && !easyEvents.contains(event)) easyEvents.add(event);
    }

    public void setLoadMoreModel(LoadModel model) {
        loadModel = model;
    }

    public void setRefreshHeadView(View header) {
        if (headerView != null) removeView(headerView);
        headerView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (header instanceof SimpleRefreshHeaderView) ((SimpleRefreshHeaderView) header).reset();
    }

    /** Ends a refresh: the header reports complete, then hides and resets. */
    public void refreshComplete() {
        if (state == State.REFRESHING) {
            state = State.COMPLETE;
            if (headerView instanceof SimpleRefreshHeaderView) ((SimpleRefreshHeaderView) headerView).complete();
        }
        // Moves the header back at once, so the complete() text is replaced by reset() straight
        // away; the library animates the header back and lets the completed state show first.
        moveTo(0, false);
        state = State.RESET;
        if (headerView instanceof SimpleRefreshHeaderView) ((SimpleRefreshHeaderView) headerView).reset();
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    private View content() {
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (getChildAt(i) != headerView) {
                    contentView = getChildAt(i);
                    break;
                }
            }
        }
        return contentView;
    }

    private int refreshPos() {
        return headerView.getMeasuredHeight();
    }

    private void moveTo(int newOffset, boolean isTouch) {
        int last = offset;
        offset = Math.max(0, newOffset);
        if (headerView instanceof SimpleRefreshHeaderView) {
            ((SimpleRefreshHeaderView) headerView).onPositionChange(offset, last, refreshPos(), isTouch, state);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = Math.max(0, widthSize - getPaddingLeft() - getPaddingRight());
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        measureChild(headerView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - verticalPadding), heightMode));
        }
        int height = heightSize;
        if (heightMode != MeasureSpec.EXACTLY) {
            height = (content != null ? content.getMeasuredHeight() : 0) + verticalPadding;
            if (heightMode == MeasureSpec.AT_MOST) height = Math.min(height, heightSize);
        }
        setMeasuredDimension(widthSize, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (!isEnabled() || content == null) return super.dispatchTouchEvent(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                dragging = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state != State.REFRESHING && y - downY > touchSlop
                        && !content.canScrollVertically(-1)) {
                    dragging = true;
                    state = State.PULL;
                    if (headerView instanceof SimpleRefreshHeaderView) ((SimpleRefreshHeaderView) headerView).pull();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    moveTo((int) (offset + (y - lastY) / 2), true);
                    lastY = y;
                    return true;
                }
                lastY = y;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= refreshPos() && refreshPos() > 0) {
                        startRefresh();
                    } else {
                        state = State.RESET;
                        moveTo(0, false);
                    }
                    return true;
                }
                boolean handled = super.dispatchTouchEvent(ev);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY - y > touchSlop
                        && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
                return handled;
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void startRefresh() {
        state = State.REFRESHING;
        // Jumps straight to the refresh position; the library scrolls there with an animation.
        moveTo(refreshPos(), false);
        if (headerView instanceof SimpleRefreshHeaderView) ((SimpleRefreshHeaderView) headerView).refreshing();
        for (EasyEvent event : new ArrayList<>(easyEvents)) event.onRefreshing();
    }

    private void startLoadMore() {
        if (loadModel != LoadModel.COMMON_MODEL || loadingMore || state == State.REFRESHING) return;
        // Only calls the listeners and shows no load-more footer view, unlike the library, which
        // shows one while loading.
        loadingMore = true;
        for (EasyEvent event : new ArrayList<>(easyEvents)) event.onLoadMore();
    }
}
