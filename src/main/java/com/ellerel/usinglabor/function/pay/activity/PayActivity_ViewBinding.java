/*
 * Binds the views of the pay screen to PayActivity's fields and routes five clickable views to its
 * onViewClicked. The constructor looks up every required view under a root view. Views that are
 * clickable get debouncing listeners whose views are kept in fields here. unbind nulls the
 * activity's fields, removes those listeners and drops the activity, and it may run only once.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means unbinding has already happened.
   */
  private PayActivity target;

  /**
   * References kept only so unbind can remove the listeners; three of these views, pay_type_ll,
   * account_type_ll and detail_ll, have no activity field.
   */
  private View payDateLlClickView;
  private View allSelectorLlClickView;
  private View payTypeLlClickView;
  private View accountTypeLlClickView;
  private View detailLlClickView;

  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view root means the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.payDateTv = Utils.findRequiredViewAsType(source, R.id.pay_date_tv, "field 'payDateTv'", TextView.class);
    // A single lookup serves both the field and the click handler; if it fails, the message names
    // both.
    view = Utils.findRequiredView(source, R.id.pay_date_ll, "field 'payDateLl' and method 'onViewClicked'");
    target.payDateLl = Utils.castView(view, R.id.pay_date_ll, "field 'payDateLl'", LinearLayout.class);
    payDateLlClickView = view;
    // Every listener passes the clicked view to the same onViewClicked, so that method must branch
    // on the view id; the debouncing base class ignores a quick repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast to MYEditText fails at bind time if the layout places a different widget under this
    // id.
    target.paySalaryEt = Utils.findRequiredViewAsType(source, R.id.pay_salary_et, "field 'paySalaryEt'", MYEditText.class);
    target.paySalaryLl = Utils.findRequiredViewAsType(source, R.id.pay_salary_ll, "field 'paySalaryLl'", LinearLayout.class);
    target.accountTypeTv = Utils.findRequiredViewAsType(source, R.id.account_type_tv, "field 'accountTypeTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.allSelectorIv = Utils.findRequiredViewAsType(source, R.id.all_selector_iv, "field 'allSelectorIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_selector_ll, "field 'allSelectorLl' and method 'onViewClicked'");
    target.allSelectorLl = Utils.castView(view, R.id.all_selector_ll, "field 'allSelectorLl'", LinearLayout.class);
    allSelectorLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTotalTv = Utils.findRequiredViewAsType(source, R.id.pay_total_tv, "field 'payTotalTv'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // Click-only binding: the activity receives taps from this row but holds no field for it.
    view = Utils.findRequiredView(source, R.id.pay_type_ll, "method 'onViewClicked'");
    payTypeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_type_ll, "method 'onViewClicked'");
    accountTypeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_ll, "method 'onViewClicked'");
    detailLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code running later must not assume
    // they are set.
    target.payTypeTv = null;
    target.payDateTv = null;
    target.payDateLl = null;
    target.paySalaryEt = null;
    target.paySalaryLl = null;
    target.accountTypeTv = null;
    target.contentRv = null;
    target.allSelectorIv = null;
    target.allSelectorLl = null;
    target.payTotalTv = null;
    target.nextTv = null;
    target.bottomLl = null;

    // The listeners capture the activity, so removing them breaks the view-to-activity reference
    // and stops clicks from reaching an activity whose fields are already null.
    payDateLlClickView.setOnClickListener(null);
    payDateLlClickView = null;
    allSelectorLlClickView.setOnClickListener(null);
    allSelectorLlClickView = null;
    payTypeLlClickView.setOnClickListener(null);
    payTypeLlClickView = null;
    accountTypeLlClickView.setOnClickListener(null);
    accountTypeLlClickView = null;
    detailLlClickView.setOnClickListener(null);
    detailLlClickView = null;
  }
}
