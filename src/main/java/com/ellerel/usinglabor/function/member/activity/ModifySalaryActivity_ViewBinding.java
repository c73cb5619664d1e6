/*
 * Connects ModifySalaryActivity's annotated fields to the views in its layout and sends clicks on
 * the modify type row, the effective date row and the confirm button to its onViewClicked. The
 * constructor must run before the activity touches those fields; unbind clears them, removes the
 * listeners and may run only once.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class ModifySalaryActivity_ViewBinding implements Unbinder {
    private ModifySalaryActivity target;

    private View modifyTypeLl;
    private View effectiveDateLl;
    private View confirmTv;

    public ModifySalaryActivity_ViewBinding(ModifySalaryActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public ModifySalaryActivity_ViewBinding(final ModifySalaryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // type, naming the field in the message.
        target.workerNameTv = Utils.findRequiredViewAsType(source, R.id.worker_name_tv, "field 'workerNameTv'", TextView.class);
        target.modifyTypeTv = Utils.findRequiredViewAsType(source, R.id.modify_type_tv, "field 'modifyTypeTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.effectiveDateTv = Utils.findRequiredViewAsType(source, R.id.effective_date_tv, "field 'effectiveDateTv'", TextView.class);
        target.salaryHistoryTv = Utils.findRequiredViewAsType(source, R.id.salary_history_tv, "field 'salaryHistoryTv'", TextView.class);
        target.salaryEt = Utils.findRequiredViewAsType(source, R.id.salary_et, "field 'salaryEt'", MYEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.modify_type_ll, "method 'onViewClicked'");
        // The clickable views are kept so unbind can remove their listeners.
        modifyTypeLl = view;
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first one, so a double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.effective_date_ll, "method 'onViewClicked'");
        effectiveDateLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        confirmTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifySalaryActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workerNameTv = null;
        target.modifyTypeTv = null;
        target.timeTv = null;
        target.effectiveDateTv = null;
        target.salaryHistoryTv = null;
        target.salaryEt = null;

        // The anonymous listeners capture target, so removing them drops their hold on the
        // activity.
        modifyTypeLl.setOnClickListener(null);
        modifyTypeLl = null;
        effectiveDateLl.setOnClickListener(null);
        effectiveDateLl = null;
        confirmTv.setOnClickListener(null);
        confirmTv = null;
    }
}
