/*
 * Looks up ExperienceEvaluateFragment's contentRv by id as a ChildRecyclerView when bound, and
 * clears it on unbind.
 */
package com.ellerel.usinglabor.function.book.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;

public class ExperienceEvaluateFragment_ViewBinding implements Unbinder {
    private ExperienceEvaluateFragment target;

    public ExperienceEvaluateFragment_ViewBinding(ExperienceEvaluateFragment target, View source) {
        this.target = target;

        // Fails if the layout has no view with this id or the view is of another type.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", ChildRecyclerView.class);
    }

    @Override
    public void unbind() {
        ExperienceEvaluateFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
    }
}
