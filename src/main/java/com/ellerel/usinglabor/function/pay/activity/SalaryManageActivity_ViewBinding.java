/*
 * Binds SalaryManageActivity's annotated view fields by id from a root view and sends clicks on
 * the two tab frames to onViewClicked. unbind reverses all of it.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

/**
 * Keeps the target and both tab frames so unbind can clear the fields and remove the listeners it
 * set.
 */
public class SalaryManageActivity_ViewBinding implements Unbinder {
  private SalaryManageActivity target;

  private View tab1FlView;

  private View tab2FlView;

  public SalaryManageActivity_ViewBinding(SalaryManageActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SalaryManageActivity_ViewBinding(final SalaryManageActivity target, View source) {
    this.target = target;

    target.hoverTabLl = Utils.findRequiredViewAsType(source, R.id.hover_tab_ll, "field 'hoverTabLl'", LinearLayout.class);
    target.homeTabLl = Utils.findRequiredViewAsType(source, R.id.home_tab_ll, "field 'homeTabLl'", LinearLayout.class);
    View view;
    // The tab frame is found once, cast to FrameLayout, and stored in tab1FlView so unbind can
    // reach it after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.tab1_fl, "field 'tab1Fl' and method 'onViewClicked'");
    target.tab1Fl = Utils.castView(view, R.id.tab1_fl, "field 'tab1Fl'", FrameLayout.class);
    tab1FlView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so fast taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
    target.tab1V = Utils.findRequiredView(source, R.id.tab1_v, "field 'tab1V'");
    view = Utils.findRequiredView(source, R.id.tab2_fl, "field 'tab2Fl' and method 'onViewClicked'");
    target.tab2Fl = Utils.castView(view, R.id.tab2_fl, "field 'tab2Fl'", FrameLayout.class);
    tab2FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
    target.tab2V = Utils.findRequiredView(source, R.id.tab2_v, "field 'tab2V'");
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    target.queryLl = Utils.findRequiredViewAsType(source, R.id.query_ll, "field 'queryLl'", LinearLayout.class);
    target.querBgLl = Utils.findRequiredViewAsType(source, R.id.query_bg_ll, "field 'querBgLl'", FrameLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalaryManageActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null before
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hoverTabLl = null;
    target.homeTabLl = null;
    target.tab1Fl = null;
    target.tab1Tv = null;
    target.tab1V = null;
    target.tab2Fl = null;
    target.tab2Tv = null;
    target.tab2V = null;
    target.queryEt = null;
    target.queryLl = null;
    target.querBgLl = null;
    target.contentRv = null;
    target.easylayout = null;
    target.pageLl = null;

    // Removing the listeners stops the tab frames from calling back into an activity whose fields
    // are already null.
    tab1FlView.setOnClickListener(null);
    tab1FlView = null;
    tab2FlView.setOnClickListener(null);
    tab2FlView = null;
  }
}
