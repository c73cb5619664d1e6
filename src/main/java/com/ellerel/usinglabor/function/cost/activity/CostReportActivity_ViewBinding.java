/*
 * Connects CostReportActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's field. For the clickable views it also sets a debounced listener
 * that forwards to onViewClicked. unbind undoes this by clearing the fields and detaching the
 * listeners, and may run only once per binding.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;

public class CostReportActivity_ViewBinding implements Unbinder {
  private CostReportActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; three of them (date_ll,
   * close_date_iv, setting_condition_ll) have no activity field.
   */
  private View dateTotalTvView;
  private View sub1FlView;
  private View sub2FlView;
  private View sub3FlView;
  private View dateLlView;
  private View closeDateIvView;
  private View settingConditionLlView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; a
   * required view that is missing makes the lookup throw.
   */
  public CostReportActivity_ViewBinding(CostReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CostReportActivity_ViewBinding(final CostReportActivity target, View source) {
    this.target = target;

    View view;
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.dateRv = Utils.findRequiredViewAsType(source, R.id.date_rv, "field 'dateRv'", RecyclerView.class);
    // This view is both a field and a click source, so it is found untyped first, then cast, and
    // the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.date_total_tv, "field 'dateTotalTv' and method 'onViewClicked'");
    target.dateTotalTv = Utils.castView(view, R.id.date_total_tv, "field 'dateTotalTv'", TextView.class);
    dateTotalTvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listDateFl = Utils.findRequiredViewAsType(source, R.id.list_date_fl, "field 'listDateFl'", FrameLayout.class);
    target.date1Tv = Utils.findRequiredViewAsType(source, R.id.date1_tv, "field 'date1Tv'", TextView.class);
    target.date2Tv = Utils.findRequiredViewAsType(source, R.id.date2_tv, "field 'date2Tv'", TextView.class);
    target.diyDateLl = Utils.findRequiredViewAsType(source, R.id.diy_date_ll, "field 'diyDateLl'", LinearLayout.class);
    target.sub1TitleTv = Utils.findRequiredViewAsType(source, R.id.sub1_title_tv, "field 'sub1TitleTv'", TextView.class);
    target.sub1Tv = Utils.findRequiredViewAsType(source, R.id.sub1_tv, "field 'sub1Tv'", TextView.class);
    target.sub1Ll = Utils.findRequiredViewAsType(source, R.id.sub1_ll, "field 'sub1Ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sub1_fl, "field 'sub1Fl' and method 'onViewClicked'");
    target.sub1Fl = Utils.castView(view, R.id.sub1_fl, "field 'sub1Fl'", FrameLayout.class);
    sub1FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sub2TitleTv = Utils.findRequiredViewAsType(source, R.id.sub2_title_tv, "field 'sub2TitleTv'", TextView.class);
    target.sub2Tv = Utils.findRequiredViewAsType(source, R.id.sub2_tv, "field 'sub2Tv'", TextView.class);
    target.sub2Ll = Utils.findRequiredViewAsType(source, R.id.sub2_ll, "field 'sub2Ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sub2_fl, "field 'sub2Fl' and method 'onViewClicked'");
    target.sub2Fl = Utils.castView(view, R.id.sub2_fl, "field 'sub2Fl'", FrameLayout.class);
    sub2FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sub3TitleTv = Utils.findRequiredViewAsType(source, R.id.sub3_title_tv, "field 'sub3TitleTv'", TextView.class);
    target.sub3Tv = Utils.findRequiredViewAsType(source, R.id.sub3_tv, "field 'sub3Tv'", TextView.class);
    target.sub3Ll = Utils.findRequiredViewAsType(source, R.id.sub3_ll, "field 'sub3Ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sub3_fl, "field 'sub3Fl' and method 'onViewClicked'");
    target.sub3Fl = Utils.castView(view, R.id.sub3_fl, "field 'sub3Fl'", FrameLayout.class);
    sub3FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subLl = Utils.findRequiredViewAsType(source, R.id.sub_ll, "field 'subLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", MYRecyclerView.class);
    // Click-only views: nothing is stored on the activity, only the listener is set.
    view = Utils.findRequiredView(source, R.id.date_ll, "method 'onViewClicked'");
    dateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_date_iv, "method 'onViewClicked'");
    closeDateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_condition_ll, "method 'onViewClicked'");
    settingConditionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CostReportActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Views are nulled on the activity so it no longer reaches them after unbinding.
    target.topLl = null;
    target.dateRv = null;
    target.dateTotalTv = null;
    target.listDateFl = null;
    target.date1Tv = null;
    target.date2Tv = null;
    target.diyDateLl = null;
    target.sub1TitleTv = null;
    target.sub1Tv = null;
    target.sub1Ll = null;
    target.sub1Fl = null;
    target.sub2TitleTv = null;
    target.sub2Tv = null;
    target.sub2Ll = null;
    target.sub2Fl = null;
    target.sub3TitleTv = null;
    target.sub3Tv = null;
    target.sub3Ll = null;
    target.sub3Fl = null;
    target.subLl = null;
    target.contentRv = null;

    // Listeners are removed so the views stop holding the activity through the forwarding
    // callbacks.
    dateTotalTvView.setOnClickListener(null);
    dateTotalTvView = null;
    sub1FlView.setOnClickListener(null);
    sub1FlView = null;
    sub2FlView.setOnClickListener(null);
    sub2FlView = null;
    sub3FlView.setOnClickListener(null);
    sub3FlView = null;
    dateLlView.setOnClickListener(null);
    dateLlView = null;
    closeDateIvView.setOnClickListener(null);
    closeDateIvView = null;
    settingConditionLlView.setOnClickListener(null);
    settingConditionLlView = null;
  }
}
