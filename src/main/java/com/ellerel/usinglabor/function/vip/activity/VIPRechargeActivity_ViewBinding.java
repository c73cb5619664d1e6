/*
 * Connects VIPRechargeActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and wires six clickable views to the activity's single onViewClicked
 * handler. unbind reverses all of this. Lookups go through ButterKnife's Utils, which throw an
 * exception naming the field or method when an id is absent or the view has the wrong type. The
 * binding keeps its own references to the clicked views so their listeners can be removed later,
 * and it allows only one unbind.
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

public class VIPRechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VIPRechargeActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can detach their
   * listeners. Three of them have no field on the activity at all.
   */
  private View minusIvView;

  private View payAlipayLlView;

  private View payWechatLlView;

  private View addIvView;

  private View lookProtocolTvView;

  private View payTvView;

  public VIPRechargeActivity_ViewBinding(VIPRechargeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set and must contain every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  public VIPRechargeActivity_ViewBinding(final VIPRechargeActivity target, View source) {
    this.target = target;

    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.rechargeTypeTv = Utils.findRequiredViewAsType(source, R.id.recharge_type_tv, "field 'rechargeTypeTv'", TextView.class);
    target.vipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'vipPriceTv'", TextView.class);
    target.vipPrjNameTv = Utils.findRequiredViewAsType(source, R.id.vip_prj_name_tv, "field 'vipPrjNameTv'", TextView.class);
    target.vipPrjCountTv = Utils.findRequiredViewAsType(source, R.id.vip_prj_count_tv, "field 'vipPrjCountTv'", TextView.class);
    target.yearCountTv = Utils.findRequiredViewAsType(source, R.id.year_count_tv, "field 'yearCountTv'", TextView.class);
    target.vipPrjDateTv = Utils.findRequiredViewAsType(source, R.id.vip_prj_date_tv, "field 'vipPrjDateTv'", TextView.class);
    View view;
    // The description names both the field and the handler. ButterKnife puts it in the error if
    // the id is missing or the cast on the next line fails.
    view = Utils.findRequiredView(source, R.id.minus_iv, "field 'minusIv' and method 'onViewClicked'");
    target.minusIv = Utils.castView(view, R.id.minus_iv, "field 'minusIv'", ImageView.class);
    minusIvView = view;
    // The debouncing listener collapses rapid repeated taps. Every clickable view calls the same
    // onViewClicked and passes the tapped view, so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payAlipayIv = Utils.findRequiredViewAsType(source, R.id.pay_alipay_iv, "field 'payAlipayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_alipay_ll, "field 'payAlipayLl' and method 'onViewClicked'");
    target.payAlipayLl = Utils.castView(view, R.id.pay_alipay_ll, "field 'payAlipayLl'", LinearLayout.class);
    payAlipayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payWechatIv = Utils.findRequiredViewAsType(source, R.id.pay_wechat_iv, "field 'payWechatIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_ll, "field 'payWechatLl' and method 'onViewClicked'");
    target.payWechatLl = Utils.castView(view, R.id.pay_wechat_ll, "field 'payWechatLl'", LinearLayout.class);
    payWechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    // add_iv, look_protocol_tv and pay_tv are bound only for their clicks, and the activity gets
    // no field for them.
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'onViewClicked'");
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_protocol_tv, "method 'onViewClicked'");
    lookProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPRechargeActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree.
    target.projectNameTv = null;
    target.rechargeTypeTv = null;
    target.vipPriceTv = null;
    target.vipPrjNameTv = null;
    target.vipPrjCountTv = null;
    target.yearCountTv = null;
    target.vipPrjDateTv = null;
    target.minusIv = null;
    target.payAlipayIv = null;
    target.payAlipayLl = null;
    target.payWechatIv = null;
    target.payWechatLl = null;
    target.totalTv = null;

    // Removing each listener cuts the link from the view back to the activity, which the anonymous
    // listener holds through target. The stored view is dropped after that.
    minusIvView.setOnClickListener(null);
    minusIvView = null;
    payAlipayLlView.setOnClickListener(null);
    payAlipayLlView = null;
    payWechatLlView.setOnClickListener(null);
    payWechatLlView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
    lookProtocolTvView.setOnClickListener(null);
    lookProtocolTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
