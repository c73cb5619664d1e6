/*
 * Fills the five view fields of a SettlementUploadPayProofActivity from a layout and sends clicks
 * on four views to its onViewClicked. It keeps its own reference to each clicked view so unbind
 * can detach the listeners later. After unbind, the activity's fields and this object's references
 * are all null. A second unbind throws instead of running again.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class SettlementUploadPayProofActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private SettlementUploadPayProofActivity target;

  private View detailsLlView;

  private View payDateLlView;

  private View bt1View;

  private View bt2View;

  @UiThread
  public SettlementUploadPayProofActivity_ViewBinding(SettlementUploadPayProofActivity target) {
    // Uses the window's decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementUploadPayProofActivity_ViewBinding(final SettlementUploadPayProofActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has the wrong class, naming the field
    // in the message.
    target.detailsRv = Utils.findRequiredViewAsType(source, R.id.details_rv, "field 'detailsRv'", RecyclerView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.payDateTv = Utils.findRequiredViewAsType(source, R.id.pay_date_tv, "field 'payDateTv'", TextView.class);
    target.proofRv = Utils.findRequiredViewAsType(source, R.id.proof_rv, "field 'proofRv'", RecyclerView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", MYEditText.class);
    // The details row, the pay date row and both buttons all share a single handler.
    view = Utils.findRequiredView(source, R.id.details_ll, "method 'onViewClicked'");
    detailsLlView = view;
    // Debouncing ignores another click posted before this one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_date_ll, "method 'onViewClicked'");
    payDateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt1_tv, "method 'onViewClicked'");
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2_tv, "method 'onViewClicked'");
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementUploadPayProofActivity target = this.target;
    // Guards against a double unbind, whose view references would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the guard catches any later call.
    this.target = null;

    target.detailsRv = null;
    target.totalTv = null;
    target.payDateTv = null;
    target.proofRv = null;
    target.remarkEt = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    detailsLlView.setOnClickListener(null);
    detailsLlView = null;
    payDateLlView.setOnClickListener(null);
    payDateLlView = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
  }
}
