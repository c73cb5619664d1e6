/*
 * Routes clicks on the course row and the bind button of AddEBankAccountActivity to its
 * onViewClicked, which tells them apart by view id. The two views are kept so unbind can remove
 * their listeners. Build it once the layout is inflated, and unbind only once.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AddEBankAccountActivity_ViewBinding implements Unbinder {
  private AddEBankAccountActivity target;

  private View courseLlView;

  private View bindTvView;

  public AddEBankAccountActivity_ViewBinding(AddEBankAccountActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddEBankAccountActivity_ViewBinding(final AddEBankAccountActivity target, View source) {
    this.target = target;

    View view;
    // Fails if course_ll is missing from the layout, instead of binding nothing.
    view = Utils.findRequiredView(source, R.id.course_ll, "method 'onViewClicked'");
    courseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_tv, "method 'onViewClicked'");
    bindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddEBankAccountActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners ends their hold on the activity.
    courseLlView.setOnClickListener(null);
    courseLlView = null;
    bindTvView.setOnClickListener(null);
    bindTvView = null;
  }
}
