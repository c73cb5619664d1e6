/*
 * Finds the fragment's list and refresh-layout views inside source and assigns them to its fields;
 * unbind nulls them again and works only once, a second call throwing IllegalStateException.
 */
package com.ellerel.usinglabor.function.approve.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class AttendApplyApproveFragment_ViewBinding implements Unbinder {
    private AttendApplyApproveFragment target;

    public AttendApplyApproveFragment_ViewBinding(AttendApplyApproveFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing from the layout or the view is of another type,
        // so the fragment's layout must contain both ids.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AttendApplyApproveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.easylayout = null;
    }
}
