/*
 * Binds PMSettingActivity's annotated view fields by resource ID and sends confirm_tv clicks to
 * onViewClicked. It uses ButterKnife's DebouncingOnClickListener, which drops clicks that follow
 * too quickly. unbind clears the fields and the listener and may run once.
 */
package com.ellerel.usinglabor.project.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PMSettingActivity_ViewBinding implements Unbinder {
    private PMSettingActivity target;

    private View view7f09036e;

    @UiThread
    public PMSettingActivity_ViewBinding(PMSettingActivity target) {
        // Uses the window's decor view as the root in which the IDs are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PMSettingActivity_ViewBinding(final PMSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an ID is absent or its view has another type, so the
        // layout must contain each of these views.
        target.projectWorkloadLl = Utils.findRequiredViewAsType(source, R.id.project_workload_ll, "field 'projectWorkloadLl'", LinearLayout.class);
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
        target.projectWorkloadTv = Utils.findRequiredViewAsType(source, R.id.project_workload_tv, "field 'projectWorkloadTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.bgLl = Utils.findRequiredViewAsType(source, R.id.bg_ll, "field 'bgLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        // Kept so unbind can remove the listener from this same view.
        view7f09036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PMSettingActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectWorkloadLl = null;
        target.projectNameTv = null;
        target.projectWorkloadTv = null;
        target.contentRv = null;
        target.bgLl = null;
        target.confirmTv = null;

        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
    }
}
