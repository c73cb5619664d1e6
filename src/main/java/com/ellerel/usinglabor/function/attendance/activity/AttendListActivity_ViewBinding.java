/*
 * Binds AttendListActivity's search box and list fields to the views with matching ids, and clears
 * those fields again on unbind.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AttendListActivity_ViewBinding implements Unbinder {
  private AttendListActivity target;

  public AttendListActivity_ViewBinding(AttendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendListActivity_ViewBinding(AttendListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing from the layout or has the wrong type.
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendListActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryEt = null;
    target.contentRv = null;
  }
}
