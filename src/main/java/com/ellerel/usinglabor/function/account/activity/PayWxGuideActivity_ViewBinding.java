/*
 * Routes clicks on tvToPay to PayWxGuideActivity.onViewClicked, and unbind removes that listener
 * again. Build it after the layout is inflated, and unbind once.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PayWxGuideActivity_ViewBinding implements Unbinder {
  private PayWxGuideActivity target;

  private View tvToPayView;

  public PayWxGuideActivity_ViewBinding(PayWxGuideActivity target) {
    // Looks views up from the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PayWxGuideActivity_ViewBinding(final PayWxGuideActivity target, View source) {
    this.target = target;

    View view;
    // Fails if tvToPay is absent, instead of leaving the button without a listener.
    view = Utils.findRequiredView(source, R.id.tvToPay, "method 'onViewClicked'");
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayWxGuideActivity target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
  }
}
