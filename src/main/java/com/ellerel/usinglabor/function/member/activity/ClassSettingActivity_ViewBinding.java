/*
 * Connects ClassSettingActivity's view fields and click handling to the views of its layout, and
 * undoes that on unbind. The constructor fills six activity fields by resource id. It then finds
 * six clickable views and sends each of their clicks through a debouncing listener to the
 * activity's single onViewClicked, which has to tell them apart by view id. The clickable views
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind
 * works only once; a second call throws IllegalStateException.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ClassSettingActivity_ViewBinding implements Unbinder {
  private ClassSettingActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners; the activity has
   * no fields for them.
   */
  private View classNameFl;

  private View leaderFl;

  private View classContractFl;

  private View freeOrderFl;

  private View allFl;

  private View deleteTv;

  @UiThread
  public ClassSettingActivity_ViewBinding(ClassSettingActivity target) {
    // The window's decor view is the search root, so every lookup covers the whole window. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSettingActivity_ViewBinding(final ClassSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source or if the view is not of the given class. The
    // quoted text names the field in that error.
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.leaderHeadIv = Utils.findRequiredViewAsType(source, R.id.leader_head_iv, "field 'leaderHeadIv'", ImageView.class);
    target.leaderNameTv = Utils.findRequiredViewAsType(source, R.id.leader_name_tv, "field 'leaderNameTv'", TextView.class);
    target.contractTypeTv = Utils.findRequiredViewAsType(source, R.id.contract_type_tv, "field 'contractTypeTv'", TextView.class);
    target.toggleOrderIv = Utils.findRequiredViewAsType(source, R.id.toggle_order_iv, "field 'toggleOrderIv'", ImageView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    // The one local view is reused for every clickable view, so each one is copied into its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.class_name_fl, "method 'onViewClicked'");
    classNameFl = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leader_fl, "method 'onViewClicked'");
    leaderFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_contract_fl, "method 'onViewClicked'");
    classContractFl = view;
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
    view = Utils.findRequiredView(source, R.id.all_fl, "method 'onViewClicked'");
    allFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    deleteTv = view;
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
    ClassSettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameTv = null;
    target.leaderHeadIv = null;
    target.leaderNameTv = null;
    target.contractTypeTv = null;
    target.toggleOrderIv = null;
    target.contentRv = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    classNameFl.setOnClickListener(null);
    classNameFl = null;
    leaderFl.setOnClickListener(null);
    leaderFl = null;
    classContractFl.setOnClickListener(null);
    classContractFl = null;
    freeOrderFl.setOnClickListener(null);
    freeOrderFl = null;
    allFl.setOnClickListener(null);
    allFl = null;
    deleteTv.setOnClickListener(null);
    deleteTv = null;
  }
}
