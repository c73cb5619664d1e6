/*
 * Binds SubpackageInfoFragment's views by resource id into its fields and, for seven of them, also
 * sends clicks to its onViewClicked. The only constructor takes an explicit source view, so the
 * caller must pass the fragment's inflated root. unbind nulls every field, then detaches and
 * forgets each click listener, and throws if called a second time.
 */
package com.ellerel.usinglabor.function.subprj.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class SubpackageInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private SubpackageInfoFragment target;

    /**
     * Each view that also receives clicks is kept here so that unbind can detach its listener.
     */
    private View timeStartTvView;
    private View timeEndTvView;
    private View addRequestLlView;
    private View openTvView;
    private View appointTvView;
    private View appointLlView;
    private View nextTvView;

    /**
     * Every id is required, so a layout missing any of them fails here while the fragment's views
     * are being bound.
     */
    public SubpackageInfoFragment_ViewBinding(final SubpackageInfoFragment target, View source) {
        this.target = target;

        View view;
        // Field-only binding: the lookup also checks that the view is a MYEditText.
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", MYEditText.class);
        // Views that are both a field and a click target are looked up once; castView then checks
        // the type, and the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.time_start_tv, "field 'timeStartTv' and method 'onViewClicked'");
        target.timeStartTv = Utils.castView(view, R.id.time_start_tv, "field 'timeStartTv'", TextView.class);
        timeStartTvView = view;
        // Every clickable view gets its own debouncing listener, but all of them forward to the
        // same onViewClicked, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_end_tv, "field 'timeEndTv' and method 'onViewClicked'");
        target.timeEndTv = Utils.castView(view, R.id.time_end_tv, "field 'timeEndTv'", TextView.class);
        timeEndTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remark field, the two lists and the add-request row follow the same required lookup.
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", MYEditText.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.skillRv = Utils.findRequiredViewAsType(source, R.id.skill_rv, "field 'skillRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_request_ll, "field 'addRequestLl' and method 'onViewClicked'");
        target.addRequestLl = Utils.castView(view, R.id.add_request_ll, "field 'addRequestLl'", LinearLayout.class);
        addRequestLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_tv, "field 'openTv' and method 'onViewClicked'");
        target.openTv = Utils.castView(view, R.id.open_tv, "field 'openTv'", TextView.class);
        openTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // open_ll is bound only as a field; its clicks are not forwarded.
        target.openLl = Utils.findRequiredViewAsType(source, R.id.open_ll, "field 'openLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.appoint_tv, "field 'appointTv' and method 'onViewClicked'");
        target.appointTv = Utils.castView(view, R.id.appoint_tv, "field 'appointTv'", TextView.class);
        appointTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // appoint_fl is field-only, while the neighbouring appoint_ll below is also clickable.
        target.appointFl = Utils.findRequiredViewAsType(source, R.id.appoint_fl, "field 'appointFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.appoint_ll, "field 'appointLl' and method 'onViewClicked'");
        target.appointLl = Utils.castView(view, R.id.appoint_ll, "field 'appointLl'", LinearLayout.class);
        appointLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three worker views are bound as fields only and receive no click handling.
        target.workerIv = Utils.findRequiredViewAsType(source, R.id.worker_iv, "field 'workerIv'", ImageView.class);
        target.workerTv = Utils.findRequiredViewAsType(source, R.id.worker_tv, "field 'workerTv'", TextView.class);
        target.workerLl = Utils.findRequiredViewAsType(source, R.id.worker_ll, "field 'workerLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
        nextTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These last two views are field-only, so unbind has no listener to remove for them.
        target.appointBtTv = Utils.findRequiredViewAsType(source, R.id.appoint_bt_tv, "field 'appointBtTv'", TextView.class);
        target.appointBtIv = Utils.findRequiredViewAsType(source, R.id.appoint_bt_iv, "field 'appointBtIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SubpackageInfoFragment target = this.target;
        // The target is taken and cleared before any field is touched, so a repeated call throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the fragment reads null, including those for clickable
        // views.
        target.titleEt = null;
        target.timeStartTv = null;
        target.timeEndTv = null;
        target.remarkEt = null;
        target.contentRv = null;
        target.skillRv = null;
        target.addRequestLl = null;
        target.openTv = null;
        target.openLl = null;
        target.appointTv = null;
        target.appointFl = null;
        target.appointLl = null;
        target.workerIv = null;
        target.workerTv = null;
        target.workerLl = null;
        target.nextTv = null;
        target.appointBtTv = null;
        target.appointBtIv = null;

        // Removing each listener drops the reference it captured to the fragment; the view fields
        // are then nulled too.
        timeStartTvView.setOnClickListener(null);
        timeStartTvView = null;
        timeEndTvView.setOnClickListener(null);
        timeEndTvView = null;
        addRequestLlView.setOnClickListener(null);
        addRequestLlView = null;
        openTvView.setOnClickListener(null);
        openTvView = null;
        appointTvView.setOnClickListener(null);
        appointTvView = null;
        appointLlView.setOnClickListener(null);
        appointLlView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
    }
}
