/*
 * Binds AddOrderProcessActivity's name label and add button to their layout views and clears them
 * on unbind. Lookups are required by id and type, so a missing view fails during binding. The
 * decor view is the default source. A second unbind throws because target is nulled on the first
 * call.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AddOrderProcessActivity_ViewBinding implements Unbinder {
    private AddOrderProcessActivity target;

    @UiThread
    public AddOrderProcessActivity_ViewBinding(AddOrderProcessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrderProcessActivity_ViewBinding(AddOrderProcessActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        AddOrderProcessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAdd = null;
    }
}
