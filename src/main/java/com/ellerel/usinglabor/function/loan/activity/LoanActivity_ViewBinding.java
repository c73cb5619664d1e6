/*
 * Binds LoanActivity's views with ButterKnife. The constructor looks up each view in source, casts
 * it to the declared type, stores it in the activity's field, and attaches click listeners that
 * all forward to target.onViewClicked. Every view that gets a listener is also kept in a field
 * here so unbind can detach the listener later. unbind clears the activity's fields and the
 * listeners, and a second call throws.
 */
package com.ellerel.usinglabor.function.loan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

/**
 * Implements Unbinder, so its holder keeps this object and calls unbind when the views are no
 * longer needed.
 */
public class LoanActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks an instance that is already
     * unbound.
     */
    private LoanActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener; there are ten in
     * all.
     */
    private View approveAgreeTvView;
    private View classNameLlView;
    private View endTimeTvView;
    private View applyerLlView;
    private View undoTvView;
    private View remindTvView;
    private View startTimeTvView;
    private View approveRefuseTvView;
    private View returnLlView;
    private View submitTvView;

    public LoanActivity_ViewBinding(LoanActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id makes findRequiredView throw with the given description, so a layout lacking
     * one of these views fails here, at bind time.
     */
    public LoanActivity_ViewBinding(final LoanActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, because this view serves both.
        view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
        target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        startTimeTvView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. Every listener here calls the same
        // onViewClicked, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling need only a lookup and a typed cast.
        target.startTimeIv = Utils.findRequiredViewAsType(source, R.id.start_time_iv, "field 'startTimeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'onViewClicked'");
        target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        endTimeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.endTimeIv = Utils.findRequiredViewAsType(source, R.id.end_time_iv, "field 'endTimeIv'", ImageView.class);
        target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
        target.classNameIv = Utils.findRequiredViewAsType(source, R.id.class_name_iv, "field 'classNameIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.class_name_ll, "field 'classNameLl' and method 'onViewClicked'");
        target.classNameLl = Utils.castView(view, R.id.class_name_ll, "field 'classNameLl'", LinearLayout.class);
        classNameLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.applyOperateLl = Utils.findRequiredViewAsType(source, R.id.apply_operate_ll, "field 'applyOperateLl'", LinearLayout.class);
        target.resultLl = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLl'", LinearLayout.class);
        target.refuseLl = Utils.findRequiredViewAsType(source, R.id.refuse_ll, "field 'refuseLl'", LinearLayout.class);
        target.agreeLl = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'agreeLl'", LinearLayout.class);
        target.approveResultIv = Utils.findRequiredViewAsType(source, R.id.approve_result_iv, "field 'approveResultIv'", ImageView.class);
        target.approveResultTv = Utils.findRequiredViewAsType(source, R.id.approve_result_tv, "field 'approveResultTv'", TextView.class);
        target.refuseTv = Utils.findRequiredViewAsType(source, R.id.refuse_tv, "field 'refuseTv'", TextView.class);
        target.workersTv = Utils.findRequiredViewAsType(source, R.id.workers_tv, "field 'workersTv'", TextView.class);
        target.returnTimeTv = Utils.findRequiredViewAsType(source, R.id.return_time_tv, "field 'returnTimeTv'", TextView.class);
        target.returnTimeLl = Utils.findRequiredViewAsType(source, R.id.return_time_ll, "field 'returnTimeLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.return_ll, "field 'returnLl' and method 'onViewClicked'");
        target.returnLl = Utils.castView(view, R.id.return_ll, "field 'returnLl'", LinearLayout.class);
        returnLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.approveOperateLl = Utils.findRequiredViewAsType(source, R.id.approve_operate_ll, "field 'approveOperateLl'", LinearLayout.class);
        target.causeEt = Utils.findRequiredViewAsType(source, R.id.cause_et, "field 'causeEt'", EditText.class);
        target.causeTv = Utils.findRequiredViewAsType(source, R.id.cause_tv, "field 'causeTv'", TextView.class);
        // Cast to MYEditText, so count_tv in the layout must be that type despite its Tv name.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", MYEditText.class);
        target.applyerTv = Utils.findRequiredViewAsType(source, R.id.applyer_tv, "field 'applyerTv'", TextView.class);
        target.applyerIv = Utils.findRequiredViewAsType(source, R.id.applyer_iv, "field 'applyerIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.applyer_ll, "field 'applyerLl' and method 'onViewClicked'");
        target.applyerLl = Utils.castView(view, R.id.applyer_ll, "field 'applyerLl'", LinearLayout.class);
        applyerLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept as a plain View with no cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loanStatusTv = Utils.findRequiredViewAsType(source, R.id.loan_status_tv, "field 'loanStatusTv'", TextView.class);
        // These four views are click-only: they are not stored in the activity and are held only
        // here so unbind can reach them.
        view = Utils.findRequiredView(source, R.id.approve_agree_tv, "method 'onViewClicked'");
        approveAgreeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.undo_tv, "method 'onViewClicked'");
        undoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind_tv, "method 'onViewClicked'");
        remindTvView = view;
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
        // Copies the field into a local before nulling it, so the lines below can still reach the
        // activity.
        LoanActivity target = this.target;
        // A second unbind fails at once instead of acting on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views.
        target.startTimeTv = null;
        target.startTimeIv = null;
        target.endTimeTv = null;
        target.endTimeIv = null;
        target.classNameTv = null;
        target.classNameIv = null;
        target.classNameLl = null;
        target.applyOperateLl = null;
        target.resultLl = null;
        target.refuseLl = null;
        target.agreeLl = null;
        target.approveResultIv = null;
        target.approveResultTv = null;
        target.refuseTv = null;
        target.workersTv = null;
        target.returnTimeTv = null;
        target.returnTimeLl = null;
        target.returnLl = null;
        target.approveOperateLl = null;
        target.causeEt = null;
        target.causeTv = null;
        target.countTv = null;
        target.applyerTv = null;
        target.applyerIv = null;
        target.applyerLl = null;
        target.line = null;
        target.submitTv = null;
        target.loanStatusTv = null;

        // Each anonymous listener holds target, so removing it breaks the link from the view back
        // to the activity, and then the field itself is dropped. The order differs from binding,
        // but each of the ten views is cleared once.
        approveAgreeTvView.setOnClickListener(null);
        approveAgreeTvView = null;
        classNameLlView.setOnClickListener(null);
        classNameLlView = null;
        endTimeTvView.setOnClickListener(null);
        endTimeTvView = null;
        applyerLlView.setOnClickListener(null);
        applyerLlView = null;
        undoTvView.setOnClickListener(null);
        undoTvView = null;
        remindTvView.setOnClickListener(null);
        remindTvView = null;
        startTimeTvView.setOnClickListener(null);
        startTimeTvView = null;
        approveRefuseTvView.setOnClickListener(null);
        approveRefuseTvView = null;
        returnLlView.setOnClickListener(null);
        returnLlView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
