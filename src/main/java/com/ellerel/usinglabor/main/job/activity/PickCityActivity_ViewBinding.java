/*
 * Connects PickCityActivity's annotated fields and click handler to its layout. Each required view
 * is looked up in the source view and assigned to its field. Taps on the top view and the retry
 * row are routed to onViewClicked through debouncing listeners. unbind reverses all of this
 * exactly once.
 */
package com.ellerel.usinglabor.main.job.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PickCityActivity_ViewBinding implements Unbinder {
    private PickCityActivity target;

    private View topView;
    private View retryView;

    public PickCityActivity_ViewBinding(PickCityActivity target) {
        // With no explicit source, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PickCityActivity_ViewBinding(final PickCityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onViewClicked'");
        target.top = view;
        topView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.curCityTv = Utils.findRequiredViewAsType(source, R.id.cur_city_tv, "field 'curCityTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.retry_ll, "field 'retryLl' and method 'onViewClicked'");
        target.retryLl = Utils.castView(view, R.id.retry_ll, "field 'retryLl'", LinearLayout.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.provinceRv = Utils.findRequiredViewAsType(source, R.id.province_rv, "field 'provinceRv'", RecyclerView.class);
        target.cityRv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'cityRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PickCityActivity target = this.target;
        // A second unbind call throws, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top = null;
        target.curCityTv = null;
        target.retryLl = null;
        target.provinceRv = null;
        target.cityRv = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        topView.setOnClickListener(null);
        topView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
