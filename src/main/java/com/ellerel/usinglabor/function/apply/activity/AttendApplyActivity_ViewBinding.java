/*
 * Wires AttendApplyActivity's annotated fields to views under a given root and routes clicks on
 * the approver row, submit button and time row to its onViewClicked. Every lookup is required, so
 * a layout missing any of these ids fails when the binding is built. The three clicked views are
 * kept so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AttendApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private AttendApplyActivity target;

  /**
   * Each of these click views is held only so that unbind can remove its listener.
   */
  private View approverLlClickView;

  private View submitTvClickView;

  private View timeLlClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public AttendApplyActivity_ViewBinding(AttendApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendApplyActivity_ViewBinding(final AttendApplyActivity target, View source) {
    this.target = target;

    View view;
    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
    target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2Tv'", TextView.class);
    target.title3Tv = Utils.findRequiredViewAsType(source, R.id.title3_tv, "field 'title3Tv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.modifyTypeTv = Utils.findRequiredViewAsType(source, R.id.modify_type_tv, "field 'modifyTypeTv'", TextView.class);
    target.modifyTimeTv = Utils.findRequiredViewAsType(source, R.id.modify_time_tv, "field 'modifyTimeTv'", TextView.class);
    target.modifyRangeTv = Utils.findRequiredViewAsType(source, R.id.modify_range_tv, "field 'modifyRangeTv'", TextView.class);
    target.modifyCountTv = Utils.findRequiredViewAsType(source, R.id.modify_count_tv, "field 'modifyCountTv'", TextView.class);
    target.introEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'introEt'", EditText.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.approverHeadIv = Utils.findRequiredViewAsType(source, R.id.approver_head_iv, "field 'approverHeadIv'", ImageView.class);
    target.approverNameTv = Utils.findRequiredViewAsType(source, R.id.approver_name_tv, "field 'approverNameTv'", TextView.class);
    target.approverIv = Utils.findRequiredViewAsType(source, R.id.approver_iv, "field 'approverIv'", ImageView.class);
    // approver_ll and submit_tv each get both a field and a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.approver_ll, "field 'approverLl' and method 'onViewClicked'");
    target.approverLl = Utils.castView(view, R.id.approver_ll, "field 'approverLl'", LinearLayout.class);
    approverLlClickView = view;
    // The debouncing listener from the binding library drops clicks that arrive right after an
    // accepted one. This keeps a double tap from calling onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // time_ll has no field in the activity, so only its click listener is set.
    view = Utils.findRequiredView(source, R.id.time_ll, "method 'onViewClicked'");
    timeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title1Tv = null;
    target.title2Tv = null;
    target.title3Tv = null;
    target.timeTv = null;
    target.modifyTypeTv = null;
    target.modifyTimeTv = null;
    target.modifyRangeTv = null;
    target.modifyCountTv = null;
    target.introEt = null;
    target.contentRv = null;
    target.approverHeadIv = null;
    target.approverNameTv = null;
    target.approverIv = null;
    target.approverLl = null;
    target.submitTv = null;

    approverLlClickView.setOnClickListener(null);
    approverLlClickView = null;
    submitTvClickView.setOnClickListener(null);
    submitTvClickView = null;
    timeLlClickView.setOnClickListener(null);
    timeLlClickView = null;
  }
}
