/*
 * Connects the activity's layout views to its fields and routes taps on five views to
 * onViewClicked, then reverses all of it in unbind. Views that only need a click handler are kept
 * solely in this object's fields, so their listeners can be removed later.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class AuthInputActivity_ViewBinding implements Unbinder {
  private AuthInputActivity target;

  private View avatarIvView;
  private View lookExampleTvView;
  private View selectedIvView;
  private View privacyTvView;
  private View submitTvView;

  public AuthInputActivity_ViewBinding(AuthInputActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuthInputActivity_ViewBinding(final AuthInputActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that failure message.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", MYEditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", MYEditText.class);
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, which helps keep a
    // quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_example_tv, "field 'lookExampleTv' and method 'onViewClicked'");
    target.lookExampleTv = Utils.castView(view, R.id.look_example_tv, "field 'lookExampleTv'", TextView.class);
    lookExampleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_iv, "field 'selectedIv' and method 'onViewClicked'");
    target.selectedIv = Utils.castView(view, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
    selectedIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // privacy_tv and submit_tv have no field in the activity, so only the listener is set and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onViewClicked'");
    privacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthInputActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the views' listeners drops the references between the
    // views and the activity once unbinding is done.
    target.nameEt = null;
    target.idEt = null;
    target.avatarIv = null;
    target.lookExampleTv = null;
    target.selectedIv = null;

    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    lookExampleTvView.setOnClickListener(null);
    lookExampleTvView = null;
    selectedIvView.setOnClickListener(null);
    selectedIvView = null;
    privacyTvView.setOnClickListener(null);
    privacyTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
