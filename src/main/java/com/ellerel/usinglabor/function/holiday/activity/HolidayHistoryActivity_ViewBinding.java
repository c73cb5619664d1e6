/*
 * Binds the three views that HolidayHistoryActivity uses (a tab row, a RecyclerView and an
 * EasyRefreshLayout) by finding them by resource ID in a source view. Construction assigns them to
 * the activity's fields, and unbind clears them again.
 */
package com.ellerel.usinglabor.function.holiday.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class HolidayHistoryActivity_ViewBinding implements Unbinder {

  private HolidayHistoryActivity target;

  public HolidayHistoryActivity_ViewBinding(HolidayHistoryActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HolidayHistoryActivity_ViewBinding(HolidayHistoryActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the ID is absent or the view has another
    // type, so a layout without any of these three IDs fails here.
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HolidayHistoryActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLl = null;
    target.contentRv = null;
    target.easylayout = null;
  }
}
