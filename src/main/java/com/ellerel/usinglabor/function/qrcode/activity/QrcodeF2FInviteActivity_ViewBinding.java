/*
 * Attaches QrcodeF2FInviteActivity's annotated view fields and its apply-list click handler to
 * views in the layout, and detaches them in unbind. The constructor fills every field from the
 * given root. The apply-list view is bound both as a field and as a click source, and its
 * reference is kept so unbind can remove the listener. unbind works once and throws if called
 * again.
 */
package com.ellerel.usinglabor.function.qrcode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYRedPoint;

public class QrcodeF2FInviteActivity_ViewBinding implements Unbinder {
  private QrcodeF2FInviteActivity target;

  private View view2131298487;

  public QrcodeF2FInviteActivity_ViewBinding(QrcodeF2FInviteActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeF2FInviteActivity_ViewBinding(final QrcodeF2FInviteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.name1_tv, "field 'name1Tv'", TextView.class);
    target.name2Tv = Utils.findRequiredViewAsType(source, R.id.name2_tv, "field 'name2Tv'", TextView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcodeIv'", ImageView.class);
    target.qrcodeLl = Utils.findRequiredViewAsType(source, R.id.qrcode_ll, "field 'qrcodeLl'", LinearLayout.class);
    target.redpoint = Utils.findRequiredViewAsType(source, R.id.redpoint, "field 'redpoint'", MYRedPoint.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.look_apply_ll, "field 'lookApplyLl' and method 'onViewClicked'");
    target.lookApplyLl = Utils.castView(view, R.id.look_apply_ll, "field 'lookApplyLl'", LinearLayout.class);
    view2131298487 = view;
    // The debouncing listener ignores rapid repeat taps and calls the no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QrcodeF2FInviteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name1Tv = null;
    target.name2Tv = null;
    target.qrcodeIv = null;
    target.qrcodeLl = null;
    target.redpoint = null;
    target.lookApplyLl = null;
    target.roleTv = null;

    // The listener is cleared before the reference is dropped, so the view stops holding the
    // activity.
    view2131298487.setOnClickListener(null);
    view2131298487 = null;
  }
}
