/*
 * Links ProjectExpAddActivity to its form views and routes clicks from six views to onViewClicked
 * through a listener that drops rapid repeat clicks. The constructor must run before the activity
 * touches any bound field. unbind reverses the work by clearing the activity's fields and
 * detaching every listener. A second call to unbind fails.
 */
package com.ellerel.usinglabor.function.exp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class ProjectExpAddActivity_ViewBinding implements Unbinder {
  private ProjectExpAddActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View locationEtView;

  private View timeStartLlView;

  private View timeEndLlView;

  private View locationIvView;

  private View inputVoiceIvView;

  private View saveTvView;

  @UiThread
  public ProjectExpAddActivity_ViewBinding(ProjectExpAddActivity target) {
    // Uses the window's decor view as the root for all of the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectExpAddActivity_ViewBinding(final ProjectExpAddActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or the view has a different
    // type.
    target.projectNameEt = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'projectNameEt'", MYEditText.class);
    target.timeStartTv = Utils.findRequiredViewAsType(source, R.id.time_start_tv, "field 'timeStartTv'", TextView.class);
    target.timeEndTv = Utils.findRequiredViewAsType(source, R.id.time_end_tv, "field 'timeEndTv'", TextView.class);
    View view;
    // location_et is bound both as the locationEt field and as a click source. Its description
    // string names both of these roles.
    view = Utils.findRequiredView(source, R.id.location_et, "field 'locationEt' and method 'onViewClicked'");
    target.locationEt = Utils.castView(view, R.id.location_et, "field 'locationEt'", EditText.class);
    locationEtView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // on save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", MYEditText.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    // The layouts that are only click targets have no field on the activity. Only the listener is
    // set and the view reference is kept.
    view = Utils.findRequiredView(source, R.id.time_start_ll, "method 'onViewClicked'");
    timeStartLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end_ll, "method 'onViewClicked'");
    timeEndLlView = view;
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
    view = Utils.findRequiredView(source, R.id.input_voice_iv, "method 'onViewClicked'");
    inputVoiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectExpAddActivity target = this.target;
    // Fails on a second call, after target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to its views after unbinding.
    target.projectNameEt = null;
    target.timeStartTv = null;
    target.timeEndTv = null;
    target.locationEt = null;
    target.contentEt = null;
    target.imageRv = null;

    // Detaches each listener before dropping the reference, so the views no longer call back into
    // the released activity.
    locationEtView.setOnClickListener(null);
    locationEtView = null;
    timeStartLlView.setOnClickListener(null);
    timeStartLlView = null;
    timeEndLlView.setOnClickListener(null);
    timeEndLlView = null;
    locationIvView.setOnClickListener(null);
    locationIvView = null;
    inputVoiceIvView.setOnClickListener(null);
    inputVoiceIvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
