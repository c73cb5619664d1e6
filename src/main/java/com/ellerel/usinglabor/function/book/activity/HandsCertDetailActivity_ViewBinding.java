/*
 * Looks up HandsCertDetailActivity's rvCert RecyclerView in the given root and assigns it; unbind
 * nulls it and throws if called twice.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class HandsCertDetailActivity_ViewBinding implements Unbinder {
  private HandsCertDetailActivity target;

  /**
   * Defaults the lookup root to the window's decor view.
   */
  public HandsCertDetailActivity_ViewBinding(HandsCertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandsCertDetailActivity_ViewBinding(HandsCertDetailActivity target, View source) {
    this.target = target;

    // Throws during binding if the view is missing or is not a RecyclerView.
    target.rvCert = Utils.findRequiredViewAsType(source, R.id.rvCert, "field 'rvCert'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HandsCertDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCert = null;
  }
}
