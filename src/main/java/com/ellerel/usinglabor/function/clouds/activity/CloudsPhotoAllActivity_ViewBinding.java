/*
 * Looks up CloudsPhotoAllActivity's rv in a root view, by default the window's decor view, and
 * fails if it is missing or not a RecyclerView. unbind nulls that field and throws if the binding
 * was already cleared.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class CloudsPhotoAllActivity_ViewBinding implements Unbinder {
  private CloudsPhotoAllActivity target;

  public CloudsPhotoAllActivity_ViewBinding(CloudsPhotoAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudsPhotoAllActivity_ViewBinding(CloudsPhotoAllActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CloudsPhotoAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
