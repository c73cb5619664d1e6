/*
 * Connects SkillUploadActivity's background layout and task list fields to the views in its
 * layout. Both views must exist, and unbind nulls them once, throwing if it is called again.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SkillUploadActivity_ViewBinding implements Unbinder {
  private SkillUploadActivity target;

  public SkillUploadActivity_ViewBinding(SkillUploadActivity target) {
    // Searches from the window's decor view, so the ids can sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SkillUploadActivity_ViewBinding(SkillUploadActivity target, View source) {
    this.target = target;

    target.bgLl = Utils.findRequiredViewAsType(source, R.id.bg_ll, "field 'bgLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillUploadActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields on a binding that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgLl = null;
    target.contentRv = null;
  }
}
