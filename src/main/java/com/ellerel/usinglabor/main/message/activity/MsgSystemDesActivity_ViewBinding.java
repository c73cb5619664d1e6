/*
 * Binds the system notice page's three text views and routes taps on the card view to
 * onViewClicked; unbind clears the fields and the listener.
 */
package com.ellerel.usinglabor.main.message.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MsgSystemDesActivity_ViewBinding implements Unbinder {
  private MsgSystemDesActivity target;

  /**
   * Holds the card view so unbind can remove its listener.
   */
  private View view7f0902c4;

  public MsgSystemDesActivity_ViewBinding(MsgSystemDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgSystemDesActivity_ViewBinding(final MsgSystemDesActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.conentTv = Utils.findRequiredViewAsType(source, R.id.conent_tv, "field 'conentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    View view;
    // The card is looked up only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.card_ll, "method 'onViewClicked'");
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsgSystemDesActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.conentTv = null;
    target.timeTv = null;

    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
