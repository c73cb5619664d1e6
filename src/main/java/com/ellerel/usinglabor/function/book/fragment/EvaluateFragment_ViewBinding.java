/*
 * Fills EvaluateFragment's contentRv and pageFl from the inflated layout by id and expected type,
 * and nulls them again on unbind.
 */
package com.ellerel.usinglabor.function.book.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class EvaluateFragment_ViewBinding implements Unbinder {
    private EvaluateFragment target;

    public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
        this.target = target;

        // Here contentRv is looked up as a plain RecyclerView and pageFl as a RelativeLayout,
        // matching the field types in EvaluateFragment.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.pageFl = Utils.findRequiredViewAsType(source, R.id.page_fl, "field 'pageFl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EvaluateFragment target = this.target;
        // Guards against clearing twice, since target is set to null on the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.pageFl = null;
    }
}
