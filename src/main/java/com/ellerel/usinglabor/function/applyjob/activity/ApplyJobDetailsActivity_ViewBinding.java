/*
 * Finds the views of an ApplyJobDetailsActivity layout by resource id, stores them in the
 * activity's fields, and routes clicks on fifteen views to the activity's single onViewClicked
 * method. The constructor must run before the activity reads any bound field, and it walks the
 * layout in a fixed sequence: look up, type-check, assign, and for clickable views also remember
 * the view and attach a listener. The stored click views and the target reference are the state
 * that unbind later uses. unbind undoes everything by nulling the activity's fields and detaching
 * every listener, and it can succeed only once per binding.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ApplyJobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; unbind sets it to null, which is how a second unbind
     * call is detected and rejected.
     */
    private ApplyJobDetailsActivity target;
    /**
     * Each of the fifteen fields holding a clicked view is kept only so unbind can remove its
     * listener. For change_stuatus_ll, info_jump_ll, info_call_ll, star_collect_ll and share_ll
     * the activity has no field, so these references are the only handle on those views.
     */
    private View hintLlClick;
    private View prjJumpLlClick;
    private View prjMoreLlClick;
    private View prjEditIvClick;
    private View prjExpLlClick;
    private View jobAuthJumpLlClick;
    private View authEditIvClick;
    private View jobAuthMoreLlClick;
    private View imLlClick;
    private View callLlClick;
    private View changeStuatusLlClick;
    private View infoJumpLlClick;
    private View infoCallLlClick;
    private View starCollectLlClick;
    private View shareLlClick;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The content view must already be set, otherwise the required lookups below fail on
     * the first id.
     */
    public ApplyJobDetailsActivity_ViewBinding(ApplyJobDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view that contains all the ids below. Every lookup is required, so a
     * layout missing even one id, or holding it on a view of another class, makes the constructor
     * throw partway through and leaves the activity only partly bound.
     */
    public ApplyJobDetailsActivity_ViewBinding(final ApplyJobDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and checks the view's class. The
        // quoted description is used only in the exception message when the view is absent or has
        // the wrong type.
        target.degreeTv = Utils.findRequiredViewAsType(source, R.id.degree_tv, "field 'degreeTv'", TextView.class);
        target.degreeProgressPb = Utils.findRequiredViewAsType(source, R.id.degree_progress_pb, "field 'degreeProgressPb'", ProgressBar.class);
        target.stuatusTv = Utils.findRequiredViewAsType(source, R.id.stuatus_tv, "field 'stuatusTv'", TextView.class);
        target.selfPreviewLl = Utils.findRequiredViewAsType(source, R.id.self_preview_ll, "field 'selfPreviewLl'", LinearLayout.class);
        // Temporary reused for every clickable view. Each one is fetched untyped first so the same
        // object can be cast into the activity field, kept for unbind, and given a listener.
        View view;
        // The description names both the field and the method, so a missing hint_ll is reported
        // against both uses of the view.
        view = Utils.findRequiredView(source, R.id.hint_ll, "field 'hintLl' and method 'onViewClicked'");
        target.hintLl = Utils.castView(view, R.id.hint_ll, "field 'hintLl'", LinearLayout.class);
        hintLlClick = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. The
        // anonymous class captures the final target parameter, so the view keeps a reference to
        // the activity until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so a single handler serves all fifteen views and
                // can tell them apart only by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.gotoAuthLl = Utils.findRequiredViewAsType(source, R.id.goto_auth_ll, "field 'gotoAuthLl'", LinearLayout.class);
        target.workerIv = Utils.findRequiredViewAsType(source, R.id.worker_iv, "field 'workerIv'", ImageView.class);
        target.workerNameTv = Utils.findRequiredViewAsType(source, R.id.worker_name_tv, "field 'workerNameTv'", TextView.class);
        target.workerSexTv = Utils.findRequiredViewAsType(source, R.id.worker_sex_tv, "field 'workerSexTv'", TextView.class);
        target.workerAgeTv = Utils.findRequiredViewAsType(source, R.id.worker_age_tv, "field 'workerAgeTv'", TextView.class);
        target.workerYearsTv = Utils.findRequiredViewAsType(source, R.id.worker_years_tv, "field 'workerYearsTv'", TextView.class);
        target.workerNationTv = Utils.findRequiredViewAsType(source, R.id.worker_nation_tv, "field 'workerNationTv'", TextView.class);
        target.workerPhoneTv = Utils.findRequiredViewAsType(source, R.id.worker_phone_tv, "field 'workerPhoneTv'", TextView.class);
        target.workerJobTv = Utils.findRequiredViewAsType(source, R.id.worker_job_tv, "field 'workerJobTv'", TextView.class);
        target.workerCityTv = Utils.findRequiredViewAsType(source, R.id.worker_city_tv, "field 'workerCityTv'", TextView.class);
        target.workerJobExpTv = Utils.findRequiredViewAsType(source, R.id.worker_job_exp_tv, "field 'workerJobExpTv'", TextView.class);
        target.workerIntroduceTv = Utils.findRequiredViewAsType(source, R.id.worker_introduce_tv, "field 'workerIntroduceTv'", TextView.class);
        // info1Ll wraps the first set of worker views. The views with a 2 in their names, starting
        // two lines below, are a second parallel set bound to their own ids, with info2Ll as their
        // container.
        target.info1Ll = Utils.findRequiredViewAsType(source, R.id.info1_ll, "field 'info1Ll'", LinearLayout.class);
        target.infoStutasTv = Utils.findRequiredViewAsType(source, R.id.info_stutas_tv, "field 'infoStutasTv'", TextView.class);
        target.worker2Iv = Utils.findRequiredViewAsType(source, R.id.worker2_iv, "field 'worker2Iv'", ImageView.class);
        target.workerName2Tv = Utils.findRequiredViewAsType(source, R.id.worker_name2_tv, "field 'workerName2Tv'", TextView.class);
        target.validIv = Utils.findRequiredViewAsType(source, R.id.valid_iv, "field 'validIv'", ImageView.class);
        target.workerSex2Tv = Utils.findRequiredViewAsType(source, R.id.worker_sex2_tv, "field 'workerSex2Tv'", TextView.class);
        target.workerAge2Tv = Utils.findRequiredViewAsType(source, R.id.worker_age2_tv, "field 'workerAge2Tv'", TextView.class);
        target.workerYears2Tv = Utils.findRequiredViewAsType(source, R.id.worker_years2_tv, "field 'workerYears2Tv'", TextView.class);
        target.workerNation2Tv = Utils.findRequiredViewAsType(source, R.id.worker_nation2_tv, "field 'workerNation2Tv'", TextView.class);
        target.workerPhone2Tv = Utils.findRequiredViewAsType(source, R.id.worker_phone2_tv, "field 'workerPhone2Tv'", TextView.class);
        target.info2Ll = Utils.findRequiredViewAsType(source, R.id.info2_ll, "field 'info2Ll'", LinearLayout.class);
        target.workerJob2Tv = Utils.findRequiredViewAsType(source, R.id.worker_job2_tv, "field 'workerJob2Tv'", TextView.class);
        target.workerCity2Tv = Utils.findRequiredViewAsType(source, R.id.worker_city2_tv, "field 'workerCity2Tv'", TextView.class);
        target.workerJobExp2Tv = Utils.findRequiredViewAsType(source, R.id.worker_job_exp2_tv, "field 'workerJobExp2Tv'", TextView.class);
        target.workerIntroduce2Tv = Utils.findRequiredViewAsType(source, R.id.worker_introduce2_tv, "field 'workerIntroduce2Tv'", TextView.class);
        target.applyJobIntroduceLl = Utils.findRequiredViewAsType(source, R.id.apply_job_introduce_ll, "field 'applyJobIntroduceLl'", LinearLayout.class);
        // prjJumpTv is a plain field, while its container prj_jump_ll is also a click target. The
        // same goes for job_auth_jump_tv and its container job_auth_jump_ll further down.
        target.prjJumpTv = Utils.findRequiredViewAsType(source, R.id.prj_jump_tv, "field 'prjJumpTv'", TextView.class);
        // Same four-step pattern as hint_ll: lookup, cast into prjJumpLl, remember in
        // prjJumpLlClick, attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.prj_jump_ll, "field 'prjJumpLl' and method 'onViewClicked'");
        target.prjJumpLl = Utils.castView(view, R.id.prj_jump_ll, "field 'prjJumpLl'", LinearLayout.class);
        prjJumpLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.prjNameTv = Utils.findRequiredViewAsType(source, R.id.prj_name_tv, "field 'prjNameTv'", TextView.class);
        target.prjTimeTv = Utils.findRequiredViewAsType(source, R.id.prj_time_tv, "field 'prjTimeTv'", TextView.class);
        target.prjCityTv = Utils.findRequiredViewAsType(source, R.id.prj_city_tv, "field 'prjCityTv'", TextView.class);
        target.prjJobTv = Utils.findRequiredViewAsType(source, R.id.prj_job_tv, "field 'prjJobTv'", TextView.class);
        target.prjWorkTv = Utils.findRequiredViewAsType(source, R.id.prj_work_tv, "field 'prjWorkTv'", TextView.class);
        // Only the RecyclerView is bound here; adapters and layout managers for prjRecordRv and
        // recommendRv are not set by this class.
        target.prjRecordRv = Utils.findRequiredViewAsType(source, R.id.prj_record_rv, "field 'prjRecordRv'", RecyclerView.class);
        target.gtdAuthIv = Utils.findRequiredViewAsType(source, R.id.gtd_auth_iv, "field 'gtdAuthIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.prj_more_ll, "field 'prjMoreLl' and method 'onViewClicked'");
        target.prjMoreLl = Utils.castView(view, R.id.prj_more_ll, "field 'prjMoreLl'", LinearLayout.class);
        prjMoreLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // prj_edit_iv is cast to ImageView rather than LinearLayout, so a layout that changes this
        // view's type fails the cast at bind time, not at click time.
        view = Utils.findRequiredView(source, R.id.prj_edit_iv, "field 'prjEditIv' and method 'onViewClicked'");
        target.prjEditIv = Utils.castView(view, R.id.prj_edit_iv, "field 'prjEditIv'", ImageView.class);
        prjEditIvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.prjEditFl = Utils.findRequiredViewAsType(source, R.id.prj_edit_fl, "field 'prjEditFl'", FrameLayout.class);
        target.prjExpEmptyTv = Utils.findRequiredViewAsType(source, R.id.prj_exp_empty_tv, "field 'prjExpEmptyTv'", TextView.class);
        target.prjExpContentFl = Utils.findRequiredViewAsType(source, R.id.prj_exp_content_fl, "field 'prjExpContentFl'", FrameLayout.class);
        // The prj_exp_ll container is clickable, while the empty-text and content views inside the
        // project section above are bound only as fields.
        view = Utils.findRequiredView(source, R.id.prj_exp_ll, "field 'prjExpLl' and method 'onViewClicked'");
        target.prjExpLl = Utils.castView(view, R.id.prj_exp_ll, "field 'prjExpLl'", LinearLayout.class);
        prjExpLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jobAuthJumpTv = Utils.findRequiredViewAsType(source, R.id.job_auth_jump_tv, "field 'jobAuthJumpTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.job_auth_jump_ll, "field 'jobAuthJumpLl' and method 'onViewClicked'");
        target.jobAuthJumpLl = Utils.castView(view, R.id.job_auth_jump_ll, "field 'jobAuthJumpLl'", LinearLayout.class);
        jobAuthJumpLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jobAuthIv = Utils.findRequiredViewAsType(source, R.id.job_auth_iv, "field 'jobAuthIv'", ImageView.class);
        target.jobAuthNameTv = Utils.findRequiredViewAsType(source, R.id.job_auth_name_tv, "field 'jobAuthNameTv'", TextView.class);
        target.jobAuthTimeTv = Utils.findRequiredViewAsType(source, R.id.job_auth_time_tv, "field 'jobAuthTimeTv'", TextView.class);
        target.jobAuthEmptyTv = Utils.findRequiredViewAsType(source, R.id.job_auth_empty_tv, "field 'jobAuthEmptyTv'", TextView.class);
        // auth_edit_iv is the second ImageView click target. Its surrounding authEditLl is bound
        // two lines below as a plain field without a listener.
        view = Utils.findRequiredView(source, R.id.auth_edit_iv, "field 'authEditIv' and method 'onViewClicked'");
        target.authEditIv = Utils.castView(view, R.id.auth_edit_iv, "field 'authEditIv'", ImageView.class);
        authEditIvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.authEditLl = Utils.findRequiredViewAsType(source, R.id.auth_edit_ll, "field 'authEditLl'", LinearLayout.class);
        target.jobAuthContentLl = Utils.findRequiredViewAsType(source, R.id.job_auth_content_ll, "field 'jobAuthContentLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.job_auth_more_ll, "field 'jobAuthMoreLl' and method 'onViewClicked'");
        target.jobAuthMoreLl = Utils.castView(view, R.id.job_auth_more_ll, "field 'jobAuthMoreLl'", LinearLayout.class);
        jobAuthMoreLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jobAuthLl = Utils.findRequiredViewAsType(source, R.id.job_auth_ll, "field 'jobAuthLl'", LinearLayout.class);
        target.recommendIv = Utils.findRequiredViewAsType(source, R.id.recommend_iv, "field 'recommendIv'", ImageView.class);
        target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
        target.recommendFl = Utils.findRequiredViewAsType(source, R.id.recommend_fl, "field 'recommendFl'", FrameLayout.class);
        target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
        // The NestedScrollView is bound as a field only, with no listener set here.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // starCollectIv is bound as a field, while the clickable star_collect_ll is bound further
        // down for its click alone.
        target.starCollectIv = Utils.findRequiredViewAsType(source, R.id.star_collect_iv, "field 'starCollectIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.im_ll, "field 'imLl' and method 'onViewClicked'");
        target.imLl = Utils.castView(view, R.id.im_ll, "field 'imLl'", LinearLayout.class);
        imLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_ll, "field 'callLl' and method 'onViewClicked'");
        target.callLl = Utils.castView(view, R.id.call_ll, "field 'callLl'", LinearLayout.class);
        callLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        // From here on, each view is bound for its click only. The activity gets no field, the
        // description mentions only the method, and no cast is done, so any view class is accepted
        // for these ids.
        view = Utils.findRequiredView(source, R.id.change_stuatus_ll, "method 'onViewClicked'");
        changeStuatusLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_jump_ll, "method 'onViewClicked'");
        infoJumpLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_call_ll, "method 'onViewClicked'");
        infoCallLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.star_collect_ll, "method 'onViewClicked'");
        starCollectLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
        shareLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor. It must run at most once: the first call clears target, and any
     * later call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still reaches
        // the activity after this.target is null.
        ApplyJobDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling so that, if anything below throws, a retry still fails
        // fast instead of running a second time.
        this.target = null;

        // Every field assigned by the constructor is reset, so activity code that runs after
        // unbind sees null for these views rather than views of a torn-down layout.
        target.degreeTv = null;
        target.degreeProgressPb = null;
        target.stuatusTv = null;
        target.selfPreviewLl = null;
        target.hintLl = null;
        target.hintTv = null;
        target.gotoAuthLl = null;
        target.workerIv = null;
        target.workerNameTv = null;
        target.workerSexTv = null;
        target.workerAgeTv = null;
        target.workerYearsTv = null;
        target.workerNationTv = null;
        target.workerPhoneTv = null;
        target.workerJobTv = null;
        target.workerCityTv = null;
        target.workerJobExpTv = null;
        target.workerIntroduceTv = null;
        target.info1Ll = null;
        target.infoStutasTv = null;
        target.worker2Iv = null;
        target.workerName2Tv = null;
        target.validIv = null;
        target.workerSex2Tv = null;
        target.workerAge2Tv = null;
        target.workerYears2Tv = null;
        target.workerNation2Tv = null;
        target.workerPhone2Tv = null;
        target.info2Ll = null;
        target.workerJob2Tv = null;
        target.workerCity2Tv = null;
        target.workerJobExp2Tv = null;
        target.workerIntroduce2Tv = null;
        target.applyJobIntroduceLl = null;
        target.prjJumpTv = null;
        target.prjJumpLl = null;
        target.prjNameTv = null;
        target.prjTimeTv = null;
        target.prjCityTv = null;
        target.prjJobTv = null;
        target.prjWorkTv = null;
        target.prjRecordRv = null;
        target.gtdAuthIv = null;
        target.prjMoreLl = null;
        target.prjEditIv = null;
        target.prjEditFl = null;
        target.prjExpEmptyTv = null;
        target.prjExpContentFl = null;
        target.prjExpLl = null;
        target.jobAuthJumpTv = null;
        target.jobAuthJumpLl = null;
        target.jobAuthIv = null;
        target.jobAuthNameTv = null;
        target.jobAuthTimeTv = null;
        target.jobAuthEmptyTv = null;
        target.authEditIv = null;
        target.authEditLl = null;
        target.jobAuthContentLl = null;
        target.jobAuthMoreLl = null;
        target.jobAuthLl = null;
        target.recommendIv = null;
        target.recommendTv = null;
        target.recommendFl = null;
        target.recommendRv = null;
        target.scrollView = null;
        target.starCollectIv = null;
        target.imLl = null;
        target.callLl = null;
        target.bottomLl = null;

        // Removing each listener drops the anonymous listener and, with it, its captured reference
        // to the activity. The views held only by this binding, such as change_stuatus_ll, lose
        // their listener here and nowhere else. Each stored view is dereferenced without a null
        // check, which is valid because the constructor either assigned all fifteen or threw.
        hintLlClick.setOnClickListener(null);
        hintLlClick = null;
        prjJumpLlClick.setOnClickListener(null);
        prjJumpLlClick = null;
        prjMoreLlClick.setOnClickListener(null);
        prjMoreLlClick = null;
        prjEditIvClick.setOnClickListener(null);
        prjEditIvClick = null;
        prjExpLlClick.setOnClickListener(null);
        prjExpLlClick = null;
        jobAuthJumpLlClick.setOnClickListener(null);
        jobAuthJumpLlClick = null;
        authEditIvClick.setOnClickListener(null);
        authEditIvClick = null;
        jobAuthMoreLlClick.setOnClickListener(null);
        jobAuthMoreLlClick = null;
        imLlClick.setOnClickListener(null);
        imLlClick = null;
        callLlClick.setOnClickListener(null);
        callLlClick = null;
        changeStuatusLlClick.setOnClickListener(null);
        changeStuatusLlClick = null;
        infoJumpLlClick.setOnClickListener(null);
        infoJumpLlClick = null;
        infoCallLlClick.setOnClickListener(null);
        infoCallLlClick = null;
        starCollectLlClick.setOnClickListener(null);
        starCollectLlClick = null;
        // Last of the fifteen listener removals. After this every click view field is null, and
        // the binding holds no view or activity references.
        shareLlClick.setOnClickListener(null);
        shareLlClick = null;
    }
}
