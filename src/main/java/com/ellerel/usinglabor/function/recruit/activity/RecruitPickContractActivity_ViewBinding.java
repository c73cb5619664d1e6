/*
 * Binds the activity's RecyclerView and EasyRefreshLayout fields and wires bottom_tv to
 * onViewClicked through a debouncing click listener. When only the activity is passed, its
 * window's decor view is used as the lookup root. unbind reverses each step.
 */
package com.ellerel.usinglabor.function.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class RecruitPickContractActivity_ViewBinding implements Unbinder {
    private RecruitPickContractActivity target;

    /**
     * Keeps the clicked view so unbind can detach its listener later.
     */
    private View view7f09021d;

    @UiThread
    public RecruitPickContractActivity_ViewBinding(RecruitPickContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitPickContractActivity_ViewBinding(final RecruitPickContractActivity target, View source) {
        this.target = target;

        View view;
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
        // findRequiredView throws if bottom_tv is missing from the layout, so a layout without
        // this button fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.bottom_tv, "method 'onViewClicked'");
        view7f09021d = view;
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
        RecruitPickContractActivity target = this.target;
        // target is nulled below, so a second unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.easylayout = null;

        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
    }
}
