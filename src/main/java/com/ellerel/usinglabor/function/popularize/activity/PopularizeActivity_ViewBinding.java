/*
 * Binds PopularizeActivity's views and clicks. The constructor looks up each view by id in source,
 * which defaults to the window's decor view, and stores it in the activity's fields. It routes the
 * save and share containers to onViewClicked through DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind reverses this and must be called only once.
 */
package com.ellerel.usinglabor.function.popularize.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PopularizeActivity_ViewBinding implements Unbinder {
  private PopularizeActivity target;

  private View saveLlView;
  private View shareLlView;

  public PopularizeActivity_ViewBinding(PopularizeActivity target) {
    // Binds against the whole window, so every id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PopularizeActivity_ViewBinding(final PopularizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has a
    // different type; the quoted text names the field in that message.
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.top_space, "field 'topSpace'", Space.class);
    target.popularize1Iv = Utils.findRequiredViewAsType(source, R.id.popularize_1_iv, "field 'popularize1Iv'", ImageView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcodeIv'", ImageView.class);
    target.popularize2Iv = Utils.findRequiredViewAsType(source, R.id.popularize_2_iv, "field 'popularize2Iv'", ImageView.class);
    target.buttonLl = Utils.findRequiredViewAsType(source, R.id.button_ll, "field 'buttonLl'", LinearLayout.class);
    // The listener's view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.save_ll, "method 'onViewClicked'");
    saveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
    shareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopularizeActivity target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.topSpace = null;
    target.popularize1Iv = null;
    target.qrcodeIv = null;
    target.popularize2Iv = null;
    target.buttonLl = null;

    saveLlView.setOnClickListener(null);
    saveLlView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
  }
}
