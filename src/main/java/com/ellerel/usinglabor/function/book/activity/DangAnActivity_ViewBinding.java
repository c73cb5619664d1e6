/*
 * Connects the activity's rvDangAn field to the view with that id in a root view and clears it on
 * unbind; the one-argument constructor uses the window's decor view as that root.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class DangAnActivity_ViewBinding implements Unbinder {
  private DangAnActivity target;

  public DangAnActivity_ViewBinding(DangAnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DangAnActivity_ViewBinding(DangAnActivity target, View source) {
    this.target = target;

    target.rvDangAn = Utils.findRequiredViewAsType(source, R.id.rvDangAn, "field 'rvDangAn'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DangAnActivity target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDangAn = null;
  }
}
