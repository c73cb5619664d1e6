/*
 * Binds the three input fields of BlacklistAddWithoutActivity from its layout for ButterKnife, and
 * sends clicks on the operate button to onViewClicked through a debouncing listener. The button is
 * kept only so that unbind can detach its listener, and unbind may run only once.
 */
package com.ellerel.usinglabor.function.blacklist.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class BlacklistAddWithoutActivity_ViewBinding implements Unbinder {
  private BlacklistAddWithoutActivity target;

  private View operateView;

  public BlacklistAddWithoutActivity_ViewBinding(BlacklistAddWithoutActivity target) {
    // The window's decor view is the root used to look up every view.
    this(target, target.getWindow().getDecorView());
  }

  public BlacklistAddWithoutActivity_ViewBinding(final BlacklistAddWithoutActivity target,
      View source) {
    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", MYEditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", MYEditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", MYEditText.class);
    View view;
    // The button is found only for its click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.operate_tv, "method 'onViewClicked'");
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlacklistAddWithoutActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.idEt = null;

    // Detaching the listener drops the button's reference to the activity.
    operateView.setOnClickListener(null);
    operateView = null;
  }
}
