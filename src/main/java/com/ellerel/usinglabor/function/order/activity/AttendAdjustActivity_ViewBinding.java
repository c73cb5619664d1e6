/*
 * Binds AttendAdjustActivity's list field to the content_visitor_rv view, using the decor view by
 * default. The lookup is required, so a missing or differently typed view fails at bind time.
 * unbind nulls target first, so a second call throws.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AttendAdjustActivity_ViewBinding implements Unbinder {
    private AttendAdjustActivity target;

    @UiThread
    public AttendAdjustActivity_ViewBinding(AttendAdjustActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendAdjustActivity_ViewBinding(AttendAdjustActivity target, View source) {
        this.target = target;

        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_visitor_rv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AttendAdjustActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
    }
}
