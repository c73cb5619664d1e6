/*
 * Wires ConfirmSubpackageActivity's annotated views and click handler to a layout, and detaches
 * them again in unbind. The constructor looks up each required view under the given root and
 * assigns the activity's fields. It also gives the three clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. Those views are kept in fields so that
 * unbind can remove their listeners after it clears the activity's fields.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ConfirmSubpackageActivity_ViewBinding implements Unbinder {
    private ConfirmSubpackageActivity target;

    private View view7f090ee5;
    private View view7f090ed6;
    private View view7f09036e;

    public ConfirmSubpackageActivity_ViewBinding(ConfirmSubpackageActivity target) {
        // Uses the window's decor view as the root, so the layout must already be inflated or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmSubpackageActivity_ViewBinding(final ConfirmSubpackageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.time_start_tv, "field 'timeStartTv' and method 'onViewClicked'");
        target.timeStartTv = Utils.castView(view, R.id.time_start_tv, "field 'timeStartTv'", TextView.class);
        view7f090ee5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_end_tv, "field 'timeEndTv' and method 'onViewClicked'");
        target.timeEndTv = Utils.castView(view, R.id.time_end_tv, "field 'timeEndTv'", TextView.class);
        view7f090ed6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        // confirm_tv only gets a listener, because the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        view7f09036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmSubpackageActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeStartTv = null;
        target.timeEndTv = null;
        target.contentRv = null;
        target.totalTv = null;
        target.countTv = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // forwarding callbacks, which capture target.
        view7f090ee5.setOnClickListener(null);
        view7f090ee5 = null;
        view7f090ed6.setOnClickListener(null);
        view7f090ed6 = null;
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
    }
}
