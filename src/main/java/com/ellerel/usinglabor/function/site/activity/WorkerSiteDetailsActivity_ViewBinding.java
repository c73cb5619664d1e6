/*
 * Connects the fields of a WorkerSiteDetailsActivity to the views in its layout, and routes taps
 * on the batch warning text to the activity's onViewClicked. The constructor looks up each view by
 * ID, stores it in the activity, and keeps the clickable view so its listener can be removed
 * later. Call unbind once, after which every bound field in the activity is null again.
 */
package com.ellerel.usinglabor.function.site.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class WorkerSiteDetailsActivity_ViewBinding implements Unbinder {
    private WorkerSiteDetailsActivity target;

    private View batchWarningTvView;

    /**
     * Uses the window's decor view as the search root, so the activity must already have set its
     * content view.
     */
    public WorkerSiteDetailsActivity_ViewBinding(WorkerSiteDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the ID is missing or the view has the wrong type, and the string
     * passed in names the field in that error.
     */
    public WorkerSiteDetailsActivity_ViewBinding(final WorkerSiteDetailsActivity target, View source) {
        this.target = target;

        target.offsiteBgIv = Utils.findRequiredViewAsType(source, R.id.offsite_bg_iv, "field 'offsiteBgIv'", ImageView.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.onsiteTimeTv = Utils.findRequiredViewAsType(source, R.id.onsite_time_tv, "field 'onsiteTimeTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.liveStatisticsTv = Utils.findRequiredViewAsType(source, R.id.live_statistics_tv, "field 'liveStatisticsTv'", TextView.class);
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        View view;
        // The same view is both stored in the field and given a listener, so it is fetched once
        // and kept in a local.
        target.batchWarningTv = Utils.castView(view = Utils.findRequiredView(source, R.id.batch_warning_tv, "field 'batchWarningTv' and method 'onViewClicked'"), R.id.batch_warning_tv, "field 'batchWarningTv'", TextView.class);
        batchWarningTvView = view;
        // The debouncing listener drops taps that come too close to a previous one, so
        // onViewClicked does not run twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of nulling fields twice.
        WorkerSiteDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.offsiteBgIv = null;
        target.headIv = null;
        target.nameTv = null;
        target.statusTv = null;
        target.onsiteTimeTv = null;
        target.timeTv = null;
        target.liveStatisticsTv = null;
        target.titleLl = null;
        target.contentRv = null;
        target.batchWarningTv = null;

        // The listener holds the activity, so detaching it lets the activity be freed even if the
        // view lives on.
        batchWarningTvView.setOnClickListener(null);
        batchWarningTvView = null;
    }
}
