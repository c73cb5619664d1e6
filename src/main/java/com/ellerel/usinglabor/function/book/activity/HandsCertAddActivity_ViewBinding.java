/*
 * Connects HandsCertAddActivity's views to its fields and routes clicks on the work-type field and
 * on the refuse and sure buttons to its onViewClicked; unbind undoes all of it. Views are looked
 * up in the given source, which defaults to the window's decor view. A missing or wrongly typed
 * view throws at bind time, naming the quoted field.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class HandsCertAddActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private HandsCertAddActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View queryEtView;

  private View tvRefuseView;

  private View tvSureView;

  public HandsCertAddActivity_ViewBinding(HandsCertAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandsCertAddActivity_ViewBinding(final HandsCertAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.query_et, "field 'queryEt' and method 'onViewClicked'");
    target.queryEt = Utils.castView(view, R.id.query_et, "field 'queryEt'", TextView.class);
    queryEtView = view;
    // The clicked view is passed through, letting onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvZhengShu = Utils.findRequiredViewAsType(source, R.id.rvZhengShu, "field 'rvZhengShu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandsCertAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the null check.
    this.target = null;

    target.queryEt = null;
    target.rvZhengShu = null;
    target.tvRefuse = null;
    target.tvSure = null;

    // Removing the listeners drops the views' references to the activity.
    queryEtView.setOnClickListener(null);
    queryEtView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
