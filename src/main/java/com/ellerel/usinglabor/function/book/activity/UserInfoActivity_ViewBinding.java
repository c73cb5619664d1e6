/*
 * Connects UserInfoActivity to its layout with ButterKnife. The constructor looks up each bound
 * view in the source view, stores it in the activity's fields and attaches click listeners that
 * forward to onViewClicked. It keeps its own references to the eight clickable views so that
 * unbind can remove their listeners and then clear those references and the activity's fields.
 * unbind may run only once; a second call throws.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.StatusBarView;
import com.ellerel.usinglabor.common.ui.nested.NestedSwipeRefreshLayout;
import com.ellerel.usinglabor.common.ui.nested.ParentRecyclerView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to detect a repeated call.
   */
  private UserInfoActivity target;

  /**
   * Clickable views held here so unbind can remove their listeners; header_left_iv, sms_ll and
   * rating_tv have no field in the activity and are reachable only through these.
   */
  private View headerQrcodeView;
  private View addBlacklistView;
  private View addFriendLlView;
  private View callLlView;
  private View inviteTvView;
  private View headerLeftView;
  private View smsView;
  private View ratingView;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's content are found.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so an id absent from source throws with the quoted field
    // description instead of leaving the field null.
    target.headerStatusBarView = Utils.findRequiredViewAsType(source, R.id.header_statusBarView, "field 'headerStatusBarView'", StatusBarView.class);
    target.headerHeadIv = Utils.findRequiredViewAsType(source, R.id.header_head_iv, "field 'headerHeadIv'", ImageView.class);
    target.headerNameTv = Utils.findRequiredViewAsType(source, R.id.header_name_tv, "field 'headerNameTv'", TextView.class);
    // A view that is also a click target is found first, cast into its field, remembered here,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.header_qrcode_iv, "field 'headerQrcodeIv' and method 'onViewClicked'");
    target.headerQrcodeIv = Utils.castView(view, R.id.header_qrcode_iv, "field 'headerQrcodeIv'", ImageView.class);
    headerQrcodeView = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to onViewClicked;
    // that method switches on the view's id to pick the action.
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
    target.headerFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'headerFl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", NestedSwipeRefreshLayout.class);
    target.contentPrv = Utils.findRequiredViewAsType(source, R.id.content_prv, "field 'contentPrv'", ParentRecyclerView.class);
    target.normalLl = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
    target.addFriendS = Utils.findRequiredViewAsType(source, R.id.add_friend_s, "field 'addFriendS'", Space.class);
    view = Utils.findRequiredView(source, R.id.add_friend_ll, "field 'addFriendLl' and method 'onViewClicked'");
    target.addFriendLl = Utils.castView(view, R.id.add_friend_ll, "field 'addFriendLl'", LinearLayout.class);
    addFriendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.callS = Utils.findRequiredViewAsType(source, R.id.call_s, "field 'callS'", Space.class);
    view = Utils.findRequiredView(source, R.id.call_ll, "field 'callLl' and method 'onViewClicked'");
    target.callLl = Utils.castView(view, R.id.call_ll, "field 'callLl'", LinearLayout.class);
    callLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv, "field 'inviteTv' and method 'onViewClicked'");
    target.inviteTv = Utils.castView(view, R.id.invite_tv, "field 'inviteTv'", TextView.class);
    inviteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingFl = Utils.findRequiredViewAsType(source, R.id.rating_fl, "field 'ratingFl'", FrameLayout.class);
    // These three views are bound for clicks only, so the description names just the method and no
    // field is assigned.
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
    UserInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references means the activity holds no views after unbinding; code
    // running later, such as the load callback, must null-check them.
    target.headerStatusBarView = null;
    target.headerHeadIv = null;
    target.headerNameTv = null;
    target.headerQrcodeIv = null;
    target.addBlacklistTv = null;
    target.headerFl = null;
    target.refreshLayout = null;
    target.contentPrv = null;
    target.normalLl = null;
    target.addFriendS = null;
    target.addFriendLl = null;
    target.callS = null;
    target.callLl = null;
    target.inviteTv = null;
    target.ratingFl = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // back into the activity.
    headerQrcodeView.setOnClickListener(null);
    headerQrcodeView = null;
    addBlacklistView.setOnClickListener(null);
    addBlacklistView = null;
    addFriendLlView.setOnClickListener(null);
    addFriendLlView = null;
    callLlView.setOnClickListener(null);
    callLlView = null;
    inviteTvView.setOnClickListener(null);
    inviteTvView = null;
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;
  }
}
