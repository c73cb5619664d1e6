/*
 * Binds the project-check screen's views into ProjectCheckActivity's fields with ButterKnife
 * helpers and wires the complete button to onViewClicked(). The constructor finds twelve text and
 * image views for the project header and the three check rows, plus the complete button. unbind()
 * reverses every assignment and detaches the listener. One binding instance serves one activity
 * instance, and unbind() may run only once.
 */
package com.ellerel.usinglabor.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ProjectCheckActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); a null here marks the bindings as already cleared.
     */
    private ProjectCheckActivity target;

    /**
     * Kept apart from target.completeTv so that unbind() can still detach the click listener after
     * the activity field has been nulled.
     */
    private View completeTvView;

    public ProjectCheckActivity_ViewBinding(ProjectCheckActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectCheckActivity_ViewBinding(final ProjectCheckActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or if the view is not
        // of the given class. The quoted text names the field in that error.
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
        target.projectLocationTv = Utils.findRequiredViewAsType(source, R.id.project_location_tv, "field 'projectLocationTv'", TextView.class);
        target.projectTimeTv = Utils.findRequiredViewAsType(source, R.id.project_time_tv, "field 'projectTimeTv'", TextView.class);
        target.check1TitleTv = Utils.findRequiredViewAsType(source, R.id.check1_title_tv, "field 'check1TitleTv'", TextView.class);
        target.check1FulfillIv = Utils.findRequiredViewAsType(source, R.id.check1_fulfill_iv, "field 'check1FulfillIv'", ImageView.class);
        target.check1FulfillTv = Utils.findRequiredViewAsType(source, R.id.check1_fulfill_tv, "field 'check1FulfillTv'", TextView.class);
        target.check2TitleTv = Utils.findRequiredViewAsType(source, R.id.check2_title_tv, "field 'check2TitleTv'", TextView.class);
        target.check2FulfillIv = Utils.findRequiredViewAsType(source, R.id.check2_fulfill_iv, "field 'check2FulfillIv'", ImageView.class);
        target.check2FulfillTv = Utils.findRequiredViewAsType(source, R.id.check2_fulfill_tv, "field 'check2FulfillTv'", TextView.class);
        target.check3TitleTv = Utils.findRequiredViewAsType(source, R.id.check3_title_tv, "field 'check3TitleTv'", TextView.class);
        target.check3FulfillIv = Utils.findRequiredViewAsType(source, R.id.check3_fulfill_iv, "field 'check3FulfillIv'", ImageView.class);
        target.check3FulfillTv = Utils.findRequiredViewAsType(source, R.id.check3_fulfill_tv, "field 'check3FulfillTv'", TextView.class);
        // The complete button is both a field and a click source, so it is found once as a plain
        // View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.complete_tv, "field 'completeTv' and method 'onViewClicked'");
        target.completeTv = Utils.castView(view, R.id.complete_tv, "field 'completeTv'", TextView.class);
        completeTvView = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a fast double tap calls onViewClicked() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProjectCheckActivity target = this.target;
        // A second call fails here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectNameTv = null;
        target.projectLocationTv = null;
        target.projectTimeTv = null;
        target.check1TitleTv = null;
        target.check1FulfillIv = null;
        target.check1FulfillTv = null;
        target.check2TitleTv = null;
        target.check2FulfillIv = null;
        target.check2FulfillTv = null;
        target.check3TitleTv = null;
        target.check3FulfillIv = null;
        target.check3FulfillTv = null;
        target.completeTv = null;

        // Detaching the listener releases the anonymous handler, which captures the target.
        completeTvView.setOnClickListener(null);
        completeTvView = null;
    }
}
