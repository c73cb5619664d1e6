/*
 * Binds the project salary list screen's three views onto the activity's fields, and clears them
 * again later. The constructor finds each view by id in the source view and casts it, failing at
 * once if the view is missing or has the wrong type. unbind nulls the fields and may run only
 * once.
 */
package com.ellerel.usinglabor.function.salary.actiivty;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class ProjectSalaryListActivity_ViewBinding implements Unbinder {
  private ProjectSalaryListActivity target;

  public ProjectSalaryListActivity_ViewBinding(ProjectSalaryListActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSalaryListActivity_ViewBinding(ProjectSalaryListActivity target, View source) {
    this.target = target;

    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectSalaryListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentRv = null;
    target.easylayout = null;
  }
}
