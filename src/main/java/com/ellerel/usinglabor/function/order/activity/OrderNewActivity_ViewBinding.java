/*
 * Butter Knife binding for the new-order screen: it assigns seventeen views to fields of the
 * activity. Six of them also route clicks to target.onViewClicked through debounced listeners.
 * Those six views are kept in fields of their own so that unbind can detach their listeners after
 * nulling the activity's fields.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class OrderNewActivity_ViewBinding implements Unbinder {
  private OrderNewActivity target;

  /**
   * These six fields hold the clickable views, so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View typePieceTvView;
  private View typeSubpackageTvView;
  private View nextTvView;
  private View addTaskLlView;
  private View nextOtherTvView;
  private View cancelTvView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public OrderNewActivity_ViewBinding(OrderNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public OrderNewActivity_ViewBinding(final OrderNewActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps, because the raw view is
    // needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.type_piece_tv, "field 'typePieceTv' and method 'onViewClicked'");
    target.typePieceTv = Utils.castView(view, R.id.type_piece_tv, "field 'typePieceTv'", TextView.class);
    typePieceTvView = view;
    // DebouncingOnClickListener guards against rapid repeated clicks; every clickable view
    // forwards to the single target.onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_subpackage_tv, "field 'typeSubpackageTv' and method 'onViewClicked'");
    target.typeSubpackageTv = Utils.castView(view, R.id.type_subpackage_tv, "field 'typeSubpackageTv'", TextView.class);
    typeSubpackageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    target.typeFl = Utils.findRequiredViewAsType(source, R.id.type_fl, "field 'typeFl'", FrameLayout.class);
    // The field dateTv is bound from the id date_title_tv, so a change to that layout id must be
    // made here too.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'dateTv'", TextView.class);
    target.weatherIv = Utils.findRequiredViewAsType(source, R.id.weather_iv, "field 'weatherIv'", ImageView.class);
    target.weatherTv = Utils.findRequiredViewAsType(source, R.id.weather_tv, "field 'weatherTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.orderHintTv = Utils.findRequiredViewAsType(source, R.id.order_hint_tv, "field 'orderHintTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_task_ll, "field 'addTaskLl' and method 'onViewClicked'");
    target.addTaskLl = Utils.castView(view, R.id.add_task_ll, "field 'addTaskLl'", LinearLayout.class);
    addTaskLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
    target.tvOrderCountDesc = Utils.findRequiredViewAsType(source, R.id.tvOrderCountDesc, "field 'tvOrderCountDesc'", TextView.class);
    // next_other_tv and cancel_tv keep their underscore names because they must match the
    // activity's field names exactly.
    view = Utils.findRequiredView(source, R.id.next_other_tv, "field 'next_other_tv' and method 'onViewClicked'");
    target.next_other_tv = Utils.castView(view, R.id.next_other_tv, "field 'next_other_tv'", TextView.class);
    nextOtherTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClicked'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last plain lookup; it gets no listener and no stored view.
    target.llOrderCount = Utils.findRequiredViewAsType(source, R.id.llOrderCount, "field 'llOrderCount'", LinearLayout.class);
  }

  /**
   * Clears target first, so a second call throws; then it nulls all seventeen fields and detaches
   * and drops the six stored clickable views.
   */
  @Override
  public void unbind() {
    OrderNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typePieceTv = null;
    target.typeSubpackageTv = null;
    target.typeLl = null;
    target.typeFl = null;
    target.dateTv = null;
    target.weatherIv = null;
    target.weatherTv = null;
    target.contentRv = null;
    target.orderHintTv = null;
    target.orderTv = null;
    target.nextTv = null;
    target.addTaskLl = null;
    target.containerFl = null;
    target.tvOrderCountDesc = null;
    target.next_other_tv = null;
    target.cancel_tv = null;
    target.llOrderCount = null;

    // Removing the listeners stops later clicks from reaching the activity after unbind.
    typePieceTvView.setOnClickListener(null);
    typePieceTvView = null;
    typeSubpackageTvView.setOnClickListener(null);
    typeSubpackageTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    addTaskLlView.setOnClickListener(null);
    addTaskLlView = null;
    nextOtherTvView.setOnClickListener(null);
    nextOtherTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
