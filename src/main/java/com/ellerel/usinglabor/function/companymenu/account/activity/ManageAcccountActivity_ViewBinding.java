/*
 * Fills ManageAcccountActivity's six view fields from its layout and clears them again on unbind.
 * Each lookup is by id and fails if the view is missing or of the wrong type. This screen has no
 * bound click handlers, so there are no listeners to remove.
 */
package com.ellerel.usinglabor.function.companymenu.account.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ManageAcccountActivity_ViewBinding implements Unbinder {
  private ManageAcccountActivity target;

  public ManageAcccountActivity_ViewBinding(ManageAcccountActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ManageAcccountActivity_ViewBinding(ManageAcccountActivity target, View source) {
    this.target = target;

    target.orgNameTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'orgNameTv'", TextView.class);
    target.orgNoTv = Utils.findRequiredViewAsType(source, R.id.org_no_tv, "field 'orgNoTv'", TextView.class);
    target.orgAccountTv = Utils.findRequiredViewAsType(source, R.id.org_account_tv, "field 'orgAccountTv'", TextView.class);
    target.ebankLl = Utils.findRequiredViewAsType(source, R.id.ebank_ll, "field 'ebankLl'", LinearLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageAcccountActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgNameTv = null;
    target.orgNoTv = null;
    target.orgAccountTv = null;
    target.ebankLl = null;
    target.emptyTv = null;
    target.contentRv = null;
  }
}
