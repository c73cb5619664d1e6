/*
 * Binds InstantFragment's view fields to views looked up by id under the given root view, and
 * sends clicks on eight views to the fragment's single onViewClicked handler. The constructor does
 * all lookups and listener wiring, and unbind reverses it. unbind clears the fragment fields and
 * the eight listener views it kept, and it may run only once per binding. Each lookup goes through
 * ButterKnife's Utils, which throws when a required id is absent or the view has the wrong type.
 * The quoted description strings are used only in those error messages.
 */
package com.ellerel.usinglabor.function.site.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class InstantFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can reach the fragment, and set to null there to mark the binding as
     * cleared.
     */
    private InstantFragment target;

    /**
     * Each clickable view is kept here, including the four views that have no fragment field.
     * unbind needs these references to detach their listeners.
     */
    private View lookdownTvView;
    private View sideTvView;
    private View refreshIvView;
    private View workerStatusLlView;
    private View gobackLlView;
    private View noticeTvView;
    private View warningLlView;
    private View moreLlView;

    public InstantFragment_ViewBinding(final InstantFragment target, View source) {
        this.target = target;

        View view;
        // Plain field bindings: findRequiredViewAsType finds the view and casts it in one step,
        // and it fails fast at bind time if the layout lacks the id.
        target.siteFl = Utils.findRequiredViewAsType(source, R.id.site_fl, "field 'siteFl'", FrameLayout.class);
        target.attendTv = Utils.findRequiredViewAsType(source, R.id.attend_tv, "field 'attendTv'", TextView.class);
        target.onsiteTv = Utils.findRequiredViewAsType(source, R.id.onsite_tv, "field 'onsiteTv'", TextView.class);
        target.offsiteTv = Utils.findRequiredViewAsType(source, R.id.offsite_tv, "field 'offsiteTv'", TextView.class);
        target.offlineTv = Utils.findRequiredViewAsType(source, R.id.offline_tv, "field 'offlineTv'", TextView.class);
        // For views that are both a field and a click target, the view is looked up once. It is
        // then cast for the field, stored for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.lookdown_tv, "field 'lookdownTv' and method 'onViewClicked'");
        target.lookdownTv = Utils.castView(view, R.id.lookdown_tv, "field 'lookdownTv'", TextView.class);
        lookdownTvView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every
        // listener here forwards the clicked view, so onViewClicked must tell targets apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.side_tv, "field 'sideTv' and method 'onViewClicked'");
        target.sideTv = Utils.castView(view, R.id.side_tv, "field 'sideTv'", TextView.class);
        sideTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lineV is typed as a plain View, so it needs no cast.
        target.lineV = Utils.findRequiredView(source, R.id.line_v, "field 'lineV'");
        target.mContainerVP = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'mContainerVP'", ViewPager2.class);
        target.prjRv = Utils.findRequiredViewAsType(source, R.id.prj_rv, "field 'prjRv'", RecyclerView.class);
        target.todayLl = Utils.findRequiredViewAsType(source, R.id.today_ll, "field 'todayLl'", LinearLayout.class);
        target.workerLl = Utils.findRequiredViewAsType(source, R.id.worker_ll, "field 'workerLl'", LinearLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.onsiteTimeTv = Utils.findRequiredViewAsType(source, R.id.onsite_time_tv, "field 'onsiteTimeTv'", TextView.class);
        target.offsiteTotalTv = Utils.findRequiredViewAsType(source, R.id.offsite_total_tv, "field 'offsiteTotalTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.notice_tv, "field 'noticeTv' and method 'onViewClicked'");
        target.noticeTv = Utils.castView(view, R.id.notice_tv, "field 'noticeTv'", TextView.class);
        noticeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.warning_ll, "field 'warningLl' and method 'onViewClicked'");
        target.warningLl = Utils.castView(view, R.id.warning_ll, "field 'warningLl'", LinearLayout.class);
        warningLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.offsiteStatusTv = Utils.findRequiredViewAsType(source, R.id.offsite_status_tv, "field 'offsiteStatusTv'", TextView.class);
        // refresh_iv, worker_status_ll, goback_ll and more_ll are bound only for clicks. The
        // fragment has no field for them, so only this class holds them.
        view = Utils.findRequiredView(source, R.id.refresh_iv, "method 'onViewClicked'");
        refreshIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.worker_status_ll, "method 'onViewClicked'");
        workerStatusLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goback_ll, "method 'onViewClicked'");
        gobackLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_ll, "method 'onViewClicked'");
        moreLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InstantFragment target = this.target;
        // A second unbind, or an unbind after a failed construction path, ends here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the work is done, so the guard above trips on any later call.
        this.target = null;

        // Dropping the fragment's references lets the view hierarchy be released while the
        // fragment instance lives on.
        target.siteFl = null;
        target.attendTv = null;
        target.onsiteTv = null;
        target.offsiteTv = null;
        target.offlineTv = null;
        target.lookdownTv = null;
        target.sideTv = null;
        target.lineV = null;
        target.mContainerVP = null;
        target.prjRv = null;
        target.todayLl = null;
        target.workerLl = null;
        target.headIv = null;
        target.nameTv = null;
        target.onsiteTimeTv = null;
        target.offsiteTotalTv = null;
        target.noticeTv = null;
        target.warningLl = null;
        target.offsiteStatusTv = null;

        // Each listener captures the fragment. Removing them stops the views from keeping it
        // reachable, and nulling the fields drops this object's own references.
        lookdownTvView.setOnClickListener(null);
        lookdownTvView = null;
        sideTvView.setOnClickListener(null);
        sideTvView = null;
        refreshIvView.setOnClickListener(null);
        refreshIvView = null;
        workerStatusLlView.setOnClickListener(null);
        workerStatusLlView = null;
        gobackLlView.setOnClickListener(null);
        gobackLlView = null;
        noticeTvView.setOnClickListener(null);
        noticeTvView = null;
        warningLlView.setOnClickListener(null);
        warningLlView = null;
        moreLlView.setOnClickListener(null);
        moreLlView = null;
    }
}
