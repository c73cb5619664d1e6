/*
 * Wires a BaoLiangActivity's rvContent RecyclerView and tvSure TextView to their layout views by
 * id, and clears both fields on unbind. The one-argument constructor searches the window's decor
 * view, so the activity's layout must already be set. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class BaoLiangActivity_ViewBinding implements Unbinder {
  private BaoLiangActivity target;

  public BaoLiangActivity_ViewBinding(BaoLiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoLiangActivity_ViewBinding(BaoLiangActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoLiangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvSure = null;
  }
}
