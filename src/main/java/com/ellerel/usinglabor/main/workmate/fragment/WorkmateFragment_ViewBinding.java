/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes debounced
 * clicks on the blacklist row to onViewClicked. The constructor throws when a required view is
 * missing. unbind nulls those fields and the listener, and a second call to unbind throws
 * IllegalStateException.
 */
package com.ellerel.usinglabor.main.workmate.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class WorkmateFragment_ViewBinding implements Unbinder {
  private WorkmateFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view7f090200;

  public WorkmateFragment_ViewBinding(final WorkmateFragment target, View source) {
    this.target = target;

    View view;
    target.workmateQueryEt = Utils.findRequiredViewAsType(source, R.id.workmate_query_et, "field 'workmateQueryEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.blacklist_ll, "field 'blacklistLl' and method 'onViewClicked'");
    target.blacklistLl = Utils.castView(view, R.id.blacklist_ll, "field 'blacklistLl'", LinearLayout.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.workmateRv = Utils.findRequiredViewAsType(source, R.id.workmate_rv, "field 'workmateRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkmateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workmateQueryEt = null;
    target.blacklistLl = null;
    target.workmateRv = null;

    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
