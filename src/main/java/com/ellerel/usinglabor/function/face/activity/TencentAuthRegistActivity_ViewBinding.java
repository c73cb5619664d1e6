/*
 * Binds the views of TencentAuthRegistActivity's layout to the activity's fields and sends clicks
 * on seven views to its single onViewClicked handler. The one-argument constructor uses the
 * window's decor view as the lookup root, and the two-argument constructor does every lookup,
 * where a missing view or one of the wrong type makes ButterKnife's Utils throw. Views that got a
 * listener are also kept here so unbind can detach them. unbind may run only once; after it the
 * activity's bound fields are null.
 */
package com.ellerel.usinglabor.function.face.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

//腾讯认证信息录入页面
public class TencentAuthRegistActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as cleared, which unbind checks to reject
     * a second call.
     */
    private TencentAuthRegistActivity target;

    /**
     * Views with a click listener are stored separately, because lookExampleTv and privacyTv have
     * no activity field and unbind still has to remove their listeners.
     */
    private View inputIdTvView;
    private View idcardHeadIvView;
    private View idcardEmblemIvView;
    private View selectedIvView;
    private View submitTvView;
    private View lookExampleTvView;
    private View privacyTvView;

    public TencentAuthRegistActivity_ViewBinding(TencentAuthRegistActivity target) {
        // Lookups run against the decor view, so the activity's layout must already be set or the
        // required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    public TencentAuthRegistActivity_ViewBinding(final TencentAuthRegistActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing or
        // the cast fails.
        view = Utils.findRequiredView(source, R.id.input_id_tv, "field 'inputIdTv' and method 'onViewClicked'");
        target.inputIdTv = Utils.castView(view, R.id.input_id_tv, "field 'inputIdTv'", TextView.class);
        inputIdTvView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // reset, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, and the activity tells the views apart
                // only by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.idcard_head_iv, "field 'idcardHeadIv' and method 'onViewClicked'");
        target.idcardHeadIv = Utils.castView(view, R.id.idcard_head_iv, "field 'idcardHeadIv'", ImageView.class);
        idcardHeadIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one step, with no listener and no entry among
        // the stored views.
        target.idcardHeadTv = Utils.findRequiredViewAsType(source, R.id.idcard_head_tv, "field 'idcardHeadTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.idcard_emblem_iv, "field 'idcardEmblemIv' and method 'onViewClicked'");
        target.idcardEmblemIv = Utils.castView(view, R.id.idcard_emblem_iv, "field 'idcardEmblemIv'", ImageView.class);
        idcardEmblemIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idcardEmblemLl = Utils.findRequiredViewAsType(source, R.id.idcard_emblem_ll, "field 'idcardEmblemLl'", LinearLayout.class);
        target.avatarLl = Utils.findRequiredViewAsType(source, R.id.avatar_ll, "field 'avatarLl'", LinearLayout.class);
        target.avatarHintLl = Utils.findRequiredViewAsType(source, R.id.avatar_hint_ll, "field 'avatarHintLl'", LinearLayout.class);
        // Bound as a plain View, so no cast takes place.
        target.avatarLineV = Utils.findRequiredView(source, R.id.avatar_line_v, "field 'avatarLineV'");
        view = Utils.findRequiredView(source, R.id.selected_iv, "field 'selectedIv' and method 'onViewClicked'");
        target.selectedIv = Utils.castView(view, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
        selectedIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only binding: the activity has no field for this view, so only the listener and
        // the stored reference exist.
        view = Utils.findRequiredView(source, R.id.look_example_tv, "method 'onViewClicked'");
        lookExampleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onViewClicked'");
        privacyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before target is cleared so the activity's fields can still be nulled
        // after the guard.
        TencentAuthRegistActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The activity must not use these fields after unbind, since each is set to null.
            activity.inputIdTv = null;
            activity.idcardHeadIv = null;
            activity.idcardHeadTv = null;
            activity.idcardEmblemIv = null;
            activity.idcardEmblemLl = null;
            activity.avatarLl = null;
            activity.avatarHintLl = null;
            activity.avatarLineV = null;
            activity.selectedIv = null;
            activity.submitTv = null;
            // Listeners are removed before the references are dropped because each anonymous
            // listener captures target, and a view that outlived the binding would otherwise keep
            // the activity reachable.
            this.inputIdTvView.setOnClickListener(null);
            this.inputIdTvView = null;
            this.idcardHeadIvView.setOnClickListener(null);
            this.idcardHeadIvView = null;
            this.idcardEmblemIvView.setOnClickListener(null);
            this.idcardEmblemIvView = null;
            this.selectedIvView.setOnClickListener(null);
            this.selectedIvView = null;
            this.submitTvView.setOnClickListener(null);
            this.submitTvView = null;
            this.lookExampleTvView.setOnClickListener(null);
            this.lookExampleTvView = null;
            this.privacyTvView.setOnClickListener(null);
            this.privacyTvView = null;
        }
    }
}
