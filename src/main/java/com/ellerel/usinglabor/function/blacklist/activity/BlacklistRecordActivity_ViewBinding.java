/*
 * Stores the record activity's content_rv list in its contentRv field, looked up by id under the
 * source view, and clears it on unbind. A second unbind throws because the target is already null.
 */
package com.ellerel.usinglabor.function.blacklist.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class BlacklistRecordActivity_ViewBinding implements Unbinder {
  private BlacklistRecordActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public BlacklistRecordActivity_ViewBinding(BlacklistRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlacklistRecordActivity_ViewBinding(BlacklistRecordActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlacklistRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
