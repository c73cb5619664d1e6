/*
 * Looks up the swipe-refresh layout and the parent recycler view by id, either under the window's
 * decor view or under a given root, and assigns them to the activity's fields. unbind() nulls both
 * fields and can run only once.
 */
package com.ellerel.usinglabor.test.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.nested.NestedSwipeRefreshLayout;
import com.ellerel.usinglabor.common.ui.nested.ParentRecyclerView;

public class TestListActivity_ViewBinding implements Unbinder {
  private TestListActivity target;

  public TestListActivity_ViewBinding(TestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestListActivity_ViewBinding(TestListActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at bind time if the id is absent or its view is of
    // another type, instead of leaving the field null.
    target.storeSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'storeSwipeRefreshLayout'", NestedSwipeRefreshLayout.class);
    target.javaRecyclerView = Utils.findRequiredViewAsType(source, R.id.javaRecyclerView, "field 'javaRecyclerView'", ParentRecyclerView.class);
  }

  @Override
  public void unbind() {
    TestListActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind() throws IllegalStateException
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeSwipeRefreshLayout = null;
    target.javaRecyclerView = null;
  }
}
