/*
 * Binds UserInfoNewActivity's view fields by resource id, routes clicks on eight views to
 * onViewClicked, and undoes both in unbind. The constructor finds each required view in the source
 * tree and casts it to the field's type. It also keeps every clickable view in its own field so
 * unbind can detach the listener. unbind clears the target first, so a second call throws, and
 * then nulls every bound field and listener.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.StatusBarView;

public class UserInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state marks the binding as already
   * cleared.
   */
  private UserInfoNewActivity target;

  /**
   * Click targets are held here separately because three of them, header_left_iv, sms_ll and
   * rating_tv, have no field on the activity.
   */
  private View headerQrcodeView;

  private View addBlacklistView;

  private View addFriendView;

  private View callView;

  private View inviteView;

  private View headerLeftView;

  private View smsView;

  private View ratingView;

  public UserInfoNewActivity_ViewBinding(UserInfoNewActivity target) {
    // Uses the window's decor view as the root. The activity's layout must therefore already be in
    // place, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoNewActivity_ViewBinding(UserInfoNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.headerStatusBarView = Utils.findRequiredViewAsType(source, R.id.header_statusBarView, "field 'headerStatusBarView'", StatusBarView.class);
    target.headerHeadIv = Utils.findRequiredViewAsType(source, R.id.header_head_iv, "field 'headerHeadIv'", ImageView.class);
    target.headerNameTv = Utils.findRequiredViewAsType(source, R.id.header_name_tv, "field 'headerNameTv'", TextView.class);
    // A view that is both a field and a click target is found once as a View, cast for the field,
    // kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.header_qrcode_iv, "field 'headerQrcodeIv' and method 'onViewClicked'");
    target.headerQrcodeIv = Utils.castView(view, R.id.header_qrcode_iv, "field 'headerQrcodeIv'", ImageView.class);
    headerQrcodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. Every listener here passes the
    // clicked view to onViewClicked, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_blacklist_tv, "field 'addBlacklistTv' and method 'onViewClicked'");
    target.addBlacklistTv = Utils.castView(view, R.id.add_blacklist_tv, "field 'addBlacklistTv'", TextView.class);
    addBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'headerFl'", FrameLayout.class);
    target.contentPrv = Utils.findRequiredViewAsType(source, R.id.content_prv, "field 'contentPrv'", RecyclerView.class);
    target.normalLl = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
    target.addFriendS = Utils.findRequiredViewAsType(source, R.id.add_friend_s, "field 'addFriendS'", Space.class);
    view = Utils.findRequiredView(source, R.id.add_friend_ll, "field 'addFriendLl' and method 'onViewClicked'");
    target.addFriendLl = Utils.castView(view, R.id.add_friend_ll, "field 'addFriendLl'", LinearLayout.class);
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.callS = Utils.findRequiredViewAsType(source, R.id.call_s, "field 'callS'", Space.class);
    view = Utils.findRequiredView(source, R.id.call_ll, "field 'callLl' and method 'onViewClicked'");
    target.callLl = Utils.castView(view, R.id.call_ll, "field 'callLl'", LinearLayout.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv, "field 'inviteTv' and method 'onViewClicked'");
    target.inviteTv = Utils.castView(view, R.id.invite_tv, "field 'inviteTv'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingFl = Utils.findRequiredViewAsType(source, R.id.rating_fl, "field 'ratingFl'", FrameLayout.class);
    // header_left_iv, sms_ll and rating_tv are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.header_left_iv, "method 'onViewClicked'");
    headerLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_ll, "method 'onViewClicked'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_tv, "method 'onViewClicked'");
    ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoNewActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.headerStatusBarView = null;
    target.headerHeadIv = null;
    target.headerNameTv = null;
    target.headerQrcodeIv = null;
    target.addBlacklistTv = null;
    target.headerFl = null;
    target.contentPrv = null;
    target.normalLl = null;
    target.addFriendS = null;
    target.addFriendLl = null;
    target.callS = null;
    target.callLl = null;
    target.inviteTv = null;
    target.ratingFl = null;

    // Each listener is detached before its reference is dropped. The constructor sets all eight
    // references, so none is null here.
    headerQrcodeView.setOnClickListener(null);
    headerQrcodeView = null;
    addBlacklistView.setOnClickListener(null);
    addBlacklistView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    callView.setOnClickListener(null);
    callView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;
  }
}
