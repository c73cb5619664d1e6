/*
 * Binds an OrderActivity to its layout through ButterKnife. The constructor assigns forty-four
 * view fields on the activity and attaches debounced click listeners to twenty-one views. Fifteen
 * of those listeners call onViewClicked, and six (the search icon and the five day cells) call
 * onVDateViewClicked. Each view with a listener is also kept in a private field so that unbind can
 * detach it. unbind then nulls every activity field and listener, and it may run only once.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

/**
 * Holds the activity and the twenty-one clicked views between construction and unbind.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is the check that rejects a second unbind.
   */
  private OrderActivity target;

  /**
   * These fields keep the clickable views only so that unbind can clear their listeners. Views
   * bound solely as fields, such as dateTv, need no entry here because they get no listener.
   */
  private View view7f090543;

  private View view7f090546;

  private View view7f090549;

  private View view7f090358;

  private View view7f09035b;

  private View view7f0903a7;

  private View view7f090e8d;

  private View view7f090e81;

  private View view7f0903c6;

  private View view7f090870;

  private View view7f09101a;

  private View view7f090776;

  private View view7f090f88;

  private View view7f090f89;

  private View view7f090f8a;

  private View view7f090f8b;

  private View view7f090f8c;

  private View view7f090424;

  private View view7f090420;

  private View view7f090423;

  private View view7f0904c1;

  /**
   * Uses the window's decor view as the lookup root, which works only once the activity has set
   * its content view.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws, and any fields
   * assigned before that point stay set on the activity.
   */
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message, raised if date_tv is absent or
    // is not a TextView.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.totalTaskTv = Utils.findRequiredViewAsType(source, R.id.total_task_tv, "field 'totalTaskTv'", TextView.class);
    target.totalUntaskTv = Utils.findRequiredViewAsType(source, R.id.total_untask_tv, "field 'totalUntaskTv'", TextView.class);
    target.totalAttendTv = Utils.findRequiredViewAsType(source, R.id.total_attend_tv, "field 'totalAttendTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // A view that is both a field and a click source is found once with findRequiredView and then
    // cast. This way the listener goes on the same view object that the activity field holds.
    view = Utils.findRequiredView(source, R.id.filter1_ll, "field 'filter1Ll' and method 'onViewClicked'");
    // castView throws if filter1_ll is not a LinearLayout, and the description then names the
    // field.
    target.filter1Ll = Utils.castView(view, R.id.filter1_ll, "field 'filter1Ll'", LinearLayout.class);
    // Kept so that unbind can detach the listener set below.
    view7f090543 = view;
    // Debounced, so a burst of taps on this filter yields a single onViewClicked call. The clicked
    // view is passed along so the handler can pick it out among the fifteen sources by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.filter1Iv = Utils.findRequiredViewAsType(source, R.id.filter1_iv, "field 'filter1Iv'", ImageView.class);
    target.filter1Tv = Utils.findRequiredViewAsType(source, R.id.filter1_tv, "field 'filter1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter2_ll, "field 'filter2Ll' and method 'onViewClicked'");
    target.filter2Ll = Utils.castView(view, R.id.filter2_ll, "field 'filter2Ll'", LinearLayout.class);
    view7f090546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.filter2Iv = Utils.findRequiredViewAsType(source, R.id.filter2_iv, "field 'filter2Iv'", ImageView.class);
    target.filter2Tv = Utils.findRequiredViewAsType(source, R.id.filter2_tv, "field 'filter2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter3_ll, "field 'filter3Ll' and method 'onViewClicked'");
    target.filter3Ll = Utils.castView(view, R.id.filter3_ll, "field 'filter3Ll'", LinearLayout.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.filter3Iv = Utils.findRequiredViewAsType(source, R.id.filter3_iv, "field 'filter3Iv'", ImageView.class);
    target.filter3Tv = Utils.findRequiredViewAsType(source, R.id.filter3_tv, "field 'filter3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.condition1_ll, "field 'condition1Ll' and method 'onViewClicked'");
    target.condition1Ll = Utils.castView(view, R.id.condition1_ll, "field 'condition1Ll'", LinearLayout.class);
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.condition1Tv = Utils.findRequiredViewAsType(source, R.id.condition1_tv, "field 'condition1Tv'", TextView.class);
    target.condition1Iv = Utils.findRequiredViewAsType(source, R.id.condition1_iv, "field 'condition1Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.condition2_ll, "field 'condition2Ll' and method 'onViewClicked'");
    target.condition2Ll = Utils.castView(view, R.id.condition2_ll, "field 'condition2Ll'", LinearLayout.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.condition2Tv = Utils.findRequiredViewAsType(source, R.id.condition2_tv, "field 'condition2Tv'", TextView.class);
    target.condition2Iv = Utils.findRequiredViewAsType(source, R.id.condition2_iv, "field 'condition2Iv'", ImageView.class);
    // contentRv and the empty-state views that follow are bound as fields only, and this binding
    // attaches no listener to them.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.noTaskTv = Utils.findRequiredViewAsType(source, R.id.no_task_tv, "field 'noTaskTv'", TextView.class);
    // continue_task_ll is clickable, while the continueTaskTv text is bound separately without a
    // listener.
    view = Utils.findRequiredView(source, R.id.continue_task_ll, "field 'continueTaskLl' and method 'onViewClicked'");
    target.continueTaskLl = Utils.castView(view, R.id.continue_task_ll, "field 'continueTaskLl'", LinearLayout.class);
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.continueTaskTv = Utils.findRequiredViewAsType(source, R.id.continue_task_tv, "field 'continueTaskTv'", TextView.class);
    target.emptyOperateLl = Utils.findRequiredViewAsType(source, R.id.empty_operate_ll, "field 'emptyOperateLl'", LinearLayout.class);
    target.newOrderMatteLl = Utils.findRequiredViewAsType(source, R.id.new_order_matte_ll, "field 'newOrderMatteLl'", LinearLayout.class);
    // taskNewTv and taskBlTv are both clickable text views. Because they share onViewClicked, the
    // handler must use the id to tell them apart.
    view = Utils.findRequiredView(source, R.id.task_new_tv, "field 'taskNewTv' and method 'onViewClicked'");
    target.taskNewTv = Utils.castView(view, R.id.task_new_tv, "field 'taskNewTv'", TextView.class);
    view7f090e8d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_bl_tv, "field 'taskBlTv' and method 'onViewClicked'");
    target.taskBlTv = Utils.castView(view, R.id.task_bl_tv, "field 'taskBlTv'", TextView.class);
    view7f090e81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_order_ll, "field 'copyOrderLl' and method 'onViewClicked'");
    target.copyOrderLl = Utils.castView(view, R.id.copy_order_ll, "field 'copyOrderLl'", LinearLayout.class);
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomOperateLl = Utils.findRequiredViewAsType(source, R.id.bottom_operate_ll, "field 'bottomOperateLl'", LinearLayout.class);
    // llWuXiaoOrder receives clicks, while llWuXiaoOrder3, tvWuXiaoOrder and tvWuXiaoOrder3 below
    // are plain fields. Of the rest of that group, only tvWuXiaoOrder2 gets a listener.
    view = Utils.findRequiredView(source, R.id.llWuXiaoOrder, "field 'llWuXiaoOrder' and method 'onViewClicked'");
    target.llWuXiaoOrder = Utils.castView(view, R.id.llWuXiaoOrder, "field 'llWuXiaoOrder'", LinearLayout.class);
    view7f090870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llWuXiaoOrder3 = Utils.findRequiredViewAsType(source, R.id.llWuXiaoOrder3, "field 'llWuXiaoOrder3'", LinearLayout.class);
    target.tvWuXiaoOrder = Utils.findRequiredViewAsType(source, R.id.tvWuXiaoOrder, "field 'tvWuXiaoOrder'", TextView.class);
    target.tvWuXiaoOrder3 = Utils.findRequiredViewAsType(source, R.id.tvWuXiaoOrder3, "field 'tvWuXiaoOrder3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWuXiaoOrder2, "field 'tvWuXiaoOrder2' and method 'onViewClicked'");
    target.tvWuXiaoOrder2 = Utils.castView(view, R.id.tvWuXiaoOrder2, "field 'tvWuXiaoOrder2'", TextView.class);
    view7f09101a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.llTips, "field 'llTips'", LinearLayout.class);
    // From here, the search icon and the five day cells route to onVDateViewClicked instead of
    // onViewClicked. They form a separate handler group of six views.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onVDateViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    view7f090776 = view;
    // Same debounced wrapper but a different target method. For example, tapping tvDay3 calls
    // onVDateViewClicked with the tvDay3 view and never calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVDateViewClicked(clickedView);
      }
    });
    // tvMonth is bound as a field only and has no listener.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDay1, "field 'tvDay1' and method 'onVDateViewClicked'");
    target.tvDay1 = Utils.castView(view, R.id.tvDay1, "field 'tvDay1'", TextView.class);
    view7f090f88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVDateViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDay2, "field 'tvDay2' and method 'onVDateViewClicked'");
    target.tvDay2 = Utils.castView(view, R.id.tvDay2, "field 'tvDay2'", TextView.class);
    view7f090f89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVDateViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDay3, "field 'tvDay3' and method 'onVDateViewClicked'");
    target.tvDay3 = Utils.castView(view, R.id.tvDay3, "field 'tvDay3'", TextView.class);
    view7f090f8a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVDateViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDay4, "field 'tvDay4' and method 'onVDateViewClicked'");
    target.tvDay4 = Utils.castView(view, R.id.tvDay4, "field 'tvDay4'", TextView.class);
    view7f090f8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVDateViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDay5, "field 'tvDay5' and method 'onVDateViewClicked'");
    target.tvDay5 = Utils.castView(view, R.id.tvDay5, "field 'tvDay5'", TextView.class);
    view7f090f8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVDateViewClicked(clickedView);
      }
    });
    // The last four views get listeners but no activity field, so the activity can reach them only
    // through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.date_ll, "method 'onViewClicked'");
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // date_before_iv and date_later_iv both go to onViewClicked, so telling these two apart
    // depends on their ids.
    view = Utils.findRequiredView(source, R.id.date_before_iv, "method 'onViewClicked'");
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_later_iv, "method 'onViewClicked'");
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_order_ll, "method 'onViewClicked'");
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every activity field, then detaches all twenty-one
   * listeners.
   */
  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding stops holding the activity from here on.
    this.target = null;

    // After unbind, any read of these fields in the activity yields null, so activity code that
    // runs later must not rely on them.
    target.dateTv = null;
    target.totalTaskTv = null;
    target.totalUntaskTv = null;
    target.totalAttendTv = null;
    target.contentLl = null;
    target.filter1Ll = null;
    target.filter1Iv = null;
    target.filter1Tv = null;
    target.filter2Ll = null;
    target.filter2Iv = null;
    target.filter2Tv = null;
    target.filter3Ll = null;
    target.filter3Iv = null;
    target.filter3Tv = null;
    target.condition1Ll = null;
    target.condition1Tv = null;
    target.condition1Iv = null;
    target.condition2Ll = null;
    target.condition2Tv = null;
    target.condition2Iv = null;
    target.contentRv = null;
    target.emptyLl = null;
    target.noTaskTv = null;
    target.continueTaskLl = null;
    target.continueTaskTv = null;
    target.emptyOperateLl = null;
    target.newOrderMatteLl = null;
    target.taskNewTv = null;
    target.taskBlTv = null;
    target.copyOrderLl = null;
    target.bottomOperateLl = null;
    target.llWuXiaoOrder = null;
    target.llWuXiaoOrder3 = null;
    target.tvWuXiaoOrder = null;
    target.tvWuXiaoOrder3 = null;
    target.tvWuXiaoOrder2 = null;
    target.llTips = null;
    target.ivSearch = null;
    target.tvMonth = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.tvDay3 = null;
    target.tvDay4 = null;
    target.tvDay5 = null;

    // Listeners are removed from the retained views without looking them up again, so unbind needs
    // no lookup root.
    view7f090543.setOnClickListener(null);
    view7f090543 = null;
    view7f090546.setOnClickListener(null);
    view7f090546 = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f090e8d.setOnClickListener(null);
    view7f090e8d = null;
    view7f090e81.setOnClickListener(null);
    view7f090e81 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f090870.setOnClickListener(null);
    view7f090870 = null;
    view7f09101a.setOnClickListener(null);
    view7f09101a = null;
    view7f090776.setOnClickListener(null);
    view7f090776 = null;
    view7f090f88.setOnClickListener(null);
    view7f090f88 = null;
    view7f090f89.setOnClickListener(null);
    view7f090f89 = null;
    view7f090f8a.setOnClickListener(null);
    view7f090f8a = null;
    view7f090f8b.setOnClickListener(null);
    view7f090f8b = null;
    view7f090f8c.setOnClickListener(null);
    view7f090f8c = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    // Once this last field is cleared, the binding holds no views and keeps no listener attached.
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
  }
}
