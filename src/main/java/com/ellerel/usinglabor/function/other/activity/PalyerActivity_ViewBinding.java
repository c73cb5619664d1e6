/*
 * Links the activity's player view field to the view with id aliyunvodplayerview, and clears that
 * field on unbind.
 */
package com.ellerel.usinglabor.function.other.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.ellerel.usinglabor.R;

public class PalyerActivity_ViewBinding implements Unbinder {
  private PalyerActivity target;

  public PalyerActivity_ViewBinding(PalyerActivity target) {
    // Uses the activity's decor view as the source, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PalyerActivity_ViewBinding(PalyerActivity target, View source) {
    this.target = target;

    target.aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.aliyunvodplayerview, "field 'aliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  public void unbind() {
    PalyerActivity target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliyunVodPlayerView = null;
  }
}
