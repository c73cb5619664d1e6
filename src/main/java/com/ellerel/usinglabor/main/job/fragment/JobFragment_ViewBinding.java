/*
 * Wires a JobFragment to its inflated layout. The constructor looks up ten views by id and stores
 * them in the fragment's fields. It also attaches click listeners to five views, and all five
 * forward to the fragment's single onViewClicked(View). Every lookup is required, so a layout
 * missing any of these ids throws IllegalStateException, and the description string names the
 * field or method that failed. unbind() reverses both halves: it nulls the fragment's fields and
 * detaches the five listeners. It may be called only once per binding.
 */
package com.ellerel.usinglabor.main.job.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.StatusBarView;

public class JobFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private JobFragment target;

    /**
     * These five fields keep the click views only so unbind can detach their listeners; apart from
     * publishApplyjobTv, the fragment has no field for them.
     */
    private View findJobLlView;
    private View findWorkerLlView;
    private View searchLlView;
    private View publishJobTvView;
    private View publishApplyjobTvView;

    public JobFragment_ViewBinding(final JobFragment target, View source) {
        this.target = target;

        View view;
        target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
        target.headLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'headLl'", LinearLayout.class);
        target.findJobTv = Utils.findRequiredViewAsType(source, R.id.find_job_tv, "field 'findJobTv'", TextView.class);
        target.findJobV = Utils.findRequiredView(source, R.id.find_job_v, "field 'findJobV'");
        target.findWorkerTv = Utils.findRequiredViewAsType(source, R.id.find_worker_tv, "field 'findWorkerTv'", TextView.class);
        target.findorkerV = Utils.findRequiredView(source, R.id.find_worker_v, "field 'findorkerV'");
        target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
        target.publishFl = Utils.findRequiredViewAsType(source, R.id.publish_fl, "field 'publishFl'", FrameLayout.class);
        // publishApplyjobTv is both a field and a click target, so it is found once and cast to
        // TextView, and the same view is kept for unbind; the cast throws if the layout uses
        // another widget type.
        view = Utils.findRequiredView(source, R.id.publish_applyjob_tv, "field 'publishApplyjobTv' and method 'onViewClicked'");
        target.publishApplyjobTv = Utils.castView(view, R.id.publish_applyjob_tv, "field 'publishApplyjobTv'", TextView.class);
        publishApplyjobTvView = view;
        // The debouncing listener drops clicks that arrive before its re-enable runnable, posted
        // to the main thread, has run, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only views get no fragment field; onViewClicked receives the tapped view itself,
        // which is how it can tell these four apart.
        view = Utils.findRequiredView(source, R.id.find_job_ll, "method 'onViewClicked'");
        findJobLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_worker_ll, "method 'onViewClicked'");
        findWorkerLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
        searchLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_job_tv, "method 'onViewClicked'");
        publishJobTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JobFragment target = this.target;
        // this.target is cleared before anything else, so any repeat call fails here instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.headLl = null;
        target.findJobTv = null;
        target.findJobV = null;
        target.findWorkerTv = null;
        target.findorkerV = null;
        target.topLl = null;
        target.contentVp = null;
        target.publishFl = null;
        target.publishApplyjobTv = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, so a
        // view that outlives the fragment does not keep it reachable.
        findJobLlView.setOnClickListener(null);
        findJobLlView = null;
        findWorkerLlView.setOnClickListener(null);
        findWorkerLlView = null;
        searchLlView.setOnClickListener(null);
        searchLlView = null;
        publishJobTvView.setOnClickListener(null);
        publishJobTvView = null;
        publishApplyjobTvView.setOnClickListener(null);
        publishApplyjobTvView = null;
    }
}
