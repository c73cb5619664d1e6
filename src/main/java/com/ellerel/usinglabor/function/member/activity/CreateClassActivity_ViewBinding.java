/*
 * Connects CreateClassActivity's view fields and clicks to its layout, and releases them on
 * unbind. The constructor fills five activity fields by resource id. It then finds five clickable
 * views, including the bottom submit view, and routes each click through a debouncing listener to
 * onViewClicked, which branches on the view id. Those clickable views are stored here so that
 * unbind can remove their listeners. A second unbind throws IllegalStateException.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class CreateClassActivity_ViewBinding implements Unbinder {
  private CreateClassActivity target;

  /**
   * Held only so that unbind can detach the listener; the activity has no field for these views.
   */
  private View classNameFl;

  private View pickLeaderFl;

  private View contractFl;

  private View freeOrderFl;

  private View bottomTv;

  @UiThread
  public CreateClassActivity_ViewBinding(CreateClassActivity target) {
    // Searches the whole window from the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClassActivity_ViewBinding(final CreateClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different class; the quoted text names the
    // field in the error.
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.leaderHeadIv = Utils.findRequiredViewAsType(source, R.id.leader_head_iv, "field 'leaderHeadIv'", ImageView.class);
    target.leaderNameTv = Utils.findRequiredViewAsType(source, R.id.leader_name_tv, "field 'leaderNameTv'", TextView.class);
    target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", TextView.class);
    target.toggleOrderIv = Utils.findRequiredViewAsType(source, R.id.toggle_order_iv, "field 'toggleOrderIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.class_name_fl, "method 'onViewClicked'");
    classNameFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_leader_fl, "method 'onViewClicked'");
    pickLeaderFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_fl, "method 'onViewClicked'");
    contractFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_order_fl, "method 'onViewClicked'");
    freeOrderFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tv, "method 'onViewClicked'");
    bottomTv = view;
    // Debouncing drops a rapid repeat tap here, so one double tap triggers createClass only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameTv = null;
    target.leaderHeadIv = null;
    target.leaderNameTv = null;
    target.contractTv = null;
    target.toggleOrderIv = null;

    // Listeners capture the activity, so they are removed before the references are dropped.
    classNameFl.setOnClickListener(null);
    classNameFl = null;
    pickLeaderFl.setOnClickListener(null);
    pickLeaderFl = null;
    contractFl.setOnClickListener(null);
    contractFl = null;
    freeOrderFl.setOnClickListener(null);
    freeOrderFl = null;
    bottomTv.setOnClickListener(null);
    bottomTv = null;
  }
}
