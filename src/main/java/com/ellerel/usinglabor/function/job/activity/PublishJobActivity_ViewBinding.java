/*
 * Finds the publish-job screen's views under a root view with ButterKnife, stores them in the
 * activity's fields, and sends thirteen clickable views to the activity's one onViewClicked
 * handler. All lookups and listener setup happen in the constructor. unbind() later clears the
 * activity's view fields and removes every listener, so it must run after construction and only
 * once. The private View fields exist so unbind can reach each clickable view again, including
 * views the activity has no field for.
 */
package com.ellerel.usinglabor.function.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class PublishJobActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared, so a second unbind call
   * fails its check and throws.
   */
  private PublishJobActivity target;

  /**
   * This and each View field below keep one clickable view only so unbind can detach its listener.
   * For the eight click-only views this is the sole reference kept anywhere.
   */
  private View view7f09081f;

  private View view7f090dd4;

  private View view7f0904d0;

  private View view7f090ade;

  private View view7f090369;

  private View view7f090694;

  private View view7f0902c7;

  private View view7f0908ad;

  private View view7f090510;

  private View view7f090ae1;

  private View view7f090b2c;

  private View view7f0908c7;

  private View view7f090b88;

  /**
   * Uses the window's decor view as the search root, so views are found anywhere in the activity's
   * window. The content view must already be set, or the required lookups fail.
   */
  public PublishJobActivity_ViewBinding(PublishJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not found under source; the quoted text only names
   * the field or method in that error. So every id used here must exist in the layout that source
   * holds.
   */
  public PublishJobActivity_ViewBinding(final PublishJobActivity target, View source) {
    this.target = target;

    View view;
    // Besides requiring the view, this casts it to the given class, so a layout change to a
    // different widget type fails here at bind time.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", MYEditText.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.tagsRv = Utils.findRequiredViewAsType(source, R.id.tags_rv, "field 'tagsRv'", RecyclerView.class);
    target.expandTv = Utils.findRequiredViewAsType(source, R.id.expand_tv, "field 'expandTv'", TextView.class);
    target.expandIv = Utils.findRequiredViewAsType(source, R.id.expand_iv, "field 'expandIv'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind, then given the listener.
    view = Utils.findRequiredView(source, R.id.link_prj_tv, "field 'linkPrjTv' and method 'onViewClicked'");
    target.linkPrjTv = Utils.castView(view, R.id.link_prj_tv, "field 'linkPrjTv'", TextView.class);
    view7f09081f = view;
    // The debouncing listener ignores a click that arrives too soon after the last one, which
    // guards against double taps. Every listener here calls the same handler with the clicked
    // view, which is the only way to tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.prjAddressTv = Utils.findRequiredViewAsType(source, R.id.prj_address_tv, "field 'prjAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view7f090dd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
    target.contentNsv = Utils.findRequiredViewAsType(source, R.id.content_nsv, "field 'contentNsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.pick_iv, "field 'pickIv' and method 'onViewClicked'");
    target.pickIv = Utils.castView(view, R.id.pick_iv, "field 'pickIv'", ImageView.class);
    view7f090ade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", MYEditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_input_tv, "field 'confirmInputTv' and method 'onViewClicked'");
    target.confirmInputTv = Utils.castView(view, R.id.confirm_input_tv, "field 'confirmInputTv'", TextView.class);
    view7f090369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputLl = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'inputLl'", LinearLayout.class);
    target.prjRv = Utils.findRequiredViewAsType(source, R.id.prj_rv, "field 'prjRv'", RecyclerView.class);
    target.searchPrjLl = Utils.findRequiredViewAsType(source, R.id.search_prj_ll, "field 'searchPrjLl'", LinearLayout.class);
    // From here on the views only get a click listener and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.input_voice_iv, "method 'onViewClicked'");
    view7f090694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_ll, "method 'onViewClicked'");
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_ll, "method 'onViewClicked'");
    view7f0908ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_ll, "method 'onViewClicked'");
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_prj_ll, "method 'onViewClicked'");
    view7f090ae1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.prj_address_ll, "method 'onViewClicked'");
    view7f090b2c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_workmate_tv, "method 'onViewClicked'");
    view7f0908c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; if any earlier required view is missing, the constructor throws before this
    // listener is set.
    view = Utils.findRequiredView(source, R.id.publish_tv, "method 'onViewClicked'");
    view7f090b88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the reference and nulls the field first, so a repeated call hits the check above
    // instead of clearing twice.
    PublishJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so its code must not touch them once
    // unbind has run.
    target.contentEt = null;
    target.categoryTv = null;
    target.locationTv = null;
    target.tagsRv = null;
    target.expandTv = null;
    target.expandIv = null;
    target.linkPrjTv = null;
    target.prjAddressTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.imageRv = null;
    target.moreLl = null;
    target.contentNsv = null;
    target.pickIv = null;
    target.bottomLl = null;
    target.inputEt = null;
    target.confirmInputTv = null;
    target.inputLl = null;
    target.prjRv = null;
    target.searchPrjLl = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer point back to it; the field is then nulled too.
    view7f09081f.setOnClickListener(null);
    view7f09081f = null;
    view7f090dd4.setOnClickListener(null);
    view7f090dd4 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f090ade.setOnClickListener(null);
    view7f090ade = null;
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
    view7f090694.setOnClickListener(null);
    view7f090694 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
    view7f0908ad.setOnClickListener(null);
    view7f0908ad = null;
    view7f090510.setOnClickListener(null);
    view7f090510 = null;
    view7f090ae1.setOnClickListener(null);
    view7f090ae1 = null;
    view7f090b2c.setOnClickListener(null);
    view7f090b2c = null;
    view7f0908c7.setOnClickListener(null);
    view7f0908c7 = null;
    view7f090b88.setOnClickListener(null);
    view7f090b88 = null;
  }
}
