/*
 * Connects the five share-dialog buttons to ShareDialogActivity.onViewClicked and detaches them
 * again. The constructor finds each view under the given root with Utils.findRequiredView, which
 * throws if a view is missing. It then sets a DebouncingOnClickListener on the view and keeps the
 * view in a field. unbind clears every listener and field, and throws IllegalStateException if it
 * is called a second time.
 */
package com.ellerel.usinglabor.function.other.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ShareDialogActivity_ViewBinding implements Unbinder {
  private ShareDialogActivity target;

  private View view2131299650;

  private View view2131299645;

  private View view2131299648;

  private View view2131299643;

  private View view2131296958;

  public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
    // This form uses the window's decor view as root, so it must run after setContentView has put
    // the buttons in place.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialogActivity_ViewBinding(final ShareDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onViewClicked'");
    view2131299650 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, which
    // keeps a fast double tap from starting two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'onViewClicked'");
    view2131299645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    view2131299648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_copy, "method 'onViewClicked'");
    view2131299643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call hits the check above instead of touching the
    // nulled fields.
    this.target = null;

    view2131299650.setOnClickListener(null);
    view2131299650 = null;
    view2131299645.setOnClickListener(null);
    view2131299645 = null;
    view2131299648.setOnClickListener(null);
    view2131299648 = null;
    view2131299643.setOnClickListener(null);
    view2131299643 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
