/*
 * Connects the views of AttendanceRuleActivity to it: 23 activity fields are filled from views
 * looked up by id, and clicks from 17 views are forwarded to the activity's single onViewClicked.
 * 13 views are both a field and a click source, 10 are fields only, and 4 are click-only. Each
 * click view is also kept in a field here so that unbind can detach its listener after nulling the
 * activity fields. A missing id or a view of the wrong class makes the lookup throw during
 * construction, and a second unbind throws.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class AttendanceRuleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which relies on it to refuse a repeat
   * call.
   */
  private AttendanceRuleActivity target;

  /**
   * These 17 fields hold exactly the views that received click listeners, so unbind can clear each
   * one; the order matches the listener assignments below.
   */
  private View signinOnTvView;
  private View signinOffTvView;
  private View faceDefaultTvView;
  private View faceRigorousTvView;
  private View confirmationToogleIvView;
  private View attendConfirmationLlView;
  private View startTimeAmTvView;
  private View endTimeAmTvView;
  private View startTimePmTvView;
  private View endTimePmTvView;
  private View overtimeHourTvView;
  private View overtimeMinuteTvView;
  private View toggleRemindIvView;
  private View hintIvView;
  private View hint2IvView;
  private View hint1IvView;
  private View confirmTvView;

  /**
   * Uses the activity's decor view as the root for lookups, so ids are searched across the whole
   * window.
   */
  public AttendanceRuleActivity_ViewBinding(AttendanceRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws with the quoted description, and castView throws
   * if the view is not of the requested class.
   */
  public AttendanceRuleActivity_ViewBinding(AttendanceRuleActivity target, View source) {
    this.target = target;

    View view;
    // Both the sign-in on and sign-in off views send clicks to the same onViewClicked, so that
    // method has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.signin_on_tv, "field 'signinOnTv' and method 'onViewClicked'");
    target.signinOnTv = Utils.castView(view, R.id.signin_on_tv, "field 'signinOnTv'", TextView.class);
    signinOnTvView = view;
    // The debouncing listener drops clicks that arrive too quickly after one another and forwards
    // the others, with the clicked view as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_off_tv, "field 'signinOffTv' and method 'onViewClicked'");
    target.signinOffTv = Utils.castView(view, R.id.signin_off_tv, "field 'signinOffTv'", TextView.class);
    signinOffTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two face views are bound the same way as the sign-in pair and share the single click
    // handler.
    view = Utils.findRequiredView(source, R.id.face_default_tv, "field 'faceDefaultTv' and method 'onViewClicked'");
    target.faceDefaultTv = Utils.castView(view, R.id.face_default_tv, "field 'faceDefaultTv'", TextView.class);
    faceDefaultTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_rigorous_tv, "field 'faceRigorousTv' and method 'onViewClicked'");
    target.faceRigorousTv = Utils.castView(view, R.id.face_rigorous_tv, "field 'faceRigorousTv'", TextView.class);
    faceRigorousTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A field without a listener; it is typed as the project's MYEditText, so the layout must use
    // that class for this id.
    target.adjustCountEt = Utils.findRequiredViewAsType(source, R.id.adjust_count_et, "field 'adjustCountEt'", MYEditText.class);
    // The name confirmationToogleIv is kept exactly as the activity declares it, both for the
    // field and in the description text.
    view = Utils.findRequiredView(source, R.id.confirmation_toogle_iv, "field 'confirmationToogleIv' and method 'onViewClicked'");
    target.confirmationToogleIv = Utils.castView(view, R.id.confirmation_toogle_iv, "field 'confirmationToogleIv'", ImageView.class);
    confirmationToogleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // confirmationNameTv is a field only; clicks in that area go through attendConfirmationLl,
    // which is both a field and a click source.
    target.confirmationNameTv = Utils.findRequiredViewAsType(source, R.id.confirmation_name_tv, "field 'confirmationNameTv'", TextView.class);
    // This view is cast to LinearLayout and stored in a field, and it also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.attend_confirmation_ll, "field 'attendConfirmationLl' and method 'onViewClicked'");
    target.attendConfirmationLl = Utils.castView(view, R.id.attend_confirmation_ll, "field 'attendConfirmationLl'", LinearLayout.class);
    attendConfirmationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are plain fields, bound with findRequiredViewAsType because no listener is
    // attached to them.
    target.attendConfirmLl = Utils.findRequiredViewAsType(source, R.id.attend_confirm_ll, "field 'attendConfirmLl'", LinearLayout.class);
    target.workingHoursTv = Utils.findRequiredViewAsType(source, R.id.working_hours_tv, "field 'workingHoursTv'", TextView.class);
    // The four time views (start and end for am and pm) follow the same pattern as those above:
    // each becomes a field and also forwards its clicks.
    view = Utils.findRequiredView(source, R.id.start_time_am_tv, "field 'startTimeAmTv' and method 'onViewClicked'");
    target.startTimeAmTv = Utils.castView(view, R.id.start_time_am_tv, "field 'startTimeAmTv'", TextView.class);
    startTimeAmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_am_tv, "field 'endTimeAmTv' and method 'onViewClicked'");
    target.endTimeAmTv = Utils.castView(view, R.id.end_time_am_tv, "field 'endTimeAmTv'", TextView.class);
    endTimeAmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_pm_tv, "field 'startTimePmTv' and method 'onViewClicked'");
    target.startTimePmTv = Utils.castView(view, R.id.start_time_pm_tv, "field 'startTimePmTv'", TextView.class);
    startTimePmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_pm_tv, "field 'endTimePmTv' and method 'onViewClicked'");
    target.endTimePmTv = Utils.castView(view, R.id.end_time_pm_tv, "field 'endTimePmTv'", TextView.class);
    endTimePmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The overtime hour and minute views are both fields and click sources, like the time views.
    view = Utils.findRequiredView(source, R.id.overtime_hour_tv, "field 'overtimeHourTv' and method 'onViewClicked'");
    target.overtimeHourTv = Utils.castView(view, R.id.overtime_hour_tv, "field 'overtimeHourTv'", TextView.class);
    overtimeHourTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.overtime_minute_tv, "field 'overtimeMinuteTv' and method 'onViewClicked'");
    target.overtimeMinuteTv = Utils.castView(view, R.id.overtime_minute_tv, "field 'overtimeMinuteTv'", TextView.class);
    overtimeMinuteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These overtime-ratio views (an input, a text view and a layout) are fields only, with no
    // listeners.
    target.overtimeRatioEt = Utils.findRequiredViewAsType(source, R.id.overtime_ratio_et, "field 'overtimeRatioEt'", MYEditText.class);
    target.overtimeRatioTv = Utils.findRequiredViewAsType(source, R.id.overtime_ratio_tv, "field 'overtimeRatioTv'", TextView.class);
    target.overtimeRatioLl = Utils.findRequiredViewAsType(source, R.id.overtime_ratio_ll, "field 'overtimeRatioLl'", LinearLayout.class);
    // toggleRemindIv is a field and also forwards its clicks; the remind views bound after it are
    // fields only.
    view = Utils.findRequiredView(source, R.id.toggle_remind_iv, "field 'toggleRemindIv' and method 'onViewClicked'");
    target.toggleRemindIv = Utils.castView(view, R.id.toggle_remind_iv, "field 'toggleRemindIv'", ImageView.class);
    toggleRemindIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two remind inputs also use MYEditText; remindLl is the layout bound next to them.
    target.remindOndutyEt = Utils.findRequiredViewAsType(source, R.id.remind_onduty_et, "field 'remindOndutyEt'", MYEditText.class);
    target.remindOffdutyEt = Utils.findRequiredViewAsType(source, R.id.remind_offduty_et, "field 'remindOffdutyEt'", MYEditText.class);
    target.remindLl = Utils.findRequiredViewAsType(source, R.id.remind_ll, "field 'remindLl'", LinearLayout.class);
    // The three hint views and confirm_tv are bound for their clicks alone; the activity has no
    // fields for them, so only this class keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.hint_iv, "method 'onViewClicked'");
    hintIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint2_iv, "method 'onViewClicked'");
    hint2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint1_iv, "method 'onViewClicked'");
    hint1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // confirm_tv is the last click source bound; it has no activity field, and its listener is
    // removed at the end of unbind.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceRuleActivity target = this.target;
    // Reading target into a local and nulling the field before any other work makes a repeat call
    // fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were bound, including the field-only views that have
    // no stored reference in this class.
    target.signinOnTv = null;
    target.signinOffTv = null;
    target.faceDefaultTv = null;
    target.faceRigorousTv = null;
    target.adjustCountEt = null;
    target.confirmationToogleIv = null;
    target.confirmationNameTv = null;
    target.attendConfirmationLl = null;
    target.attendConfirmLl = null;
    target.workingHoursTv = null;
    target.startTimeAmTv = null;
    target.endTimeAmTv = null;
    target.startTimePmTv = null;
    target.endTimePmTv = null;
    target.overtimeHourTv = null;
    target.overtimeMinuteTv = null;
    target.overtimeRatioEt = null;
    target.overtimeRatioTv = null;
    target.overtimeRatioLl = null;
    target.toggleRemindIv = null;
    target.remindOndutyEt = null;
    target.remindOffdutyEt = null;
    target.remindLl = null;

    // Each listener is set to null before the stored view reference is cleared, because after that
    // the view can no longer be reached from here.
    signinOnTvView.setOnClickListener(null);
    signinOnTvView = null;
    signinOffTvView.setOnClickListener(null);
    signinOffTvView = null;
    faceDefaultTvView.setOnClickListener(null);
    faceDefaultTvView = null;
    faceRigorousTvView.setOnClickListener(null);
    faceRigorousTvView = null;
    confirmationToogleIvView.setOnClickListener(null);
    confirmationToogleIvView = null;
    attendConfirmationLlView.setOnClickListener(null);
    attendConfirmationLlView = null;
    startTimeAmTvView.setOnClickListener(null);
    startTimeAmTvView = null;
    endTimeAmTvView.setOnClickListener(null);
    endTimeAmTvView = null;
    startTimePmTvView.setOnClickListener(null);
    startTimePmTvView = null;
    endTimePmTvView.setOnClickListener(null);
    endTimePmTvView = null;
    overtimeHourTvView.setOnClickListener(null);
    overtimeHourTvView = null;
    overtimeMinuteTvView.setOnClickListener(null);
    overtimeMinuteTvView = null;
    toggleRemindIvView.setOnClickListener(null);
    toggleRemindIvView = null;
    hintIvView.setOnClickListener(null);
    hintIvView = null;
    hint2IvView.setOnClickListener(null);
    hint2IvView = null;
    hint1IvView.setOnClickListener(null);
    hint1IvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
