/*
 * Binds the place list screen's contentRv field to the content_rv view, searching the window's
 * decor view by default; unbind clears the field, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SkillExamApplyPickSiteActivity_ViewBinding implements Unbinder {
  private SkillExamApplyPickSiteActivity target;

  public SkillExamApplyPickSiteActivity_ViewBinding(SkillExamApplyPickSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkillExamApplyPickSiteActivity_ViewBinding(SkillExamApplyPickSiteActivity target,
      View source) {
    this.target = target;

    // The lookup fails right away if content_rv is missing or is not a RecyclerView.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillExamApplyPickSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
