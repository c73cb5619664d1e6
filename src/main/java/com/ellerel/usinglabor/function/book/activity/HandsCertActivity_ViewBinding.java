/*
 * Looks up the activity's list, three radio buttons and radio group by id in a root view and
 * stores them in its fields; unbind sets them back to null. The one-argument constructor takes the
 * window's decor view as the root.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class HandsCertActivity_ViewBinding implements Unbinder {
  private HandsCertActivity target;

  public HandsCertActivity_ViewBinding(HandsCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandsCertActivity_ViewBinding(HandsCertActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name goes into that error message.
    target.rvHandsCert = Utils.findRequiredViewAsType(source, R.id.rvHandsCert, "field 'rvHandsCert'", RecyclerView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbUn = Utils.findRequiredViewAsType(source, R.id.rbUn, "field 'rbUn'", RadioButton.class);
    target.rbIng = Utils.findRequiredViewAsType(source, R.id.rbIng, "field 'rbIng'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    HandsCertActivity target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHandsCert = null;
    target.rbAll = null;
    target.rbUn = null;
    target.rbIng = null;
    target.rg = null;
  }
}
