/*
 * Connects PhotoActivity's three annotated view fields to the views with the matching ids and
 * clears them again. The one-argument constructor searches the activity window's decor view. Each
 * lookup is required, so a missing id or a view of another type makes binding fail. unbind may run
 * only once; a second call throws, and afterwards the fields are null.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.imgVp2 = Utils.findRequiredViewAsType(source, R.id.img_vp2, "field 'imgVp2'", ViewPager2.class);
    target.thumbRv = Utils.findRequiredViewAsType(source, R.id.thumb_rv, "field 'thumbRv'", RecyclerView.class);
    target.bgLl = Utils.findRequiredViewAsType(source, R.id.bg_ll, "field 'bgLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVp2 = null;
    target.thumbRv = null;
    target.bgLl = null;
  }
}
