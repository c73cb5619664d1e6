/*
 * Binds CertListActivity's only view field, the RecyclerView, with no click handling, and sets it
 * back to null on unbind.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class CertListActivity_ViewBinding implements Unbinder {
    private CertListActivity target;


    public CertListActivity_ViewBinding(CertListActivity target) {
        // Looks views up from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CertListActivity_ViewBinding(CertListActivity target, View source) {
        this.target = target;

        target.rvZhengShu = Utils.findRequiredViewAsType(source, R.id.rvZhengShu, "field 'rvZhengShu'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CertListActivity target = this.target;
        // Calling unbind again after the bindings were cleared throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvZhengShu = null;

    }
}
