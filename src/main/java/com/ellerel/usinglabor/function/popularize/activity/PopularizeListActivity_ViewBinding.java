/*
 * Binds PopularizeListActivity's views and clicks. The constructor looks up nine views by id in
 * source, which defaults to the window's decor view. It then sets listeners on the date, register
 * and auth containers that forward to onViewClicked through DebouncingOnClickListener, which
 * ignores rapid repeat clicks. The three listener views are kept in fields so unbind can detach
 * them. unbind clears every bound field and listener, and must be called only once.
 */
package com.ellerel.usinglabor.function.popularize.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class PopularizeListActivity_ViewBinding implements Unbinder {
  private PopularizeListActivity target;

  private View dateLlView;
  private View registerLlView;
  private View authLlView;

  public PopularizeListActivity_ViewBinding(PopularizeListActivity target) {
    // Binds against the whole window, so every id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PopularizeListActivity_ViewBinding(final PopularizeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has a
    // different type; the quoted text names the field in that message.
    target.countRegisterTv = Utils.findRequiredViewAsType(source, R.id.count_register_tv, "field 'countRegisterTv'", TextView.class);
    target.countAuthTv = Utils.findRequiredViewAsType(source, R.id.count_auth_tv, "field 'countAuthTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
    // The underline views are plain Views, so no type check is needed and findRequiredView is
    // used.
    target.registerV = Utils.findRequiredView(source, R.id.register_v, "field 'registerV'");
    target.authTv = Utils.findRequiredViewAsType(source, R.id.auth_tv, "field 'authTv'", TextView.class);
    target.authV = Utils.findRequiredView(source, R.id.auth_v, "field 'authV'");
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    // All three containers share one handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.date_ll, "method 'onViewClicked'");
    dateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_ll, "method 'onViewClicked'");
    registerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_ll, "method 'onViewClicked'");
    authLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopularizeListActivity target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.countRegisterTv = null;
    target.countAuthTv = null;
    target.dateTv = null;
    target.registerTv = null;
    target.registerV = null;
    target.authTv = null;
    target.authV = null;
    target.contentRv = null;
    target.easylayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    dateLlView.setOnClickListener(null);
    dateLlView = null;
    registerLlView.setOnClickListener(null);
    registerLlView = null;
    authLlView.setOnClickListener(null);
    authLlView = null;
  }
}
