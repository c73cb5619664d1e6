/*
 * Connects PunchFlowActivity's annotated fields to views found in a root view, and routes taps on
 * the "tvSure" and "tvSearch" views to its onViewClicked method. unbind reverses this by clearing
 * the fields and the listeners.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class PunchFlowActivity_ViewBinding implements Unbinder {
  private PunchFlowActivity target;

  private View tvSureView;
  private View tvSearchView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public PunchFlowActivity_ViewBinding(PunchFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchFlowActivity_ViewBinding(final PunchFlowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing from the root view or
    // has a different type.
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    tvSureView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not open the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunchFlowActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubject = null;
    target.rg = null;
    target.easylayout = null;
    target.rv = null;
    target.etSearch = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
