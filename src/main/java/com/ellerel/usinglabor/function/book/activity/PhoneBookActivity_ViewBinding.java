/*
 * Binds PhoneBookActivity's list, confirm button and background layout from the given root.
 * Confirm clicks reach onViewClicked through a debouncing listener. unbind nulls all three fields
 * and removes the button's listener.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PhoneBookActivity_ViewBinding implements Unbinder {
  private PhoneBookActivity target;

  private View confirmTvView;

  public PhoneBookActivity_ViewBinding(PhoneBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBookActivity_ViewBinding(final PhoneBookActivity target, View source) {
    this.target = target;

    // Only confirm_tv keeps its untyped view, since it also needs a listener.
    View view;
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws if the id is missing or has the wrong type.
    target.bgLl = Utils.findRequiredViewAsType(source, R.id.bg_ll, "field 'bgLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhoneBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.confirmTv = null;
    target.bgLl = null;

    // Removing the listener drops the button's reference to the activity.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
