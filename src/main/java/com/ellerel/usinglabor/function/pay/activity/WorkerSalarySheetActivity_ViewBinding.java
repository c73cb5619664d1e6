/*
 * Connects WorkerSalarySheetActivity to its layout. The constructor looks up the tab, page,
 * picker, project name and list views under the source view. It stores each one in the matching
 * activity field. The picker row is both a field and a debounced click target calling
 * onViewClicked. unbind nulls the five fields and removes that listener.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class WorkerSalarySheetActivity_ViewBinding implements Unbinder {
  private WorkerSalarySheetActivity target;

  private View pickProjectLlView;

  /**
   * Uses the activity window's decor view as the root, so every id must be somewhere in the
   * activity's content.
   */
  public WorkerSalarySheetActivity_ViewBinding(WorkerSalarySheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerSalarySheetActivity_ViewBinding(final WorkerSalarySheetActivity target, View source) {
    this.target = target;

    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    View view;
    // The picker row is fetched once as a plain View to attach the listener. castView then checks
    // that the same view is a LinearLayout before assigning the field.
    view = Utils.findRequiredView(source, R.id.pick_project_ll, "field 'pickProjectLl' and method 'onViewClicked'");
    target.pickProjectLl = Utils.castView(view, R.id.pick_project_ll, "field 'pickProjectLl'", LinearLayout.class);
    // Kept separately so unbind can remove the listener after the activity field has been cleared.
    pickProjectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkerSalarySheetActivity target = this.target;
    // Nulling target below means a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.pageLl = null;
    target.pickProjectLl = null;
    target.projectNameTv = null;
    target.contentRv = null;

    // Clearing the click listener stops a late tap from reaching an activity whose fields are
    // already nulled.
    pickProjectLlView.setOnClickListener(null);
    pickProjectLlView = null;
  }
}
