/*
 * Binds the activity's layout views to the activity's fields and sends clicks from three views to
 * its onViewClicked handlers. The one-argument constructor uses the window's decor view as the
 * search root and passes it to the two-argument constructor. That constructor looks up each view,
 * stores it in the target, and keeps the clickable views in its own fields so that unbind can
 * detach their listeners. unbind may run only once, because a second call throws.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class WxCreateOrderSucActivity_ViewBinding implements Unbinder {
  private WxCreateOrderSucActivity target;

  private View ivRefreshPayStateView;
  private View tvRechargeView;
  private View tvPayView;

  public WxCreateOrderSucActivity_ViewBinding(WxCreateOrderSucActivity target) {
    // The decor view is used as the search root, so the activity's content must already be set.
    // Otherwise the required lookups below fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  public WxCreateOrderSucActivity_ViewBinding(final WxCreateOrderSucActivity target,
      View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tvCanUse, "field 'tvCanUse'", TextView.class);
    target.tvNotUse = Utils.findRequiredViewAsType(source, R.id.tvNotUse, "field 'tvNotUse'", TextView.class);
    target.tvParResult = Utils.findRequiredViewAsType(source, R.id.tvParResult, "field 'tvParResult'", TextView.class);
    View view;
    // This view both fills a field and gets a listener. Its click calls the no-argument
    // onViewClicked, while tvRecharge and tvPay call the overload that receives the clicked view,
    // so that overload must tell those two views apart itself.
    view = Utils.findRequiredView(source, R.id.ivRefreshPayState, "field 'ivRefreshPayState' and method 'onViewClicked'");
    target.ivRefreshPayState = Utils.castView(view, R.id.ivRefreshPayState, "field 'ivRefreshPayState'", ImageView.class);
    ivRefreshPayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxCreateOrderSucActivity target = this.target;
    // target is cleared first, so a repeated unbind stops here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvCanUse = null;
    target.tvNotUse = null;
    target.tvParResult = null;
    target.ivRefreshPayState = null;

    // Removing each listener drops the anonymous listener's hold on the target from views that may
    // outlive it.
    ivRefreshPayStateView.setOnClickListener(null);
    ivRefreshPayStateView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
