/*
 * Connects CertEditActivity's name field, date field, image list and confirm button to views found
 * under a source view, and sends both clicks to onViewClicked. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class CertEditActivity_ViewBinding implements Unbinder {
    /**
     * Reset to null by unbind, which is how a repeated unbind is detected.
     */
    private CertEditActivity target;

    /**
     * Kept only so unbind can take their click listeners off again.
     */
    private View view7f090bcb;
    private View view7f090ffc;

    public CertEditActivity_ViewBinding(CertEditActivity target) {
        // The activity's decor view is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public CertEditActivity_ViewBinding(final CertEditActivity target, View source) {
        this.target = target;

        View view;
        // A missing id raises an error whose message includes this description string.
        target.qetZhengShu = Utils.findRequiredViewAsType(source, R.id.qetZhengShu, "field 'qetZhengShu'", EditText.class);
        view = Utils.findRequiredView(source, R.id.query_et, "field 'queryEt' and method 'onViewClicked'");
        target.queryEt = Utils.castView(view, R.id.query_et, "field 'queryEt'", TextView.class);
        view7f090bcb = view;
        // The debouncing listener drops quick repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvZhengShu = Utils.findRequiredViewAsType(source, R.id.rvZhengShu, "field 'rvZhengShu'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
        view7f090ffc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertEditActivity target = this.target;
        // Throws when the bindings have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qetZhengShu = null;
        target.queryEt = null;
        target.rvZhengShu = null;
        target.tvSure = null;

        // Clearing the listeners releases the views' hold on the activity.
        view7f090bcb.setOnClickListener(null);
        view7f090bcb = null;
        view7f090ffc.setOnClickListener(null);
        view7f090ffc = null;
    }
}
