/*
 * Binds OrderProcessMangerActivity's three view fields by id and clears them in unbind. The
 * one-argument constructor searches the window's decor view. A missing id, or a view of the wrong
 * type, makes the lookup fail at once instead of leaving a null field.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class OrderProcessMangerActivity_ViewBinding implements Unbinder {
  private OrderProcessMangerActivity target;

  @UiThread
  public OrderProcessMangerActivity_ViewBinding(OrderProcessMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProcessMangerActivity_ViewBinding(OrderProcessMangerActivity target, View source) {
    this.target = target;

    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderProcessMangerActivity target = this.target;
    // Calling unbind twice throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentRv = null;
    target.pageLl = null;
  }
}
