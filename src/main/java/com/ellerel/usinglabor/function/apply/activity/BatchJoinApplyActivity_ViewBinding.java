/*
 * Finds this activity's rv, tv_desc and ll_apply views, stores the first two in its fields, and
 * sends ll_apply clicks through a DebouncingOnClickListener to onViewClicked; unbind undoes all of
 * this.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class BatchJoinApplyActivity_ViewBinding implements Unbinder {
  private BatchJoinApplyActivity target;

  private View llApplyView;

  public BatchJoinApplyActivity_ViewBinding(BatchJoinApplyActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BatchJoinApplyActivity_ViewBinding(final BatchJoinApplyActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvdDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvdDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
    llApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BatchJoinApplyActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvdDesc = null;

    // Removes the listener so the view no longer calls back into the activity.
    llApplyView.setOnClickListener(null);
    llApplyView = null;
  }
}
