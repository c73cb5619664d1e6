/*
 * Connects the appointment screen's view fields to views in its layout and sends clicks on four of
 * them to onViewClicked. unbind undoes both. The constructor looks up every view in one pass, and
 * each required lookup fails right away if a view id is missing or has the wrong type. The four
 * clickable views are also kept in this object so that unbind can detach their listeners later.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SkillExamApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks that the bindings were already
   * released.
   */
  private SkillExamApplyActivity target;

  /**
   * This view and the three fields below it are kept only so unbind can remove their click
   * listeners.
   */
  private View changeLlView;

  private View lookLlView;

  private View applyTvView;

  private View cancelLlView;

  public SkillExamApplyActivity_ViewBinding(SkillExamApplyActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public SkillExamApplyActivity_ViewBinding(final SkillExamApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the view is missing or of
    // the wrong class.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.siteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'siteTv'", TextView.class);
    target.localDesTv = Utils.findRequiredViewAsType(source, R.id.local_des_tv, "field 'localDesTv'", TextView.class);
    target.alreadyTv = Utils.findRequiredViewAsType(source, R.id.already_tv, "field 'alreadyTv'", TextView.class);
    // A clickable view is found once, cast for the field and stored, so the same instance gets
    // both the field reference and the listener.
    view = Utils.findRequiredView(source, R.id.change_ll, "field 'changeLl' and method 'onViewClicked'");
    target.changeLl = Utils.castView(view, R.id.change_ll, "field 'changeLl'", LinearLayout.class);
    changeLlView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onViewClicked does not run twice
    // for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_ll, "field 'lookLl' and method 'onViewClicked'");
    target.lookLl = Utils.castView(view, R.id.look_ll, "field 'lookLl'", LinearLayout.class);
    lookLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'onViewClicked'");
    target.applyTv = Utils.castView(view, R.id.apply_tv, "field 'applyTv'", TextView.class);
    applyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_ll, "field 'cancelLl' and method 'onViewClicked'");
    target.cancelLl = Utils.castView(view, R.id.cancel_ll, "field 'cancelLl'", LinearLayout.class);
    cancelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkillExamApplyActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout it no longer uses.
    target.contentLl = null;
    target.timeTv = null;
    target.siteTv = null;
    target.localDesTv = null;
    target.alreadyTv = null;
    target.changeLl = null;
    target.lookTv = null;
    target.lookLl = null;
    target.applyTv = null;
    target.cancelLl = null;

    // Each listener is removed before its stored view reference is dropped, so the view no longer
    // calls back into the activity.
    changeLlView.setOnClickListener(null);
    changeLlView = null;
    lookLlView.setOnClickListener(null);
    lookLlView = null;
    applyTvView.setOnClickListener(null);
    applyTvView = null;
    cancelLlView.setOnClickListener(null);
    cancelLlView = null;
  }
}
