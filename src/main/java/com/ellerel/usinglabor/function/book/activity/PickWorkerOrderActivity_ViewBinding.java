/*
 * Binds PickWorkerOrderActivity's five @BindView fields for Butter Knife by looking each id up in
 * the given root view, and nulls them again in unbind; no click listeners are set here.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PickWorkerOrderActivity_ViewBinding implements Unbinder {
    private PickWorkerOrderActivity target;

    public PickWorkerOrderActivity_ViewBinding(PickWorkerOrderActivity target) {
        // The one-argument constructor searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PickWorkerOrderActivity_ViewBinding(PickWorkerOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so the layout
        // must contain all five views.
        target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
        target.queryLl = Utils.findRequiredViewAsType(source, R.id.query_ll, "field 'queryLl'", LinearLayout.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.confirmFl = Utils.findRequiredViewAsType(source, R.id.confirm_fl, "field 'confirmFl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PickWorkerOrderActivity target = this.target;
        // Clearing target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views after unbinding.
        target.queryEt = null;
        target.queryLl = null;
        target.totalTv = null;
        target.contentRv = null;
        target.confirmFl = null;
    }
}
