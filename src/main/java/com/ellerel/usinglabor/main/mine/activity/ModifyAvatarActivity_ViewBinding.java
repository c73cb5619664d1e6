/*
 * ButterKnife binding for ModifyAvatarActivity. It fills headIv and sends clicks on head_iv and
 * modify_tv to onViewClicked through debouncing listeners, then undoes both on unbind. The two
 * views are kept in fields only so that unbind can detach their listeners.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ModifyAvatarActivity_ViewBinding implements Unbinder {
  private ModifyAvatarActivity target;

  private View headIvView;

  private View modifyTvView;

  public ModifyAvatarActivity_ViewBinding(ModifyAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAvatarActivity_ViewBinding(final ModifyAvatarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
    headIvView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not start the flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_tv, "method 'onViewClicked'");
    modifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAvatarActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;

    // Detaching the listeners removes their references to the activity.
    headIvView.setOnClickListener(null);
    headIvView = null;
    modifyTvView.setOnClickListener(null);
    modifyTvView = null;
  }
}
