/*
 * Binds PublishApplyJobActivity's location, job and phone text fields from a root view and
 * attaches debounced click listeners on the location row, the job row and the confirm button, each
 * forwarding to onViewClicked, which picks the action by view id. The one-argument constructor
 * uses the window's decor view as the root. The three clicked views are kept so unbind can detach
 * their listeners; unbind also nulls the target's text fields and throws if called twice.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PublishApplyJobActivity_ViewBinding implements Unbinder {
  private PublishApplyJobActivity target;

  private View view2131300888;

  private View view2131300822;

  private View view2131297134;

  public PublishApplyJobActivity_ViewBinding(PublishApplyJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishApplyJobActivity_ViewBinding(final PublishApplyJobActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes the lookup throw, so the layout must
    // keep all three fields.
    target.workingPlaceTv = Utils.findRequiredViewAsType(source, R.id.working_place_tv, "field 'workingPlaceTv'", TextView.class);
    target.workJobTv = Utils.findRequiredViewAsType(source, R.id.work_job_tv, "field 'workJobTv'", TextView.class);
    target.workPhoneTv = Utils.findRequiredViewAsType(source, R.id.work_phone_tv, "field 'workPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.working_place_ll, "method 'onViewClicked'");
    view2131300888 = view;
    // The debounced listener drops rapid repeat taps, which keeps the confirm button from sending
    // several publish requests in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_job_ll, "method 'onViewClicked'");
    view2131300822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishApplyJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.workingPlaceTv = null;
    target.workJobTv = null;
    target.workPhoneTv = null;

    // Each listener is removed and its view reference cleared so nothing keeps the activity
    // reachable after unbinding.
    view2131300888.setOnClickListener(null);
    view2131300888 = null;
    view2131300822.setOnClickListener(null);
    view2131300822 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
  }
}
