/*
 * Connects TagPickActivity's selected-tag and tag-group lists to their views in the layout. Both
 * must be present, and unbind clears them a single time, throwing on any repeat call.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class TagPickActivity_ViewBinding implements Unbinder {
  private TagPickActivity target;

  public TagPickActivity_ViewBinding(TagPickActivity target) {
    // Uses the decor view as the lookup root, covering the whole of the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TagPickActivity_ViewBinding(TagPickActivity target, View source) {
    this.target = target;

    target.skillSelectedRv = Utils.findRequiredViewAsType(source, R.id.skill_selected_rv, "field 'skillSelectedRv'", RecyclerView.class);
    target.skillListRv = Utils.findRequiredViewAsType(source, R.id.skill_list_rv, "field 'skillListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TagPickActivity target = this.target;
    // A repeat call fails loudly, which shows any lifecycle path that releases the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skillSelectedRv = null;
    target.skillListRv = null;
  }
}
