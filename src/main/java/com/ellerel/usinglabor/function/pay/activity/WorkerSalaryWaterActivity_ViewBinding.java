/*
 * Binds five views of WorkerSalaryWaterActivity by resource id into its fields, and clears them
 * again on unbind. The binding holds the activity between the two steps, and unbind may run only
 * once.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class WorkerSalaryWaterActivity_ViewBinding implements Unbinder {
    private WorkerSalaryWaterActivity target;

    public WorkerSalaryWaterActivity_ViewBinding(WorkerSalaryWaterActivity target) {
        // Uses the window's decor view as the search root, so all five ids must be somewhere in
        // the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    public WorkerSalaryWaterActivity_ViewBinding(WorkerSalaryWaterActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // of the given class.
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
        target.paidTotalTv = Utils.findRequiredViewAsType(source, R.id.paid_total_tv, "field 'paidTotalTv'", TextView.class);
        target.unpayTotalTv = Utils.findRequiredViewAsType(source, R.id.unpay_total_tv, "field 'unpayTotalTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WorkerSalaryWaterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields means a second unbind fails the null check above.
        this.target = null;

        target.payTv = null;
        target.paidTotalTv = null;
        target.unpayTotalTv = null;
        target.contentRv = null;
        target.easylayout = null;
    }
}
