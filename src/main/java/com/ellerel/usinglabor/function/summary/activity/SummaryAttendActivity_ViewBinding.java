/*
 * Wires SummaryAttendActivity to its layout through ButterKnife. The constructor finds the two tab
 * TextViews and the ViewPager2 by ID, stores them in the activity's fields, and routes both tab
 * clicks to onViewClicked through debounced listeners. unbind reverses this: it clears the fields
 * and detaches the listeners.
 */
package com.ellerel.usinglabor.function.summary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SummaryAttendActivity_ViewBinding implements Unbinder {
    private SummaryAttendActivity target;

    /**
     * The clicked views are held here so unbind can remove their listeners even after the
     * activity's fields are nulled.
     */
    private View view7f090f14;
    private View view7f0901e7;

    public SummaryAttendActivity_ViewBinding(SummaryAttendActivity target) {
        // Without an explicit root, the whole window's decor view is searched for the IDs.
        this(target, target.getWindow().getDecorView());
    }

    public SummaryAttendActivity_ViewBinding(final SummaryAttendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is missing from the layout, with the quoted
        // description in the message.
        view = Utils.findRequiredView(source, R.id.today_tv, "field 'todayTv' and method 'onViewClicked'");
        target.todayTv = Utils.castView(view, R.id.today_tv, "field 'todayTv'", TextView.class);
        view7f090f14 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.before_tv, "field 'beforeTv' and method 'onViewClicked'");
        target.beforeTv = Utils.castView(view, R.id.before_tv, "field 'beforeTv'", TextView.class);
        view7f0901e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        SummaryAttendActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todayTv = null;
        target.beforeTv = null;
        target.contentVp = null;

        view7f090f14.setOnClickListener(null);
        view7f090f14 = null;
        view7f0901e7.setOnClickListener(null);
        view7f0901e7 = null;
    }
}
