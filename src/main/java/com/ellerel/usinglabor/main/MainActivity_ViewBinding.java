/*
 * Binds the main screen's views to fields of a MainActivity: the page container, the ViewPager2,
 * the side bar list, five tab items and a red point. Five of the tabs, plus a capture view that
 * gets no field, send their clicks to the activity's onViewClicked. The constructor looks up each
 * id in the source view, which throws if it is missing, and for clickable views also keeps a
 * private reference and attaches a debouncing listener. unbind must come after construction and
 * only once. It nulls the nine target fields, then removes the six listeners through the kept
 * references.
 */
package com.ellerel.usinglabor.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.ui.TabItemView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private MainActivity target;

  /**
   * These six references exist only so unbind can detach the click listeners, including
   * capture_tv's, which has no field on the target.
   */
  private View homeTivView;

  private View workbenchTivView;

  private View workmateTivView;

  private View messageTivView;

  private View mineTivView;

  private View captureTvView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // These three views are bound to fields only and get no click handling.
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", FrameLayout.class);
    target.mContainerVP = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'mContainerVP'", ViewPager2.class);
    target.sideBarRv = Utils.findRequiredViewAsType(source, R.id.side_bar_rv, "field 'sideBarRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_tiv, "field 'homeTiv' and method 'onViewClicked'");
    target.homeTiv = Utils.castView(view, R.id.home_tiv, "field 'homeTiv'", TabItemView.class);
    homeTivView = view;
    // All six listeners forward to the same onViewClicked, passing the clicked view so the handler
    // can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workbench_tiv, "field 'workbenchTiv' and method 'onViewClicked'");
    target.workbenchTiv = Utils.castView(view, R.id.workbench_tiv, "field 'workbenchTiv'", TabItemView.class);
    workbenchTivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workmate_tiv, "field 'workmateTiv' and method 'onViewClicked'");
    target.workmateTiv = Utils.castView(view, R.id.workmate_tiv, "field 'workmateTiv'", TabItemView.class);
    workmateTivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_tiv, "field 'messageTiv' and method 'onViewClicked'");
    target.messageTiv = Utils.castView(view, R.id.message_tiv, "field 'messageTiv'", TabItemView.class);
    messageTivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound between the message and mine tabs, with no click handling; unbind only nulls it.
    target.redpoint = Utils.findRequiredViewAsType(source, R.id.redpoint, "field 'redpoint'", MYRedPoint.class);
    view = Utils.findRequiredView(source, R.id.mine_tiv, "field 'mineTiv' and method 'onViewClicked'");
    target.mineTiv = Utils.castView(view, R.id.mine_tiv, "field 'mineTiv'", TabItemView.class);
    mineTivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Its description names only the method, because nothing on the target stores this view; it is
    // reachable only through captureTvView.
    view = Utils.findRequiredView(source, R.id.capture_tv, "method 'onViewClicked'");
    captureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing this.target first means a repeated call fails here rather than on the
    // already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are cleared, so capture_tv has no entry here.
    target.pageLl = null;
    target.mContainerVP = null;
    target.sideBarRv = null;
    target.homeTiv = null;
    target.workbenchTiv = null;
    target.workmateTiv = null;
    target.messageTiv = null;
    target.redpoint = null;
    target.mineTiv = null;

    // Listeners are removed from the views themselves, so the views stop calling into the released
    // activity.
    homeTivView.setOnClickListener(null);
    homeTivView = null;
    workbenchTivView.setOnClickListener(null);
    workbenchTivView = null;
    workmateTivView.setOnClickListener(null);
    workmateTivView = null;
    messageTivView.setOnClickListener(null);
    messageTivView = null;
    mineTivView.setOnClickListener(null);
    mineTivView = null;
    captureTvView.setOnClickListener(null);
    captureTvView = null;
  }
}
