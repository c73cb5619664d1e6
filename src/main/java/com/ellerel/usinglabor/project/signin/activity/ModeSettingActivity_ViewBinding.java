/*
 * Butter Knife binding for ModeSettingActivity that binds its two mode icons to fields and routes
 * clicks on the two mode rows and the save button to onViewClicked through
 * DebouncingOnClickListener. The clicked views are kept in fields so unbind can detach their
 * listeners.
 */
package com.ellerel.usinglabor.project.signin.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ModeSettingActivity_ViewBinding implements Unbinder {
  private ModeSettingActivity target;

  private View modeSimpleLlView;
  private View modeThiningLlView;
  private View saveTvView;

  public ModeSettingActivity_ViewBinding(ModeSettingActivity target) {
    // With no root given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModeSettingActivity_ViewBinding(final ModeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.modeSimpleIv = Utils.findRequiredViewAsType(source, R.id.mode_simple_iv, "field 'modeSimpleIv'", ImageView.class);
    target.modeThiningIv = Utils.findRequiredViewAsType(source, R.id.mode_thining_iv, "field 'modeThiningIv'", ImageView.class);
    // The mode rows are not stored on the activity, only bound for clicks, and the description
    // names the method so a missing view is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.mode_simple_ll, "method 'onViewClicked'");
    modeSimpleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_thining_ll, "method 'onViewClicked'");
    modeThiningLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModeSettingActivity target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeSimpleIv = null;
    target.modeThiningIv = null;

    // Each listener is removed before its reference is dropped, so later clicks no longer call
    // onViewClicked on the unbound activity.
    modeSimpleLlView.setOnClickListener(null);
    modeSimpleLlView = null;
    modeThiningLlView.setOnClickListener(null);
    modeThiningLlView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
