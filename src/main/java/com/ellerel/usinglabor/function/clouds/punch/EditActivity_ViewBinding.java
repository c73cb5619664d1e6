/*
 * Binds EditActivity's layout views to its fields and routes clicks on its four buttons to
 * onViewClicked, using ButterKnife's Utils lookups. These lookups throw when an id is missing or a
 * view has the wrong type. The button views are cached so unbind can remove their listeners.
 * unbind may run only once and leaves the activity's view fields null.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

/**
 * 编辑 -  bindViews!
 *
 */

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  /**
   * Kept only so unbind can clear these buttons' listeners.
   */
  private View tvSureView;
  private View tvProgressView;
  private View tvSubmitView;
  private View tvCancelView;

  public EditActivity_ViewBinding(EditActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    target.asaContent = Utils.findRequiredViewAsType(source, R.id.asaContent, "field 'asaContent'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    target.asaContents =
        Utils.findRequiredViewAsType(source, R.id.asaContents, "field 'asaContents'", RelativeLayout.class);
    // Each button is looked up once, cast for the field, and reused for the debounced listener.
    // The listener passes the clicked view on so onViewClicked can branch on its id.
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.asaqaimgs = Utils.findRequiredViewAsType(source, R.id.asaqaimgs, "field 'asaqaimgs'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvProgress, "field 'tvProgress' and method 'onViewClicked'");
    target.tvProgress = Utils.castView(view, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    tvProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // A null this.target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asaContent = null;
    target.tvTextNum = null;
    target.asaContents = null;
    target.tvSure = null;
    target.asaqaimgs = null;
    target.tvDesc = null;
    target.tvProgress = null;
    target.tvSubmit = null;
    target.tvCancel = null;

    // Clearing the listeners drops the reference to the activity that the button views hold
    // through them.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvProgressView.setOnClickListener(null);
    tvProgressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
