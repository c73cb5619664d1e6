/*
 * Binds the pay record activity's tab row and recycler view, both required, and clears them again
 * in unbind, which throws if it is called a second time.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PolicyPayRecordActivity_ViewBinding implements Unbinder {
  private PolicyPayRecordActivity target;

  @UiThread
  public PolicyPayRecordActivity_ViewBinding(PolicyPayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyPayRecordActivity_ViewBinding(PolicyPayRecordActivity target, View source) {
    this.target = target;

    // tab_ll must be a LinearLayout and content_rv a RecyclerView. A missing id or a wrong type
    // fails here.
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyPayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentRv = null;
  }
}
