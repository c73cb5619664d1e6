/*
 * Wires AccountLoginActivity's six TextView fields and three clickable rows to views in a layout,
 * and undoes that wiring in unbind. The constructor fills the target's fields. It also keeps each
 * clickable view so unbind can detach its listener. Every click goes to the single
 * target.onViewClicked, which tells the rows apart by the view passed in. unbind can run only
 * once, because it nulls target and throws on a second call.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AccountLoginActivity_ViewBinding implements Unbinder {
  private AccountLoginActivity target;

  private View view2131298636;

  private View view2131297799;

  private View view2131297810;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type ends binding with an
    // exception whose message names the field in the quoted text.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.phoneChangeTv = Utils.findRequiredViewAsType(source, R.id.phone_change_tv, "field 'phoneChangeTv'", TextView.class);
    target.wechatNameTv = Utils.findRequiredViewAsType(source, R.id.wechat_name_tv, "field 'wechatNameTv'", TextView.class);
    target.wechatStausTv = Utils.findRequiredViewAsType(source, R.id.wechat_staus_tv, "field 'wechatStausTv'", TextView.class);
    target.alipayNameTv = Utils.findRequiredViewAsType(source, R.id.alipay_name_tv, "field 'alipayNameTv'", TextView.class);
    target.alipayStausTv = Utils.findRequiredViewAsType(source, R.id.alipay_staus_tv, "field 'alipayStausTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_rl, "method 'onViewClicked'");
    view2131298636 = view;
    // DebouncingOnClickListener ignores further clicks for a brief moment after one is handled, so
    // a quick double tap doesn't open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_wechat_rl, "method 'onViewClicked'");
    view2131297799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_alipay_rl, "method 'onViewClicked'");
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so a second call sees null and throws
    // instead of nulling the views again.
    AccountLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.phoneChangeTv = null;
    target.wechatNameTv = null;
    target.wechatStausTv = null;
    target.alipayNameTv = null;
    target.alipayStausTv = null;

    // Clearing each listener drops the anonymous listener's reference to the activity from views
    // that may outlive it.
    view2131298636.setOnClickListener(null);
    view2131298636 = null;
    view2131297799.setOnClickListener(null);
    view2131297799 = null;
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
  }
}
