/*
 * Binds seven views of a BaoLiangReportActivity to their fields by id: its list, four text labels,
 * a progress bar and a rate label. unbind nulls them again. No click listeners are installed, so
 * unbind has only fields to clear.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class BaoLiangReportActivity_ViewBinding implements Unbinder {
  private BaoLiangReportActivity target;

  public BaoLiangReportActivity_ViewBinding(BaoLiangReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BaoLiangReportActivity_ViewBinding(BaoLiangReportActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or belongs to another view
    // type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.order_cb_tv = Utils.findRequiredViewAsType(source, R.id.order_cb_tv, "field 'order_cb_tv'", TextView.class);
    target.current_cb_tv = Utils.findRequiredViewAsType(source, R.id.current_cb_tv, "field 'current_cb_tv'", TextView.class);
    target.order_total_tv = Utils.findRequiredViewAsType(source, R.id.order_total_tv, "field 'order_total_tv'", TextView.class);
    target.current_person_tv = Utils.findRequiredViewAsType(source, R.id.current_person_tv, "field 'current_person_tv'", TextView.class);
    target.pbBaoLiang = Utils.findRequiredViewAsType(source, R.id.pbBaoLiang, "field 'pbBaoLiang'", ProgressBar.class);
    target.tvBaoLiangRate = Utils.findRequiredViewAsType(source, R.id.tvBaoLiangRate, "field 'tvBaoLiangRate'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoLiangReportActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.order_cb_tv = null;
    target.current_cb_tv = null;
    target.order_total_tv = null;
    target.current_person_tv = null;
    target.pbBaoLiang = null;
    target.tvBaoLiangRate = null;
  }
}
