/*
 * Connects CallPMActivity's two view fields to views found by id and sets them back to null on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * fails if a view is missing or has another type.
 */
package com.ellerel.usinglabor.function.call.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class CallPMActivity_ViewBinding implements Unbinder {
    private CallPMActivity target;

    public CallPMActivity_ViewBinding(CallPMActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallPMActivity_ViewBinding(CallPMActivity target, View source) {
        this.target = target;

        target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CallPMActivity target = this.target;
        // A second unbind throws, because the first call has already set the target reference to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageLl = null;
        target.contentRv = null;
    }
}
