/*
 * Binds the views of the application details screen to fields of ProjectApplyDetailsActivity and
 * sends their taps to its onViewClicked, and unbind undoes both. The constructor looks up each
 * view by ID under the given root and assigns it to the activity. Five views get a click listener
 * that passes on the tapped view: the blacklist row, the type and role rows, and the agree and
 * refuse buttons. Because of this, onViewClicked has to branch on the view's ID. unbind may run
 * only once: it clears the target, nulls every bound field and removes the listeners.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ProjectApplyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ProjectApplyDetailsActivity target;

    /**
     * These are kept so that unbind can detach their listeners. Only the blacklist row is also
     * stored on the activity; the other four are click targets only.
     */
    private View blacklistLlView;
    private View typeRlView;
    private View roleRlView;
    private View approveAgreeTvView;
    private View approveRefuseTvView;

    public ProjectApplyDetailsActivity_ViewBinding(ProjectApplyDetailsActivity target) {
        // Without an explicit root, the views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectApplyDetailsActivity_ViewBinding(final ProjectApplyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the ID is missing from the layout or the view has another
        // type, and it names the field in the message. A layout change that drops one of these
        // views therefore fails at bind time instead of leaving a null field.
        target.applyerIv = Utils.findRequiredViewAsType(source, R.id.applyer_iv, "field 'applyerIv'", ImageView.class);
        target.applyerTv = Utils.findRequiredViewAsType(source, R.id.applyer_tv, "field 'applyerTv'", TextView.class);
        // The blacklist row is both a field and a click target, so it is found once, cast to
        // LinearLayout and given its listener.
        view = Utils.findRequiredView(source, R.id.blacklist_ll, "field 'blacklistLl' and method 'onViewClicked'");
        target.blacklistLl = Utils.castView(view, R.id.blacklist_ll, "field 'blacklistLl'", LinearLayout.class);
        blacklistLlView = view;
        // ButterKnife's DebouncingOnClickListener ignores a repeat tap that arrives before it
        // re-enables itself, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
        target.salaryEt = Utils.findRequiredViewAsType(source, R.id.salary_et, "field 'salaryEt'", EditText.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
        target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
        target.blacklistCountTv = Utils.findRequiredViewAsType(source, R.id.blacklist_count_tv, "field 'blacklistCountTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.approveOperateLl = Utils.findRequiredViewAsType(source, R.id.approve_operate_ll, "field 'approveOperateLl'", LinearLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        // The type row, role row, agree button and refuse button are looked up only to attach
        // listeners; the activity does not keep them.
        view = Utils.findRequiredView(source, R.id.type_rl, "method 'onViewClicked'");
        typeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.role_rl, "method 'onViewClicked'");
        roleRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.approve_agree_tv, "method 'onViewClicked'");
        approveAgreeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.approve_refuse_tv, "method 'onViewClicked'");
        approveRefuseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectApplyDetailsActivity target = this.target;
        // A second call fails at once instead of clearing an activity that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen bound fields are cleared, so the activity no longer holds its views.
        target.applyerIv = null;
        target.applyerTv = null;
        target.blacklistLl = null;
        target.typeTv = null;
        target.roleTv = null;
        target.salaryEt = null;
        target.statusTv = null;
        target.classTv = null;
        target.projectTv = null;
        target.blacklistCountTv = null;
        target.timeTv = null;
        target.approveOperateLl = null;
        target.iv1 = null;
        target.iv2 = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners, which capture it.
        blacklistLlView.setOnClickListener(null);
        blacklistLlView = null;
        typeRlView.setOnClickListener(null);
        typeRlView = null;
        roleRlView.setOnClickListener(null);
        roleRlView = null;
        approveAgreeTvView.setOnClickListener(null);
        approveAgreeTvView = null;
        approveRefuseTvView.setOnClickListener(null);
        approveRefuseTvView = null;
    }
}
