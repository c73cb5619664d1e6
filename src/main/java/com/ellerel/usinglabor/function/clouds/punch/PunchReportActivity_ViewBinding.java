/*
 * Binds PunchReportActivity's rvSubject and contentRv fields to their layout views by id, and
 * nulls them again in unbind().
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;

public class PunchReportActivity_ViewBinding implements Unbinder {
  private PunchReportActivity target;

  public PunchReportActivity_ViewBinding(PunchReportActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PunchReportActivity_ViewBinding(PunchReportActivity target, View source) {
    this.target = target;

    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", MYRecyclerView.class);
  }

  @Override
  public void unbind() {
    PunchReportActivity target = this.target;
    // A second unbind() finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubject = null;
    target.contentRv = null;
  }
}
