/*
 * Binds MineLoanApproveActivity's tab labels, indicators, tab frames and pager by ID, wires both
 * tab frames to onViewClicked, and undoes all of this in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument constructor does the lookups. Every
 * lookup is a required one, so a missing ID or a wrong view type fails when binding happens rather
 * than on first use. The frame views are also kept in fields of this class so that unbind can
 * detach their click listeners after the target's fields are cleared.
 */
package com.ellerel.usinglabor.function.loan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MineLoanApproveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private MineLoanApproveActivity target;

  private View tab1FlView;
  private View tab2FlView;

  @UiThread
  public MineLoanApproveActivity_ViewBinding(MineLoanApproveActivity target) {
    // The whole window is used as the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLoanApproveActivity_ViewBinding(final MineLoanApproveActivity target, View source) {
    this.target = target;

    View view;
    target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
    target.tab1V = Utils.findRequiredView(source, R.id.tab1_v, "field 'tab1V'");
    target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
    target.tab2V = Utils.findRequiredView(source, R.id.tab2_v, "field 'tab2V'");
    // Each tab frame is both a bound field and a click source, so the view is looked up once and
    // reused for the cast, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.tab1_fl, "field 'tab1Fl' and method 'onViewClicked'");
    target.tab1Fl = Utils.castView(view, R.id.tab1_fl, "field 'tab1Fl'", FrameLayout.class);
    tab1FlView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, and forwards the rest to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_fl, "field 'tab2Fl' and method 'onViewClicked'");
    target.tab2Fl = Utils.castView(view, R.id.tab2_fl, "field 'tab2Fl'", FrameLayout.class);
    tab2FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLoanApproveActivity target = this.target;
    // Guards against a double unbind, since the fields below would otherwise be cleared on a
    // target that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1Tv = null;
    target.tab1V = null;
    target.tab2Tv = null;
    target.tab2V = null;
    target.tab1Fl = null;
    target.tab2Fl = null;
    target.contentVp = null;

    // Removing the listeners stops the frames from keeping the activity reachable through the
    // anonymous listener classes.
    tab1FlView.setOnClickListener(null);
    tab1FlView = null;
    tab2FlView.setOnClickListener(null);
    tab2FlView = null;
  }
}
