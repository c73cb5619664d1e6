/*
 * Attaches PublishInfoFragment's bound fields and its onViewClicked handler to views in an
 * inflated layout, and undoes that in unbind. The constructor finds each required view by id,
 * casts it to the field's type and assigns it to the target. It gives five clickable views a
 * debouncing listener that forwards the clicked view to target.onViewClicked, and keeps those
 * views in fields so unbind can detach them. unbind may run only once.
 */
package com.ellerel.usinglabor.function.recruit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class PublishInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks bindings as already cleared.
     */
    private PublishInfoFragment target;

    /**
     * Each of these five fields holds one clickable view, in the order the constructor assigns
     * them: location_et, class_yes_tv, class_no_tv, bottom_tv and location_iv.
     */
    private View view7f0908ab;
    private View view7f090322;
    private View view7f09031f;
    private View view7f09021d;
    private View view7f0908ac;

    public PublishInfoFragment_ViewBinding(final PublishInfoFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field, so a missing or mistyped view id fails with a
        // message pointing at durationEt.
        target.durationEt = Utils.findRequiredViewAsType(source, R.id.duration_et, "field 'durationEt'", MYEditText.class);
        // locationEt is both a field and a click target, so it is looked up once, cast, stored and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.location_et, "field 'locationEt' and method 'onViewClicked'");
        target.locationEt = Utils.castView(view, R.id.location_et, "field 'locationEt'", MYEditText.class);
        view7f0908ab = view;
        // Repeated rapid taps are debounced before the shared onViewClicked, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.class_yes_tv, "field 'classYesTv' and method 'onViewClicked'");
        target.classYesTv = Utils.castView(view, R.id.class_yes_tv, "field 'classYesTv'", TextView.class);
        view7f090322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.class_no_tv, "field 'classNoTv' and method 'onViewClicked'");
        target.classNoTv = Utils.castView(view, R.id.class_no_tv, "field 'classNoTv'", TextView.class);
        view7f09031f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // skillRv is bound but has no click listener.
        target.jobRv = Utils.findRequiredViewAsType(source, R.id.job_rv, "field 'jobRv'", RecyclerView.class);
        target.skillRv = Utils.findRequiredViewAsType(source, R.id.skill_rv, "field 'skillRv'", RecyclerView.class);
        target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv' and method 'onViewClicked'");
        target.bottomTv = Utils.castView(view, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
        view7f09021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // location_iv is only a click target and has no matching field on the fragment.
        view = Utils.findRequiredView(source, R.id.location_iv, "method 'onViewClicked'");
        view7f0908ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishInfoFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.durationEt = null;
        target.locationEt = null;
        target.classYesTv = null;
        target.classNoTv = null;
        target.jobRv = null;
        target.skillRv = null;
        target.imgRv = null;
        target.bottomTv = null;

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // the forwarding lambdas.
        view7f0908ab.setOnClickListener(null);
        view7f0908ab = null;
        view7f090322.setOnClickListener(null);
        view7f090322 = null;
        view7f09031f.setOnClickListener(null);
        view7f09031f = null;
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f0908ac.setOnClickListener(null);
        view7f0908ac = null;
    }
}
