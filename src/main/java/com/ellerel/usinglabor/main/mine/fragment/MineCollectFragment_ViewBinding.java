/*
 * Connects the collection fragment's four view fields to views found by id in the inflated layout,
 * and later clears them. The constructor uses ButterKnife's findRequiredViewAsType, which throws
 * if a view is missing or has the wrong type. unbind nulls both the fields and the target.
 */
package com.ellerel.usinglabor.main.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class MineCollectFragment_ViewBinding implements Unbinder {
  private MineCollectFragment target;

  public MineCollectFragment_ViewBinding(MineCollectFragment target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind fail at the null check
    // above.
    this.target = null;

    target.headerLayout = null;
    target.tabLl = null;
    target.contentRv = null;
    target.easylayout = null;
  }
}
