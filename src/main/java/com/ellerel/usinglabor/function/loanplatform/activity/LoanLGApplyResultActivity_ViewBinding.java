/*
 * Connects the layout's views to the fields of LoanLGApplyResultActivity and sends taps on eight
 * views to its onViewClicked. The constructor looks up each required view by id and casts it into
 * the activity field. For each clickable id it installs a DebouncingOnClickListener that forwards
 * the tapped view. unbind reverses all of this and may run only once, and the activity must not
 * touch its view fields after that.
 */
package com.ellerel.usinglabor.function.loanplatform.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class LoanLGApplyResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects that and throws.
   */
  private LoanLGApplyResultActivity target;

  /**
   * The tapped views are kept here so unbind can remove their listeners. infoRetryTv, yesTv, noTv,
   * retryTv, loansTv and loansSucceedTv have no field in the activity at all.
   */
  private View jumpAlipayTv;

  private View loansFlow1Tv;

  private View infoRetryTv;

  private View yesTv;

  private View noTv;

  private View retryTv;

  private View loansTv;

  private View loansSucceedTv;

  public LoanLGApplyResultActivity_ViewBinding(LoanLGApplyResultActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoanLGApplyResultActivity_ViewBinding(LoanLGApplyResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.infoErrorTitleTv = Utils.findRequiredViewAsType(source, R.id.info_error_title_tv, "field 'infoErrorTitleTv'", TextView.class);
    target.infoErrorContentTv = Utils.findRequiredViewAsType(source, R.id.info_error_content_tv, "field 'infoErrorContentTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.ceoNameTv = Utils.findRequiredViewAsType(source, R.id.ceo_name_tv, "field 'ceoNameTv'", TextView.class);
    target.alipayNameTv = Utils.findRequiredViewAsType(source, R.id.alipay_name_tv, "field 'alipayNameTv'", TextView.class);
    target.infoErrorLl = Utils.findRequiredViewAsType(source, R.id.info_error_ll, "field 'infoErrorLl'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once, cast into the activity
    // field and also stored locally for unbind.
    view = Utils.findRequiredView(source, R.id.jump_alipay_tv, "field 'jumpAlipayTv' and method 'onViewClicked'");
    target.jumpAlipayTv = Utils.castView(view, R.id.jump_alipay_tv, "field 'jumpAlipayTv'", TextView.class);
    jumpAlipayTv = view;
    // Every listener forwards the tapped view unchanged, and onViewClicked switches on its id, so
    // one method handles all eight views; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultIngLl = Utils.findRequiredViewAsType(source, R.id.result_ing_ll, "field 'resultIngLl'", LinearLayout.class);
    target.failTv = Utils.findRequiredViewAsType(source, R.id.fail_tv, "field 'failTv'", TextView.class);
    target.resultFailLl = Utils.findRequiredViewAsType(source, R.id.result_fail_ll, "field 'resultFailLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.loans_flow_1_tv, "field 'loansFlow1Tv' and method 'onViewClicked'");
    target.loansFlow1Tv = Utils.castView(view, R.id.loans_flow_1_tv, "field 'loansFlow1Tv'", TextView.class);
    loansFlow1Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultSucceedLl = Utils.findRequiredViewAsType(source, R.id.result_succeed_ll, "field 'resultSucceedLl'", LinearLayout.class);
    // This id only needs a click handler, so the error text mentions just the method and no
    // activity field is filled.
    view = Utils.findRequiredView(source, R.id.info_retry_tv, "method 'onViewClicked'");
    infoRetryTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_tv, "method 'onViewClicked'");
    yesTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_tv, "method 'onViewClicked'");
    noTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_tv, "method 'onViewClicked'");
    retryTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loans_tv, "method 'onViewClicked'");
    loansTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loans_succeed_tv, "method 'onViewClicked'");
    loansSucceedTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoanLGApplyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.infoErrorTitleTv = null;
    target.infoErrorContentTv = null;
    target.companyNameTv = null;
    target.ceoNameTv = null;
    target.alipayNameTv = null;
    target.infoErrorLl = null;
    target.jumpAlipayTv = null;
    target.resultIngLl = null;
    target.failTv = null;
    target.resultFailLl = null;
    target.loansFlow1Tv = null;
    target.resultSucceedLl = null;

    // Listeners are removed through the locally kept references, because six of these views exist
    // nowhere else.
    jumpAlipayTv.setOnClickListener(null);
    jumpAlipayTv = null;
    loansFlow1Tv.setOnClickListener(null);
    loansFlow1Tv = null;
    infoRetryTv.setOnClickListener(null);
    infoRetryTv = null;
    yesTv.setOnClickListener(null);
    yesTv = null;
    noTv.setOnClickListener(null);
    noTv = null;
    retryTv.setOnClickListener(null);
    retryTv = null;
    loansTv.setOnClickListener(null);
    loansTv = null;
    loansSucceedTv.setOnClickListener(null);
    loansSucceedTv = null;
  }
}
