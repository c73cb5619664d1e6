/*
 * Connects OfflineSettlementActivity's bound fields and click handler to views under a root view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument one does all lookups and keeps both button views so unbind can detach
 * their listeners.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class OfflineSettlementActivity_ViewBinding implements Unbinder {
  private OfflineSettlementActivity target;

  private View btnCancel;
  private View btnSure;

  public OfflineSettlementActivity_ViewBinding(OfflineSettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineSettlementActivity_ViewBinding(final OfflineSettlementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source, naming the field or method
    // in the message, so layout ids and activity ids must match.
    target.rbData = Utils.findRequiredViewAsType(source, R.id.rb_data, "field 'rbData'", RadioButton.class);
    target.rbZero = Utils.findRequiredViewAsType(source, R.id.rb_zero, "field 'rbZero'", RadioButton.class);
    target.rgPaymentWay = Utils.findRequiredViewAsType(source, R.id.rg_payment_way, "field 'rgPaymentWay'", RadioGroup.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MYEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel = view;
    // Both buttons route to the same onViewClicked, which tells them apart by view id. The
    // debouncing listener ignores further clicks on debounced views until the current click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineSettlementActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and listeners are cleared so neither the views nor the activity stay referenced after
    // unbind.
    target.rbData = null;
    target.rbZero = null;
    target.rgPaymentWay = null;
    target.etRemark = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}
