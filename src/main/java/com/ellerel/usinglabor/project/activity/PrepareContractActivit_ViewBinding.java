/*
 * Wires PrepareContractActivit's confirm_tv to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks that follow too quickly; no fields are bound.
 * unbind removes the listener and clears the target, and it throws if called twice.
 */
package com.ellerel.usinglabor.project.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PrepareContractActivit_ViewBinding implements Unbinder {
    private PrepareContractActivit target;

    private View view7f09036e;

    @UiThread
    public PrepareContractActivit_ViewBinding(PrepareContractActivit target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrepareContractActivit_ViewBinding(final PrepareContractActivit target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when confirm_tv is absent from the layout, so the page fails at
        // bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        view7f09036e = view;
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
        PrepareContractActivit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view reference is dropped together with the listener so the finished page is no
        // longer reachable from it.
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
    }
}
