/*
 * Looks up the four views CostHomeActivity marks with @BindView and wires a click on bill_ll to
 * onViewClicked. It keeps that view in billLlView so unbind can detach the listener after clearing
 * the fields.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class CostHomeActivity_ViewBinding implements Unbinder {
  private CostHomeActivity target;

  private View billLlView;

  @UiThread
  public CostHomeActivity_ViewBinding(CostHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostHomeActivity_ViewBinding(final CostHomeActivity target, View source) {
    this.target = target;

    target.pageFl = Utils.findRequiredViewAsType(source, R.id.page_fl, "field 'pageFl'", FrameLayout.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    // The error message names both the field and the click method, because this one lookup serves
    // both.
    View view = Utils.findRequiredView(source, R.id.bill_ll, "field 'billLl' and method 'onViewClicked'");
    target.billLl = Utils.castView(view, R.id.bill_ll, "field 'billLl'", LinearLayout.class);
    billLlView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the next frame, so fast
    // double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CostHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageFl = null;
    target.easylayout = null;
    target.contentRv = null;
    target.billLl = null;

    // Removing the listener stops the view from holding a reference to the activity after unbind.
    billLlView.setOnClickListener(null);
    billLlView = null;
  }
}
