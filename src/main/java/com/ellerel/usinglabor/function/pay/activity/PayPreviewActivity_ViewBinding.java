/*
 * Binds the pay preview screen's views into the fields of PayPreviewActivity and sends clicks on
 * four views to its onViewClicked(View) method. The constructor finds each view by id under the
 * source view with ButterKnife's Utils lookups, which throw an exception when an id is absent or
 * has the wrong type. The four clickable views are also kept in private fields, so unbind can
 * detach their listeners. The activity's view fields are valid only between construction and
 * unbind, and unbind may run only once.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class PayPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value here marks the bindings as
   * already cleared.
   */
  private PayPreviewActivity target;

  /**
   * The clickable views are stored here as well as on the target because worker_des_ll and pay_tv
   * have no activity field, and unbind still needs them to remove their listeners.
   */
  private View confirmTvView;

  private View payDateLlView;

  private View workerDesLlView;

  private View payTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this binding is created.
   */
  public PayPreviewActivity_ViewBinding(PayPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPreviewActivity_ViewBinding(final PayPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the lookup fails, naming the
    // field that could not be bound.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.payTotalTv = Utils.findRequiredViewAsType(source, R.id.pay_total_tv, "field 'payTotalTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", MYEditText.class);
    target.remarkStarTv = Utils.findRequiredViewAsType(source, R.id.remark_star_tv, "field 'remarkStarTv'", TextView.class);
    // Looks up the view once and then casts it, so the same instance fills the confirmTv field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so a quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single onViewClicked method can tell the four
        // clickable views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    target.workerDesTitleTv = Utils.findRequiredViewAsType(source, R.id.worker_des_title_tv, "field 'workerDesTitleTv'", TextView.class);
    target.payTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_type_title_tv, "field 'payTypeTitleTv'", TextView.class);
    target.payDateTv = Utils.findRequiredViewAsType(source, R.id.pay_date_tv, "field 'payDateTv'", TextView.class);
    target.payDateV = Utils.findRequiredView(source, R.id.pay_date_v, "field 'payDateV'");
    view = Utils.findRequiredView(source, R.id.pay_date_ll, "field 'payDateLl' and method 'onViewClicked'");
    target.payDateLl = Utils.castView(view, R.id.pay_date_ll, "field 'payDateLl'", LinearLayout.class);
    payDateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeLl = Utils.findRequiredViewAsType(source, R.id.pay_type_ll, "field 'payTypeLl'", LinearLayout.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    // worker_des_ll is bound only for its click, with no activity field, which is why its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.worker_des_ll, "method 'onViewClicked'");
    workerDesLlView = view;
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
    PayPreviewActivity target = this.target;
    // A second unbind reaches this check and fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, so any later call hits the guard
    // above.
    this.target = null;

    target.typeTv = null;
    target.payTotalTv = null;
    target.contentRv = null;
    target.payTypeTv = null;
    target.remarkEt = null;
    target.remarkStarTv = null;
    target.confirmTv = null;
    target.workerDesTitleTv = null;
    target.payTypeTitleTv = null;
    target.payDateTv = null;
    target.payDateV = null;
    target.payDateLl = null;
    target.payTypeLl = null;
    target.imageRv = null;
    target.vLine = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // activity.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    payDateLlView.setOnClickListener(null);
    payDateLlView = null;
    workerDesLlView.setOnClickListener(null);
    workerDesLlView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
