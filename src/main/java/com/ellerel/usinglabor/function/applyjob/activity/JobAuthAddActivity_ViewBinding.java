/*
 * Binds JobAuthAddActivity's name, time and image-list fields from a root view and hooks debounced
 * click listeners on the date row and the save button, both forwarding to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. The clicked views are kept so
 * unbind can detach their listeners; unbind also nulls the target's view fields.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class JobAuthAddActivity_ViewBinding implements Unbinder {
  private JobAuthAddActivity target;

  private View view2131300056;

  private View view2131299556;

  public JobAuthAddActivity_ViewBinding(JobAuthAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobAuthAddActivity_ViewBinding(final JobAuthAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong view type,
    // so layout edits must keep these ids.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.time_ll, "method 'onViewClicked'");
    view2131300056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    view2131299556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobAuthAddActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that are
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.imgRv = null;

    // Detaching listeners drops the references back to the activity held by the anonymous click
    // handlers.
    view2131300056.setOnClickListener(null);
    view2131300056 = null;
    view2131299556.setOnClickListener(null);
    view2131299556 = null;
  }
}
