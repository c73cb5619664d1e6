/*
 * Binds the five views of the member search screen into PayQueryWorkerActivity fields by id, and
 * clears them in unbind. No click handlers are attached here.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.SideLetterBar;

public class PayQueryWorkerActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks cleared bindings.
   */
  private PayQueryWorkerActivity target;

  public PayQueryWorkerActivity_ViewBinding(PayQueryWorkerActivity target) {
    // The decor view is the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PayQueryWorkerActivity_ViewBinding(PayQueryWorkerActivity target, View source) {
    this.target = target;

    target.bgLl = Utils.findRequiredViewAsType(source, R.id.bg_ll, "field 'bgLl'", LinearLayout.class);
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.slb = Utils.findRequiredViewAsType(source, R.id.slb, "field 'slb'", SideLetterBar.class);
    target.letterDialog = Utils.findRequiredViewAsType(source, R.id.letter_dialog, "field 'letterDialog'", TextView.class);
  }

  @Override
  public void unbind() {
    PayQueryWorkerActivity target = this.target;
    // A second unbind throws here instead of silently clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgLl = null;
    target.tabLl = null;
    target.contentRv = null;
    target.slb = null;
    target.letterDialog = null;
  }
}
