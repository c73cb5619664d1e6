/*
 * Binds MineJobActivity's annotated fields to views in its layout, wires the publish view's click
 * to onViewClicked, and clears both on unbind. The one-argument constructor looks the views up in
 * the window's decor view.
 */
package com.ellerel.usinglabor.function.job.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class MineJobActivity_ViewBinding implements Unbinder {
  private MineJobActivity target;

  private View publishView;

  public MineJobActivity_ViewBinding(MineJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineJobActivity_ViewBinding(final MineJobActivity target, View source) {
    this.target = target;

    View view;
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    // The publish view is found once and serves as both the field and the click source. It is kept
    // in publishView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineJobActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.easylayout = null;
    target.publishTv = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
