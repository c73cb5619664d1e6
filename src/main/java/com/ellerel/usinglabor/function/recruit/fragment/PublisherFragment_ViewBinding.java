/*
 * Binds a PublisherFragment's project-name text view and sends taps on the project picker row and
 * the bottom text to the fragment's onViewClicked through debounced listeners; unbind undoes both.
 */
package com.ellerel.usinglabor.function.recruit.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PublisherFragment_ViewBinding implements Unbinder {
  private PublisherFragment target;

  private View view2131689982;

  private View view2131689791;

  /**
   * findRequiredView throws when an id is absent from source, so the layout must contain all three
   * ids. Each clicked view is kept in a field so that unbind can detach its listener later.
   */
  public PublisherFragment_ViewBinding(final PublisherFragment target, View source) {
    this.target = target;

    View view;
    target.prjNameTv = Utils.findRequiredViewAsType(source, R.id.prj_name_tv, "field 'prjNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_project_ll, "method 'onViewClicked'");
    view2131689982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tv, "method 'onViewClicked'");
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublisherFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prjNameTv = null;

    // Detaching the listeners drops the anonymous classes that still reference the fragment.
    view2131689982.setOnClickListener(null);
    view2131689982 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
  }
}
