/*
 * Connects the layout to SubpackageApplyActivity. It finds each annotated view by id, assigns it
 * to the matching activity field, and gives six views click listeners that forward to
 * onViewClicked. Lookups throw on missing views, so the constructor needs the activity's content
 * view already set. unbind reverses the work by nulling the fields and detaching the listeners,
 * and it can succeed only once.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SubpackageApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private SubpackageApplyActivity target;

  /**
   * These are kept only so unbind can detach the listeners. phone_ll and the sign, cancel and look
   * buttons have no field in the activity.
   */
  private View projectLocationIvView;
  private View applyTvView;
  private View phoneLlView;
  private View signTvView;
  private View cancelTvView;
  private View lookTvView;

  public SubpackageApplyActivity_ViewBinding(SubpackageApplyActivity target) {
    // Searches the window's decor view, so the activity layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public SubpackageApplyActivity_ViewBinding(final SubpackageApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change must keep these ids and classes.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
    target.locationCityTv = Utils.findRequiredViewAsType(source, R.id.location_city_tv, "field 'locationCityTv'", TextView.class);
    target.locationDistrictTv = Utils.findRequiredViewAsType(source, R.id.location_district_tv, "field 'locationDistrictTv'", TextView.class);
    target.requestLl = Utils.findRequiredViewAsType(source, R.id.request_ll, "field 'requestLl'", LinearLayout.class);
    target.requestRv = Utils.findRequiredViewAsType(source, R.id.request_rv, "field 'requestRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    // findRequiredView followed by castView is used where the same view both fills a field and
    // takes a click listener.
    view = Utils.findRequiredView(source, R.id.project_location_iv, "field 'projectLocationIv' and method 'onViewClicked'");
    target.projectLocationIv = Utils.castView(view, R.id.project_location_iv, "field 'projectLocationIv'", ImageView.class);
    projectLocationIvView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.imgVp = Utils.findRequiredViewAsType(source, R.id.img_vp, "field 'imgVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'onViewClicked'");
    target.applyTv = Utils.castView(view, R.id.apply_tv, "field 'applyTv'", TextView.class);
    applyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyLl = Utils.findRequiredViewAsType(source, R.id.apply_ll, "field 'applyLl'", LinearLayout.class);
    target.signFl = Utils.findRequiredViewAsType(source, R.id.sign_fl, "field 'signFl'", FrameLayout.class);
    target.cancelFl = Utils.findRequiredViewAsType(source, R.id.cancel_fl, "field 'cancelFl'", FrameLayout.class);
    target.lookFl = Utils.findRequiredViewAsType(source, R.id.look_fl, "field 'lookFl'", FrameLayout.class);
    // Click-only binding: no field is set, only the listener.
    view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onViewClicked'");
    phoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_tv, "method 'onViewClicked'");
    signTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_tv, "method 'onViewClicked'");
    lookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubpackageApplyActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.projectTv = null;
    target.locationCityTv = null;
    target.locationDistrictTv = null;
    target.requestLl = null;
    target.requestRv = null;
    target.contentRv = null;
    target.projectNameTv = null;
    target.projectLocationIv = null;
    target.contentTv = null;
    target.imgVp = null;
    target.applyTv = null;
    target.applyLl = null;
    target.signFl = null;
    target.cancelFl = null;
    target.lookFl = null;

    // Detaching each listener releases the anonymous class that holds the activity.
    projectLocationIvView.setOnClickListener(null);
    projectLocationIvView = null;
    applyTvView.setOnClickListener(null);
    applyTvView = null;
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
    signTvView.setOnClickListener(null);
    signTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    lookTvView.setOnClickListener(null);
    lookTvView = null;
  }
}
