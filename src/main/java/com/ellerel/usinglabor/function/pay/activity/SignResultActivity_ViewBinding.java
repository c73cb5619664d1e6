/*
 * Connects SignResultActivity to its layout. The constructor looks up the required result image,
 * hint text and home button under the source view. It stores the two display views in the activity
 * and gives the home button a debounced listener that calls onViewClicked. unbind clears those
 * fields and that listener.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SignResultActivity_ViewBinding implements Unbinder {
  private SignResultActivity target;

  private View gohomeTvView;

  /**
   * Uses the activity window's decor view as the root, so the lookups cover the whole content of
   * the window.
   */
  public SignResultActivity_ViewBinding(SignResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignResultActivity_ViewBinding(final SignResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout, rather than
    // leaving a null field.
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.gohome_tv, "method 'onViewClicked'");
    gohomeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignResultActivity target = this.target;
    // Nulling target below makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTv = null;
    target.hintTv = null;

    // Removing the listener first stops a late click from calling a cleared activity.
    gohomeTvView.setOnClickListener(null);
    gohomeTvView = null;
  }
}
