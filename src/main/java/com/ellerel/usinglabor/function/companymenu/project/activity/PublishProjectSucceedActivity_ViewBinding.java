/*
 * Binds PublishProjectSucceedActivity's four text views by id and routes clicks on enter_ll to the
 * activity's no-argument onViewClicked; unbind reverses both steps and may run only once.
 */
package com.ellerel.usinglabor.function.companymenu.project.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PublishProjectSucceedActivity_ViewBinding implements Unbinder {
  private PublishProjectSucceedActivity target;

  /**
   * enter_ll has no field on the activity, so the binder keeps the view itself to be able to
   * remove its listener in unbind.
   */
  private View enterLlView;

  public PublishProjectSucceedActivity_ViewBinding(PublishProjectSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishProjectSucceedActivity_ViewBinding(final PublishProjectSucceedActivity target,
      View source) {
    this.target = target;

    View view;
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.publisherTv = Utils.findRequiredViewAsType(source, R.id.publisher_tv, "field 'publisherTv'", TextView.class);
    target.ceoTv = Utils.findRequiredViewAsType(source, R.id.ceo_tv, "field 'ceoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_ll, "method 'onViewClicked'");
    enterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the target method takes no parameters; only one
        // view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishProjectSucceedActivity target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectNameTv = null;
    target.locationTv = null;
    target.publisherTv = null;
    target.ceoTv = null;

    enterLlView.setOnClickListener(null);
    enterLlView = null;
  }
}
