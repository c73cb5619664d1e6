/*
 * Binds the seventeen view fields of a BaoLiangRecordActivity by resource id and connects two
 * click sources, the fl frame and the ivToOrder view, to its onViewClicked method. The constructor
 * fills every field and installs both listeners. unbind reverses this by nulling each field and
 * detaching both listeners, and it may be called only once.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class BaoLiangRecordActivity_ViewBinding implements Unbinder {
  private BaoLiangRecordActivity target;

  /**
   * Keeps the fl view so that unbind can remove the click listener set on it.
   */
  private View view7f090566;

  /**
   * Keeps the ivToOrder view, which has no field in the activity, so that its listener can still
   * be removed on unbind.
   */
  private View view7f090788;

  public BaoLiangRecordActivity_ViewBinding(BaoLiangRecordActivity target) {
    // Looks views up under the window's decor view, so it works only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BaoLiangRecordActivity_ViewBinding(final BaoLiangRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has another type, so a layout change fails here at binding time.
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
    target.order_count_tv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'order_count_tv'", TextView.class);
    target.order_price_tv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'order_price_tv'", TextView.class);
    target.bao_liang_total_tv = Utils.findRequiredViewAsType(source, R.id.bao_liang_total_tv, "field 'bao_liang_total_tv'", TextView.class);
    target.send_order_rate_tv = Utils.findRequiredViewAsType(source, R.id.send_order_rate_tv, "field 'send_order_rate_tv'", TextView.class);
    target.tvBaoLiang = Utils.findRequiredViewAsType(source, R.id.tvBaoLiang, "field 'tvBaoLiang'", TextView.class);
    target.tvBaoLiangRate = Utils.findRequiredViewAsType(source, R.id.tvBaoLiangRate, "field 'tvBaoLiangRate'", TextView.class);
    target.tvDianGong = Utils.findRequiredViewAsType(source, R.id.tvDianGong, "field 'tvDianGong'", TextView.class);
    target.tvDianGongRate = Utils.findRequiredViewAsType(source, R.id.tvDianGongRate, "field 'tvDianGongRate'", TextView.class);
    // fl is looked up once as a plain View so that the same instance can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.fl, "field 'fl' and method 'onViewClicked'");
    target.fl = Utils.castView(view, R.id.fl, "field 'fl'", FrameLayout.class);
    view7f090566 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards the rest to
    // onViewClicked, which tells the two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.pbBaoLiang = Utils.findRequiredViewAsType(source, R.id.pbBaoLiang, "field 'pbBaoLiang'", ProgressBar.class);
    target.pbDianGong = Utils.findRequiredViewAsType(source, R.id.pbDianGong, "field 'pbDianGong'", ProgressBar.class);
    target.ivRateState = Utils.findRequiredViewAsType(source, R.id.ivRateState, "field 'ivRateState'", ImageView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    // ivToOrder is bound only for its click, so it is stored in view7f090788 but not assigned to
    // any activity field.
    view = Utils.findRequiredView(source, R.id.ivToOrder, "method 'onViewClicked'");
    view7f090788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoLiangRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetail = null;
    target.tvOrderName = null;
    target.tvPersonName = null;
    target.order_count_tv = null;
    target.order_price_tv = null;
    target.bao_liang_total_tv = null;
    target.send_order_rate_tv = null;
    target.tvBaoLiang = null;
    target.tvBaoLiangRate = null;
    target.tvDianGong = null;
    target.tvDianGongRate = null;
    target.fl = null;
    target.tvCount = null;
    target.pbBaoLiang = null;
    target.pbDianGong = null;
    target.ivRateState = null;
    target.rvContent = null;

    // The listeners are cleared so that the retained views no longer call into the unbound
    // activity.
    view7f090566.setOnClickListener(null);
    view7f090566 = null;
    view7f090788.setOnClickListener(null);
    view7f090788 = null;
  }
}
