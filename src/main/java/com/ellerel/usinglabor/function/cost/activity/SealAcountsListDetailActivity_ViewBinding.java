/*
 * Connects eight of SealAcountsListDetailActivity's fields to views in its layout, sends clicks on
 * tvDelete to onViewClicked, and undoes both in unbind. Every lookup runs under source, and any
 * missing view or view of the wrong type throws at construction.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SealAcountsListDetailActivity_ViewBinding implements Unbinder {
    private SealAcountsListDetailActivity target;

    /**
     * Holds tvDelete so unbind can remove its click listener.
     */
    private View view7f090f8e;

    /**
     * The decor view is the search root, so the activity's content view must be set first.
     */
    public SealAcountsListDetailActivity_ViewBinding(SealAcountsListDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SealAcountsListDetailActivity_ViewBinding(final SealAcountsListDetailActivity target,
            View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
        target.tvOut = Utils.findRequiredViewAsType(source, R.id.tvOut, "field 'tvOut'", TextView.class);
        target.tvIn = Utils.findRequiredViewAsType(source, R.id.tvIn, "field 'tvIn'", TextView.class);
        target.rvOut = Utils.findRequiredViewAsType(source, R.id.rvOut, "field 'rvOut'", RecyclerView.class);
        target.rvIn = Utils.findRequiredViewAsType(source, R.id.rvIn, "field 'rvIn'", RecyclerView.class);
        // A single lookup serves both the tvDelete field and its click listener.
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        view7f090f8e = view;
        // Debouncing filters rapid repeat taps, so one quick double tap does not open the delete
        // confirmation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SealAcountsListDetailActivity target = this.target;
        // target is cleared on the first call, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvDate = null;
        target.tvUser = null;
        target.tvOut = null;
        target.tvIn = null;
        target.rvOut = null;
        target.rvIn = null;
        target.tvDelete = null;

        // The listener captures the activity, so removing it keeps the view from holding the
        // activity after unbind.
        view7f090f8e.setOnClickListener(null);
        view7f090f8e = null;
    }
}
