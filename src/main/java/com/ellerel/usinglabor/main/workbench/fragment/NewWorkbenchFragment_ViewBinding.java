/*
 * Binds a NewWorkbenchFragment's view fields to views found by id inside a source view, and sends
 * clicks on two of those views to the fragment's onViewClicked. The constructor does all the
 * lookups and listener setup at once. unbind undoes it by clearing every bound field and detaching
 * both click listeners. The two clickable views are kept in their own fields so that unbind can
 * reach them after the fragment's references are cleared.
 */
package com.ellerel.usinglabor.main.workbench.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.StateNestedScrollView;
import com.ellerel.usinglabor.common.ui.StatusBarView;
import com.ellerel.usinglabor.common.ui.VIPCheckEasyRefreshLayout;
import com.ellerel.usinglabor.common.ui.X5WebView;

@SuppressWarnings("all")
public class NewWorkbenchFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private NewWorkbenchFragment target;

  /**
   * The menu icon view, kept only so unbind can remove its click listener.
   */
  private View view7f090900;

  /**
   * The project-picker view, which has no field on the fragment and is held here only so unbind
   * can detach its listener.
   */
  private View view7f090ae2;

  /**
   * Each required lookup fails with an exception if the id is absent from source or the view has a
   * different type, so the layout must contain every id used below.
   */
  public NewWorkbenchFragment_ViewBinding(final NewWorkbenchFragment target, View source) {
    this.target = target;

    View view;
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", VIPCheckEasyRefreshLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", StateNestedScrollView.class);
    target.containerMainRl = Utils.findRequiredViewAsType(source, R.id.container_main_rl, "field 'containerMainRl'", RelativeLayout.class);
    target.containerFloatingFl = Utils.findRequiredViewAsType(source, R.id.container_floating_fl, "field 'containerFloatingFl'", FrameLayout.class);
    target.headerStatusBarView = Utils.findRequiredViewAsType(source, R.id.header_statusBarView, "field 'headerStatusBarView'", StatusBarView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
    target.vipLl = Utils.findRequiredViewAsType(source, R.id.vip_ll, "field 'vipLl'", LinearLayout.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.roleNameTv = Utils.findRequiredViewAsType(source, R.id.role_name_tv, "field 'roleNameTv'", TextView.class);
    // menu_iv is both a bound field and a click target, so it is fetched once as a plain View,
    // cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.menu_iv, "field 'menuIv' and method 'onViewClicked'");
    target.menuIv = Utils.castView(view, R.id.menu_iv, "field 'menuIv'", ImageView.class);
    view7f090900 = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workbenchLl = Utils.findRequiredViewAsType(source, R.id.workbench_ll, "field 'workbenchLl'", LinearLayout.class);
    // This view only gets a listener and is not stored on the fragment, so the shared local
    // variable is simply reassigned.
    view = Utils.findRequiredView(source, R.id.pick_project_cl, "method 'onViewClicked'");
    view7f090ae2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewWorkbenchFragment target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageLl = null;
    target.webview = null;
    target.easylayout = null;
    target.nsv = null;
    target.containerMainRl = null;
    target.containerFloatingFl = null;
    target.headerStatusBarView = null;
    target.typeNameTv = null;
    target.vipTv = null;
    target.vipLl = null;
    target.projectNameTv = null;
    target.roleNameTv = null;
    target.menuIv = null;
    target.workbenchLl = null;

    // Listeners are removed because each anonymous listener holds a reference to the fragment.
    view7f090900.setOnClickListener(null);
    view7f090900 = null;
    view7f090ae2.setOnClickListener(null);
    view7f090ae2 = null;
  }
}
