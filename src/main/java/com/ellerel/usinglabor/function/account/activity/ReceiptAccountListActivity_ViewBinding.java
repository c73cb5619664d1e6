/*
 * Butter Knife binding that finds the RecyclerView and LinearLayout by id in the source view and
 * assigns them to the activity's fields; unbind clears those fields. A missing view makes
 * findRequiredViewAsType throw.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ReceiptAccountListActivity_ViewBinding implements Unbinder {
  private ReceiptAccountListActivity target;

  public ReceiptAccountListActivity_ViewBinding(ReceiptAccountListActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptAccountListActivity_ViewBinding(ReceiptAccountListActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiptAccountListActivity target = this.target;
    // Unbind works only once: the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.pageLl = null;
  }
}
