/*
 * Looks up the five views of the announcement detail page by id and assigns them to the activity's
 * fields, then clears those fields in unbind. No click handlers are bound, so unbind only nulls
 * fields.
 */
package com.ellerel.usinglabor.main.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MsgNoticeDesActivity_ViewBinding implements Unbinder {
  private MsgNoticeDesActivity target;

  public MsgNoticeDesActivity_ViewBinding(MsgNoticeDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgNoticeDesActivity_ViewBinding(MsgNoticeDesActivity target, View source) {
    this.target = target;

    // A missing id in the layout throws, naming the field it was meant for.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgNoticeDesActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.projectNameTv = null;
    target.contentTv = null;
    target.imgRv = null;
    target.timeTv = null;
  }
}
