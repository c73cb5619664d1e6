/*
 * Connects AuthMemberActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It gives the submit button and the select-all row a debouncing click listener that
 * forwards to onViewClicked. unbind clears the fields and listeners and marks the binding as used.
 */
package com.ellerel.usinglabor.function.companymenu.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AuthMemberActivity_ViewBinding implements Unbinder {
  private AuthMemberActivity target;

  private View btTvView;

  private View allPickLlView;

  public AuthMemberActivity_ViewBinding(AuthMemberActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AuthMemberActivity_ViewBinding(final AuthMemberActivity target, View source) {
    this.target = target;

    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.allPickIv = Utils.findRequiredViewAsType(source, R.id.all_pick_iv, "field 'allPickIv'", ImageView.class);
    View view;
    // The submit button is both stored in a field and given the click handler, so it is looked up
    // once and then cast separately.
    view = Utils.findRequiredView(source, R.id.bt_tv, "field 'btTv' and method 'onViewClicked'");
    target.btTv = Utils.castView(view, R.id.bt_tv, "field 'btTv'", TextView.class);
    btTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_pick_ll, "method 'onViewClicked'");
    allPickLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthMemberActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryEt = null;
    target.contentRv = null;
    target.allPickIv = null;
    target.btTv = null;

    // The click views are kept in their own fields so that their listeners can be detached here.
    btTvView.setOnClickListener(null);
    btTvView = null;
    allPickLlView.setOnClickListener(null);
    allPickLlView = null;
  }
}
