/*
 * Connects the details activity to its layout. It finds twelve required views from the given root
 * and assigns them to the activity's fields. It also attaches debounced click listeners to the
 * cancel and retry-all containers; both forward to onViewClicked, which tells them apart by view
 * id. unbind sets every field to null and removes both listeners in one pass.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PolicyVersionPrjDetailsActivity_ViewBinding implements Unbinder {

  private PolicyVersionPrjDetailsActivity target;

  /**
   * Kept so unbind can remove the listener on the cancel_policy_ll view.
   */
  private View view2131296957;

  /**
   * Kept so unbind can remove the listener on the all_policy_ll view.
   */
  private View view2131296525;

  public PolicyVersionPrjDetailsActivity_ViewBinding(
      PolicyVersionPrjDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be attached to
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyVersionPrjDetailsActivity_ViewBinding(
      final PolicyVersionPrjDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; its value is copied into the matching field before the
    // listener is set.
    View view;
    // findRequiredViewAsType throws if the id is missing from the tree or the view has another
    // type, and the quoted field name goes into that error message.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'",
        TextView.class);
    target.weatherTv = Utils.findRequiredViewAsType(source, R.id.weather_tv, "field 'weatherTv'",
        TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'",
        TextView.class);
    target.insureMoneyTv = Utils.findRequiredViewAsType(source, R.id.insure_money_tv,
        "field 'insureMoneyTv'", TextView.class);
    target.insureTotalTv = Utils.findRequiredViewAsType(source, R.id.insure_total_tv,
        "field 'insureTotalTv'", TextView.class);
    target.todaySiginCountTv = Utils.findRequiredViewAsType(source, R.id.today_sigin_count_tv,
        "field 'todaySiginCountTv'", TextView.class);
    target.todayPolicyCountTv = Utils.findRequiredViewAsType(source, R.id.today_policy_count_tv,
        "field 'todayPolicyCountTv'", TextView.class);
    target.todayPolicySucceedCountTv = Utils.findRequiredViewAsType(source,
        R.id.today_policy_succeed_count_tv, "field 'todayPolicySucceedCountTv'", TextView.class);
    target.todayPolicyFailCountTv = Utils.findRequiredViewAsType(source,
        R.id.today_policy_fail_count_tv, "field 'todayPolicyFailCountTv'", TextView.class);
    target.todayPolicyMoneyTv = Utils.findRequiredViewAsType(source, R.id.today_policy_money_tv,
        "field 'todayPolicyMoneyTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'",
        RecyclerView.class);
    target.buttonLl = Utils.findRequiredViewAsType(source, R.id.button_ll, "field 'buttonLl'",
        LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_policy_ll, "method 'onViewClicked'");
    view2131296957 = view;
    // The listener is debounced, so a rapid second tap is ignored rather than calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_policy_ll, "method 'onViewClicked'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PolicyVersionPrjDetailsActivity target = this.target;
    // Unbinding twice throws instead of touching views that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dateTv = null;
    target.weatherTv = null;
    target.versionTv = null;
    target.insureMoneyTv = null;
    target.insureTotalTv = null;
    target.todaySiginCountTv = null;
    target.todayPolicyCountTv = null;
    target.todayPolicySucceedCountTv = null;
    target.todayPolicyFailCountTv = null;
    target.todayPolicyMoneyTv = null;
    target.contentRv = null;
    target.buttonLl = null;

    // Listeners are removed before the references are dropped, because each listener holds target
    // and the views can outlive this binding.
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
