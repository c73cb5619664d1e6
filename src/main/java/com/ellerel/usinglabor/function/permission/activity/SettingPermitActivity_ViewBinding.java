/*
 * Binds the five views of SettingPermitActivity by id and sends clicks on worker_tv and setting_tv
 * to its onViewClicked through ButterKnife's DebouncingOnClickListener. The two clickable views
 * are kept in fields so unbind can detach their listeners. unbind also nulls the activity's view
 * fields and works only once per binding.
 */
package com.ellerel.usinglabor.function.permission.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SettingPermitActivity_ViewBinding implements Unbinder {
  private SettingPermitActivity target;

  private View view2131300878;

  private View view2131299637;

  public SettingPermitActivity_ViewBinding(SettingPermitActivity target) {
    // The one-argument form looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPermitActivity_ViewBinding(final SettingPermitActivity target, View source) {
    this.target = target;

    View view;
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
    target.roleEt = Utils.findRequiredViewAsType(source, R.id.role_et, "field 'roleEt'", EditText.class);
    // The description string names the field and method that need this view and is used in the
    // error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.worker_tv, "field 'workerTv' and method 'onViewClicked'");
    target.workerTv = Utils.castView(view, R.id.worker_tv, "field 'workerTv'", TextView.class);
    view2131300878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.setting_tv, "field 'settingTv' and method 'onViewClicked'");
    target.settingTv = Utils.castView(view, R.id.setting_tv, "field 'settingTv'", TextView.class);
    view2131299637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPermitActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleTv = null;
    target.roleEt = null;
    target.workerTv = null;
    target.contentRv = null;
    target.settingTv = null;

    view2131300878.setOnClickListener(null);
    view2131300878 = null;
    view2131299637.setOnClickListener(null);
    view2131299637 = null;
  }
}
