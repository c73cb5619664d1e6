/*
 * Connects TagPickDialogActivity to its layout. The constructor looks up each required view under
 * source, assigns it to the activity's fields, and routes clicks on six views through debouncing
 * listeners to onViewClicked. unbind clears those fields, detaches every listener, and works only
 * once per binder.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class TagPickDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private TagPickDialogActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners, including those of views
   * the activity holds no field for.
   */
  private View topClickView;

  private View bottomClickView;

  private View cancel1ClickView;

  private View cancel2ClickView;

  private View confirm1ClickView;

  private View confirm2ClickView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public TagPickDialogActivity_ViewBinding(TagPickDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TagPickDialogActivity_ViewBinding(final TagPickDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onViewClicked'");
    target.top = view;
    topClickView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a fast double
    // tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    target.bottom = view;
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups also check that the view has the expected type before assigning it.
    target.pickLl = Utils.findRequiredViewAsType(source, R.id.pick_ll, "field 'pickLl'", LinearLayout.class);
    target.skillSelectedRv = Utils.findRequiredViewAsType(source, R.id.skill_selected_rv, "field 'skillSelectedRv'", RecyclerView.class);
    target.skillGroupListRv = Utils.findRequiredViewAsType(source, R.id.skill_group_list_rv, "field 'skillGroupListRv'", RecyclerView.class);
    target.skillListRv = Utils.findRequiredViewAsType(source, R.id.skill_list_rv, "field 'skillListRv'", RecyclerView.class);
    target.operate1Ll = Utils.findRequiredViewAsType(source, R.id.operate1_ll, "field 'operate1Ll'", LinearLayout.class);
    target.operate2Ll = Utils.findRequiredViewAsType(source, R.id.operate2_ll, "field 'operate2Ll'", LinearLayout.class);
    // Cancel and confirm views are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.cancel1_tv, "method 'onViewClicked'");
    cancel1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel2_tv, "method 'onViewClicked'");
    cancel2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm1_tv, "method 'onViewClicked'");
    confirm1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm2_tv, "method 'onViewClicked'");
    confirm2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TagPickDialogActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.bottom = null;
    target.pickLl = null;
    target.skillSelectedRv = null;
    target.skillGroupListRv = null;
    target.skillListRv = null;
    target.operate1Ll = null;
    target.operate2Ll = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    topClickView.setOnClickListener(null);
    topClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    cancel1ClickView.setOnClickListener(null);
    cancel1ClickView = null;
    cancel2ClickView.setOnClickListener(null);
    cancel2ClickView = null;
    confirm1ClickView.setOnClickListener(null);
    confirm1ClickView = null;
    confirm2ClickView.setOnClickListener(null);
    confirm2ClickView = null;
  }
}
