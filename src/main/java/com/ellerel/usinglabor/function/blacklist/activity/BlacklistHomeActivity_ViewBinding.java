/*
 * Binds the views of BlacklistHomeActivity's layout into its fields and routes taps on the add
 * view to onViewClicked. The constructor looks each view up by id under the source view. unbind
 * clears the fields and detaches the click listener again. unbind may run only once: a second call
 * finds the target already null and throws.
 */
package com.ellerel.usinglabor.function.blacklist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class BlacklistHomeActivity_ViewBinding implements Unbinder {
  private BlacklistHomeActivity target;

  private View addTv;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public BlacklistHomeActivity_ViewBinding(BlacklistHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlacklistHomeActivity_ViewBinding(final BlacklistHomeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout change shows up at bind time.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    View view;
    // The view is kept in addTv only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
    addTv = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlacklistHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check instead of running
    // again.
    this.target = null;

    target.contentRv = null;
    target.easylayout = null;
    target.queryEt = null;
    target.hintTv = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds it.
    addTv.setOnClickListener(null);
    addTv = null;
  }
}
