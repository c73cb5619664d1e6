/*
 * Binds OrderTaskWorkerActivity's single list field by id and clears it in unbind. The lookup
 * searches the window's decor view and fails if content_rv is missing or is not a RecyclerView.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class OrderTaskWorkerActivity_ViewBinding implements Unbinder {
  private OrderTaskWorkerActivity target;

  @UiThread
  public OrderTaskWorkerActivity_ViewBinding(OrderTaskWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTaskWorkerActivity_ViewBinding(OrderTaskWorkerActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderTaskWorkerActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
