/*
 * Connects the activity's view fields to the views of its layout and sends clicks on the type,
 * confirm, workers and post views to onViewClicked. The constructor looks up each view by ID and
 * keeps the clickable ones so that unbind can detach their listeners. Unbind may run only once;
 * afterwards the activity's view fields are null.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class AddWorkerPreviewActivity_ViewBinding implements Unbinder {
  private AddWorkerPreviewActivity target;

  private View typeFlClick;
  private View confirmClick;
  private View workersFlClick;
  private View postFlClick;

  public AddWorkerPreviewActivity_ViewBinding(AddWorkerPreviewActivity target) {
    // Uses the window's decor view as the root in which the IDs are searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkerPreviewActivity_ViewBinding(final AddWorkerPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the layout lacks the ID or the view
    // has another type.
    target.workersNameTv = Utils.findRequiredViewAsType(source, R.id.workers_name_tv, "field 'workersNameTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.postTv = Utils.findRequiredViewAsType(source, R.id.post_tv, "field 'postTv'", TextView.class);
    target.postIv = Utils.findRequiredViewAsType(source, R.id.post_iv, "field 'postIv'", ImageView.class);
    target.salaryEt = Utils.findRequiredViewAsType(source, R.id.salary_et, "field 'salaryEt'", MYEditText.class);
    target.salaryRl = Utils.findRequiredViewAsType(source, R.id.salary_rl, "field 'salaryRl'", RelativeLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    // The same view is both stored as typeFl and kept in typeFlClick so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.type_fl, "field 'typeFl' and method 'onViewClicked'");
    target.typeFl = Utils.castView(view, R.id.type_fl, "field 'typeFl'", FrameLayout.class);
    typeFlClick = view;
    // DebouncingOnClickListener ignores clicks that follow the first until the main thread has run
    // its reset, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // workers_fl and post_fl have no fields; only their views are kept, so their listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.workers_fl, "method 'onViewClicked'");
    workersFlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_fl, "method 'onViewClicked'");
    postFlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkerPreviewActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workersNameTv = null;
    target.arrowIv = null;
    target.postTv = null;
    target.postIv = null;
    target.salaryEt = null;
    target.salaryRl = null;
    target.typeTv = null;
    target.typeFl = null;
    target.confirmTv = null;

    // Each listener is removed so the views no longer reach the activity through it.
    typeFlClick.setOnClickListener(null);
    typeFlClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    workersFlClick.setOnClickListener(null);
    workersFlClick = null;
    postFlClick.setOnClickListener(null);
    postFlClick = null;
  }
}
