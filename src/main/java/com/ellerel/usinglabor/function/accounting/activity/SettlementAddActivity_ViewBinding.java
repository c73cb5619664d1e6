/*
 * Binds SettlementAddActivity's view fields by resource id and sends clicks on the two date
 * labels, the select-all row and the confirm button to its onViewClicked. Each click goes through
 * a DebouncingOnClickListener. unbind nulls the activity's fields and detaches the four listeners.
 * It can run only once, because target is cleared on the first call.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SettlementAddActivity_ViewBinding implements Unbinder {
    private SettlementAddActivity target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View view7f090ee5;
    private View view7f090ed6;
    private View view7f09036e;
    private View view7f09010f;

    public SettlementAddActivity_ViewBinding(SettlementAddActivity target) {
        // With no source view given, lookups search the window's decor view, so the whole activity
        // layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public SettlementAddActivity_ViewBinding(final SettlementAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails the binding when the id is missing. The description text names
        // the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.time_start_tv, "field 'timeStartTv' and method 'onViewClicked'");
        target.timeStartTv = Utils.castView(view, R.id.time_start_tv, "field 'timeStartTv'", TextView.class);
        view7f090ee5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_end_tv, "field 'timeEndTv' and method 'onViewClicked'");
        target.timeEndTv = Utils.castView(view, R.id.time_end_tv, "field 'timeEndTv'", TextView.class);
        view7f090ed6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views get no click listener, so they are cast straight to their types and not
        // kept for unbind.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.allSelectorIv = Utils.findRequiredViewAsType(source, R.id.all_selector_iv, "field 'allSelectorIv'", ImageView.class);
        target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_selector_ll, "method 'onViewClicked'");
        view7f09010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        view7f09036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettlementAddActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timeStartTv = null;
        target.timeEndTv = null;
        target.contentRv = null;
        target.allSelectorIv = null;
        target.totalCountTv = null;
        target.totalMoneyTv = null;

        view7f090ee5.setOnClickListener(null);
        view7f090ee5 = null;
        view7f090ed6.setOnClickListener(null);
        view7f090ed6 = null;
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
    }
}
