/*
 * Connects ManageWorkerActivity's annotated fields and its one click handler to the layout using
 * ButterKnife. The constructor finds each view by id under a root view and stores it in the
 * activity, and attaches a debounced listener on the add-member row; unbind clears all of it once.
 */
package com.ellerel.usinglabor.function.companymenu.worker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ManageWorkerActivity_ViewBinding implements Unbinder {
  private ManageWorkerActivity target;

  private View view2131296419;

  public ManageWorkerActivity_ViewBinding(ManageWorkerActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManageWorkerActivity_ViewBinding(final ManageWorkerActivity target, View source) {
    this.target = target;

    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    target.queryLl = Utils.findRequiredViewAsType(source, R.id.query_ll, "field 'queryLl'", LinearLayout.class);
    target.queryBgLl = Utils.findRequiredViewAsType(source, R.id.query_bg_ll, "field 'queryBgLl'", FrameLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.addMemberFl = Utils.findRequiredViewAsType(source, R.id.add_member_fl, "field 'addMemberFl'", FrameLayout.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    View view;
    // add_member_ll has no field in the activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.add_member_ll, "method 'onViewClicked'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards without the view because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManageWorkerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryEt = null;
    target.queryLl = null;
    target.queryBgLl = null;
    target.contentRv = null;
    target.addMemberFl = null;
    target.pageLl = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
