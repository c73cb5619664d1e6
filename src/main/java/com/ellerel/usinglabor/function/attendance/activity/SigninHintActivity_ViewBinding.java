/*
 * Looks up the activity's single list view by id when constructed, stores it in contentRv, and
 * clears it on unbind.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SigninHintActivity_ViewBinding implements Unbinder {
  private SigninHintActivity target;

  public SigninHintActivity_ViewBinding(SigninHintActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SigninHintActivity_ViewBinding(SigninHintActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SigninHintActivity target = this.target;
    // A second unbind throws, because the stored target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
