/*
 * Butter Knife binding for SettingImageActivity that finds its five views by id in the source
 * view, or in the window decor view when built from the activity alone, and assigns them to
 * fields. Three of them, data_iv, signin_fl and clean_tv, also get a DebouncingOnClickListener
 * that forwards to onViewClicked. Views that serve as both a field and a click target are looked
 * up once with findRequiredView and then cast with castView. unbind clears the fields, detaches
 * the listeners and throws if called a second time.
 */
package com.ellerel.usinglabor.project.signin.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SettingImageActivity_ViewBinding implements Unbinder {
  private SettingImageActivity target;

  private View dataIvClickView;
  private View signinFlClickView;
  private View cleanTvClickView;

  public SettingImageActivity_ViewBinding(SettingImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingImageActivity_ViewBinding(final SettingImageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view error mentions both
    // uses.
    view = Utils.findRequiredView(source, R.id.data_iv, "field 'dataIv' and method 'onViewClicked'");
    target.dataIv = Utils.castView(view, R.id.data_iv, "field 'dataIv'", ImageView.class);
    dataIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // dataRv and signinIv are fields only and get no click handling.
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.signin_fl, "field 'signinFl' and method 'onViewClicked'");
    target.signinFl = Utils.castView(view, R.id.signin_fl, "field 'signinFl'", FrameLayout.class);
    signinFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.signinIv = Utils.findRequiredViewAsType(source, R.id.signin_iv, "field 'signinIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clean_tv, "field 'cleanTv' and method 'onViewClicked'");
    target.cleanTv = Utils.castView(view, R.id.clean_tv, "field 'cleanTv'", TextView.class);
    cleanTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.dataIv = null;
    target.dataRv = null;
    target.signinFl = null;
    target.signinIv = null;
    target.cleanTv = null;

    // Each listener is removed before its reference is dropped, so clicks after unbind no longer
    // reach the activity.
    dataIvClickView.setOnClickListener(null);
    dataIvClickView = null;
    signinFlClickView.setOnClickListener(null);
    signinFlClickView = null;
    cleanTvClickView.setOnClickListener(null);
    cleanTvClickView = null;
  }
}
