/*
 * Binds JobSearchActivity's annotated view fields to views found under a root view and routes
 * clicks on five views to its onViewClicked. Building the binding looks up every view at once, and
 * unbind undoes all of it. unbind may run only once per binding.
 */
package com.ellerel.usinglabor.main.job.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;

public class JobSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private JobSearchActivity target;

  /**
   * Each click-source view is kept so unbind can remove its listener.
   */
  private View view7f090806;

  private View view7f090358;

  private View view7f09035b;

  private View view7f09035e;

  private View view7f090324;

  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    target.queryLl = Utils.findRequiredViewAsType(source, R.id.query_ll, "field 'queryLl'", LinearLayout.class);
    target.condition1Tv = Utils.findRequiredViewAsType(source, R.id.condition1_tv, "field 'condition1Tv'", TextView.class);
    target.condition1Iv = Utils.findRequiredViewAsType(source, R.id.condition1_iv, "field 'condition1Iv'", ImageView.class);
    target.condition2Tv = Utils.findRequiredViewAsType(source, R.id.condition2_tv, "field 'condition2Tv'", TextView.class);
    target.condition2Iv = Utils.findRequiredViewAsType(source, R.id.condition2_iv, "field 'condition2Iv'", ImageView.class);
    target.condition3Tv = Utils.findRequiredViewAsType(source, R.id.condition3_tv, "field 'condition3Tv'", TextView.class);
    target.condition3Iv = Utils.findRequiredViewAsType(source, R.id.condition3_iv, "field 'condition3Iv'", ImageView.class);
    target.headLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'headLl'", LinearLayout.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.seachHistoryLl = Utils.findRequiredViewAsType(source, R.id.seach_history_ll, "field 'seachHistoryLl'", LinearLayout.class);
    target.seachHistoryRv = Utils.findRequiredViewAsType(source, R.id.seach_history_rv, "field 'seachHistoryRv'", RecyclerView.class);
    target.seachHotTv = Utils.findRequiredViewAsType(source, R.id.seach_hot_tv, "field 'seachHotTv'", TextView.class);
    target.seachHotRv = Utils.findRequiredViewAsType(source, R.id.seach_hot_rv, "field 'seachHotRv'", RecyclerView.class);
    target.seachHintLl = Utils.findRequiredViewAsType(source, R.id.seach_hint_ll, "field 'seachHintLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", MYRecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onViewClicked'");
    view7f090806 = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still pending, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition1_ll, "method 'onViewClicked'");
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition2_ll, "method 'onViewClicked'");
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition3_ll, "method 'onViewClicked'");
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_history_tv, "method 'onViewClicked'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JobSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbinding.
    target.queryEt = null;
    target.queryLl = null;
    target.condition1Tv = null;
    target.condition1Iv = null;
    target.condition2Tv = null;
    target.condition2Iv = null;
    target.condition3Tv = null;
    target.condition3Iv = null;
    target.headLl = null;
    target.topLl = null;
    target.seachHistoryLl = null;
    target.seachHistoryRv = null;
    target.seachHotTv = null;
    target.seachHotRv = null;
    target.seachHintLl = null;
    target.contentRv = null;
    target.easylayout = null;

    // Removes each listener so the views stop referring to the activity through their listeners.
    view7f090806.setOnClickListener(null);
    view7f090806 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
  }
}
