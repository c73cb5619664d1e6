/*
 * Butter Knife binding that looks up MyProjectFragment's four views by id in source and assigns
 * them to its fields, failing through findRequiredViewAsType if a view is missing or of the wrong
 * type. unbind clears those fields and the stored target.
 */
package com.ellerel.usinglabor.project.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class MyProjectFragment_ViewBinding implements Unbinder {
  private MyProjectFragment target;

  public MyProjectFragment_ViewBinding(MyProjectFragment target, View source) {
    this.target = target;

    // The quoted description names the field, so a failed lookup reports which one is missing.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyProjectFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.tabLl = null;
    target.contentRv = null;
    target.easylayout = null;
  }
}
