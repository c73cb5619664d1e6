/*
 * Connects ModifySalaryRecordActivity's list and refresh layout fields to views found by id in its
 * window, throwing if either is missing or of another type; unbind clears both fields and may run
 * only once.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class ModifySalaryRecordActivity_ViewBinding implements Unbinder {
    private ModifySalaryRecordActivity target;

    public ModifySalaryRecordActivity_ViewBinding(ModifySalaryRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifySalaryRecordActivity_ViewBinding(ModifySalaryRecordActivity target, View source) {
        this.target = target;

        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ModifySalaryRecordActivity target = this.target;
        // Clearing target first is what makes a repeated call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.easylayout = null;
    }
}
