/*
 * Butter Knife binding that fills the activity's three @BindView fields from a view tree and
 * clears them in unbind. The one-argument constructor uses the window's decor view as that tree;
 * findRequiredViewAsType fails if an id is missing or has the wrong type.
 */
package com.ellerel.usinglabor.easeim.recruit.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class RecruitIMListActivity_ViewBinding implements Unbinder {
  private RecruitIMListActivity target;

  @UiThread
  public RecruitIMListActivity_ViewBinding(RecruitIMListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitIMListActivity_ViewBinding(RecruitIMListActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitIMListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.easylayout = null;
    target.pageLl = null;
  }
}
