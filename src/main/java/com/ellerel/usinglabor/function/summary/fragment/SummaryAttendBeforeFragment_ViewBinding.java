/*
 * Connects SummaryAttendBeforeFragment to its layout. Each bound field is looked up in the source
 * view and cast to its declared type, and the two arrows and the date row get click listeners that
 * forward to onViewClicked. The clickable views are kept in fields so unbind can remove their
 * listeners before dropping the fragment and view references.
 */
package com.ellerel.usinglabor.function.summary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SummaryAttendBeforeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. A null value marks the binding as already
     * released.
     */
    private SummaryAttendBeforeFragment target;

    private View prevIvView;
    private View nextIvView;
    private View dateLlView;

    public SummaryAttendBeforeFragment_ViewBinding(final SummaryAttendBeforeFragment target, View source) {
        this.target = target;

        target.attendRv = Utils.findRequiredViewAsType(source, R.id.attend_rv, "field 'attendRv'", RecyclerView.class);
        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.prev_iv, "field 'prevIv' and method 'onViewClicked'");
        target.prevIv = Utils.castView(view, R.id.prev_iv, "field 'prevIv'", ImageView.class);
        prevIvView = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
        // double tap does not move the date twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
        target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
        nextIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);

        // date_ll has no field and is only a click target, so just the view reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.date_ll, "method 'onViewClicked'");
        dateLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SummaryAttendBeforeFragment target = this.target;
        // Calling unbind twice fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attendRv = null;
        target.prevIv = null;
        target.dateTv = null;
        target.nextIv = null;
        target.contentRv = null;

        // Removing the listeners stops the views from holding the fragment, which each anonymous
        // listener captures, after the binding is released.
        prevIvView.setOnClickListener(null);
        prevIvView = null;
        nextIvView.setOnClickListener(null);
        nextIvView = null;
        dateLlView.setOnClickListener(null);
        dateLlView = null;
    }
}
