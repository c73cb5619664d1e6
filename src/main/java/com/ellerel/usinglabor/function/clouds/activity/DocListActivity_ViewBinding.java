/*
 * Looks up rvFolder and ivAdd in the activity's view tree, stores them in its fields, and sends
 * ivAdd clicks to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and calling it a second time throws.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class DocListActivity_ViewBinding implements Unbinder {
  private DocListActivity target;

  /**
   * Holds ivAdd's view so unbind can still remove its click listener after the activity field is
   * set to null.
   */
  private View view7f090743;

  @UiThread
  public DocListActivity_ViewBinding(DocListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocListActivity_ViewBinding(final DocListActivity target, View source) {
    this.target = target;

    View view;
    target.rvFolder = Utils.findRequiredViewAsType(source, R.id.rvFolder, "field 'rvFolder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view7f090743 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // opens only one file picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocListActivity target = this.target;
    // A cleared target marks the binding as already unbound, which is why a repeated call fails
    // here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFolder = null;
    target.ivAdd = null;

    view7f090743.setOnClickListener(null);
    view7f090743 = null;
  }
}
