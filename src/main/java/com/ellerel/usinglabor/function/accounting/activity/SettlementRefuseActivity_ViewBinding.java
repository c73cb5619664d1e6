/*
 * Connects a SettlementRefuseActivity to its layout by assigning the remark editor and content
 * list fields and routing clicks on two buttons to the activity's onViewClicked. The constructor
 * must run before the activity reads those fields. unbind reverses this: it nulls the fields,
 * detaches both listeners, and throws if called a second time.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class SettlementRefuseActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; null marks the bindings as cleared.
   */
  private SettlementRefuseActivity target;

  private View bt1View;

  private View bt2View;

  @UiThread
  public SettlementRefuseActivity_ViewBinding(SettlementRefuseActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementRefuseActivity_ViewBinding(final SettlementRefuseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", MYEditText.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt1_tv, "method 'onViewClicked'");
    bt1View = view;
    // The debouncing listener drops a second click posted before the first is handled, so one tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt2_tv, "method 'onViewClicked'");
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementRefuseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a repeated call hits the guard above.
    this.target = null;

    target.remarkEt = null;
    target.contentRv = null;

    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
  }
}
