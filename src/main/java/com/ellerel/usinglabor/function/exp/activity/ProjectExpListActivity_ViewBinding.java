/*
 * Connects ProjectExpListActivity's four @BindView fields to views found under a root view, and
 * routes clicks on change_prjexp_mode_ll and publish_tv to onViewClicked. Every lookup is
 * required, so a missing id fails with a message naming the field and method. Clicks pass through
 * ButterKnife's DebouncingOnClickListener to suppress rapid repeated taps. unbind undoes all of it
 * and can run only once.
 */
package com.ellerel.usinglabor.function.exp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ProjectExpListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private ProjectExpListActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0902e9;

  private View view7f090b88;

  public ProjectExpListActivity_ViewBinding(ProjectExpListActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectExpListActivity_ViewBinding(final ProjectExpListActivity target, View source) {
    this.target = target;

    View view;
    target.changePrjexpModeTv = Utils.findRequiredViewAsType(source, R.id.change_prjexp_mode_tv, "field 'changePrjexpModeTv'", TextView.class);
    // The description string appears in the error when the id is missing, naming both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.change_prjexp_mode_ll, "field 'changePrjexpModeLl' and method 'onViewClicked'");
    target.changePrjexpModeLl = Utils.castView(view, R.id.change_prjexp_mode_ll, "field 'changePrjexpModeLl'", LinearLayout.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    view7f090b88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectExpListActivity target = this.target;
    // A second unbind call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePrjexpModeTv = null;
    target.changePrjexpModeLl = null;
    target.contentRv = null;
    target.publishTv = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the old
    // target.
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f090b88.setOnClickListener(null);
    view7f090b88 = null;
  }
}
