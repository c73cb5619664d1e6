/*
 * Binds CloudsMarkTypeActivity's views from a root view and clears them again. The one-argument
 * constructor uses the window's decor view as the root. The two-argument one looks up rv and
 * tvSure, failing if either is missing or of the wrong type, and routes tvSure clicks through a
 * debouncing listener to onViewClicked. unbind nulls the target's fields and detaches the click
 * listener, and throws if called a second time.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class CloudsMarkTypeActivity_ViewBinding implements Unbinder {
  private CloudsMarkTypeActivity target;

  private View tvSureView;

  public CloudsMarkTypeActivity_ViewBinding(CloudsMarkTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudsMarkTypeActivity_ViewBinding(final CloudsMarkTypeActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    // Kept so unbind can remove the click listener later.
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CloudsMarkTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.rv = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
