/*
 * Binds the views of AttendApproveActivity's layout into its fields, sends clicks on five views to
 * its onViewClicked, and undoes all of this in unbind. The constructor looks up each id under
 * source and fails through Utils if a required view is missing or has the wrong type. It keeps the
 * clickable views in its own fields so unbind can detach their listeners. unbind clears target
 * first, so it can run only once.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AttendApproveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private AttendApproveActivity target;

  /**
   * Click sources are kept only so unbind can remove their listeners; coverCv is both a target
   * field and a click source.
   */
  private View coverCvView;

  private View undoView;

  private View remindView;

  private View approveRefuseView;

  private View approveAgreeView;

  public AttendApproveActivity_ViewBinding(AttendApproveActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AttendApproveActivity_ViewBinding(final AttendApproveActivity target, View source) {
    this.target = target;

    // Reused for each click source below.
    View view;
    target.modifyTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.modify_time_title_tv, "field 'modifyTimeTitleTv'", TextView.class);
    target.modifyTimeTv = Utils.findRequiredViewAsType(source, R.id.modify_time_tv, "field 'modifyTimeTv'", TextView.class);
    target.applicantTv = Utils.findRequiredViewAsType(source, R.id.applicant_tv, "field 'applicantTv'", TextView.class);
    target.modifyCauseTitleTv = Utils.findRequiredViewAsType(source, R.id.modify_cause_title_tv, "field 'modifyCauseTitleTv'", TextView.class);
    target.modifyCauseTv = Utils.findRequiredViewAsType(source, R.id.modify_cause_tv, "field 'modifyCauseTv'", TextView.class);
    target.modifyCauseLl = Utils.findRequiredViewAsType(source, R.id.modify_cause_ll, "field 'modifyCauseLl'", LinearLayout.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.coverTotalTv = Utils.findRequiredViewAsType(source, R.id.cover_total_tv, "field 'coverTotalTv'", TextView.class);
    // cover_cv is looked up once and then cast, because the same view fills the coverCv field and
    // receives clicks.
    view = Utils.findRequiredView(source, R.id.cover_cv, "field 'coverCv' and method 'onViewClicked'");
    target.coverCv = Utils.castView(view, R.id.cover_cv, "field 'coverCv'", CardView.class);
    coverCvView = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.approveResultIv = Utils.findRequiredViewAsType(source, R.id.approve_result_iv, "field 'approveResultIv'", ImageView.class);
    target.modifyProjectTv = Utils.findRequiredViewAsType(source, R.id.modify_project_tv, "field 'modifyProjectTv'", TextView.class);
    target.modifyClassTv = Utils.findRequiredViewAsType(source, R.id.modify_class_tv, "field 'modifyClassTv'", TextView.class);
    target.modifyTimeRangeTv = Utils.findRequiredViewAsType(source, R.id.modify_time_range_tv, "field 'modifyTimeRangeTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
    target.approverHeadIv = Utils.findRequiredViewAsType(source, R.id.approver_head_iv, "field 'approverHeadIv'", ImageView.class);
    target.approverNameTv = Utils.findRequiredViewAsType(source, R.id.approver_name_tv, "field 'approverNameTv'", TextView.class);
    target.refuseCauseTv = Utils.findRequiredViewAsType(source, R.id.refuse_cause_tv, "field 'refuseCauseTv'", TextView.class);
    target.refuseCauseLl = Utils.findRequiredViewAsType(source, R.id.refuse_cause_ll, "field 'refuseCauseLl'", LinearLayout.class);
    target.approveResultTv = Utils.findRequiredViewAsType(source, R.id.approve_result_tv, "field 'approveResultTv'", TextView.class);
    target.approveCountTv = Utils.findRequiredViewAsType(source, R.id.approve_count_tv, "field 'approveCountTv'", TextView.class);
    target.resultLl = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLl'", LinearLayout.class);
    target.applyOperateLl = Utils.findRequiredViewAsType(source, R.id.apply_operate_ll, "field 'applyOperateLl'", LinearLayout.class);
    target.approveOperateLl = Utils.findRequiredViewAsType(source, R.id.approve_operate_ll, "field 'approveOperateLl'", LinearLayout.class);
    // The undo, remind, refuse and agree views have no field in the activity. They are bound only
    // for clicks, and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.undo_tv, "method 'onViewClicked'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_tv, "method 'onViewClicked'");
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_refuse_tv, "method 'onViewClicked'");
    approveRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_agree_tv, "method 'onViewClicked'");
    approveAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendApproveActivity target = this.target;
    // Reading and clearing target before anything else makes a second call throw instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.modifyTimeTitleTv = null;
    target.modifyTimeTv = null;
    target.applicantTv = null;
    target.modifyCauseTitleTv = null;
    target.modifyCauseTv = null;
    target.modifyCauseLl = null;
    target.coverIv = null;
    target.coverTotalTv = null;
    target.coverCv = null;
    target.approveResultIv = null;
    target.modifyProjectTv = null;
    target.modifyClassTv = null;
    target.modifyTimeRangeTv = null;
    target.applyTimeTv = null;
    target.approverHeadIv = null;
    target.approverNameTv = null;
    target.refuseCauseTv = null;
    target.refuseCauseLl = null;
    target.approveResultTv = null;
    target.approveCountTv = null;
    target.resultLl = null;
    target.applyOperateLl = null;
    target.approveOperateLl = null;

    // Each anonymous listener captures target, so listeners are removed before the view references
    // are dropped.
    coverCvView.setOnClickListener(null);
    coverCvView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    approveRefuseView.setOnClickListener(null);
    approveRefuseView = null;
    approveAgreeView.setOnClickListener(null);
    approveAgreeView = null;
  }
}
