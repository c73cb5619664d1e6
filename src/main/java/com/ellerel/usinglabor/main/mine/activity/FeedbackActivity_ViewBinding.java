/*
 * Binds the views of a FeedbackActivity layout to the activity's fields and routes clicks on the
 * submit view to the activity's no-argument onViewClicked. The one-argument constructor uses the
 * window's decor view as the root for lookups and hands off to the two-argument one, which does
 * the work. unbind reverses the binding: it nulls each bound field, removes the submit listener,
 * and throws if the binding was already cleared.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept only so unbind can remove the click listener that the constructor set on the submit
     * view.
     */
    private View submitView;

    public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a missing id or a view of the wrong type fails here during
     * construction, with the quoted field description in the error.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phoneNumTv'", TextView.class);
        target.phoneDeviceTv = Utils.findRequiredViewAsType(source, R.id.phone_device_tv, "field 'phoneDeviceTv'", TextView.class);
        target.apiTv = Utils.findRequiredViewAsType(source, R.id.api_tv, "field 'apiTv'", TextView.class);
        target.networkTypeTv = Utils.findRequiredViewAsType(source, R.id.network_type_tv, "field 'networkTypeTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", MYEditText.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        submitView = view;
        // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a
        // quick double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before anything else, so a
        // second unbind sees null and throws instead of touching released views.
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phoneNumTv = null;
        target.phoneDeviceTv = null;
        target.apiTv = null;
        target.networkTypeTv = null;
        target.contentEt = null;
        target.contentRv = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
