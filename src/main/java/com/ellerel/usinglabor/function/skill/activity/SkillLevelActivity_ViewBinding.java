/*
 * Butter Knife binding that fills SkillLevelActivity's single RecyclerView field from the source
 * tree, throwing if the id is missing, and clears that field on unbind.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SkillLevelActivity_ViewBinding implements Unbinder {
  private SkillLevelActivity target;

  /**
   * Binds against the window's decor view, which requires the layout to be set first.
   */
  public SkillLevelActivity_ViewBinding(SkillLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkillLevelActivity_ViewBinding(SkillLevelActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillLevelActivity target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
