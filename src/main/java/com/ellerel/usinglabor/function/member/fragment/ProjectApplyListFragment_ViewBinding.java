/*
 * Binds the fragment's two view fields to views of the inflated layout by id.
 * findRequiredViewAsType fails if either view is missing or has the wrong type. unbind clears both
 * fields.
 */
package com.ellerel.usinglabor.function.member.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class ProjectApplyListFragment_ViewBinding implements Unbinder {
    private ProjectApplyListFragment target;

    public ProjectApplyListFragment_ViewBinding(ProjectApplyListFragment target, View source) {
        this.target = target;

        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProjectApplyListFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.easylayout = null;
    }
}
