/*
 * Wires a MineFragment to its inflated layout. The constructor finds six views by id and stores
 * them in the fragment's fields, then attaches click listeners to twenty-three views that all
 * forward to the fragment's single onViewClicked(View). Only skill_audit_rl is both a stored field
 * and a click target; the other twenty-two click views are kept only in this binding's own fields.
 * Every lookup is required, so a layout missing any of these ids throws IllegalStateException
 * while binding, and the description string names the field or method. unbind() reverses both
 * halves once and throws if called again.
 */
package com.ellerel.usinglabor.main.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind uses it to reject a second call.
     */
    private MineFragment target;

    /**
     * Each of these fields keeps a click view only long enough for unbind to detach its listener,
     * then is set to null there.
     */
    private View userInfoRlView;
    private View vipRecordLlView;
    private View contactRecordLlView;
    private View applyJobInfoIvView;
    private View jobLlView;
    private View applyJobLlView;
    private View projectFlView;
    private View jinengLlView;
    private View mineSalaryLlView;
    private View accountLlView;
    private View myCollectLlView;
    private View contractLlView;
    private View paymentAccountRlView;
    private View srttingLlView;
    private View mineCreditsLlView;
    private View myCompanyLlView;
    /**
     * Same view instance as target.skillAuditRl; this copy survives the fragment field being
     * nulled in unbind, so its listener can still be removed.
     */
    private View skillAuditRlView;
    private View authenticationLlView;
    private View skillCertificationRlView;
    private View popularizeLlView;
    private View attendLlView;
    private View helpLlView;
    private View feedbackLlView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Display-only views: they are stored on the fragment for it to fill in, and no listener
        // is attached.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.projectRedIv = Utils.findRequiredViewAsType(source, R.id.project_red_iv, "field 'projectRedIv'", ImageView.class);
        // Found once as a plain View, then cast to RelativeLayout for the field; a different
        // widget type in the layout makes the cast throw instead of binding the wrong type.
        view = Utils.findRequiredView(source, R.id.skill_audit_rl, "field 'skillAuditRl' and method 'onViewClicked'");
        target.skillAuditRl = Utils.castView(view, R.id.skill_audit_rl, "field 'skillAuditRl'", RelativeLayout.class);
        skillAuditRlView = view;
        // The listener captures the final target parameter rather than the field, so it keeps
        // calling the fragment until it is removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, every block binds a click-only view: no fragment field is set, and the
        // description names only the method, so a missing id reports onViewClicked as the failed
        // binding.
        view = Utils.findRequiredView(source, R.id.user_info_rl, "method 'onViewClicked'");
        userInfoRlView = view;
        // All these listeners share one debounce state, so a tap on one row also ignores taps on
        // any other row until the re-enable posted to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_record_ll, "method 'onViewClicked'");
        vipRecordLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_record_ll, "method 'onViewClicked'");
        contactRecordLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_job_info_iv, "method 'onViewClicked'");
        applyJobInfoIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.job_ll, "method 'onViewClicked'");
        jobLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_job_ll, "method 'onViewClicked'");
        applyJobLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_fl, "method 'onViewClicked'");
        projectFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jineng_ll, "method 'onViewClicked'");
        jinengLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_salary_ll, "method 'onViewClicked'");
        mineSalaryLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_ll, "method 'onViewClicked'");
        accountLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collect_ll, "method 'onViewClicked'");
        myCollectLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contract_ll, "method 'onViewClicked'");
        contractLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_account_rl, "method 'onViewClicked'");
        paymentAccountRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.srtting_ll, "method 'onViewClicked'");
        srttingLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_credits_ll, "method 'onViewClicked'");
        mineCreditsLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_company_ll, "method 'onViewClicked'");
        myCompanyLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.authentication_ll, "method 'onViewClicked'");
        authenticationLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.skill_certification_rl, "method 'onViewClicked'");
        skillCertificationRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.popularize_ll, "method 'onViewClicked'");
        popularizeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.attend_ll, "method 'onViewClicked'");
        attendLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_ll, "method 'onViewClicked'");
        helpLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the twenty-three listeners; any click view added here needs a matching field
        // above and a matching detach in unbind.
        view = Utils.findRequiredView(source, R.id.feedback_ll, "method 'onViewClicked'");
        feedbackLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws here, because this.target is cleared on the next line before
        // anything else happens.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields means the fragment no longer references views from
        // the layout this binding was built on.
        target.headIv = null;
        target.nameTv = null;
        target.locationTv = null;
        target.phoneTv = null;
        target.projectRedIv = null;
        target.skillAuditRl = null;

        // Detaching goes through this binding's own fields because twenty-two of these views have
        // no fragment field; each field is nulled right after, so the binding lets go of the view
        // too.
        userInfoRlView.setOnClickListener(null);
        userInfoRlView = null;
        vipRecordLlView.setOnClickListener(null);
        vipRecordLlView = null;
        contactRecordLlView.setOnClickListener(null);
        contactRecordLlView = null;
        applyJobInfoIvView.setOnClickListener(null);
        applyJobInfoIvView = null;
        jobLlView.setOnClickListener(null);
        jobLlView = null;
        applyJobLlView.setOnClickListener(null);
        applyJobLlView = null;
        projectFlView.setOnClickListener(null);
        projectFlView = null;
        jinengLlView.setOnClickListener(null);
        jinengLlView = null;
        mineSalaryLlView.setOnClickListener(null);
        mineSalaryLlView = null;
        accountLlView.setOnClickListener(null);
        accountLlView = null;
        myCollectLlView.setOnClickListener(null);
        myCollectLlView = null;
        contractLlView.setOnClickListener(null);
        contractLlView = null;
        paymentAccountRlView.setOnClickListener(null);
        paymentAccountRlView = null;
        srttingLlView.setOnClickListener(null);
        srttingLlView = null;
        mineCreditsLlView.setOnClickListener(null);
        mineCreditsLlView = null;
        myCompanyLlView.setOnClickListener(null);
        myCompanyLlView = null;
        // skillAuditRl is detached here, in field-declaration order, even though
        // target.skillAuditRl was nulled earlier; the view is reached through skillAuditRlView.
        skillAuditRlView.setOnClickListener(null);
        skillAuditRlView = null;
        authenticationLlView.setOnClickListener(null);
        authenticationLlView = null;
        skillCertificationRlView.setOnClickListener(null);
        skillCertificationRlView = null;
        popularizeLlView.setOnClickListener(null);
        popularizeLlView = null;
        attendLlView.setOnClickListener(null);
        attendLlView = null;
        helpLlView.setOnClickListener(null);
        helpLlView = null;
        feedbackLlView.setOnClickListener(null);
        feedbackLlView = null;
    }
}
