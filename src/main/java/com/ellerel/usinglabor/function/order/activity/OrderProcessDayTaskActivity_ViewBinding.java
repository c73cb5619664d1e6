/*
 * Binds OrderProcessDayTaskActivity's two annotated view fields to the views with matching ids,
 * and clears them again in unbind. The one-argument constructor searches the activity window's
 * decor view. Each lookup fails at once if the id is missing or the view has another type.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class OrderProcessDayTaskActivity_ViewBinding implements Unbinder {
  private OrderProcessDayTaskActivity target;

  @UiThread
  public OrderProcessDayTaskActivity_ViewBinding(OrderProcessDayTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProcessDayTaskActivity_ViewBinding(OrderProcessDayTaskActivity target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderProcessDayTaskActivity target = this.target;
    // A second unbind is rejected, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.contentRv = null;
  }
}
