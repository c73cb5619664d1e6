/*
 * Connects a DispatchAuditActivity to its layout through ButterKnife. The constructor looks up
 * five image views and stores them in the activity's fields. It then finds nine clickable views
 * and wires each one to the activity's single onViewClicked handler. Each clickable view is also
 * kept in a private field so that unbind can later detach its listener. Every lookup is required,
 * so the layout must already contain every id when the constructor runs. unbind may be called only
 * once, and afterwards the activity's bound fields are null.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class DispatchAuditActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private DispatchAuditActivity target;

  /**
   * Each of these View fields holds one clicked view so that unbind can remove exactly the
   * listeners this binding installed. None of them is handed to the activity.
   */
  private View view7f090e8f;

  private View view7f090695;

  private View view7f090163;

  private View view7f090555;

  private View view7f0910f6;

  private View view7f0905ad;

  private View view7f090a71;

  private View view7f0905c6;

  private View view7f090364;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view
   * or the required lookups fail.
   */
  public DispatchAuditActivity_ViewBinding(DispatchAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchAuditActivity_ViewBinding(final DispatchAuditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an ImageView, and the
    // quoted text names the field in that message.
    target.finishedIv = Utils.findRequiredViewAsType(source, R.id.finished_iv, "field 'finishedIv'", ImageView.class);
    target.unfinishedIv = Utils.findRequiredViewAsType(source, R.id.unfinished_iv, "field 'unfinishedIv'", ImageView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_iv, "field 'generalIv'", ImageView.class);
    target.passIv = Utils.findRequiredViewAsType(source, R.id.pass_iv, "field 'passIv'", ImageView.class);
    target.goodIv = Utils.findRequiredViewAsType(source, R.id.good_iv, "field 'goodIv'", ImageView.class);
    // Only a listener is bound here and no activity field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.task_report_ll, "method 'onViewClicked'");
    view7f090e8f = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on this row
    // reaches onViewClicked once. The clicked view is passed through so the handler can tell the
    // nine sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspect_ll, "method 'onViewClicked'");
    view7f090695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.attend_adjust_ll, "method 'onViewClicked'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.finished_ll, "method 'onViewClicked'");
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.unfinished_ll, "method 'onViewClicked'");
    view7f0910f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_ll, "method 'onViewClicked'");
    view7f0905ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_ll, "method 'onViewClicked'");
    view7f090a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_ll, "method 'onViewClicked'");
    view7f0905c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // confirm shares the same handler as the eight rows above, so onViewClicked must branch on the
    // view id to treat it differently.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchAuditActivity target = this.target;
    // Rejects a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer holds the activity.
    this.target = null;

    target.finishedIv = null;
    target.unfinishedIv = null;
    target.generalIv = null;
    target.passIv = null;
    target.goodIv = null;

    // Removing each listener drops the anonymous listener's reference to target, so these views no
    // longer keep the activity reachable through this binding.
    view7f090e8f.setOnClickListener(null);
    view7f090e8f = null;
    view7f090695.setOnClickListener(null);
    view7f090695 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
    view7f0910f6.setOnClickListener(null);
    view7f0910f6 = null;
    view7f0905ad.setOnClickListener(null);
    view7f0905ad = null;
    view7f090a71.setOnClickListener(null);
    view7f090a71 = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
  }
}
