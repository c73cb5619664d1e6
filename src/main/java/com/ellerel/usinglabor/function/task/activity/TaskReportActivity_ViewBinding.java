/*
 * Binds TaskReportActivity's two RecyclerViews, its description EditText and its record_ll layout,
 * and routes clicks on record_ll to onViewClicked. The record_ll view is also kept in its own
 * field, so that unbind can remove the click listener after setting the bound fields to null.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.ellerel.usinglabor.function.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class TaskReportActivity_ViewBinding implements Unbinder {
    private TaskReportActivity target;

    private View view7f090c16;

    @UiThread
    public TaskReportActivity_ViewBinding(TaskReportActivity target) {
        // The activity's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskReportActivity_ViewBinding(final TaskReportActivity target, View source) {
        this.target = target;

        target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
        target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
        target.describeEt = Utils.findRequiredViewAsType(source, R.id.describe_et, "field 'describeEt'", EditText.class);
        View view;
        // record_ll is looked up once as a plain View, then cast for the field and kept for the
        // listener.
        view = Utils.findRequiredView(source, R.id.record_ll, "field 'recordLl' and method 'onViewClicked'");
        target.recordLl = Utils.castView(view, R.id.record_ll, "field 'recordLl'", LinearLayout.class);
        view7f090c16 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // opens the recorder dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind call fail the check above.
        this.target = null;

        target.recordRv = null;
        target.photoRv = null;
        target.describeEt = null;
        target.recordLl = null;

        // Removing the listener cuts the link from the view back to the activity through the
        // anonymous class's captured target.
        view7f090c16.setOnClickListener(null);
        view7f090c16 = null;
    }
}
