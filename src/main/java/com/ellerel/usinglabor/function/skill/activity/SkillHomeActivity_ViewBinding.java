/*
 * Butter Knife binding for SkillHomeActivity. The constructor looks up five required views in the
 * source tree, stores them in the activity's fields and attaches a debounced click handler to the
 * upload banner. unbind reverses this, and it can be called only once.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SkillHomeActivity_ViewBinding implements Unbinder {
  private SkillHomeActivity target;

  /**
   * Kept separately so unbind can remove the listener after the typed field downloadRl has been
   * nulled.
   */
  private View downloadRlView;

  /**
   * Uses the window's decor view, so the layout must already be set or the required lookups throw.
   */
  public SkillHomeActivity_ViewBinding(SkillHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkillHomeActivity_ViewBinding(final SkillHomeActivity target, View source) {
    this.target = target;

    View view;
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.download_rl, "field 'downloadRl' and method 'onViewClicked'");
    target.downloadRl = Utils.castView(view, R.id.download_rl, "field 'downloadRl'", RelativeLayout.class);
    downloadRlView = view;
    // Clicks reach the activity's no-argument onViewClicked. The debouncing listener drops a click
    // that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.downloadPb = Utils.findRequiredViewAsType(source, R.id.download_pb, "field 'downloadPb'", ProgressBar.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SkillHomeActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryEt = null;
    target.contentRv = null;
    target.downloadRl = null;
    target.downloadPb = null;
    target.countTv = null;

    downloadRlView.setOnClickListener(null);
    downloadRlView = null;
  }
}
