/*
 * Binds the five views that PickMemberActivity needs by their ids when it is created, and sets
 * them back to null on unbind.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PickMemberActivity_ViewBinding implements Unbinder {
  private PickMemberActivity target;

  public PickMemberActivity_ViewBinding(PickMemberActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PickMemberActivity_ViewBinding(PickMemberActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has the wrong type, and names the field in the
    // message.
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    target.queryLl = Utils.findRequiredViewAsType(source, R.id.query_ll, "field 'queryLl'", LinearLayout.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.confirmFl = Utils.findRequiredViewAsType(source, R.id.confirm_fl, "field 'confirmFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PickMemberActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryEt = null;
    target.queryLl = null;
    target.totalTv = null;
    target.contentRv = null;
    target.confirmFl = null;
  }
}
