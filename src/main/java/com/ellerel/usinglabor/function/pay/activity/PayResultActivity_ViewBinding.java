/*
 * Binds the result screen's four views into PayResultActivity fields and routes clicks on
 * gohome_tv to its no-argument onViewClicked(). The clickable view is kept so unbind can detach
 * its listener before dropping it.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * gohome_tv has no field on the activity, so this reference is the only way unbind can reach it.
   */
  private View gohomeTvView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the decor view as the search root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.workersRv = Utils.findRequiredViewAsType(source, R.id.workers_rv, "field 'workersRv'", RecyclerView.class);
    target.workersLl = Utils.findRequiredViewAsType(source, R.id.workers_ll, "field 'workersLl'", LinearLayout.class);
    View view;
    // Looked up only to attach the click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.gohome_tv, "method 'onViewClicked'");
    gohomeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // Fails on a second unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTv = null;
    target.hintTv = null;
    target.workersRv = null;
    target.workersLl = null;

    // Removes the listener so the view no longer holds the anonymous listener, which references
    // the activity.
    gohomeTvView.setOnClickListener(null);
    gohomeTvView = null;
  }
}
