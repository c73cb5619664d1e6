/*
 * Connects UnderwayActivity's view fields and click handler to its layout. The constructor looks
 * up each id in the given root view, assigns the required views to the activity's fields, and
 * routes taps on finish_tv and look_ll through a debouncing listener to onViewClicked. unbind
 * undoes this: it nulls the fields, detaches both listeners, and can run only once per binding.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class UnderwayActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private UnderwayActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View finishTvView;
    private View lookLlView;

    public UnderwayActivity_ViewBinding(UnderwayActivity target) {
        // Uses the activity's decor view as the root, so lookups search its whole window.
        this(target, target.getWindow().getDecorView());
    }

    public UnderwayActivity_ViewBinding(final UnderwayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view has another
        // type, so the activity never receives a null field from here.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
        target.progressV = Utils.findRequiredView(source, R.id.progress_v, "field 'progressV'");
        target.progressBgLl = Utils.findRequiredViewAsType(source, R.id.progress_bg_ll, "field 'progressBgLl'", LinearLayout.class);
        target.durationRealTv = Utils.findRequiredViewAsType(source, R.id.duration_real_tv, "field 'durationRealTv'", TextView.class);
        target.slipperIv = Utils.findRequiredViewAsType(source, R.id.slipper_iv, "field 'slipperIv'", ImageView.class);
        target.slipperRl = Utils.findRequiredViewAsType(source, R.id.slipper_rl, "field 'slipperRl'", RelativeLayout.class);
        target.durationPredictTv = Utils.findRequiredViewAsType(source, R.id.duration_predict_tv, "field 'durationPredictTv'", TextView.class);
        target.underwayLl = Utils.findRequiredViewAsType(source, R.id.underway_ll, "field 'underwayLl'", LinearLayout.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.workerNameTv = Utils.findRequiredViewAsType(source, R.id.worker_name_tv, "field 'workerNameTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        // finish_tv is looked up once and serves both as the finishTv field and as a click source.
        view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finishTv' and method 'onViewClicked'");
        target.finishTv = Utils.castView(view, R.id.finish_tv, "field 'finishTv'", TextView.class);
        finishTvView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // look_ll has no field on the activity; it is found only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.look_ll, "method 'onViewClicked'");
        lookLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnderwayActivity target = this.target;
        // A second unbind throws instead of working on bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.dayTv = null;
        target.progressV = null;
        target.progressBgLl = null;
        target.durationRealTv = null;
        target.slipperIv = null;
        target.slipperRl = null;
        target.durationPredictTv = null;
        target.underwayLl = null;
        target.timeTv = null;
        target.lookTv = null;
        target.headIv = null;
        target.workerNameTv = null;
        target.contentRv = null;
        target.finishTv = null;

        // Detaching the listeners drops the views' references to the activity held through the
        // anonymous click handlers.
        finishTvView.setOnClickListener(null);
        finishTvView = null;
        lookLlView.setOnClickListener(null);
        lookLlView = null;
    }
}
