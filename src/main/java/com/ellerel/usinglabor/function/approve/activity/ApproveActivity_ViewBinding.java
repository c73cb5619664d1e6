/*
 * Binds the content_rv RecyclerView of an ApproveActivity into its contentRv field, looking it up
 * either under the activity's decor view or under a given root view. unbind clears that field.
 */
package com.ellerel.usinglabor.function.approve.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ApproveActivity_ViewBinding implements Unbinder {
    private ApproveActivity target;

    public ApproveActivity_ViewBinding(ApproveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApproveActivity_ViewBinding(ApproveActivity target, View source) {
        this.target = target;

        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ApproveActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
    }
}
