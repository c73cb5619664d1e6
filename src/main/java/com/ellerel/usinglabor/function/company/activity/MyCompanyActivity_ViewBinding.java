/*
 * Binds MyCompanyActivity's RecyclerView and publish button from the decor view, and routes
 * publish_tv clicks through a debouncing listener to the no-argument onViewClicked. unbind clears
 * both fields and the listener, and throws if it is called twice.
 */
package com.ellerel.usinglabor.function.company.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MyCompanyActivity_ViewBinding implements Unbinder {
    private MyCompanyActivity target;

    private View view7f090b88;

    public MyCompanyActivity_ViewBinding(MyCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCompanyActivity_ViewBinding(final MyCompanyActivity target, View source) {
        this.target = target;

        View view;
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
        target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
        // Kept so unbind can detach this listener.
        view7f090b88 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so a repeated unbind fails at the check above.
        this.target = null;

        target.contentRv = null;
        target.publishTv = null;

        view7f090b88.setOnClickListener(null);
        view7f090b88 = null;
    }
}
