/*
 * Connects the login screen's views to its fields, routes ten clickable views to onViewClicked,
 * and undoes both on unbind. A view that is both a field and a click target is looked up once,
 * cast for the field, and kept privately for unbinding. Click-only views are looked up without a
 * cast. Every listener is a DebouncingOnClickListener, which drops taps that come too close
 * together before they reach the activity.
 */
package com.ellerel.usinglabor.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.CaptchaTV;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * A null here marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each view that holds a listener is kept so unbind can detach it. Click-only views have no
   * other reference from which to do that.
   */
  private View selectedIvClick;

  private View selected1IvClick;

  private View loginTvClick;

  private View userHtml1TvClick;

  private View userHtmlTvClick;

  private View privacyHtml1TvClick;

  private View privacyHtmlTvClick;

  private View togglePhoneLlClick;

  private View wechatLlClick;

  private View wechat1LlClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. A missing view or one of the wrong
   * type makes the lookup throw, and the message names the field or method involved.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.getVerifyTv = Utils.findRequiredViewAsType(source, R.id.get_verify_tv, "field 'getVerifyTv'", CaptchaTV.class);
    target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verify_et, "field 'verifyEt'", EditText.class);
    // One local is reused for each view that also needs a listener.
    View view;
    // The description names both the field and the method because this view serves both roles.
    view = Utils.findRequiredView(source, R.id.selected_iv, "field 'selectedIv' and method 'onViewClicked'");
    target.selectedIv = Utils.castView(view, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
    selectedIvClick = view;
    // Every listener forwards the clicked view to the same onViewClicked, which dispatches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected1_iv, "field 'selected1Iv' and method 'onViewClicked'");
    target.selected1Iv = Utils.castView(view, R.id.selected1_iv, "field 'selected1Iv'", ImageView.class);
    selected1IvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button is both a field and a click target; its click leads to phone login.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are fields only and get no listener.
    target.envTv = Utils.findRequiredViewAsType(source, R.id.env_tv, "field 'envTv'", TextView.class);
    target.testTv = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'testTv'", TextView.class);
    target.testLl = Utils.findRequiredViewAsType(source, R.id.test_ll, "field 'testLl'", LinearLayout.class);
    target.loginWechatLl = Utils.findRequiredViewAsType(source, R.id.login_wechat_ll, "field 'loginWechatLl'", LinearLayout.class);
    target.loginPhoneLl = Utils.findRequiredViewAsType(source, R.id.login_phone_ll, "field 'loginPhoneLl'", LinearLayout.class);
    // Click-only: the view is kept just for unbinding, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.user_html1_tv, "method 'onViewClicked'");
    userHtml1TvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_html_tv, "method 'onViewClicked'");
    userHtmlTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_html1_tv, "method 'onViewClicked'");
    privacyHtml1TvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_html_tv, "method 'onViewClicked'");
    privacyHtmlTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_phone_ll, "method 'onViewClicked'");
    togglePhoneLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both WeChat views are bound separately but lead to the same WeChat login branch.
    view = Utils.findRequiredView(source, R.id.wechat_ll, "method 'onViewClicked'");
    wechatLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat1_ll, "method 'onViewClicked'");
    wechat1LlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.accountEt = null;
    target.getVerifyTv = null;
    target.verifyEt = null;
    target.selectedIv = null;
    target.selected1Iv = null;
    target.loginTv = null;
    target.envTv = null;
    target.testTv = null;
    target.testLl = null;
    target.loginWechatLl = null;
    target.loginPhoneLl = null;

    // Listeners are detached before each kept view is dropped, so the views no longer reach the
    // activity through them.
    selectedIvClick.setOnClickListener(null);
    selectedIvClick = null;
    selected1IvClick.setOnClickListener(null);
    selected1IvClick = null;
    loginTvClick.setOnClickListener(null);
    loginTvClick = null;
    userHtml1TvClick.setOnClickListener(null);
    userHtml1TvClick = null;
    userHtmlTvClick.setOnClickListener(null);
    userHtmlTvClick = null;
    privacyHtml1TvClick.setOnClickListener(null);
    privacyHtml1TvClick = null;
    privacyHtmlTvClick.setOnClickListener(null);
    privacyHtmlTvClick = null;
    togglePhoneLlClick.setOnClickListener(null);
    togglePhoneLlClick = null;
    wechatLlClick.setOnClickListener(null);
    wechatLlClick = null;
    wechat1LlClick.setOnClickListener(null);
    wechat1LlClick = null;
  }
}
