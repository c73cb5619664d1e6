/*
 * Binds the visitor screen's two choice rows and its confirm text to fields of a VisitorActivity,
 * and sends clicks on all three to that activity's onViewClicked. The constructor handles each
 * view in the same order: look it up by id in the source view, cast it into the target's field,
 * keep a private reference, then attach a debouncing click listener. unbind reverses this by
 * nulling the target's fields, detaching the listeners and dropping the kept references, and it
 * throws if called a second time.
 */
package com.ellerel.usinglabor.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class VisitorActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private VisitorActivity target;

  /**
   * Each view is also kept here, so unbind can still remove its listener after the target's field
   * has been nulled.
   */
  private View visitorManageLlView;

  private View visitorWorkerLlView;

  private View confirmTvView;

  /**
   * Searches the whole window's decor view, so the activity's content must already be set or the
   * required lookups below throw.
   */
  public VisitorActivity_ViewBinding(VisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.visitor_manage_ll, "field 'visitorManageLl' and method 'onViewClicked'");
    target.visitorManageLl = Utils.castView(view, R.id.visitor_manage_ll, "field 'visitorManageLl'", LinearLayout.class);
    visitorManageLlView = view;
    // All three views call the same onViewClicked with the clicked view, so the handler has to
    // tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_worker_ll, "field 'visitorWorkerLl' and method 'onViewClicked'");
    target.visitorWorkerLl = Utils.castView(view, R.id.visitor_worker_ll, "field 'visitorWorkerLl'", LinearLayout.class);
    visitorWorkerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the views this method
    // has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitorManageLl = null;
    target.visitorWorkerLl = null;
    target.confirmTv = null;

    visitorManageLlView.setOnClickListener(null);
    visitorManageLlView = null;
    visitorWorkerLlView.setOnClickListener(null);
    visitorWorkerLlView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
