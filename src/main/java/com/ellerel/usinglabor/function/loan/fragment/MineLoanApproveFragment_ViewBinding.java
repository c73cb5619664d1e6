/*
 * Binds MineLoanApproveFragment's RecyclerView and refresh layout from the given root view and
 * clears them again in unbind. Both views are required lookups, so a missing ID or a view of the
 * wrong type fails while binding. No listeners are attached, so unbind only clears the two fields
 * and the target reference.
 */
package com.ellerel.usinglabor.function.loan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class MineLoanApproveFragment_ViewBinding implements Unbinder {
  private MineLoanApproveFragment target;

  @UiThread
  public MineLoanApproveFragment_ViewBinding(MineLoanApproveFragment target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLoanApproveFragment target = this.target;
    // The target reference is nulled before the fields are cleared, so a repeated unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.easylayout = null;
  }
}
