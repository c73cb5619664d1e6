/*
 * Binds ManageProjectFragment's header, tab row, recycler view and refresh layout by id. Unlike
 * the activity binders, the root view must be passed in by the caller; there is no constructor
 * that finds it on its own.
 */
package com.ellerel.usinglabor.function.companymenu.project.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class ManageProjectFragment_ViewBinding implements Unbinder {
  private ManageProjectFragment target;

  public ManageProjectFragment_ViewBinding(ManageProjectFragment target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManageProjectFragment target = this.target;
    // No listeners are attached here, so unbinding only nulls the four fields, and a repeated call
    // throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.tabLl = null;
    target.contentRv = null;
    target.easylayout = null;
  }
}
