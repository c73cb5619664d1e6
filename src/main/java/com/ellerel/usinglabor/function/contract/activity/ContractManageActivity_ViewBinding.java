/*
 * Looks up the tab labels, red points and pager of ContractManageActivity under a root view, then
 * connects five clickable layouts to onViewClicked. unbind clears those fields and listeners
 * again. The fields are bound before any listener is set, so they are ready by the time a tap can
 * arrive. view1 to view5 exist only so the listeners can be removed.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYRedPoint;

public class ContractManageActivity_ViewBinding implements Unbinder {
  private ContractManageActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  public ContractManageActivity_ViewBinding(ContractManageActivity target) {
    // Uses the decor view as the root, so this must run after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public ContractManageActivity_ViewBinding(final ContractManageActivity target, View source) {
    this.target = target;

    // Each of the nine field lookups is required; a missing id or a wrong view type fails here
    // rather than later in pickTab.
    target.tabAllTv = Utils.findRequiredViewAsType(source, R.id.tab_all_tv, "field 'tabAllTv'", TextView.class);
    target.tabAllRp = Utils.findRequiredViewAsType(source, R.id.tab_all_rp, "field 'tabAllRp'", MYRedPoint.class);
    target.tabUnderwayTv = Utils.findRequiredViewAsType(source, R.id.tab_underway_tv, "field 'tabUnderwayTv'", TextView.class);
    target.tabUnderwayRp = Utils.findRequiredViewAsType(source, R.id.tab_underway_rp, "field 'tabUnderwayRp'", MYRedPoint.class);
    target.tabFinishedTv = Utils.findRequiredViewAsType(source, R.id.tab_finished_tv, "field 'tabFinishedTv'", TextView.class);
    target.tabFinishedRp = Utils.findRequiredViewAsType(source, R.id.tab_finished_rp, "field 'tabFinishedRp'", MYRedPoint.class);
    target.tabAwaitTv = Utils.findRequiredViewAsType(source, R.id.tab_await_tv, "field 'tabAwaitTv'", TextView.class);
    target.tabAwaitRp = Utils.findRequiredViewAsType(source, R.id.tab_await_rp, "field 'tabAwaitRp'", MYRedPoint.class);
    target.contractVp = Utils.findRequiredViewAsType(source, R.id.contract_vp, "field 'contractVp'", ViewPager2.class);
    View view;
    // The create button and the four tab containers are bound only for taps, not to fields, which
    // is why their views are kept in view1 to view5.
    view = Utils.findRequiredView(source, R.id.contract_create_ll, "method 'onViewClicked'");
    view1 = view;
    // Each debouncing listener drops a repeat tap that comes before it resets, so a double tap
    // switches the page or opens creation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_all_ll, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_underway_ll, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_finished_ll, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_await_ll, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractManageActivity target = this.target;
    // A cleared target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAllTv = null;
    target.tabAllRp = null;
    target.tabUnderwayTv = null;
    target.tabUnderwayRp = null;
    target.tabFinishedTv = null;
    target.tabFinishedRp = null;
    target.tabAwaitTv = null;
    target.tabAwaitRp = null;
    target.contractVp = null;

    // Removing every listener stops the views from holding listeners that capture the activity
    // after release.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
