/*
 * Binds SummarySalaryActivity's views through ButterKnife: the "now" TextView, the three
 * RecyclerViews, the title and total TextViews and the MultiWidthCircleView. Only the "now" view
 * gets a debounced click listener, which calls the activity's no-argument onViewClicked. unbind
 * clears every bound field and detaches that single listener.
 */
package com.ellerel.usinglabor.function.summary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MultiWidthCircleView;

public class SummarySalaryActivity_ViewBinding implements Unbinder {
    private SummarySalaryActivity target;

    /**
     * Only one clickable view needs to be remembered for unbind.
     */
    private View view7f0909ce;

    public SummarySalaryActivity_ViewBinding(SummarySalaryActivity target) {
        // The decor view of the activity's window is searched when no other root is supplied.
        this(target, target.getWindow().getDecorView());
    }

    public SummarySalaryActivity_ViewBinding(final SummarySalaryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if now_tv is absent, and castView throws
        // if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.now_tv, "field 'nowTv' and method 'onViewClicked'");
        target.nowTv = Utils.castView(view, R.id.now_tv, "field 'nowTv'", TextView.class);
        view7f0909ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the target method takes no
                // parameters.
                target.onViewClicked();
            }
        });
        // Each remaining view is found and cast in one call. A missing ID or a wrong type throws
        // during binding.
        target.dateRv = Utils.findRequiredViewAsType(source, R.id.date_rv, "field 'dateRv'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.mwcv = Utils.findRequiredViewAsType(source, R.id.mwcv, "field 'mwcv'", MultiWidthCircleView.class);
        target.mappingRv = Utils.findRequiredViewAsType(source, R.id.mapping_rv, "field 'mappingRv'", RecyclerView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SummarySalaryActivity target = this.target;
        // A repeat unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nowTv = null;
        target.dateRv = null;
        target.titleTv = null;
        target.mwcv = null;
        target.mappingRv = null;
        target.totalTv = null;
        target.contentRv = null;

        // The saved reference is still needed here, because target.nowTv was nulled above.
        view7f0909ce.setOnClickListener(null);
        view7f0909ce = null;
    }
}
