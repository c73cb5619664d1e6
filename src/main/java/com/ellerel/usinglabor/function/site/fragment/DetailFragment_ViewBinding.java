/*
 * Connects DetailFragment's two RecyclerView fields and its look_map_ll click handler to views
 * found in the given root view, and releases them again in unbind. The constructor fails if a
 * required view is missing, and unbind may run only once per binding.
 */
package com.ellerel.usinglabor.function.site.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  private View lookMapLl;

  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    target.signinRv = Utils.findRequiredViewAsType(source, R.id.signin_rv, "field 'signinRv'", RecyclerView.class);
    target.notSigninRv = Utils.findRequiredViewAsType(source, R.id.not_signin_rv, "field 'notSigninRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.look_map_ll, "method 'onViewClicked'");
    lookMapLl = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so onViewClicked is not fired twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signinRv = null;
    target.notSigninRv = null;

    lookMapLl.setOnClickListener(null);
    lookMapLl = null;
  }
}
