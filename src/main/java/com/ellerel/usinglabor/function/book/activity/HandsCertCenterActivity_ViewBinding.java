/*
 * Binds HandsCertCenterActivity's llHandsCert row and forwards its clicks to onViewClicked,
 * passing no view because that method takes no parameter. unbind clears both the field and the
 * listener.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class HandsCertCenterActivity_ViewBinding implements Unbinder {
  private HandsCertCenterActivity target;

  private View llHandsCertView;

  /**
   * Uses the activity's decor view as the lookup root.
   */
  public HandsCertCenterActivity_ViewBinding(HandsCertCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandsCertCenterActivity_ViewBinding(final HandsCertCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws during binding if the row is missing or is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llHandsCert, "field 'llHandsCert' and method 'onViewClicked'");
    target.llHandsCert = Utils.castView(view, R.id.llHandsCert, "field 'llHandsCert'", LinearLayout.class);
    llHandsCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HandsCertCenterActivity target = this.target;
    // Throws if already cleared, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHandsCert = null;

    llHandsCertView.setOnClickListener(null);
    llHandsCertView = null;
  }
}
