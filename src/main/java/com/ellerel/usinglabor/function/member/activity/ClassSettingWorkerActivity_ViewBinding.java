/*
 * Binds ClassSettingWorkerActivity's one RecyclerView field to content_rv in its layout and clears
 * it on unbind. The lookup throws if that id is missing or is not a RecyclerView, and a second
 * unbind throws IllegalStateException.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ClassSettingWorkerActivity_ViewBinding implements Unbinder {
  private ClassSettingWorkerActivity target;

  @UiThread
  public ClassSettingWorkerActivity_ViewBinding(ClassSettingWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSettingWorkerActivity_ViewBinding(ClassSettingWorkerActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSettingWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
