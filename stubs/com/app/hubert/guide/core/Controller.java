// Stand-in for NewbieGuide (com.app.hubert.guide), written from the app's calls.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * A shown guide: a full-window overlay on the activity's decor view that dims everything except
 * the page's highlights and shows the page's layout. Pages advance on taps (anywhere, or on the
 * page's click ids); after the last page the guide is removed. Each show adds one to the count
 * stored under the label in the "NewbieGuide" preferences; a label with a count is not shown again
 * unless alwaysShow.
 */
public class Controller {

    private static final String SP_NAME = "NewbieGuide";
    private final Builder builder;
    private final SharedPreferences preferences;
    private GuideLayout layout;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.preferences = builder.activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    void show() {
        if (builder.guidePages.isEmpty() || layout != null) return;
        // A null label here means the guide is shown on every call and nothing is stored. The
        // library's builder instead refuses to show a guide with no label. The limit is also fixed
        // at one showing per label, with no way to raise it.
        int count = builder.label == null ? 0 : preferences.getInt(builder.label, 0);
        if (!builder.alwaysShow && count > 0) return;
        if (builder.label != null) preferences.edit().putInt(builder.label, count + 1).apply();
        layout = new GuideLayout(builder.activity);
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
        showPage(0);
    }

    private void showPage(int index) {
        current = index;
        GuidePage page = builder.guidePages.get(index);
        layout.setPage(page);
        if (builder.onPageChangedListener != null) builder.onPageChangedListener.onPageChanged(index);
    }

    private void next() {
        if (current + 1 < builder.guidePages.size()) showPage(current + 1);
        else remove();
    }

    /** Closes the guide. */
    public void remove() {
        if (layout == null) return;
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) parent.removeView(layout);
        layout = null;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }

    private final class GuideLayout extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private GuidePage page;

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> {
                if (page != null && page.isEverywhereCancelable()) next();
            });
        }

        void setPage(GuidePage page) {
            this.page = page;
            removeAllViews();
            if (page.getLayoutResId() != 0) {
                View view = LayoutInflater.from(getContext()).inflate(page.getLayoutResId(), this, false);
                addView(view);
                int[] ids = page.getClickToDismissIds();
                if (ids != null) {
                    for (int id : ids) {
                        View target = view.findViewById(id);
                        if (target != null) target.setOnClickListener(v -> next());
                    }
                }
                if (page.getOnLayoutInflatedListener() != null) {
                    page.getOnLayoutInflatedListener().onLayoutInflated(view, Controller.this);
                }
            }
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xB2000000);
            if (page != null) {
                int[] offset = new int[2];
                getLocationInWindow(offset);
                for (HighLight highLight : page.getHighLights()) {
                    RectF rect = new RectF(highLight.getRectF());
                    rect.offset(-offset[0], -offset[1]);
                    switch (highLight.getShape()) {
                        case CIRCLE:
                            canvas.drawCircle(rect.centerX(), rect.centerY(),
                                    Math.max(rect.width(), rect.height()) / 2f, clearPaint);
                            break;
                        case ROUND_RECTANGLE:
                            canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                            break;
                        default:
                            canvas.drawRect(rect, clearPaint);
                    }
                }
            }
            canvas.restoreToCount(save);
            super.dispatchDraw(canvas);
        }
    }
}
