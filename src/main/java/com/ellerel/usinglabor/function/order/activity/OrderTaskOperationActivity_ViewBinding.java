/*
 * Binds OrderTaskOperationActivity's three view fields and connects the confirm view's click to
 * onViewClicked. Lookups search the window's decor view unless another root is given, and each
 * fails if the id is missing or the view has the wrong type. The click goes through ButterKnife's
 * DebouncingOnClickListener, which drops a click that comes right after another one, so a quick
 * double tap does not submit twice.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class OrderTaskOperationActivity_ViewBinding implements Unbinder {
  private OrderTaskOperationActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View confirmTvView;

  @UiThread
  public OrderTaskOperationActivity_ViewBinding(OrderTaskOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTaskOperationActivity_ViewBinding(final OrderTaskOperationActivity target,
      View source) {
    this.target = target;

    View view;
    target.thiningTv = Utils.findRequiredViewAsType(source, R.id.thining_tv, "field 'thiningTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderTaskOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thiningTv = null;
    target.titleTv = null;
    target.contentRv = null;

    // Removing the listener stops the view from calling back into the released activity.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
