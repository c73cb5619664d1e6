/*
 * Binds PickWorkerActivity's views for Butter Knife: it assigns the list view, routes clicks on
 * the clean and add buttons to the activity's onViewClicked, and undoes all of it in unbind.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PickWorkerActivity_ViewBinding implements Unbinder {
    private PickWorkerActivity target;
    /**
     * The clicked views are kept so unbind can remove their listeners after the activity's field
     * is cleared.
     */
    private View cleanTv;
    private View addTv;

    /**
     * The one-argument form searches the activity window's decor view.
     */
    public PickWorkerActivity_ViewBinding(PickWorkerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PickWorkerActivity_ViewBinding(final PickWorkerActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout, so a missing view fails
        // at bind time rather than later.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.clean_tv, "method 'onViewClicked'");
        cleanTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
        addTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PickWorkerActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;

        cleanTv.setOnClickListener(null);
        cleanTv = null;
        addTv.setOnClickListener(null);
        addTv = null;
    }
}
