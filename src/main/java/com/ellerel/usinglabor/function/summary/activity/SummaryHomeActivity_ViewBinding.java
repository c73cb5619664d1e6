/*
 * Attaches debounced click listeners for SummaryHomeActivity's three summary tiles, each calling
 * onViewClicked with the clicked view. No activity fields are bound, so unbind only detaches the
 * listeners and forgets the views.
 */
package com.ellerel.usinglabor.function.summary.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SummaryHomeActivity_ViewBinding implements Unbinder {
    private SummaryHomeActivity target;

    /**
     * Each tile is held so unbind can clear its listener. There are no target fields to clear
     * instead.
     */
    private View view7f090e29;
    private View view7f090e28;
    private View view7f090e2a;

    public SummaryHomeActivity_ViewBinding(SummaryHomeActivity target) {
        // The window's decor view serves as the root when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public SummaryHomeActivity_ViewBinding(final SummaryHomeActivity target, View source) {
        this.target = target;

        View view;
        // The description names only the method, since this view is not stored in any activity
        // field. A missing ID throws with that text.
        view = Utils.findRequiredView(source, R.id.summary_map_fl, "method 'onViewClicked'");
        view7f090e29 = view;
        // Quick repeat taps are suppressed, so one tap opens at most one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.summary_attend_fl, "method 'onViewClicked'");
        view7f090e28 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.summary_salary_fl, "method 'onViewClicked'");
        view7f090e2a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SummaryHomeActivity target = this.target;
        // Calling unbind twice throws here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only listeners are removed, since this binding never wrote to the activity's fields.
        view7f090e29.setOnClickListener(null);
        view7f090e29 = null;
        view7f090e28.setOnClickListener(null);
        view7f090e28 = null;
        view7f090e2a.setOnClickListener(null);
        view7f090e2a = null;
    }
}
