/*
 * Connects AuthActivity's annotated fields to their views and its onViewClicked handler to three
 * clickable views, then undoes both in unbind. The constructor looks up each id under the given
 * root and stores the typed view in the activity field. It also keeps its own reference to each
 * clickable view so that the listener can be removed later. Every lookup is required, so a layout
 * without one of these ids fails during construction.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View avatarStatusView;

  private View idFlView;

  private View avatarFlView;

  public AuthActivity_ViewBinding(AuthActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.authNotLl = Utils.findRequiredViewAsType(source, R.id.auth_not_ll, "field 'authNotLl'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.authFl = Utils.findRequiredViewAsType(source, R.id.auth_fl, "field 'authFl'", FrameLayout.class);
    target.idStatusTv = Utils.findRequiredViewAsType(source, R.id.id_status_tv, "field 'idStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_status_tv, "field 'avatarStatusTv' and method 'onViewClicked'");
    target.avatarStatusTv = Utils.castView(view, R.id.avatar_status_tv, "field 'avatarStatusTv'", TextView.class);
    avatarStatusView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, and then passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_fl, "field 'idFl' and method 'onViewClicked'");
    target.idFl = Utils.castView(view, R.id.id_fl, "field 'idFl'", FrameLayout.class);
    idFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_fl, "field 'avatarFl' and method 'onViewClicked'");
    target.avatarFl = Utils.castView(view, R.id.avatar_fl, "field 'avatarFl'", FrameLayout.class);
    avatarFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authNotLl = null;
    target.headIv = null;
    target.nameTv = null;
    target.idTv = null;
    target.authFl = null;
    target.idStatusTv = null;
    target.avatarStatusTv = null;
    target.idFl = null;
    target.avatarFl = null;

    // Removing the listeners releases the anonymous listeners' references to the activity.
    avatarStatusView.setOnClickListener(null);
    avatarStatusView = null;
    idFlView.setOnClickListener(null);
    idFlView = null;
    avatarFlView.setOnClickListener(null);
    avatarFlView = null;
  }
}
