/*
 * ButterKnife binding that fills MineContactActivity's three view fields from a root view and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MineContactActivity_ViewBinding implements Unbinder {
  private MineContactActivity target;

  public MineContactActivity_ViewBinding(MineContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineContactActivity_ViewBinding(MineContactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the error message.
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineContactActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentVp = null;
    target.pageLl = null;
  }
}
