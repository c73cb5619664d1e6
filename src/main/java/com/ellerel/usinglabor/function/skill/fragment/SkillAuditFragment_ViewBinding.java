/*
 * Wires five layout views into SkillAuditFragment's fields on construction and clears them again
 * in unbind. Each lookup uses Butter Knife's findRequiredViewAsType, which throws if the id is
 * missing or the view has another type. unbind works only once and throws when called again.
 */
package com.ellerel.usinglabor.function.skill.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class SkillAuditFragment_ViewBinding implements Unbinder {
  private SkillAuditFragment target;

  public SkillAuditFragment_ViewBinding(SkillAuditFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message if this view cannot be found or
    // cast.
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SkillAuditFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment holds no view references after unbinding. Any later
    // use of these fields will therefore hit null.
    target.pageLl = null;
    target.headerLayout = null;
    target.tabLl = null;
    target.contentRv = null;
    target.easylayout = null;
  }
}
