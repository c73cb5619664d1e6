/*
 * Connects ProgressHomeActivity's four view fields to views in a layout and detaches them again
 * later. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches the given source view. Utils.findRequiredViewAsType looks up each ID
 * and casts the view to the field's type. unbind clears the stored target before nulling the
 * fields, so it can run only once.
 */
package com.ellerel.usinglabor.function.progress.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ProgressHomeActivity_ViewBinding implements Unbinder {
  private ProgressHomeActivity target;

  public ProgressHomeActivity_ViewBinding(ProgressHomeActivity target) {
    // The decor view contains the activity's content, so the fields can be found only after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressHomeActivity_ViewBinding(ProgressHomeActivity target, View source) {
    this.target = target;

    target.attendTotalTv = Utils.findRequiredViewAsType(source, R.id.attend_total_tv, "field 'attendTotalTv'", TextView.class);
    target.progressCurCostTv = Utils.findRequiredViewAsType(source, R.id.progress_cur_cost_tv, "field 'progressCurCostTv'", TextView.class);
    target.progressOutputTv = Utils.findRequiredViewAsType(source, R.id.progress_output_tv, "field 'progressOutputTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProgressHomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendTotalTv = null;
    target.progressCurCostTv = null;
    target.progressOutputTv = null;
    target.contentRv = null;
  }
}
