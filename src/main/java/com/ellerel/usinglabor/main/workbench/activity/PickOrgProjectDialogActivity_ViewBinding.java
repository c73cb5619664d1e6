/*
 * Wires PickOrgProjectDialogActivity's view fields and click handlers to its layout, and undoes
 * that wiring on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id in source and assigns the activity field. For tab1_fl,
 * tab2_fl and bottom_v it also keeps the view and attaches a debouncing listener that forwards to
 * onViewClicked.
 */
package com.ellerel.usinglabor.main.workbench.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PickOrgProjectDialogActivity_ViewBinding implements Unbinder {
  private PickOrgProjectDialogActivity target;

  private View tab1FlClickView;

  private View tab2FlClickView;

  private View bottomVClickView;

  @UiThread
  public PickOrgProjectDialogActivity_ViewBinding(PickOrgProjectDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickOrgProjectDialogActivity_ViewBinding(final PickOrgProjectDialogActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // source, so a layout missing any of these ids fails here at bind time.
    target.topV = Utils.findRequiredView(source, R.id.top_v, "field 'topV'");
    target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
    target.tab1V = Utils.findRequiredView(source, R.id.tab1_v, "field 'tab1V'");
    View view;
    // The view is kept in tab1FlClickView so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.tab1_fl, "field 'tab1Fl' and method 'onViewClicked'");
    target.tab1Fl = Utils.castView(view, R.id.tab1_fl, "field 'tab1Fl'", FrameLayout.class);
    tab1FlClickView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
    target.tab2V = Utils.findRequiredView(source, R.id.tab2_v, "field 'tab2V'");
    view = Utils.findRequiredView(source, R.id.tab2_fl, "field 'tab2Fl' and method 'onViewClicked'");
    target.tab2Fl = Utils.castView(view, R.id.tab2_fl, "field 'tab2Fl'", FrameLayout.class);
    tab2FlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.bottom_v, "field 'bottomV' and method 'onViewClicked'");
    target.bottomV = view;
    bottomVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickOrgProjectDialogActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topV = null;
    target.tab1Tv = null;
    target.tab1V = null;
    target.tab1Fl = null;
    target.tab2Tv = null;
    target.tab2V = null;
    target.tab2Fl = null;
    target.tabLl = null;
    target.vp = null;
    target.bottomV = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    tab1FlClickView.setOnClickListener(null);
    tab1FlClickView = null;
    tab2FlClickView.setOnClickListener(null);
    tab2FlClickView = null;
    bottomVClickView.setOnClickListener(null);
    bottomVClickView = null;
  }
}
