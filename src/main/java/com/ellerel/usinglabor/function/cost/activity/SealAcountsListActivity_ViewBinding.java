/*
 * Binds the RecyclerView with id rv to SealAcountsListActivity's rv field and clears that field in
 * unbind. The lookup throws if rv is missing or is not a RecyclerView. Because target is cleared
 * on the first unbind, a second call throws IllegalStateException.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SealAcountsListActivity_ViewBinding implements Unbinder {
    private SealAcountsListActivity target;

    public SealAcountsListActivity_ViewBinding(SealAcountsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SealAcountsListActivity_ViewBinding(SealAcountsListActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SealAcountsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
