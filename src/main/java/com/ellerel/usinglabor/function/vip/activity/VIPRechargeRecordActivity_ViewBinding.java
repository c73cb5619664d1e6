/*
 * Binds VIPRechargeRecordActivity's content_rv RecyclerView into its field and clears it on
 * unbind. When no view is given, the window's decor view is the search root.
 */
package com.ellerel.usinglabor.function.vip.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class VIPRechargeRecordActivity_ViewBinding implements Unbinder {
  private VIPRechargeRecordActivity target;

  public VIPRechargeRecordActivity_ViewBinding(VIPRechargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPRechargeRecordActivity_ViewBinding(VIPRechargeRecordActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VIPRechargeRecordActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
