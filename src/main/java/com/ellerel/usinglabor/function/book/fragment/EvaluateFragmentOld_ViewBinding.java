/*
 * Assigns EvaluateFragmentOld's contentRv and pageFl by looking up views in the inflated layout by
 * id and type, and clears both fields again on unbind.
 */
package com.ellerel.usinglabor.function.book.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;

public class EvaluateFragmentOld_ViewBinding implements Unbinder {
    private EvaluateFragmentOld target;

    public EvaluateFragmentOld_ViewBinding(EvaluateFragmentOld target, View source) {
        this.target = target;

        // Fails if no view has this id or the view has another type; the label names the field in
        // that error.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", ChildRecyclerView.class);
        target.pageFl = Utils.findRequiredViewAsType(source, R.id.page_fl, "field 'pageFl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EvaluateFragmentOld target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.pageFl = null;
    }
}
