/*
 * Connects the contact fragment's header, tab strip, list and refresh layout fields to views in
 * the inflated layout, and later releases them. findRequiredViewAsType throws during construction
 * if any id is absent or has an unexpected type. unbind nulls the fields and the stored target.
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

public class MineContactFragment_ViewBinding implements Unbinder {
  private MineContactFragment target;

  public MineContactFragment_ViewBinding(MineContactFragment target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, a repeated unbind reaches the null check and throws
    // IllegalStateException.
    this.target = null;

    target.headerLayout = null;
    target.tabLl = null;
    target.contentRv = null;
    target.easylayout = null;
  }
}
