/*
 * Connects OffSiteSettingActivity's toggle image and limit label. Each view is found by id, cast
 * to its field's type, and given a debouncing click listener that forwards to onViewClicked. The
 * raw views are kept so that unbind can detach the listeners after nulling the activity's fields;
 * unbind throws if called again.
 */
package com.ellerel.usinglabor.function.site.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class OffSiteSettingActivity_ViewBinding implements Unbinder {
  private OffSiteSettingActivity target;

  /**
   * These are held apart from the target's fields so the listeners can still be removed after
   * those fields are cleared.
   */
  private View toggleOffsiteIvView;
  private View offsiteLimitTvView;

  public OffSiteSettingActivity_ViewBinding(OffSiteSettingActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OffSiteSettingActivity_ViewBinding(final OffSiteSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toggle_offsite_iv, "field 'toggleOffsiteIv' and method 'onViewClicked'");
    target.toggleOffsiteIv = Utils.castView(view, R.id.toggle_offsite_iv, "field 'toggleOffsiteIv'", ImageView.class);
    toggleOffsiteIvView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start two dialogs or
    // two settings requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.offsite_limit_tv, "field 'offsiteLimitTv' and method 'onViewClicked'");
    target.offsiteLimitTv = Utils.castView(view, R.id.offsite_limit_tv, "field 'offsiteLimitTv'", TextView.class);
    offsiteLimitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OffSiteSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleOffsiteIv = null;
    target.offsiteLimitTv = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it alive.
    toggleOffsiteIvView.setOnClickListener(null);
    toggleOffsiteIvView = null;
    offsiteLimitTvView.setOnClickListener(null);
    offsiteLimitTvView = null;
  }
}
