/*
 * Connects the annotated fields of ContractLabourActivity to views found under a root view. It
 * sends taps on the user view, the two insurance options and the preview view to onViewClicked,
 * and unbind undoes all of it. Every lookup is required, so the layout must already be set when
 * the binding is built. view1 to view4 keep the clickable views so unbind can detach their
 * listeners.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class ContractLabourActivity_ViewBinding implements Unbinder {
  private ContractLabourActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  public ContractLabourActivity_ViewBinding(ContractLabourActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be in place
    // before this call.
    this(target, target.getWindow().getDecorView());
  }

  public ContractLabourActivity_ViewBinding(final ContractLabourActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the id is missing or the view has another type, instead
    // of leaving the field null.
    target.contractCreateTv = Utils.findRequiredViewAsType(source, R.id.contract_create_tv, "field 'contractCreateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contract_user_tv, "field 'contractUserTv' and method 'onViewClicked'");
    target.contractUserTv = Utils.castView(view, R.id.contract_user_tv, "field 'contractUserTv'", TextView.class);
    view1 = view;
    // The debouncing listener drops a second tap that arrives before it resets, so one quick
    // double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contractJobTv = Utils.findRequiredViewAsType(source, R.id.contract_job_tv, "field 'contractJobTv'", EditText.class);
    target.contractSalaryEt = Utils.findRequiredViewAsType(source, R.id.contract_salary_et, "field 'contractSalaryEt'", MYEditText.class);
    target.salaryDateEt = Utils.findRequiredViewAsType(source, R.id.salary_date_et, "field 'salaryDateEt'", MYEditText.class);
    view = Utils.findRequiredView(source, R.id.company_pay_tv, "field 'companyPayTv' and method 'onViewClicked'");
    target.companyPayTv = Utils.castView(view, R.id.company_pay_tv, "field 'companyPayTv'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_self_tv, "field 'companySelfTv' and method 'onViewClicked'");
    target.companySelfTv = Utils.castView(view, R.id.company_self_tv, "field 'companySelfTv'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trialPeriodEt = Utils.findRequiredViewAsType(source, R.id.trial_period_et, "field 'trialPeriodEt'", MYEditText.class);
    // The preview view has no field on the activity; it is kept only in view4 so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.preview_contract_tv, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractLabourActivity target = this.target;
    // A second unbind throws, because the cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractCreateTv = null;
    target.contractUserTv = null;
    target.contractJobTv = null;
    target.contractSalaryEt = null;
    target.salaryDateEt = null;
    target.companyPayTv = null;
    target.companySelfTv = null;
    target.trialPeriodEt = null;

    // Removing the listeners lets the views stop holding the anonymous listeners that capture the
    // activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
