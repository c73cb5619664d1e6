package com.ellerel.usinglabor.function.other.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.X5PreviewView;

/**
 * Binds the views of X5PreviewActivity and wires the save area click; unbind() undoes both and
 * may run only once.
 */
public class X5PreviewActivity_ViewBinding implements Unbinder {
  private X5PreviewActivity target;

  private View saveLlView;

  public X5PreviewActivity_ViewBinding(X5PreviewActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public X5PreviewActivity_ViewBinding(final X5PreviewActivity target, View source) {
    this.target = target;

    target.x5pv = Utils.findRequiredViewAsType(source, R.id.x5pv, "field 'x5pv'", X5PreviewView.class);
    target.x5BrowsingEngine = Utils.findRequiredViewAsType(source, R.id.x5_browsing_engine, "field 'x5BrowsingEngine'", FrameLayout.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'saveTv'", TextView.class);
    View view;
    // One lookup serves both the saveLl field and the click listener, so the raw view is kept to
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.save_ll, "field 'saveLl' and method 'onViewClicked'");
    target.saveLl = Utils.castView(view, R.id.save_ll, "field 'saveLl'", LinearLayout.class);
    saveLlView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    X5PreviewActivity target = this.target;
    // A second unbind throws rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5pv = null;
    target.x5BrowsingEngine = null;
    target.saveTv = null;
    target.saveLl = null;

    // The listener holds the activity, so it is cleared to release the activity reference.
    saveLlView.setOnClickListener(null);
    saveLlView = null;
  }
}
