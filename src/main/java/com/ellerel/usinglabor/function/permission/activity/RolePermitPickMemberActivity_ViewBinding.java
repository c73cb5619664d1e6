/*
 * Binds the picker activity's list, side letter bar, letter dialog and confirm button into its
 * fields, and sends confirm button clicks to onViewClicked. The confirm view is kept in a field so
 * unbind can remove its listener. unbind then sets every bound field and the target to null, and a
 * second call throws. The one-argument constructor searches the activity's window decor view.
 */
package com.ellerel.usinglabor.function.permission.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.SideLetterBar;

public class RolePermitPickMemberActivity_ViewBinding implements Unbinder {
  private RolePermitPickMemberActivity target;

  private View confirmClickView;

  public RolePermitPickMemberActivity_ViewBinding(RolePermitPickMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RolePermitPickMemberActivity_ViewBinding(final RolePermitPickMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.slb = Utils.findRequiredViewAsType(source, R.id.slb, "field 'slb'", SideLetterBar.class);
    target.letterDialog = Utils.findRequiredViewAsType(source, R.id.letter_dialog, "field 'letterDialog'", TextView.class);
    // Looked up once as a plain view, so the same reference both fills confirmTv and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmClickView = view;
    // The debouncing listener drops rapid repeated clicks, so quick double taps do not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RolePermitPickMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.slb = null;
    target.letterDialog = null;
    target.confirmTv = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // bound fields are now null.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
