/*
 * Fills the activity's contentRv field from the content_rv view and clears it on unbind. The
 * one-argument constructor searches the activity's window decor view, so the content view must
 * already be set. The two-argument constructor searches any root it is given.
 */
package com.ellerel.usinglabor.function.permission.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class RolePermitActivity_ViewBinding implements Unbinder {
  private RolePermitActivity target;

  public RolePermitActivity_ViewBinding(RolePermitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RolePermitActivity_ViewBinding(RolePermitActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RolePermitActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
