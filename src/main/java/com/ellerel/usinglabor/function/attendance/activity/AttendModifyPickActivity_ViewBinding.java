/*
 * Looks up each view of AttendModifyPickActivity by id, stores it in the matching activity field,
 * and sends clicks from five views to the activity's single onViewClicked. Those five views are
 * also kept in fields of this class so that unbind can remove their listeners. unbind then nulls
 * every activity field it set. A missing required view or one of the wrong type makes the lookup
 * throw while binding, and calling unbind twice throws.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AttendModifyPickActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which also uses a null here to detect a second
   * unbind.
   */
  private AttendModifyPickActivity target;

  /**
   * Kept only so that unbind can detach the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View dateTitleTvView;
  private View dateIvView;
  private View nextTvView;
  private View lookOrderTvView;
  private View allSelectorLlView;

  /**
   * Binds against the window's decor view, so every id must exist somewhere in the activity's
   * content.
   */
  public AttendModifyPickActivity_ViewBinding(AttendModifyPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendModifyPickActivity_ViewBinding(AttendModifyPickActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.date_title_tv, "field 'dateTv' and method 'onViewClicked'");
    target.dateTv = Utils.castView(view, R.id.date_title_tv, "field 'dateTv'", TextView.class);
    dateTitleTvView = view;
    // Each click view gets its own DebouncingOnClickListener, which drops clicks that follow too
    // quickly and forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_iv, "field 'dateIv' and method 'onViewClicked'");
    target.dateIv = Utils.castView(view, R.id.date_iv, "field 'dateIv'", ImageView.class);
    dateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; it has no click listener.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allSelectorIv = Utils.findRequiredViewAsType(source, R.id.all_selector_iv, "field 'allSelectorIv'", ImageView.class);
    target.orderCountTv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'orderCountTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.workerCountTv = Utils.findRequiredViewAsType(source, R.id.worker_count_tv, "field 'workerCountTv'", TextView.class);
    // Bound for its click alone; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.look_order_tv, "method 'onViewClicked'");
    lookOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_selector_ll, "method 'onViewClicked'");
    allSelectorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendModifyPickActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.dateIv = null;
    target.contentRv = null;
    target.nextTv = null;
    target.allSelectorIv = null;
    target.orderCountTv = null;
    target.describeTv = null;
    target.workerCountTv = null;

    dateTitleTvView.setOnClickListener(null);
    dateTitleTvView = null;
    dateIvView.setOnClickListener(null);
    dateIvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    lookOrderTvView.setOnClickListener(null);
    lookOrderTvView = null;
    allSelectorLlView.setOnClickListener(null);
    allSelectorLlView = null;
  }
}
