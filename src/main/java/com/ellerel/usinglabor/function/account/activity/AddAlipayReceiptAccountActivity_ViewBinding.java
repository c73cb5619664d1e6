/*
 * Binds AddAlipayReceiptAccountActivity's name, account, guide, hint and confirm views. It routes
 * confirm clicks to the activity's no-argument onViewClicked and keeps the confirm view so unbind
 * can detach that listener. unbind nulls every bound field once and throws if called again.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AddAlipayReceiptAccountActivity_ViewBinding implements Unbinder {
  private AddAlipayReceiptAccountActivity target;

  private View view2131297134;

  public AddAlipayReceiptAccountActivity_ViewBinding(AddAlipayReceiptAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAlipayReceiptAccountActivity_ViewBinding(final AddAlipayReceiptAccountActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.guideIv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'guideIv'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    // confirm_tv is both the confirmTv field and the click source, so it is found once and then
    // cast. The quoted text names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, which matches the activity's @OnClick method
        // signature.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call throw instead of touching views that were
    // already released.
    AddAlipayReceiptAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.accountEt = null;
    target.guideIv = null;
    target.hintTv = null;
    target.confirmTv = null;

    view2131297134.setOnClickListener(null);
    view2131297134 = null;
  }
}
