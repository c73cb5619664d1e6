/*
 * Finds the content RecyclerView and the page container of PaymentAccountListActivity and stores
 * them in its fields; unbind clears them. The views must be bound before init uses contentRv and
 * pageLl.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PaymentAccountListActivity_ViewBinding implements Unbinder {
  private PaymentAccountListActivity target;

  public PaymentAccountListActivity_ViewBinding(PaymentAccountListActivity target) {
    // Uses the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentAccountListActivity_ViewBinding(PaymentAccountListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given type.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentAccountListActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.contentRv = null;
    target.pageLl = null;
  }
}
