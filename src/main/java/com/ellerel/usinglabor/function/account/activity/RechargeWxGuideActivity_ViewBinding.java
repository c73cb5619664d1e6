/*
 * Butter Knife binding for the recharge guide: it sends taps on tvToRecharge through a
 * DebouncingOnClickListener to onViewClicked. It keeps the view so that unbind can remove the
 * listener, and a second unbind throws.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class RechargeWxGuideActivity_ViewBinding implements Unbinder {
  private RechargeWxGuideActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvToRechargeView;

  public RechargeWxGuideActivity_ViewBinding(RechargeWxGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeWxGuideActivity_ViewBinding(final RechargeWxGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvToRecharge, "method 'onViewClicked'");
    tvToRechargeView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so fast repeated
    // taps do not open WeChat more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvToRechargeView.setOnClickListener(null);
    tvToRechargeView = null;
  }
}
