/*
 * Fills the five view fields of LoanLGHomeActivity from the layout and sends taps on use_iv and
 * user_hint_tv to its onViewClicked. The constructor must run before init uses easylayout and
 * contentRv, and unbind clears the fields and both listeners exactly once. The header's right text
 * is not handled here, because init wires it itself through setRightTv.
 */
package com.ellerel.usinglabor.function.loanplatform.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class LoanLGHomeActivity_ViewBinding implements Unbinder {
  private LoanLGHomeActivity target;

  /**
   * Neither tapped view has an activity field, so these references exist only so unbind can remove
   * their listeners.
   */
  private View useIv;

  private View userHintTv;

  public LoanLGHomeActivity_ViewBinding(LoanLGHomeActivity target) {
    // Looks up views in the window's decor view, which requires the content layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public LoanLGHomeActivity_ViewBinding(LoanLGHomeActivity target, View source) {
    this.target = target;

    View view;
    target.totalUserTv = Utils.findRequiredViewAsType(source, R.id.total_user_tv, "field 'totalUserTv'", TextView.class);
    target.totalAvailableTv = Utils.findRequiredViewAsType(source, R.id.total_available_tv, "field 'totalAvailableTv'", TextView.class);
    target.totalPayTv = Utils.findRequiredViewAsType(source, R.id.total_pay_tv, "field 'totalPayTv'", TextView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.use_iv, "method 'onViewClicked'");
    useIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_hint_tv, "method 'onViewClicked'");
    userHintTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoanLGHomeActivity target = this.target;
    // target becomes null after the first unbind, so a repeated call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalUserTv = null;
    target.totalAvailableTv = null;
    target.totalPayTv = null;
    target.easylayout = null;
    target.contentRv = null;

    useIv.setOnClickListener(null);
    useIv = null;
    userHintTv.setOnClickListener(null);
    userHintTv = null;
  }
}
