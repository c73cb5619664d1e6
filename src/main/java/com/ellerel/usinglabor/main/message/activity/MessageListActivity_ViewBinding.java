/*
 * Binds MessageListActivity's annotated views and its project-bar click handler against a view
 * tree, and releases them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that tree.
 */
package com.ellerel.usinglabor.main.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Kept so unbind can detach the click listener from the project bar.
   */
  private View view7f090ae4;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the layout lacks the id.
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    View view;
    // One lookup serves both the pickProjectLl field and the onViewClicked click binding.
    view = Utils.findRequiredView(source, R.id.pick_project_ll, "field 'pickProjectLl' and method 'onViewClicked'");
    target.pickProjectLl = Utils.castView(view, R.id.pick_project_ll, "field 'pickProjectLl'", LinearLayout.class);
    view7f090ae4 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentRv = null;
    target.easylayout = null;
    target.pageLl = null;
    target.pickProjectLl = null;
    target.projectNameTv = null;

    // Detaching the listener stops later taps from reaching the unbound activity.
    view7f090ae4.setOnClickListener(null);
    view7f090ae4 = null;
  }
}
