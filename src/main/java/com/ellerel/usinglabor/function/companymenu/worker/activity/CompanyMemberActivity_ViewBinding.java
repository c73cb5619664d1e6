/*
 * Connects CompanyMemberActivity's annotated fields and click handler to its layout using
 * ButterKnife. The constructor finds each view by id under a root view, stores it in the
 * activity's field and attaches a debounced listener that forwards to onViewClicked. Views that
 * carry a listener are also kept here so unbind can detach them. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.ellerel.usinglabor.function.companymenu.worker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class CompanyMemberActivity_ViewBinding implements Unbinder {
  private CompanyMemberActivity target;

  private View view2131299483;

  private View view2131297134;

  private View view2131296809;

  private View view2131296811;

  public CompanyMemberActivity_ViewBinding(CompanyMemberActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyMemberActivity_ViewBinding(final CompanyMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field from the description string.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // role_tv is both a field and a click target, so it is looked up once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.role_tv, "field 'roleTv' and method 'onViewClicked'");
    target.roleTv = Utils.castView(view, R.id.role_tv, "field 'roleTv'", TextView.class);
    view2131299483 = view;
    // The debouncing listener drops rapid repeat taps, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roleIv = Utils.findRequiredViewAsType(source, R.id.role_iv, "field 'roleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // bt1_tv and bt2_tv have no fields in the activity; their views are stored only so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.bt1_tv, "method 'onViewClicked'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2_tv, "method 'onViewClicked'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMemberActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.roleTv = null;
    target.roleIv = null;
    target.confirmTv = null;
    target.bottomLl = null;

    // Clearing each listener stops these views from keeping a reference to the activity after
    // unbinding.
    view2131299483.setOnClickListener(null);
    view2131299483 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
