package com.ellerel.usinglabor.function.companymenu.project.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

/**
 * Binds the fields of CompanyProjectDetailsActivity to views by id and sends the clicks of three
 * buttons to its onViewClicked. unbind clears every field and listener, and it can succeed only
 * once.
 */
public class CompanyProjectDetailsActivity_ViewBinding implements Unbinder {
    private CompanyProjectDetailsActivity target;

    /**
     * The views are kept so unbind can remove their listeners. bt_tv has no field on the target,
     * so btTvView is its only reference here.
     */
    private View bt1TvView;
    private View bt2TvView;
    private View btTvView;

    public CompanyProjectDetailsActivity_ViewBinding(CompanyProjectDetailsActivity target) {
        // Uses the window's decor view as the search root, so it has to run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyProjectDetailsActivity_ViewBinding(final CompanyProjectDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. A mismatch fails here, not later.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.publisherTv = Utils.findRequiredViewAsType(source, R.id.publisher_tv, "field 'publisherTv'", TextView.class);
        target.ceoTv = Utils.findRequiredViewAsType(source, R.id.ceo_tv, "field 'ceoTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.bottomBt1Fl = Utils.findRequiredViewAsType(source, R.id.bottom_bt1_fl, "field 'bottomBt1Fl'", FrameLayout.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt1_tv, "field 'bt1Tv' and method 'onViewClicked'");
        target.bt1Tv = Utils.castView(view, R.id.bt1_tv, "field 'bt1Tv'", TextView.class);
        bt1TvView = view;
        // ButterKnife's debouncing listener ignores a second click arriving before the first has
        // been handled, so one fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt2_tv, "field 'bt2Tv' and method 'onViewClicked'");
        target.bt2Tv = Utils.castView(view, R.id.bt2_tv, "field 'bt2Tv'", TextView.class);
        bt2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomBt2Ll = Utils.findRequiredViewAsType(source, R.id.bottom_bt2_ll, "field 'bottomBt2Ll'", LinearLayout.class);
        // bt_tv is bound only for its click, since the target has no field for it.
        view = Utils.findRequiredView(source, R.id.bt_tv, "method 'onViewClicked'");
        btTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyProjectDetailsActivity target = this.target;
        // Calling unbind a second time throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.addressTv = null;
        target.timeTv = null;
        target.publisherTv = null;
        target.ceoTv = null;
        target.phoneTv = null;
        target.bottomBt1Fl = null;
        target.typeNameTv = null;
        target.phoneLl = null;
        target.bt1Tv = null;
        target.bt2Tv = null;
        target.bottomBt2Ll = null;

        // Listeners are removed so the views no longer hold a reference to the activity through
        // the anonymous classes.
        bt1TvView.setOnClickListener(null);
        bt1TvView = null;
        bt2TvView.setOnClickListener(null);
        bt2TvView = null;
        btTvView.setOnClickListener(null);
        btTvView = null;
    }
}
