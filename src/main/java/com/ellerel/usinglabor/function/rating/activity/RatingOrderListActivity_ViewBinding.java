/*
 * Connects RatingOrderListActivity's tab row and list fields to their views by id, and clears them
 * again in unbind. One constructor searches the activity's decor view; the other searches any
 * given root.
 */
package com.ellerel.usinglabor.function.rating.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class RatingOrderListActivity_ViewBinding implements Unbinder {
  private RatingOrderListActivity target;

  @UiThread
  public RatingOrderListActivity_ViewBinding(RatingOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingOrderListActivity_ViewBinding(RatingOrderListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type.
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingOrderListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentRv = null;
  }
}
