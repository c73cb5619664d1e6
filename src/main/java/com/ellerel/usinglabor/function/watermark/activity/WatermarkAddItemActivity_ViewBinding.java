/*
 * Binds WatermarkAddItemActivity's two text fields and its save control, searching from the
 * window's decor view by default. Save clicks go to onViewClicked(). unbind() undoes all of this
 * and throws if called a second time.
 */
package com.ellerel.usinglabor.function.watermark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class WatermarkAddItemActivity_ViewBinding implements Unbinder {
  private WatermarkAddItemActivity target;

  private View saveTvView;

  public WatermarkAddItemActivity_ViewBinding(WatermarkAddItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatermarkAddItemActivity_ViewBinding(final WatermarkAddItemActivity target, View source) {
    this.target = target;

    View view;
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", MYEditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", MYEditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    // The clicked view is ignored because the activity's onViewClicked() takes no argument. The
    // debouncing listener still filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WatermarkAddItemActivity target = this.target;
    // Clearing target before the fields makes any second unbind() call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEt = null;
    target.contentEt = null;

    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
