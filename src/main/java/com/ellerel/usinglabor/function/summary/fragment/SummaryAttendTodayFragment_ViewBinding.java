/*
 * Looks up the five views of SummaryAttendTodayFragment in the source view, assigns them to its
 * fields and casts each one to its declared type. There are no click bindings, so unbind only
 * nulls those fields.
 */
package com.ellerel.usinglabor.function.summary.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.ProgressCircleView;

public class SummaryAttendTodayFragment_ViewBinding implements Unbinder {
    private SummaryAttendTodayFragment target;

    public SummaryAttendTodayFragment_ViewBinding(SummaryAttendTodayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the string names the field in that message.
        target.statisticsPcv = Utils.findRequiredViewAsType(source, R.id.statistics_pcv, "field 'statisticsPcv'", ProgressCircleView.class);
        target.shouldTv = Utils.findRequiredViewAsType(source, R.id.should_tv, "field 'shouldTv'", TextView.class);
        target.attendTv = Utils.findRequiredViewAsType(source, R.id.attend_tv, "field 'attendTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SummaryAttendTodayFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statisticsPcv = null;
        target.shouldTv = null;
        target.attendTv = null;
        target.contentRv = null;
        target.easylayout = null;
    }
}
