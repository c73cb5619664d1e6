/*
 * Binds MyPhotoActivity's layout views into its fields and sends clicks from seven views to the
 * activity's single onViewClicked handler, using ButterKnife's helper methods. The constructor
 * looks up each view under the source root, casts it where a field needs it, and stores it on the
 * target. It also keeps its own reference to every view that gets a click listener. unbind nulls
 * the target's fields and detaches those listeners; it works once, and a second call throws.
 */
package com.ellerel.usinglabor.function.watermark.activity.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MyPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings were already cleared.
     */
    private MyPhotoActivity target;

    /**
     * Each of these views received a click listener, and is kept here so unbind can detach it
     * without another lookup.
     */
    private View view2131231018;
    private View view2131231684;
    private View view2131231685;
    private View view2131231120;
    private View view2131231126;
    private View view2131231030;
    private View view2131230911;

    public MyPhotoActivity_ViewBinding(MyPhotoActivity target) {
        // Uses the window's decor view as the root, so views are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public MyPhotoActivity_ViewBinding(final MyPhotoActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing from the layout or the view has
        // another type, so the layout and these fields must change together.
        target.flMark = Utils.findRequiredViewAsType(source, R.id.flMark, "field 'flMark'", FrameLayout.class);
        target.containerOuterFl = Utils.findRequiredViewAsType(source, R.id.containerOuterFl, "field 'containerOuterFl'", FrameLayout.class);
        target.containerFl = Utils.findRequiredViewAsType(source, R.id.containerFl, "field 'containerFl'", FrameLayout.class);
        // This view is both a field and a click source, so it is looked up once, cast for the
        // field, and also given a listener.
        view = Utils.findRequiredView(source, R.id.ivTanHao, "field 'ivTanHao' and method 'onViewClicked'");
        target.ivTanHao = Utils.castView(view, R.id.ivTanHao, "field 'ivTanHao'", ImageView.class);
        view2131231018 = view;
        // ButterKnife's debouncing listener drops further clicks until the current one is handled,
        // which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners pass the clicked view, so onViewClicked must tell them apart
                // by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.llTips = Utils.findRequiredViewAsType(source, R.id.llTips, "field 'llTips'", LinearLayout.class);
        target.ivOrigin = Utils.findRequiredViewAsType(source, R.id.ivOrigin, "field 'ivOrigin'", ImageView.class);
        // From here on the views only get a click listener and no field on the activity.
        view = Utils.findRequiredView(source, R.id.tvWx, "method 'onViewClicked'");
        view2131231684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTzg, "method 'onViewClicked'");
        view2131231685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMark, "method 'onViewClicked'");
        view2131231120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEditMark, "method 'onViewClicked'");
        view2131231126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
        view2131231030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCloseTips, "method 'onViewClicked'");
        view2131230911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPhotoActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flMark = null;
        target.containerOuterFl = null;
        target.containerFl = null;
        target.ivTanHao = null;
        target.llTips = null;
        target.ivOrigin = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable.
        view2131231018.setOnClickListener(null);
        view2131231018 = null;
        view2131231684.setOnClickListener(null);
        view2131231684 = null;
        view2131231685.setOnClickListener(null);
        view2131231685 = null;
        view2131231120.setOnClickListener(null);
        view2131231120 = null;
        view2131231126.setOnClickListener(null);
        view2131231126 = null;
        view2131231030.setOnClickListener(null);
        view2131231030 = null;
        view2131230911.setOnClickListener(null);
        view2131230911 = null;
    }
}
