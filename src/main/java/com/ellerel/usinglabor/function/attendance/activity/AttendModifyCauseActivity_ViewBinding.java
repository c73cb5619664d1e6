/*
 * Binds AttendModifyCauseActivity's three views to its fields and sends clicks on the details row
 * and the confirm button to its onViewClicked method through debouncing listeners. unbind clears
 * the fields and listeners and may run only once.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class AttendModifyCauseActivity_ViewBinding implements Unbinder {
    private AttendModifyCauseActivity target;

    private View view2131298489;
    private View view2131297134;

    public AttendModifyCauseActivity_ViewBinding(AttendModifyCauseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendModifyCauseActivity_ViewBinding(final AttendModifyCauseActivity target, View source) {
        this.target = target;

        View view;
        target.workersTv = Utils.findRequiredViewAsType(source, R.id.workers_tv, "field 'workersTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", MYEditText.class);
        // The details row and confirm button are bound only for clicks; the activity keeps no
        // field for them.
        view = Utils.findRequiredView(source, R.id.look_des_ll, "method 'onViewClicked'");
        view2131298489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        view2131297134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttendModifyCauseActivity target = this.target;
        // Calling unbind a second time throws, because the target has already been cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workersTv = null;
        target.countTv = null;
        target.reasonEt = null;

        view2131298489.setOnClickListener(null);
        view2131298489 = null;
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
    }
}
