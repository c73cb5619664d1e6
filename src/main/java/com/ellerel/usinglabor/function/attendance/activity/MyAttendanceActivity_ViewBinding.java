/*
 * Binds the activity's six fields by view id. It also wires the pick-project row's click to
 * onViewClicked. unbind clears each field and detaches that click listener. The row's view is kept
 * in its own field so unbind can remove the listener after the target's references are gone.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class MyAttendanceActivity_ViewBinding implements Unbinder {
  private MyAttendanceActivity target;

  /**
   * Kept so unbind can detach the click listener; the target's own pickProjectLl is nulled first.
   */
  private View pickProjectLlView;

  public MyAttendanceActivity_ViewBinding(MyAttendanceActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyAttendanceActivity_ViewBinding(final MyAttendanceActivity target, View source) {
    this.target = target;

    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    View view;
    // The row is looked up once as a plain View. It is then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.pick_project_ll, "field 'pickProjectLl' and method 'onViewClicked'");
    target.pickProjectLl = Utils.castView(view, R.id.pick_project_ll, "field 'pickProjectLl'", LinearLayout.class);
    pickProjectLlView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAttendanceActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentRv = null;
    target.pageLl = null;
    target.pickProjectLl = null;
    target.projectNameTv = null;
    target.easylayout = null;

    // The listener is removed here as well, so the row no longer holds a callback into the
    // released activity.
    pickProjectLlView.setOnClickListener(null);
    pickProjectLlView = null;
  }
}
