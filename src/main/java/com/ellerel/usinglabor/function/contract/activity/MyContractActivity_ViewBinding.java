/*
 * Connects MyContractActivity's three annotated view fields to the views with the matching ids and
 * clears them again. The one-argument constructor searches the activity window's decor view. Each
 * lookup is required, so a missing id or a view of another type makes binding fail. unbind may run
 * only once; a second call throws, and afterwards the fields are null.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MyContractActivity_ViewBinding implements Unbinder {
  private MyContractActivity target;

  public MyContractActivity_ViewBinding(MyContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyContractActivity_ViewBinding(MyContractActivity target, View source) {
    this.target = target;

    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentVp = null;
    target.pageLl = null;
  }
}
