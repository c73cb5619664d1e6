/*
 * Sets the activity's player view field by its id under a root view, and clears the field again on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.ellerel.usinglabor.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.ellerel.usinglabor.R;

public class TestVideoActivity_ViewBinding implements Unbinder {
  private TestVideoActivity target;

  public TestVideoActivity_ViewBinding(TestVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestVideoActivity_ViewBinding(TestVideoActivity target, View source) {
    this.target = target;

    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.aliyunvodplayerview, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  public void unbind() {
    TestVideoActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliyunVodPlayerView = null;
  }
}
