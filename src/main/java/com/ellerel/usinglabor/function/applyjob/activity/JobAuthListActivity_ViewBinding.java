/*
 * Binds JobAuthListActivity's layout container, content list and publish button from a root view;
 * the publish button is both a bound field and a click target whose debounced listener forwards to
 * onViewClicked. The one-argument constructor uses the window's decor view. unbind nulls the
 * fields, detaches the listener and throws if called a second time.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class JobAuthListActivity_ViewBinding implements Unbinder {
  private JobAuthListActivity target;

  private View view2131299208;

  public JobAuthListActivity_ViewBinding(JobAuthListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobAuthListActivity_ViewBinding(final JobAuthListActivity target, View source) {
    this.target = target;

    View view;
    target.changePrjexpModeLl = Utils.findRequiredViewAsType(source, R.id.change_prjexp_mode_ll, "field 'changePrjexpModeLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    // The publish view is looked up once and then cast, because the same view serves both as a
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    view2131299208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobAuthListActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePrjexpModeLl = null;
    target.contentRv = null;
    target.publishTv = null;

    // Removing the listener drops the handler's reference back to the activity.
    view2131299208.setOnClickListener(null);
    view2131299208 = null;
  }
}
