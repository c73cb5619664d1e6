/*
 * Assigns the fragment's grid view from the given root by id, and nulls it again on unbind.
 */
package com.ellerel.usinglabor.test.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;

public class TestListFragment_ViewBinding implements Unbinder {
  private TestListFragment target;

  public TestListFragment_ViewBinding(TestListFragment target, View source) {
    this.target = target;

    // Binding fails at once if content_rv is missing or is not a ChildRecyclerView.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", ChildRecyclerView.class);
  }

  @Override
  public void unbind() {
    TestListFragment target = this.target;
    // Only one unbind() is allowed, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
