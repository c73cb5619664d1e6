/*
 * Butter Knife binding that connects SignatureActivity's three views and routes both button clicks
 * to its onViewClicked. The constructor looks up each required view and sets a
 * DebouncingOnClickListener on the two buttons. unbind undoes this and may run only once per
 * binding.
 */
package com.ellerel.usinglabor.project.signin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.LinePathView;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    /**
     * The button views are kept so unbind can detach their listeners later.
     */
    private View view7f0902be;
    private View view7f09036e;

    public SignatureActivity_ViewBinding(SignatureActivity target) {
        // With no explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
        this.target = target;

        View view;
        // A findRequired lookup throws when the id is missing from the layout, so a renamed view
        // fails at bind time rather than as a null field.
        target.lpv = Utils.findRequiredViewAsType(source, R.id.lpv, "field 'lpv'", LinePathView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        view7f0902be = view;
        // Debouncing drops rapid repeat taps, so one tap on confirm does not save and exit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        view7f09036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignatureActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lpv = null;
        target.cancelTv = null;
        target.confirmTv = null;

        // Clearing the listeners releases the anonymous listeners that still hold the activity.
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
    }
}
