/*
 * Binds the project policy list activity's recycler view and refresh layout, both required, and
 * clears them again in unbind. unbind must run only once, because a second call throws.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class PolicyHomeProjectActivity_ViewBinding implements Unbinder {
  private PolicyHomeProjectActivity target;

  @UiThread
  public PolicyHomeProjectActivity_ViewBinding(PolicyHomeProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyHomeProjectActivity_ViewBinding(PolicyHomeProjectActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view found has a different type.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyHomeProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.contentRv = null;
    target.easylayout = null;
  }
}
