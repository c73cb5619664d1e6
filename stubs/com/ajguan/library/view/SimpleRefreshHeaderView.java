// Stand-in for EasyRefreshLayout (com.ajguan.library), written from the app's calls.
package com.ajguan.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ajguan.library.State;

/**
 * Default pull-to-refresh header: one centred label that follows the refresh state. The label's
 * id is the app's resource id named "text" (looked up by name, since a stand-in has no R of its
 * own), so subclasses can find it with findViewById(R.id.text) once this constructor returns.
 */
public class SimpleRefreshHeaderView extends FrameLayout {

    private final TextView textView;

    public SimpleRefreshHeaderView(Context context) {
        this(context, null);
    }

    public SimpleRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        int id = context.getResources().getIdentifier("text", "id", context.getPackageName());
        if (id != 0) textView.setId(id);
        textView.setGravity(Gravity.CENTER);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Not reset(): subclasses override it and read their own fields, which are set only after
        // this constructor returns.
        textView.setText("下拉刷新");
    }

    public void reset() {
        textView.setText("下拉刷新");
    }

    public void pull() {
        textView.setText("下拉刷新");
    }

    public void refreshing() {
        textView.setText("正在刷新...");
    }

    /** Called while the header moves; refreshPos is the offset at which a release refreshes. */
    public void onPositionChange(float currentPos, float lastPos, float refreshPos, boolean isTouch, State state) {
        if (isTouch && state == State.PULL) {
            textView.setText(currentPos >= refreshPos ? "释放立即刷新" : "下拉刷新");
        }
    }

    public void complete() {
        textView.setText("刷新完成");
    }
}
