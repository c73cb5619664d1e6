/*
 * Binds the views of the pay account add screen to fields of PayAccountCustomAddActivity and
 * connects its clickable views to the activity's single onViewClicked method. The constructor
 * looks up each view by id under a root view and stores it in the activity's field. Clickable
 * views also get a debouncing listener, and their references are kept here. unbind later nulls the
 * activity's fields, removes those listeners and releases the activity. unbind works only once per
 * instance, after the constructor has run.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class PayAccountCustomAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, so a null here means the bindings
   * were already cleared.
   */
  private PayAccountCustomAddActivity target;

  /**
   * Clickable views are kept here, including bank_num_ll, which has no activity field, so unbind
   * can remove their listeners.
   */
  private View tab1FlClickView;
  private View tab2FlClickView;
  private View alipayTvClickView;
  private View wechatTvClickView;
  private View otherTvClickView;
  private View bottomTvClickView;
  private View bankNumLlClickView;

  public PayAccountCustomAddActivity_ViewBinding(PayAccountCustomAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PayAccountCustomAddActivity_ViewBinding(final PayAccountCustomAddActivity target,
      View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a click listener, so each is
    // looked up only once.
    View view;
    target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
    // Bound as a plain View, so no type check is applied to this id.
    target.tab1V = Utils.findRequiredView(source, R.id.tab1_v, "field 'tab1V'");
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.tab1_fl, "field 'tab1Fl' and method 'onViewClicked'");
    target.tab1Fl = Utils.castView(view, R.id.tab1_fl, "field 'tab1Fl'", FrameLayout.class);
    tab1FlClickView = view;
    // Each listener forwards the clicked view to the same onViewClicked, which has to tell the
    // views apart by their ids; the debouncing base class drops a repeat click that arrives before
    // the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
    target.tab2V = Utils.findRequiredView(source, R.id.tab2_v, "field 'tab2V'");
    view = Utils.findRequiredView(source, R.id.tab2_fl, "field 'tab2Fl' and method 'onViewClicked'");
    target.tab2Fl = Utils.castView(view, R.id.tab2_fl, "field 'tab2Fl'", FrameLayout.class);
    tab2FlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    // Typed as the app's own MYEditText, so a different widget under bank_num_et fails the cast
    // here, while the activity is being bound, not later.
    target.bankNumEt = Utils.findRequiredViewAsType(source, R.id.bank_num_et, "field 'bankNumEt'", MYEditText.class);
    target.bankTypeEt = Utils.findRequiredViewAsType(source, R.id.bank_type_et, "field 'bankTypeEt'", TextView.class);
    target.page1Ll = Utils.findRequiredViewAsType(source, R.id.page1_ll, "field 'page1Ll'", LinearLayout.class);
    target.otherNameEt = Utils.findRequiredViewAsType(source, R.id.other_name_et, "field 'otherNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.alipay_tv, "field 'alipayTv' and method 'onViewClicked'");
    target.alipayTv = Utils.castView(view, R.id.alipay_tv, "field 'alipayTv'", TextView.class);
    alipayTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_tv, "field 'wechatTv' and method 'onViewClicked'");
    target.wechatTv = Utils.castView(view, R.id.wechat_tv, "field 'wechatTv'", TextView.class);
    wechatTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_tv, "field 'otherTv' and method 'onViewClicked'");
    target.otherTv = Utils.castView(view, R.id.other_tv, "field 'otherTv'", TextView.class);
    otherTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherAccountEt = Utils.findRequiredViewAsType(source, R.id.other_account_et, "field 'otherAccountEt'", EditText.class);
    target.page2Ll = Utils.findRequiredViewAsType(source, R.id.page2_ll, "field 'page2Ll'", LinearLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv' and method 'onViewClicked'");
    target.bottomTv = Utils.castView(view, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    bottomTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound for bank_num_ll; the activity holds no field for it, so this
    // reference is its only handle for unbinding.
    view = Utils.findRequiredView(source, R.id.bank_num_ll, "method 'onViewClicked'");
    bankNumLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayAccountCustomAddActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulling the fields means later code in the activity that touches these views must expect
    // null after unbind.
    target.tab1Tv = null;
    target.tab1V = null;
    target.tab1Fl = null;
    target.tab2Tv = null;
    target.tab2V = null;
    target.tab2Fl = null;
    target.nameEt = null;
    target.bankNumEt = null;
    target.bankTypeEt = null;
    target.page1Ll = null;
    target.otherNameEt = null;
    target.alipayTv = null;
    target.wechatTv = null;
    target.otherTv = null;
    target.otherAccountEt = null;
    target.page2Ll = null;
    target.hintTv = null;
    target.bottomTv = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping
    // the activity alive and stops clicks from reaching it after its fields are null.
    tab1FlClickView.setOnClickListener(null);
    tab1FlClickView = null;
    tab2FlClickView.setOnClickListener(null);
    tab2FlClickView = null;
    alipayTvClickView.setOnClickListener(null);
    alipayTvClickView = null;
    wechatTvClickView.setOnClickListener(null);
    wechatTvClickView = null;
    otherTvClickView.setOnClickListener(null);
    otherTvClickView = null;
    bottomTvClickView.setOnClickListener(null);
    bottomTvClickView = null;
    bankNumLlClickView.setOnClickListener(null);
    bankNumLlClickView = null;
  }
}
