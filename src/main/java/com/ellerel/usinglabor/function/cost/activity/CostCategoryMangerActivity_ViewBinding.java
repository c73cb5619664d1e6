/*
 * Looks up the four views that the activity marks with @BindView inside a root view and stores
 * them in its fields; unbind clears those fields again.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class CostCategoryMangerActivity_ViewBinding implements Unbinder {
  private CostCategoryMangerActivity target;

  @UiThread
  public CostCategoryMangerActivity_ViewBinding(CostCategoryMangerActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostCategoryMangerActivity_ViewBinding(CostCategoryMangerActivity target, View source) {
    this.target = target;

    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.divisionV = Utils.findRequiredView(source, R.id.division_v, "field 'divisionV'");
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CostCategoryMangerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.divisionV = null;
    target.contentRv = null;
    target.pageLl = null;
  }
}
