/*
 * Connects JobDetailsFragment's annotated fields to the views found under a source root. It routes
 * four clickable rows to the fragment's onViewClicked through debouncing listeners. The row views
 * are kept so unbind can detach their listeners. unbind also nulls every bound field on the
 * fragment.
 */
package com.ellerel.usinglabor.main.job.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;

public class JobDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. unbind clears it, and that is how it detects a second
   * call.
   */
  private JobDetailsFragment target;

  /**
   * The four row views are held only so unbind can remove their click listeners.
   */
  private View condition1LlView;

  private View condition2LlView;

  private View condition3LlView;

  private View addWechatGroupLlView;

  public JobDetailsFragment_ViewBinding(final JobDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // the wrong view type, so the layout has to contain every one of these ids.
    target.condition1Tv = Utils.findRequiredViewAsType(source, R.id.condition1_tv, "field 'condition1Tv'", TextView.class);
    target.condition1Iv = Utils.findRequiredViewAsType(source, R.id.condition1_iv, "field 'condition1Iv'", ImageView.class);
    target.condition2Tv = Utils.findRequiredViewAsType(source, R.id.condition2_tv, "field 'condition2Tv'", TextView.class);
    target.condition2Iv = Utils.findRequiredViewAsType(source, R.id.condition2_iv, "field 'condition2Iv'", ImageView.class);
    target.condition3Tv = Utils.findRequiredViewAsType(source, R.id.condition3_tv, "field 'condition3Tv'", TextView.class);
    target.condition3Iv = Utils.findRequiredViewAsType(source, R.id.condition3_iv, "field 'condition3Iv'", ImageView.class);
    target.conditionLl = Utils.findRequiredViewAsType(source, R.id.condition_ll, "field 'conditionLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", MYRecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    View view;
    // Each row goes through DebouncingOnClickListener, which ignores clicks that arrive right
    // after an earlier one. Every accepted click reaches the same onViewClicked, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.condition1_ll, "method 'onViewClicked'");
    condition1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition2_ll, "method 'onViewClicked'");
    condition2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition3_ll, "method 'onViewClicked'");
    condition3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_wechat_group_ll, "method 'onViewClicked'");
    addWechatGroupLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailsFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer refers to views after unbinding.
    target.condition1Tv = null;
    target.condition1Iv = null;
    target.condition2Tv = null;
    target.condition2Iv = null;
    target.condition3Tv = null;
    target.condition3Iv = null;
    target.conditionLl = null;
    target.contentRv = null;
    target.easylayout = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // fragment.
    condition1LlView.setOnClickListener(null);
    condition1LlView = null;
    condition2LlView.setOnClickListener(null);
    condition2LlView = null;
    condition3LlView.setOnClickListener(null);
    condition3LlView = null;
    addWechatGroupLlView.setOnClickListener(null);
    addWechatGroupLlView = null;
  }
}
