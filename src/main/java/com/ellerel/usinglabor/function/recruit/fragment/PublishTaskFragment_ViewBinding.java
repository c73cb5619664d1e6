/*
 * Attaches PublishTaskFragment's titleTv and contentRv to views in an inflated layout and forwards
 * bottom_tv clicks to onViewClicked() with no arguments. unbind clears those fields and the
 * listener and throws if the bindings were already cleared.
 */
package com.ellerel.usinglabor.function.recruit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PublishTaskFragment_ViewBinding implements Unbinder {
    private PublishTaskFragment target;

    /**
     * Holds the bottom_tv view so unbind can remove its listener.
     */
    private View view2131296797;

    public PublishTaskFragment_ViewBinding(final PublishTaskFragment target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bottom_tv, "method 'onViewClicked'");
        view2131296797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PublishTaskFragment target = this.target;
        // A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.contentRv = null;

        view2131296797.setOnClickListener(null);
        view2131296797 = null;
    }
}
