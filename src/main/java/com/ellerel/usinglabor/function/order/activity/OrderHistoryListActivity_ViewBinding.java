/*
 * Butter Knife binding for the order history screen: it looks up six views by id and assigns them
 * to the activity's fields, then nulls those fields again on unbind.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class OrderHistoryListActivity_ViewBinding implements Unbinder {
  private OrderHistoryListActivity target;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public OrderHistoryListActivity_ViewBinding(OrderHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id and casts it to the field's type; Butter Knife throws if the
   * id is missing from the layout or the type does not match.
   */
  public OrderHistoryListActivity_ViewBinding(OrderHistoryListActivity target, View source) {
    this.target = target;

    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDates = Utils.findRequiredViewAsType(source, R.id.tvDates, "field 'tvDates'", TextView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  /**
   * target is cleared first, so a second unbind throws instead of silently clearing the fields
   * again.
   */
  @Override
  public void unbind() {
    OrderHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubject = null;
    target.ivFilter = null;
    target.tvAmount = null;
    target.tvDates = null;
    target.easylayout = null;
    target.rvContent = null;
  }
}
