/*
 * Binds the divider view and the RecyclerView of the account management screen to fields of
 * PayAccountCustomManageActivity and clears them again in unbind. No click listeners are set here,
 * so unbind only nulls fields.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PayAccountCustomManageActivity_ViewBinding implements Unbinder {
  private PayAccountCustomManageActivity target;

  public PayAccountCustomManageActivity_ViewBinding(PayAccountCustomManageActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayAccountCustomManageActivity_ViewBinding(PayAccountCustomManageActivity target,
      View source) {
    this.target = target;

    target.divisionV = Utils.findRequiredView(source, R.id.division_v, "field 'divisionV'");
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayAccountCustomManageActivity target = this.target;
    // Throws on a second call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divisionV = null;
    target.contentRv = null;
  }
}
