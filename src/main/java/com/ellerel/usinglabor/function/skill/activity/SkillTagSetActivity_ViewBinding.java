/*
 * Connects SkillTagSetActivity's annotated view field and click method to views in its layout. It
 * looks up the tag map and the confirm button, then routes confirm taps to onViewClicked. unbind
 * reverses this work, and it may run only once.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.shitou.googleplay.lib.randomlayout.StellarMap;

public class SkillTagSetActivity_ViewBinding implements Unbinder {
  private SkillTagSetActivity target;

  private View confirmTv;

  public SkillTagSetActivity_ViewBinding(SkillTagSetActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public SkillTagSetActivity_ViewBinding(SkillTagSetActivity target, View source) {
    this.target = target;

    View view;
    target.stellarMap = Utils.findRequiredViewAsType(source, R.id.stellarMap, "field 'stellarMap'", StellarMap.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmTv = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so onViewClicked is not fired
    // twice by one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SkillTagSetActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently clearing already-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stellarMap = null;

    // Detaching the listener stops the button from keeping this binding, and through it the
    // activity, reachable.
    confirmTv.setOnClickListener(null);
    confirmTv = null;
  }
}
