/*
 * Wires JoinApplyActivity's view fields and click handlers from a root view. Clicks on reject,
 * agree, the role row and the type row all go to target.onViewClicked, which tells them apart by
 * the view passed in. Every view is looked up as required, so a layout missing one of these ids
 * fails at bind time rather than later. unbind reverses all of it: it clears the fields, detaches
 * the listeners and drops the target.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class JoinApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target is how a second unbind call is detected.
     */
    private JoinApplyActivity target;

    /**
     * Holds on to the clickable views so unbind can detach their listeners. role_rl and type_rl
     * are kept only here, with no field on the target.
     */
    private View agreeTvView;
    private View rejectTvView;
    private View roleRlView;
    private View typeRlView;

    public JoinApplyActivity_ViewBinding(JoinApplyActivity target) {
        // With no root view given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public JoinApplyActivity_ViewBinding(final JoinApplyActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field, and it is used in the error message if the view
        // is missing.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.operateTv = Utils.findRequiredViewAsType(source, R.id.operate_tv, "field 'operateTv'", TextView.class);
        // reject_tv is both a field and a click source, so it is found once and then cast to
        // TextView for the field.
        view = Utils.findRequiredView(source, R.id.reject_tv, "field 'rejectTv' and method 'onViewClicked'");
        target.rejectTv = Utils.castView(view, R.id.reject_tv, "field 'rejectTv'", TextView.class);
        rejectTvView = view;
        // DebouncingOnClickListener ignores further clicks that come in before the one already
        // accepted has been handled, across all debouncing listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onViewClicked'");
        target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        agreeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.salaryEt = Utils.findRequiredViewAsType(source, R.id.salary_et, "field 'salaryEt'", EditText.class);
        // role_rl is bound only for its click; no target field receives it.
        view = Utils.findRequiredView(source, R.id.role_rl, "method 'onViewClicked'");
        roleRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_rl, "method 'onViewClicked'");
        typeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JoinApplyActivity target = this.target;
        // A second call throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headIv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.contentTv = null;
        target.operateTv = null;
        target.rejectTv = null;
        target.agreeTv = null;
        target.roleTv = null;
        target.typeTv = null;
        target.salaryEt = null;

        // Detaching the listeners drops the anonymous classes that hold the target, and then the
        // stored views are released.
        agreeTvView.setOnClickListener(null);
        agreeTvView = null;
        rejectTvView.setOnClickListener(null);
        rejectTvView = null;
        roleRlView.setOnClickListener(null);
        roleRlView = null;
        typeRlView.setOnClickListener(null);
        typeRlView = null;
    }
}
