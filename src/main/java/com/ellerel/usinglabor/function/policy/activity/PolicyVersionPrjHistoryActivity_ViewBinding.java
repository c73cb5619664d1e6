/*
 * Finds the history activity's five views from a root view and assigns them to its fields. It also
 * attaches a debounced listener on picker_ll that forwards to onViewClicked, and unbind clears
 * both again.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PolicyVersionPrjHistoryActivity_ViewBinding implements Unbinder {
  private PolicyVersionPrjHistoryActivity target;

  /**
   * Kept only so unbind can remove the picker_ll listener.
   */
  private View view2131299051;

  public PolicyVersionPrjHistoryActivity_ViewBinding(PolicyVersionPrjHistoryActivity target) {
    // The decor view is the root, so the activity's layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyVersionPrjHistoryActivity_ViewBinding(final PolicyVersionPrjHistoryActivity target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.pickerTv = Utils.findRequiredViewAsType(source, R.id.picker_tv, "field 'pickerTv'", TextView.class);
    target.insureMoneyTv = Utils.findRequiredViewAsType(source, R.id.insure_money_tv, "field 'insureMoneyTv'", TextView.class);
    target.insureTotalTv = Utils.findRequiredViewAsType(source, R.id.insure_total_tv, "field 'insureTotalTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view2131299051 = Utils.findRequiredView(source, R.id.picker_ll, "method 'onViewClicked'");
    view2131299051.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PolicyVersionPrjHistoryActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.pickerTv = null;
    target.insureMoneyTv = null;
    target.insureTotalTv = null;
    target.contentRv = null;

    // Removing the listener stops later taps on the view from reaching an activity whose fields
    // are null.
    view2131299051.setOnClickListener(null);
    view2131299051 = null;
  }
}
