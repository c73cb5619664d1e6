/*
 * Binds BlacklistActivity's list, hint text and operate button from the layout for ButterKnife,
 * and sends operate-button clicks to onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener, and may run only once.
 */
package com.ellerel.usinglabor.function.blacklist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class BlacklistActivity_ViewBinding implements Unbinder {
  private BlacklistActivity target;

  private View operateView;

  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    // The window's decor view is the root that all views are looked up from.
    this(target, target.getWindow().getDecorView());
  }

  public BlacklistActivity_ViewBinding(final BlacklistActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.operate_tv, "field 'operateTv' and method 'onViewClicked'");
    target.operateTv = Utils.castView(view, R.id.operate_tv, "field 'operateTv'", TextView.class);
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlacklistActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.hintTv = null;
    target.operateTv = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    operateView.setOnClickListener(null);
    operateView = null;
  }
}
