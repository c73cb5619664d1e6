/*
 * Links ProjectExpActivity to its two bound views, the content list and the page container, and
 * clears them again in unbind.
 */
package com.ellerel.usinglabor.function.exp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ProjectExpActivity_ViewBinding implements Unbinder {
  private ProjectExpActivity target;

  @UiThread
  public ProjectExpActivity_ViewBinding(ProjectExpActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectExpActivity_ViewBinding(ProjectExpActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is absent or the view has another type.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectExpActivity target = this.target;
    // A second unbind fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.pageLl = null;
  }
}
