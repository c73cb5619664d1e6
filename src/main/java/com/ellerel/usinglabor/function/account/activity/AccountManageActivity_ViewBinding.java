/*
 * Binds AccountManageActivity's hint TextView and attaches click listeners to its three rows, each
 * of which calls target.onViewClicked with the clicked view. The three row views are kept in
 * fields only so that unbind can detach their listeners. unbind clears the target first, so a
 * second call throws.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View view2131297810;

  private View view2131299332;

  private View view2131298992;

  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if receipt_account_hint_tv is missing or is not a TextView, so the
    // layout must contain it.
    target.receiptAccountHintTv = Utils.findRequiredViewAsType(source, R.id.receipt_account_hint_tv, "field 'receiptAccountHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_rl, "method 'onViewClicked'");
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_account_rl, "method 'onViewClicked'");
    view2131299332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_account_rl, "method 'onViewClicked'");
    view2131298992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check on the local copy makes unbind single-use; all references to views and
    // listeners are released after it.
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptAccountHintTv = null;

    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131299332.setOnClickListener(null);
    view2131299332 = null;
    view2131298992.setOnClickListener(null);
    view2131298992 = null;
  }
}
