/*
 * Connects VIPExportActivity's annotated fields and its click handler to views in the layout, and
 * later removes those links. The constructors look up each required view by id and store it in the
 * activity's field. They also attach a debouncing listener that forwards clicks on the four
 * clickable views to onViewClicked. Each clickable view is kept in a field here so that unbind can
 * remove its listener. unbind clears every field it set and may be called only once.
 */
package com.ellerel.usinglabor.function.vip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class VIPExportActivity_ViewBinding implements Unbinder {
  private VIPExportActivity target;

  private View view2131298938;

  private View view2131298986;

  private View view2131298497;

  private View view2131298979;

  public VIPExportActivity_ViewBinding(VIPExportActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VIPExportActivity_ViewBinding(final VIPExportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string goes into that error message.
    target.vipPrjNameTv = Utils.findRequiredViewAsType(source, R.id.vip_prj_name_tv, "field 'vipPrjNameTv'", TextView.class);
    target.vipContentTv = Utils.findRequiredViewAsType(source, R.id.vip_content_tv, "field 'vipContentTv'", TextView.class);
    target.vipUserTv = Utils.findRequiredViewAsType(source, R.id.vip_user_tv, "field 'vipUserTv'", TextView.class);
    target.vipDateTv = Utils.findRequiredViewAsType(source, R.id.vip_date_tv, "field 'vipDateTv'", TextView.class);
    target.payAlipayIv = Utils.findRequiredViewAsType(source, R.id.pay_alipay_iv, "field 'payAlipayIv'", ImageView.class);
    // pay_alipay_ll is both a bound field and a click source, so it is fetched once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.pay_alipay_ll, "field 'payAlipayLl' and method 'onViewClicked'");
    target.payAlipayLl = Utils.castView(view, R.id.pay_alipay_ll, "field 'payAlipayLl'", LinearLayout.class);
    // Kept so that unbind can detach this listener.
    view2131298938 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payWechatIv = Utils.findRequiredViewAsType(source, R.id.pay_wechat_iv, "field 'payWechatIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_ll, "field 'payWechatLl' and method 'onViewClicked'");
    target.payWechatLl = Utils.castView(view, R.id.pay_wechat_ll, "field 'payWechatLl'", LinearLayout.class);
    view2131298986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    // look_protocol_tv and pay_tv have no field in the activity, so only their listeners are set
    // and their views are kept here.
    view = Utils.findRequiredView(source, R.id.look_protocol_tv, "method 'onViewClicked'");
    view2131298497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    view2131298979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPExportActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipPrjNameTv = null;
    target.vipContentTv = null;
    target.vipUserTv = null;
    target.vipDateTv = null;
    target.payAlipayIv = null;
    target.payAlipayLl = null;
    target.payWechatIv = null;
    target.payWechatLl = null;
    target.totalTv = null;

    // Removing the listeners stops these views from holding references to the activity.
    view2131298938.setOnClickListener(null);
    view2131298938 = null;
    view2131298986.setOnClickListener(null);
    view2131298986 = null;
    view2131298497.setOnClickListener(null);
    view2131298497 = null;
    view2131298979.setOnClickListener(null);
    view2131298979 = null;
  }
}
