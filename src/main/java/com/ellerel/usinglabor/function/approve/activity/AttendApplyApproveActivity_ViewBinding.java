/*
 * Wires an AttendApplyApproveActivity's views by id into its fields and sends clicks on the two
 * tab frames to onViewClicked; unbind undoes all of it. The tab frame views are also kept in this
 * binder's own fields, because unbind needs them to remove the click listeners after the
 * activity's fields are cleared.
 */
package com.ellerel.usinglabor.function.approve.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AttendApplyApproveActivity_ViewBinding implements Unbinder {
    private AttendApplyApproveActivity target;

    private View tab1FlView;
    private View tab2FlView;

    public AttendApplyApproveActivity_ViewBinding(AttendApplyApproveActivity target) {
        // With no root given, views are looked up under the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AttendApplyApproveActivity_ViewBinding(final AttendApplyApproveActivity target, View source) {
        this.target = target;

        target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
        target.tab1V = Utils.findRequiredView(source, R.id.tab1_v, "field 'tab1V'");
        target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
        target.tab2V = Utils.findRequiredView(source, R.id.tab2_v, "field 'tab2V'");
        // The frame is looked up first as a plain View so one reference serves both the typed
        // field and the listener. Clicks pass through ButterKnife's debouncing listener before
        // reaching onViewClicked.
        View view1 = Utils.findRequiredView(source, R.id.tab1_fl, "field 'tab1Fl' and method 'onViewClicked'");
        target.tab1Fl = Utils.castView(view1, R.id.tab1_fl, "field 'tab1Fl'", FrameLayout.class);
        tab1FlView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tab2_fl, "field 'tab2Fl' and method 'onViewClicked'");
        target.tab2Fl = Utils.castView(view2, R.id.tab2_fl, "field 'tab2Fl'", FrameLayout.class);
        tab2FlView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        AttendApplyApproveActivity target = this.target;
        // Throws on a second call, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab1Tv = null;
        target.tab1V = null;
        target.tab2Tv = null;
        target.tab2V = null;
        target.tab1Fl = null;
        target.tab2Fl = null;
        target.contentVp = null;

        // Removing the listeners drops the reference to the activity that each one captured
        // through target, so the views no longer hold the activity.
        tab1FlView.setOnClickListener(null);
        tab1FlView = null;
        tab2FlView.setOnClickListener(null);
        tab2FlView = null;
    }
}
