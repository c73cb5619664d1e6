/*
 * Binds AttendModifyActivity's layout views to its fields and routes clicks on the date row, the
 * two mode tabs and the next button to its onViewClicked method. The constructor finds each
 * required view by id, casts it to the field's type and attaches a debouncing click listener.
 * unbind later clears the fields and detaches those listeners, and may run only once.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AttendModifyActivity_ViewBinding implements Unbinder {
    private AttendModifyActivity target;

    /**
     * Each field keeps a view that received a click listener so unbind can remove it again.
     */
    private View view2131297316;
    private View view2131300601;
    private View view2131296741;
    private View view2131298735;

    /**
     * Uses the window's decor view as the search root, so the content layout must already be set
     * when this runs.
     */
    public AttendModifyActivity_ViewBinding(AttendModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendModifyActivity_ViewBinding(final AttendModifyActivity target, View source) {
        this.target = target;

        View view;
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        // findRequiredView fails with the given description when the id is missing from the
        // layout, naming both the field and the click method.
        view = Utils.findRequiredView(source, R.id.date_ll, "field 'dateLl' and method 'onViewClicked'");
        target.dateLl = Utils.castView(view, R.id.date_ll, "field 'dateLl'", LinearLayout.class);
        view2131297316 = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // rapid taps don't open two pickers or send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.batch_tv, "field 'batchTv' and method 'onViewClicked'");
        target.batchTv = Utils.castView(view, R.id.batch_tv, "field 'batchTv'", TextView.class);
        view2131296741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unify_tv, "field 'unifyTv' and method 'onViewClicked'");
        target.unifyTv = Utils.castView(view, R.id.unify_tv, "field 'unifyTv'", TextView.class);
        view2131300601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
        view2131298735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttendModifyActivity target = this.target;
        // A second unbind call throws instead of clearing fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTv = null;
        target.dateLl = null;
        target.batchTv = null;
        target.unifyTv = null;
        target.contentRv = null;
        target.nextTv = null;

        // Detaching the listeners stops the views from holding the activity after unbinding.
        view2131297316.setOnClickListener(null);
        view2131297316 = null;
        view2131296741.setOnClickListener(null);
        view2131296741 = null;
        view2131300601.setOnClickListener(null);
        view2131300601 = null;
        view2131298735.setOnClickListener(null);
        view2131298735 = null;
    }
}
