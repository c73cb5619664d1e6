/*
 * Binds the views of the MapActivty layout into the activity's fields and routes clicks on five
 * views to its single onViewClicked method. The constructor looks each view up by resource id
 * under a source root and casts it to the field's type. It also keeps its own references to the
 * five clickable views so their listeners can be removed later. unbind clears the activity's view
 * fields and those listeners, and it works only once, because a second call throws.
 */
package com.ellerel.usinglabor.function.publish.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;

public class MapActivty_ViewBinding implements Unbinder {
  private MapActivty target;

  /**
   * These five references hold the clickable views apart from the activity's fields, since
   * genfence_add_ll and add_genfence_tv have no field there and unbind still needs all five to
   * detach their listeners.
   */
  private View confirmTvView;
  private View editNameTvView;
  private View cleanLlView;
  private View genfenceAddLlView;
  private View addGenfenceTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups below throw.
   */
  public MapActivty_ViewBinding(MapActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivty_ViewBinding(final MapActivty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent under source or the view is not of the
    // given class, and the quoted description only feeds that error message.
    target.addressShortTv = Utils.findRequiredViewAsType(source, R.id.address_short_tv, "field 'addressShortTv'", TextView.class);
    target.addressDesTv = Utils.findRequiredViewAsType(source, R.id.address_des_tv, "field 'addressDesTv'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.workerHeadIv = Utils.findRequiredViewAsType(source, R.id.worker_head_iv, "field 'workerHeadIv'", ImageView.class);
    target.workerNameTv = Utils.findRequiredViewAsType(source, R.id.worker_name_tv, "field 'workerNameTv'", TextView.class);
    target.onsiteTimeTv = Utils.findRequiredViewAsType(source, R.id.onsite_time_tv, "field 'onsiteTimeTv'", TextView.class);
    target.workerOffsiteTotalTv = Utils.findRequiredViewAsType(source, R.id.worker_offsite_total_tv, "field 'workerOffsiteTotalTv'", TextView.class);
    target.offsiteStatusTv = Utils.findRequiredViewAsType(source, R.id.offsite_status_tv, "field 'offsiteStatusTv'", TextView.class);
    target.workerOffsiteStatusLl = Utils.findRequiredViewAsType(source, R.id.worker_offsite_status_ll, "field 'workerOffsiteStatusLl'", LinearLayout.class);
    // A clickable view is found once as a plain View and then cast, so the same instance both
    // fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    // A debouncing listener lets a rapid second tap be dropped instead of calling onViewClicked
    // twice, and every clickable view funnels into the same method, which must tell them apart by
    // the View's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.genfenceLl = Utils.findRequiredViewAsType(source, R.id.genfence_ll, "field 'genfenceLl'", LinearLayout.class);
    target.genfenceRv = Utils.findRequiredViewAsType(source, R.id.genfence_rv, "field 'genfenceRv'", MYRecyclerView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
    target.genfenceCreateLl = Utils.findRequiredViewAsType(source, R.id.genfence_create_ll, "field 'genfenceCreateLl'", LinearLayout.class);
    target.genfenceNameTv = Utils.findRequiredViewAsType(source, R.id.genfence_name_tv, "field 'genfenceNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_name_tv, "field 'editNameTv' and method 'onViewClicked'");
    target.editNameTv = Utils.castView(view, R.id.edit_name_tv, "field 'editNameTv'", TextView.class);
    editNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_ll, "field 'cleanLl' and method 'onViewClicked'");
    target.cleanLl = Utils.castView(view, R.id.clean_ll, "field 'cleanLl'", LinearLayout.class);
    cleanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and add_genfence_tv are bound only for clicks, so the activity reaches them solely
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.genfence_add_ll, "method 'onViewClicked'");
    genfenceAddLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_genfence_tv, "method 'onViewClicked'");
    addGenfenceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivty target = this.target;
    // Clearing target first makes unbind one-shot, so a repeat call finds null and throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressShortTv = null;
    target.addressDesTv = null;
    target.addressLl = null;
    target.workerHeadIv = null;
    target.workerNameTv = null;
    target.onsiteTimeTv = null;
    target.workerOffsiteTotalTv = null;
    target.offsiteStatusTv = null;
    target.workerOffsiteStatusLl = null;
    target.confirmTv = null;
    target.genfenceLl = null;
    target.genfenceRv = null;
    target.moreIv = null;
    target.genfenceCreateLl = null;
    target.genfenceNameTv = null;
    target.editNameTv = null;
    target.cleanLl = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, and
    // nulling the fields releases the binding's own hold on the views.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    editNameTvView.setOnClickListener(null);
    editNameTvView = null;
    cleanLlView.setOnClickListener(null);
    cleanLlView = null;
    genfenceAddLlView.setOnClickListener(null);
    genfenceAddLlView = null;
    addGenfenceTvView.setOnClickListener(null);
    addGenfenceTvView = null;
  }
}
