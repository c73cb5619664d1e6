/*
 * Attaches QrcodeCaptureActivity's annotated view fields and click handler to views in its layout,
 * and detaches them in unbind. The constructor fills the surface, viewfinder and torch fields,
 * then routes the exit and import buttons to onViewClicked. References to those two buttons are
 * kept only so unbind can remove their listeners.
 */
package com.ellerel.usinglabor.function.qrcode.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.ellerel.usinglabor.R;

public class QrcodeCaptureActivity_ViewBinding implements Unbinder {
  private QrcodeCaptureActivity target;

  private View view2131297547;

  private View view2131297899;

  public QrcodeCaptureActivity_ViewBinding(QrcodeCaptureActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeCaptureActivity_ViewBinding(final QrcodeCaptureActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    target.ivTorch = Utils.findRequiredViewAsType(source, R.id.ivTorch, "field 'ivTorch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.exit_iv, "method 'onViewClicked'");
    view2131297547 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap cannot
    // start two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_tv, "method 'onViewClicked'");
    view2131297899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrcodeCaptureActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.viewfinderView = null;
    target.ivTorch = null;

    // The listener is cleared before the reference is dropped, so the button no longer holds the
    // activity.
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297899.setOnClickListener(null);
    view2131297899 = null;
  }
}
