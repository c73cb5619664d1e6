/*
 * Wires PublishProjectActivity to its layout: the constructor looks up seven views by id, assigns
 * them to the activity's fields, and attaches click listeners to six of them, all forwarding to
 * the activity's single onViewClicked(View). Each clickable view is also kept in a field of this
 * binder so unbind can detach its listener later. unbind may run only once; it nulls the
 * activity's fields and removes every listener this binder attached.
 */
package com.ellerel.usinglabor.function.companymenu.project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PublishProjectActivity_ViewBinding implements Unbinder {
  private PublishProjectActivity target;

  /**
   * Clickable views are held here rather than read back from the activity, because location_iv and
   * ceo_ll have no activity field and unbind still has to clear their listeners.
   */
  private View locationEtView;

  private View timeStartTvView;

  private View timeEndTvView;

  private View btTvView;

  private View locationIvView;

  private View ceoLlView;

  /**
   * Uses the activity window's decor view as the lookup root, so every id below must exist
   * somewhere in the activity's view hierarchy.
   */
  public PublishProjectActivity_ViewBinding(PublishProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishProjectActivity_ViewBinding(final PublishProjectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type, so a layout
    // change surfaces at bind time instead of as a null field later.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location_et, "field 'locationEt' and method 'onViewClicked'");
    target.locationEt = Utils.castView(view, R.id.location_et, "field 'locationEt'", EditText.class);
    locationEtView = view;
    // Every listener passes the clicked view along, so onViewClicked has to tell the six sources
    // apart by view id; the debouncing base class also drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_start_tv, "field 'timeStartTv' and method 'onViewClicked'");
    target.timeStartTv = Utils.castView(view, R.id.time_start_tv, "field 'timeStartTv'", TextView.class);
    timeStartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end_tv, "field 'timeEndTv' and method 'onViewClicked'");
    target.timeEndTv = Utils.castView(view, R.id.time_end_tv, "field 'timeEndTv'", TextView.class);
    timeEndTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publisherTv = Utils.findRequiredViewAsType(source, R.id.publisher_tv, "field 'publisherTv'", TextView.class);
    target.ceoTv = Utils.findRequiredViewAsType(source, R.id.ceo_tv, "field 'ceoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_tv, "field 'btTv' and method 'onViewClicked'");
    target.btTv = Utils.castView(view, R.id.bt_tv, "field 'btTv'", TextView.class);
    btTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_iv, "method 'onViewClicked'");
    locationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ceo_ll, "method 'onViewClicked'");
    ceoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishProjectActivity target = this.target;
    // Clearing this.target first makes a second unbind throw here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.locationEt = null;
    target.timeStartTv = null;
    target.timeEndTv = null;
    target.publisherTv = null;
    target.ceoTv = null;
    target.btTv = null;

    // Removing a listener drops the anonymous object that holds the activity, so the view no
    // longer keeps the activity reachable.
    locationEtView.setOnClickListener(null);
    locationEtView = null;
    timeStartTvView.setOnClickListener(null);
    timeStartTvView = null;
    timeEndTvView.setOnClickListener(null);
    timeEndTvView = null;
    btTvView.setOnClickListener(null);
    btTvView = null;
    locationIvView.setOnClickListener(null);
    locationIvView = null;
    ceoLlView.setOnClickListener(null);
    ceoLlView = null;
  }
}
