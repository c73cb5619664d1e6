/*
 * Binds PaySucActivity's rv and tv fields to the views with those ids in the source view. When
 * only the activity is given, the source is its decor view. Both fields are cleared in unbind.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PaySucActivity_ViewBinding implements Unbinder {
  private PaySucActivity target;

  public PaySucActivity_ViewBinding(PaySucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySucActivity_ViewBinding(PaySucActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySucActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv = null;
  }
}
