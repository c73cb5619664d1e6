/*
 * Finds the activity's RecyclerView and LinearLayout in a view tree and assigns them to its
 * fields, then sets them back to null on unbind.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PolicyVersionHistoryPrjListActivity_ViewBinding implements Unbinder {

  private PolicyVersionHistoryPrjListActivity target;

  public PolicyVersionHistoryPrjListActivity_ViewBinding(
      PolicyVersionHistoryPrjListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be attached to
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyVersionHistoryPrjListActivity_ViewBinding(
      PolicyVersionHistoryPrjListActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'",
        RecyclerView.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    PolicyVersionHistoryPrjListActivity target = this.target;
    // A second unbind throws at once instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contentRv = null;
    target.pageLl = null;
  }
}
