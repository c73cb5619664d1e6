/*
 * Binds PayRiskPlanActivity's annotated fields to views found by id and wires the clicks that its
 * onViewClicked method declares. The constructor finds each view in the source view and assigns it
 * to the activity field. For the five clickable views it also installs a DebouncingOnClickListener
 * that forwards the clicked view to onViewClicked, and keeps that view in its own field. unbind
 * undoes this once: it clears the activity's fields, detaches the listeners from the kept views
 * and drops them.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PayRiskPlanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    private PayRiskPlanActivity target;

    /**
     * These fields hold the views that carry a listener, so unbind can detach them. One of them is
     * goto_alipay_ll, which has no field on the activity.
     */
    private View view7f090e38;
    private View view7f090e49;
    private View view7f090a94;
    private View view7f090a96;
    private View view7f0905c7;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this binding is created.
     */
    public PayRiskPlanActivity_ViewBinding(PayRiskPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayRiskPlanActivity_ViewBinding(final PayRiskPlanActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the id is missing from the layout, and the message
        // names the field. The typed variants also fail when the view is of another class.
        target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
        target.tab1V = Utils.findRequiredView(source, R.id.tab1_v, "field 'tab1V'");
        view = Utils.findRequiredView(source, R.id.tab1_fl, "field 'tab1Fl' and method 'onViewClicked'");
        target.tab1Fl = Utils.castView(view, R.id.tab1_fl, "field 'tab1Fl'", FrameLayout.class);
        view7f090e38 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
        target.tab2V = Utils.findRequiredView(source, R.id.tab2_v, "field 'tab2V'");
        view = Utils.findRequiredView(source, R.id.tab2_fl, "field 'tab2Fl' and method 'onViewClicked'");
        target.tab2Fl = Utils.castView(view, R.id.tab2_fl, "field 'tab2Fl'", FrameLayout.class);
        view7f090e49 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.page1Ll = Utils.findRequiredViewAsType(source, R.id.page1_ll, "field 'page1Ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pay_risk_plan_2_1_tv, "field 'payRiskPlan21Tv' and method 'onViewClicked'");
        target.payRiskPlan21Tv = Utils.castView(view, R.id.pay_risk_plan_2_1_tv, "field 'payRiskPlan21Tv'", TextView.class);
        view7f090a94 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_risk_plan_2_3_tv, "field 'payRiskPlan23Tv' and method 'onViewClicked'");
        target.payRiskPlan23Tv = Utils.castView(view, R.id.pay_risk_plan_2_3_tv, "field 'payRiskPlan23Tv'", TextView.class);
        view7f090a96 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.page2Ll = Utils.findRequiredViewAsType(source, R.id.page2_ll, "field 'page2Ll'", LinearLayout.class);
        // This view is only a click target, so only the listener is bound and no activity field is
        // set.
        view = Utils.findRequiredView(source, R.id.goto_alipay_ll, "method 'onViewClicked'");
        view7f0905c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayRiskPlanActivity target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab1Tv = null;
        target.tab1V = null;
        target.tab1Fl = null;
        target.tab2Tv = null;
        target.tab2V = null;
        target.tab2Fl = null;
        target.page1Ll = null;
        target.payRiskPlan21Tv = null;
        target.payRiskPlan23Tv = null;
        target.page2Ll = null;

        // Removing the listeners stops the anonymous classes, which hold the activity, from
        // staying reachable through these views.
        view7f090e38.setOnClickListener(null);
        view7f090e38 = null;
        view7f090e49.setOnClickListener(null);
        view7f090e49 = null;
        view7f090a94.setOnClickListener(null);
        view7f090a94 = null;
        view7f090a96.setOnClickListener(null);
        view7f090a96 = null;
        view7f0905c7.setOnClickListener(null);
        view7f0905c7 = null;
    }
}
