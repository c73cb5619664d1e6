/*
 * Assigns ExportActivity's contentRv from a root view, by default the window's decor view, and
 * clears it on unbind. The lookup is required, so a missing content_rv fails at once with a
 * message naming the field.
 */
package com.ellerel.usinglabor.function.export.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  public ExportActivity_ViewBinding(ExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExportActivity_ViewBinding(ExportActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExportActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
