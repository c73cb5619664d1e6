/*
 * Looks up the activity's two views by id when it is constructed, and writes them into its fields.
 * unbind clears those fields again.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;

public class CorrectionFinishActivity_ViewBinding implements Unbinder {
  private CorrectionFinishActivity target;

  public CorrectionFinishActivity_ViewBinding(CorrectionFinishActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CorrectionFinishActivity_ViewBinding(CorrectionFinishActivity target, View source) {
    this.target = target;

    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", MYRecyclerView.class);
  }

  @Override
  public void unbind() {
    CorrectionFinishActivity target = this.target;
    // A second unbind throws. The stored target is cleared before the fields, so any later call
    // fails right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTv = null;
    target.contentRv = null;
  }
}
