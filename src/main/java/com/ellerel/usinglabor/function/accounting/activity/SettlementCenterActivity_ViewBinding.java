/*
 * Connects the settlement screen's layout to SettlementCenterActivity. The constructor finds each
 * required view under a root view, stores fifteen of them in the activity's fields, and gives
 * thirteen clickable views a debouncing listener that forwards to onViewClicked. The clickable
 * views are also kept in this object's own fields, so that unbind can later clear the activity's
 * fields and detach every listener. A missing view, or one of the wrong type, fails during
 * construction, and unbind may run only once.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

/**
 * Holds the bound activity and the clickable views from construction until unbind.
 */
public class SettlementCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value marks the bindings as
     * already cleared.
     */
    private SettlementCenterActivity target;

    /**
     * References to each view given a listener, kept only so that unbind can remove it. query_ll
     * and all_selector_ll appear only among these, because the activity has no field for them.
     */
    private View queryEtClickView;
    private View awaitTvClickView;
    private View unclearedTvClickView;
    private View clearedAwaitTvClickView;
    private View clearedTvClickView;
    private View disputeTvClickView;
    private View bt1TvClickView;
    private View bt2TvClickView;
    private View bt3TvClickView;
    private View bt4TvClickView;
    private View bt5TvClickView;
    private View queryLlClickView;
    private View allSelectorLlClickView;

    public SettlementCenterActivity_ViewBinding(SettlementCenterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SettlementCenterActivity_ViewBinding(final SettlementCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent, and castView throws when the view is not an EditText. The same pair repeats for
        // each clickable field below.
        view = Utils.findRequiredView(source, R.id.query_et, "field 'queryEt' and method 'onViewClicked'");
        target.queryEt = Utils.castView(view, R.id.query_et, "field 'queryEt'", EditText.class);
        queryEtClickView = view;
        // DebouncingOnClickListener ignores a click that comes while an earlier click from any
        // such listener is still pending, so a fast double tap reaches onViewClicked once. Every
        // listener here routes to that single method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only shown or configured, not clicked, are looked up and cast in one call
        // with findRequiredViewAsType.
        target.queryBgLl = Utils.findRequiredViewAsType(source, R.id.query_bg_ll, "field 'queryBgLl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.await_tv, "field 'awaitTv' and method 'onViewClicked'");
        target.awaitTv = Utils.castView(view, R.id.await_tv, "field 'awaitTv'", TextView.class);
        awaitTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uncleared_tv, "field 'unclearedTv' and method 'onViewClicked'");
        target.unclearedTv = Utils.castView(view, R.id.uncleared_tv, "field 'unclearedTv'", TextView.class);
        unclearedTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cleared_await_tv, "field 'clearedAwaitTv' and method 'onViewClicked'");
        target.clearedAwaitTv = Utils.castView(view, R.id.cleared_await_tv, "field 'clearedAwaitTv'", TextView.class);
        clearedAwaitTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cleared_tv, "field 'clearedTv' and method 'onViewClicked'");
        target.clearedTv = Utils.castView(view, R.id.cleared_tv, "field 'clearedTv'", TextView.class);
        clearedTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dispute_tv, "field 'disputeTv' and method 'onViewClicked'");
        target.disputeTv = Utils.castView(view, R.id.dispute_tv, "field 'disputeTv'", TextView.class);
        disputeTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the select-all icon take no clicks themselves; the icon's clicks come
        // through its all_selector_ll container, bound further down.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.allSelectorIv = Utils.findRequiredViewAsType(source, R.id.all_selector_iv, "field 'allSelectorIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt1_tv, "field 'bt1Tv' and method 'onViewClicked'");
        target.bt1Tv = Utils.castView(view, R.id.bt1_tv, "field 'bt1Tv'", TextView.class);
        bt1TvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt2_tv, "field 'bt2Tv' and method 'onViewClicked'");
        target.bt2Tv = Utils.castView(view, R.id.bt2_tv, "field 'bt2Tv'", TextView.class);
        bt2TvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt3_tv, "field 'bt3Tv' and method 'onViewClicked'");
        target.bt3Tv = Utils.castView(view, R.id.bt3_tv, "field 'bt3Tv'", TextView.class);
        bt3TvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt4_tv, "field 'bt4Tv' and method 'onViewClicked'");
        target.bt4Tv = Utils.castView(view, R.id.bt4_tv, "field 'bt4Tv'", TextView.class);
        bt4TvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt5_tv, "field 'bt5Tv' and method 'onViewClicked'");
        target.bt5Tv = Utils.castView(view, R.id.bt5_tv, "field 'bt5Tv'", TextView.class);
        bt5TvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buttonLl = Utils.findRequiredViewAsType(source, R.id.button_ll, "field 'buttonLl'", LinearLayout.class);
        // Bound for clicks only, with no activity field, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.query_ll, "method 'onViewClicked'");
        queryLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_selector_ll, "method 'onViewClicked'");
        allSelectorLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before the field is cleared, so the activity's view fields can
        // still be nulled through it.
        SettlementCenterActivity target = this.target;
        // A second call throws, because the first has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, the activity's view fields are null, and any later use of them sees
        // null instead of a view.
        target.queryEt = null;
        target.queryBgLl = null;
        target.awaitTv = null;
        target.unclearedTv = null;
        target.clearedAwaitTv = null;
        target.clearedTv = null;
        target.disputeTv = null;
        target.contentRv = null;
        target.allSelectorIv = null;
        target.bt1Tv = null;
        target.bt2Tv = null;
        target.bt3Tv = null;
        target.bt4Tv = null;
        target.bt5Tv = null;
        target.buttonLl = null;

        // Each listener is removed before its reference is dropped, so later clicks on these views
        // no longer call into the activity.
        queryEtClickView.setOnClickListener(null);
        queryEtClickView = null;
        awaitTvClickView.setOnClickListener(null);
        awaitTvClickView = null;
        unclearedTvClickView.setOnClickListener(null);
        unclearedTvClickView = null;
        clearedAwaitTvClickView.setOnClickListener(null);
        clearedAwaitTvClickView = null;
        clearedTvClickView.setOnClickListener(null);
        clearedTvClickView = null;
        disputeTvClickView.setOnClickListener(null);
        disputeTvClickView = null;
        bt1TvClickView.setOnClickListener(null);
        bt1TvClickView = null;
        bt2TvClickView.setOnClickListener(null);
        bt2TvClickView = null;
        bt3TvClickView.setOnClickListener(null);
        bt3TvClickView = null;
        bt4TvClickView.setOnClickListener(null);
        bt4TvClickView = null;
        bt5TvClickView.setOnClickListener(null);
        bt5TvClickView = null;
        queryLlClickView.setOnClickListener(null);
        queryLlClickView = null;
        allSelectorLlClickView.setOnClickListener(null);
        allSelectorLlClickView = null;
    }
}
