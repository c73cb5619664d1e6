/*
 * Attaches debounced click listeners for call_tv and pay_tv that forward to
 * VIPIntroduceActivity.onViewClicked, and removes them in unbind; no activity fields are bound.
 */
package com.ellerel.usinglabor.function.vip.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class VIPIntroduceActivity_ViewBinding implements Unbinder {
  private VIPIntroduceActivity target;

  private View view2131296941;

  private View view2131298979;

  public VIPIntroduceActivity_ViewBinding(VIPIntroduceActivity target) {
    // Searches from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public VIPIntroduceActivity_ViewBinding(final VIPIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if call_tv is absent from the layout.
    view = Utils.findRequiredView(source, R.id.call_tv, "method 'onViewClicked'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    view2131298979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPIntroduceActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the views' references to the activity.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131298979.setOnClickListener(null);
    view2131298979 = null;
  }
}
