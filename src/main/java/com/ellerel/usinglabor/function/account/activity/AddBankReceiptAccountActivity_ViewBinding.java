/*
 * Connects AddBankReceiptAccountActivity to its layout. The constructor looks up the name, bank
 * type and bank number views into the activity's fields. It also routes clicks on the bank number
 * row and the add button to the activity's onViewClicked, keeping both views so unbind can detach
 * them. Build it after the activity's content view is set, and call unbind only once.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class AddBankReceiptAccountActivity_ViewBinding implements Unbinder {
  private AddBankReceiptAccountActivity target;

  private View bankNumLlView;

  private View addTvView;

  public AddBankReceiptAccountActivity_ViewBinding(AddBankReceiptAccountActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankReceiptAccountActivity_ViewBinding(final AddBankReceiptAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.bankTypeTv = Utils.findRequiredViewAsType(source, R.id.bank_type_tv, "field 'bankTypeTv'", TextView.class);
    target.bankNumEt = Utils.findRequiredViewAsType(source, R.id.bank_num_et, "field 'bankNumEt'", MYEditText.class);
    // findRequiredView fails here if the layout has no bank_num_ll, instead of handing back null.
    view = Utils.findRequiredView(source, R.id.bank_num_ll, "method 'onViewClicked'");
    bankNumLlView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankReceiptAccountActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.bankTypeTv = null;
    target.bankNumEt = null;

    // Clearing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    bankNumLlView.setOnClickListener(null);
    bankNumLlView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
