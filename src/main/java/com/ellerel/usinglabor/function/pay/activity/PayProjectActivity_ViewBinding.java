/*
 * Binds the seven views of the project wage screen into PayProjectActivity fields by id, and
 * clears those fields again in unbind. Only fields are bound here; no click handlers are attached.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.SideLetterBar;

public class PayProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings have already been cleared.
   */
  private PayProjectActivity target;

  public PayProjectActivity_ViewBinding(PayProjectActivity target) {
    // Searches from the window decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PayProjectActivity_ViewBinding(PayProjectActivity target, View source) {
    this.target = target;

    target.unpaidTv = Utils.findRequiredViewAsType(source, R.id.unpaid_tv, "field 'unpaidTv'", TextView.class);
    target.salaryTotalTv = Utils.findRequiredViewAsType(source, R.id.salary_total_tv, "field 'salaryTotalTv'", TextView.class);
    target.paidTotalTv = Utils.findRequiredViewAsType(source, R.id.paid_total_tv, "field 'paidTotalTv'", TextView.class);
    target.paidExceedTv = Utils.findRequiredViewAsType(source, R.id.paid_exceed_tv, "field 'paidExceedTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.slb = Utils.findRequiredViewAsType(source, R.id.slb, "field 'slb'", SideLetterBar.class);
    target.letterDialog = Utils.findRequiredViewAsType(source, R.id.letter_dialog, "field 'letterDialog'", TextView.class);
  }

  @Override
  public void unbind() {
    PayProjectActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields a new binding might own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unpaidTv = null;
    target.salaryTotalTv = null;
    target.paidTotalTv = null;
    target.paidExceedTv = null;
    target.contentRv = null;
    target.slb = null;
    target.letterDialog = null;
  }
}
