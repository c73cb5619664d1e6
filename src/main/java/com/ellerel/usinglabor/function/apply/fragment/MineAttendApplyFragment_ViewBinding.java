/*
 * Binds the fragment's recycler view and refresh layout from a root view, then clears them again.
 * The constructor looks up each view by ID and type and fails if either is missing. unbind sets
 * both fields back to null.
 */
package com.ellerel.usinglabor.function.apply.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class MineAttendApplyFragment_ViewBinding implements Unbinder {
  private MineAttendApplyFragment target;

  public MineAttendApplyFragment_ViewBinding(MineAttendApplyFragment target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineAttendApplyFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.easylayout = null;
  }
}
