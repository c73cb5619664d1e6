/*
 * Binds PaySearchActivity's contentRv to the RecyclerView with id content_rv in the source view,
 * and clears it again in unbind.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PaySearchActivity_ViewBinding implements Unbinder {
    private PaySearchActivity target;

    public PaySearchActivity_ViewBinding(PaySearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySearchActivity_ViewBinding(PaySearchActivity target, View source) {
        this.target = target;

        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaySearchActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
    }
}
