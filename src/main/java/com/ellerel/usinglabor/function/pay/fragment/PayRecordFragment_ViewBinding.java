/*
 * Fills the fragment's contentRv field from the content_rv view inside the given root, and clears
 * it again on unbind. After unbind, both the field and this object's reference to the fragment are
 * null.
 */
package com.ellerel.usinglabor.function.pay.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;

public class PayRecordFragment_ViewBinding implements Unbinder {
  private PayRecordFragment target;

  public PayRecordFragment_ViewBinding(PayRecordFragment target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", ChildRecyclerView.class);
  }

  @Override
  public void unbind() {
    PayRecordFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
