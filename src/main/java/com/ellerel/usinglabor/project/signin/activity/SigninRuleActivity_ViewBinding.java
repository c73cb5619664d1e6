/*
 * Binds SigninRuleActivity's views and routes their clicks to onViewClicked(View). The constructor
 * assigns fourteen activity fields: one toggle text with no listener, six row layouts, and seven
 * text views that also take clicks. Six more views take clicks without any field. Every handler
 * passes the clicked view along, so the activity tells the sources apart by that view. unbind()
 * nulls the fourteen fields, detaches all thirteen listeners, and can run only once.
 */
package com.ellerel.usinglabor.project.signin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

/**
 * The @OnClick list also names the raw id 2131299716, which matches no R.id name and no case in
 * onViewClicked, so no listener is bound for it (a required lookup of it would always fail).
 */
public class SigninRuleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses the null to detect a repeated call.
     */
    private SigninRuleActivity target;

    /**
     * One reference per click-bound view, thirteen in all. They let unbind() detach listeners even
     * from views the activity holds no field for.
     */
    private View attendSettingTvView;
    private View closeProjectTvView;
    private View offsiteSettingTvView;
    private View sealToggleTvView;
    private View sealSettingTvView;
    private View safetyToggleTvView;
    private View safetySettingTvView;
    private View modeSettingTvView;
    private View permissionSettingTvView;
    private View geofenceToggleTvView;
    private View salaryApplyToggleTvView;
    private View salaryApplySettingTvView;
    private View changeProjectTvView;

    public SigninRuleActivity_ViewBinding(SigninRuleActivity target) {
        // Looks views up from the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SigninRuleActivity_ViewBinding(final SigninRuleActivity target, View source) {
        this.target = target;

        // A scratch local reused for each lookup; the fields below hold the lasting references.
        View view;
        // Bound as a field only. This toggle gets no click listener here, unlike the seal and
        // safety toggles below.
        target.siteToggleITv = Utils.findRequiredViewAsType(source, R.id.site_toggle_tv, "field 'siteToggleITv'", TextView.class);
        // Found as a plain View first, so the same object serves both the cast field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.seal_toggle_tv, "field 'sealToggleTv' and method 'onViewClicked'");
        target.sealToggleTv = Utils.castView(view, R.id.seal_toggle_tv, "field 'sealToggleTv'", TextView.class);
        sealToggleTvView = view;
        // Each handler forwards p0, the clicked view, so one onViewClicked method serves every
        // source. Debouncing drops clicks that arrive while an earlier one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the seal toggle: a field, a stored view and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.safety_toggle_tv, "field 'safetyToggleTv' and method 'onViewClicked'");
        target.safetyToggleTv = Utils.castView(view, R.id.safety_toggle_tv, "field 'safetyToggleTv'", TextView.class);
        safetyToggleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The six row layouts are bound as fields only; none of their clicks is routed through
        // this class.
        target.offsiteSettingLl = Utils.findRequiredViewAsType(source, R.id.offsite_setting_ll, "field 'offsiteSettingLl'", LinearLayout.class);
        target.attendSettingLl = Utils.findRequiredViewAsType(source, R.id.attend_setting_ll, "field 'attendSettingLl'", LinearLayout.class);
        target.modeSettingLl = Utils.findRequiredViewAsType(source, R.id.mode_setting_ll, "field 'modeSettingLl'", LinearLayout.class);
        target.permissionSettingLl = Utils.findRequiredViewAsType(source, R.id.permission_setting_ll, "field 'permissionSettingLl'", LinearLayout.class);
        target.salaryApplySettingLl = Utils.findRequiredViewAsType(source, R.id.salary_apply_setting_ll, "field 'salaryApplySettingLl'", LinearLayout.class);
        target.geofenceToggleLl = Utils.findRequiredViewAsType(source, R.id.geofence_toggle_ll, "field 'geofenceToggleLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.safety_setting_tv, "field 'safetySettingTv' and method 'onViewClicked'");
        target.safetySettingTv = Utils.castView(view, R.id.safety_setting_tv, "field 'safetySettingTv'", TextView.class);
        safetySettingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seal_setting_tv, "field 'sealSettingTv' and method 'onViewClicked'");
        target.sealSettingTv = Utils.castView(view, R.id.seal_setting_tv, "field 'sealSettingTv'", TextView.class);
        sealSettingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.salary_apply_toggle_tv, "field 'salaryApplyToggleTv' and method 'onViewClicked'");
        target.salaryApplyToggleTv = Utils.castView(view, R.id.salary_apply_toggle_tv, "field 'salaryApplyToggleTv'", TextView.class);
        salaryApplyToggleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Closing and changing the project go through the same onViewClicked entry as the settings
        // items, so telling them apart rests entirely on the activity's check of the view it
        // receives.
        view = Utils.findRequiredView(source, R.id.close_project_tv, "field 'closeProjectTv' and method 'onViewClicked'");
        target.closeProjectTv = Utils.castView(view, R.id.close_project_tv, "field 'closeProjectTv'", TextView.class);
        closeProjectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_project_tv, "field 'changeProjectTv' and method 'onViewClicked'");
        target.changeProjectTv = Utils.castView(view, R.id.change_project_tv, "field 'changeProjectTv'", TextView.class);
        changeProjectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are click sources only. The activity holds no field for them, and
        // the stored View reference is the only handle unbind() has.
        view = Utils.findRequiredView(source, R.id.attend_setting_tv, "method 'onViewClicked'");
        attendSettingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.offsite_setting_tv, "method 'onViewClicked'");
        offsiteSettingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_setting_tv, "method 'onViewClicked'");
        modeSettingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.permission_setting_tv, "method 'onViewClicked'");
        permissionSettingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The geofence toggle text is click-only, while its row layout, geofenceToggleLl, was
        // bound above as a field.
        view = Utils.findRequiredView(source, R.id.geofence_toggle_tv, "method 'onViewClicked'");
        geofenceToggleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.salary_apply_setting_tv, "method 'onViewClicked'");
        salaryApplySettingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SigninRuleActivity target = this.target;
        // target is nulled before any field, so a second call fails at this check rather than
        // touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all fourteen fields, so the activity keeps no view references from this binding
        // after unbinding.
        target.siteToggleITv = null;
        target.sealToggleTv = null;
        target.safetyToggleTv = null;
        target.offsiteSettingLl = null;
        target.attendSettingLl = null;
        target.modeSettingLl = null;
        target.permissionSettingLl = null;
        target.salaryApplySettingLl = null;
        target.geofenceToggleLl = null;
        target.safetySettingTv = null;
        target.sealSettingTv = null;
        target.salaryApplyToggleTv = null;
        target.closeProjectTv = null;
        target.changeProjectTv = null;

        // Every listener is then detached and each stored view dropped. The order among these does
        // not matter, but all thirteen must be listed, because each handler captures the target.
        attendSettingTvView.setOnClickListener(null);
        attendSettingTvView = null;
        closeProjectTvView.setOnClickListener(null);
        closeProjectTvView = null;
        offsiteSettingTvView.setOnClickListener(null);
        offsiteSettingTvView = null;
        sealToggleTvView.setOnClickListener(null);
        sealToggleTvView = null;
        sealSettingTvView.setOnClickListener(null);
        sealSettingTvView = null;
        safetyToggleTvView.setOnClickListener(null);
        safetyToggleTvView = null;
        safetySettingTvView.setOnClickListener(null);
        safetySettingTvView = null;
        modeSettingTvView.setOnClickListener(null);
        modeSettingTvView = null;
        permissionSettingTvView.setOnClickListener(null);
        permissionSettingTvView = null;
        geofenceToggleTvView.setOnClickListener(null);
        geofenceToggleTvView = null;
        salaryApplyToggleTvView.setOnClickListener(null);
        salaryApplyToggleTvView = null;
        salaryApplySettingTvView.setOnClickListener(null);
        salaryApplySettingTvView = null;
        changeProjectTvView.setOnClickListener(null);
        changeProjectTvView = null;
    }
}
