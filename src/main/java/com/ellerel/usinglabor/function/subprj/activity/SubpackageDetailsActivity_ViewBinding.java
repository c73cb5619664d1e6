/*
 * Binds SubpackageDetailsActivity's views by resource id into its fields and sends clicks on two
 * more views to its onViewClicked; unbind undoes all of it. Every lookup is required, so the
 * layout must already be set and contain each id. unbind may run only once: it clears the target
 * reference first, and a second call throws.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SubpackageDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null is the signal that the bindings are already
     * cleared.
     */
    private SubpackageDetailsActivity target;

    /**
     * The two click-only views are kept here, not on the activity, so that unbind can detach their
     * listeners.
     */
    private View lookBtLlView;
    private View modifyTvView;

    public SubpackageDetailsActivity_ViewBinding(SubpackageDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SubpackageDetailsActivity_ViewBinding(final SubpackageDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.modifyFl = Utils.findRequiredViewAsType(source, R.id.modify_fl, "field 'modifyFl'", FrameLayout.class);
        target.lookLl = Utils.findRequiredViewAsType(source, R.id.look_ll, "field 'lookLl'", LinearLayout.class);
        target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
        target.requestLl = Utils.findRequiredViewAsType(source, R.id.request_ll, "field 'requestLl'", LinearLayout.class);
        target.requestRv = Utils.findRequiredViewAsType(source, R.id.request_rv, "field 'requestRv'", RecyclerView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        // Click-only binding: the view is not stored on the target, and the description string
        // only feeds the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.look_bt_ll, "method 'onViewClicked'");
        lookBtLlView = view;
        // Both clickable views call the same onViewClicked, so the activity tells them apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_tv, "method 'onViewClicked'");
        modifyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubpackageDetailsActivity target = this.target;
        // A second unbind hits this check because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.modifyFl = null;
        target.lookLl = null;
        target.lookTv = null;
        target.requestLl = null;
        target.requestRv = null;
        target.contentRv = null;

        // Detaching the listeners drops their captured reference to the activity along with the
        // views.
        lookBtLlView.setOnClickListener(null);
        lookBtLlView = null;
        modifyTvView.setOnClickListener(null);
        modifyTvView = null;
    }
}
