/*
 * Butter Knife binding for the account detail screen. It assigns the four text fields and the
 * recharge TextView from the source view, and wires recharge taps through a debouncing listener to
 * onViewClicked. The raw view is also kept in tvRechargeView, so unbind can detach the listener
 * after clearing every field. A second unbind throws because the target has already been cleared.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class WxAccountDetailActivity_ViewBinding implements Unbinder {
  private WxAccountDetailActivity target;

  private View tvRechargeView;

  public WxAccountDetailActivity_ViewBinding(WxAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxAccountDetailActivity_ViewBinding(final WxAccountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tvCompanyNum, "field 'tvCompanyNum'", TextView.class);
    target.tvCompanyOrderNo = Utils.findRequiredViewAsType(source, R.id.tvCompanyOrderNo, "field 'tvCompanyOrderNo'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // The recharge view is looked up once and used twice: it is cast for the field and it gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WxAccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyNum = null;
    target.tvCompanyOrderNo = null;
    target.tvBalance = null;
    target.tvRecharge = null;

    // The listener is detached through the saved view, because the target's field has already been
    // set to null above.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
