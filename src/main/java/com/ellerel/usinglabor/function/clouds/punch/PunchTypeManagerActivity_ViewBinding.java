/*
 * Binds PunchTypeManagerActivity's contentTv field to the content_rv RecyclerView and nulls it
 * again in unbind().
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PunchTypeManagerActivity_ViewBinding implements Unbinder {
  private PunchTypeManagerActivity target;

  public PunchTypeManagerActivity_ViewBinding(PunchTypeManagerActivity target) {
    // The lookup runs under the window's decor view, so setContentView must already have happened.
    this(target, target.getWindow().getDecorView());
  }

  public PunchTypeManagerActivity_ViewBinding(PunchTypeManagerActivity target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentTv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PunchTypeManagerActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
