/*
 * Binds UserLetterActivity's annotated view fields to views found under a given root, and sends
 * clicks on the confirm button to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as root; unbind clears every field and the listener and
 * can run only once.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.SideLetterBar;

public class UserLetterActivity_ViewBinding implements Unbinder {
  private UserLetterActivity target;

  /**
   * Kept so that unbind can detach the click listener from the confirm button.
   */
  private View view7f0906c2;

  public UserLetterActivity_ViewBinding(UserLetterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLetterActivity_ViewBinding(final UserLetterActivity target, View source) {
    this.target = target;

    View view;
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.slb = Utils.findRequiredViewAsType(source, R.id.slb, "field 'slb'", SideLetterBar.class);
    target.letterDialog = Utils.findRequiredViewAsType(source, R.id.letter_dialog, "field 'letterDialog'", TextView.class);
    target.bgLl = Utils.findRequiredViewAsType(source, R.id.bg_ll, "field 'bgLl'", LinearLayout.class);
    // Throws if the layout lacks invite_tv, naming both the field and the click method in the
    // message.
    view = Utils.findRequiredView(source, R.id.invite_tv, "field 'inviteTv' and method 'onViewClicked'");
    target.inviteTv = Utils.castView(view, R.id.invite_tv, "field 'inviteTv'", TextView.class);
    view7f0906c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserLetterActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentRv = null;
    target.slb = null;
    target.letterDialog = null;
    target.bgLl = null;
    target.inviteTv = null;

    view7f0906c2.setOnClickListener(null);
    view7f0906c2 = null;
  }
}
