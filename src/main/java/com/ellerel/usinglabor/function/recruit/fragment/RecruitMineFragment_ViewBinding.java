/*
 * Looks up RecruitMineFragment's list view and refresh layout by id and assigns them to its
 * fields, throwing if either is missing or has the wrong type. unbind clears both fields.
 */
package com.ellerel.usinglabor.function.recruit.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class RecruitMineFragment_ViewBinding implements Unbinder {
  private RecruitMineFragment target;

  public RecruitMineFragment_ViewBinding(RecruitMineFragment target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecruitMineFragment target = this.target;
    // target serves as the bound flag. It is nulled before the fields are, so a second unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.easylayout = null;
  }
}
