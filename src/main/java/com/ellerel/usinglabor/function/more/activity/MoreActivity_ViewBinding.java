/*
 * Connects MoreActivity's view fields and its confirm and exit click handler to the inflated
 * layout, and clears them again on unbind. Each lookup uses ButterKnife's required-view helpers,
 * so a missing or wrongly typed view throws at bind time instead of leaving a null field.
 */
package com.ellerel.usinglabor.function.more.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View confirmView;

  private View exitView;

  public MoreActivity_ViewBinding(MoreActivity target) {
    // Views are looked up from the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.oftenRv = Utils.findRequiredViewAsType(source, R.id.often_rv, "field 'oftenRv'", RecyclerView.class);
    target.dbRv = Utils.findRequiredViewAsType(source, R.id.db_rv, "field 'dbRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmView = view;
    // Both buttons use DebouncingOnClickListener, which drops rapid repeat clicks. They share
    // onViewClicked, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tv, "field 'exitTv' and method 'onViewClicked'");
    target.exitTv = Utils.castView(view, R.id.exit_tv, "field 'exitTv'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // A second unbind throws, because clearing target marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageLl = null;
    target.hintTv = null;
    target.oftenRv = null;
    target.dbRv = null;
    target.confirmTv = null;
    target.exitTv = null;

    // The listeners are removed from the kept views so they no longer reference the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
