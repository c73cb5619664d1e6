/*
 * Butter Knife view binding for AuthIDActivity. It finds eleven required views in the given root
 * and writes them into the activity's fields. It attaches a debounced click listener only to
 * privacy_tv, which has no field, and forwards clicks to onViewClicked. unbind clears the fields
 * and that listener and may run only once.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AuthIDActivity_ViewBinding implements Unbinder {
    private AuthIDActivity target;

    /**
     * Keeps the privacy_tv view so that unbind can detach its listener.
     */
    private View view7f090b2a;

    public AuthIDActivity_ViewBinding(AuthIDActivity target) {
        // The decor view is used as the root, so every id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public AuthIDActivity_ViewBinding(final AuthIDActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the layout lacks the id or the view
        // has a different type.
        target.captureHintLl = Utils.findRequiredViewAsType(source, R.id.capture_hint_ll, "field 'captureHintLl'", LinearLayout.class);
        target.idInfoLl = Utils.findRequiredViewAsType(source, R.id.id_info_ll, "field 'idInfoLl'", LinearLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
        target.idcardHeadTv = Utils.findRequiredViewAsType(source, R.id.idcard_head_tv, "field 'idcardHeadTv'", TextView.class);
        target.idcardHeadIv = Utils.findRequiredViewAsType(source, R.id.idcard_head_iv, "field 'idcardHeadIv'", ImageView.class);
        target.idcardEmblemTv = Utils.findRequiredViewAsType(source, R.id.idcard_emblem_tv, "field 'idcardEmblemTv'", TextView.class);
        target.idcardEmblemIv = Utils.findRequiredViewAsType(source, R.id.idcard_emblem_iv, "field 'idcardEmblemIv'", ImageView.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
        target.selectedLl = Utils.findRequiredViewAsType(source, R.id.selected_ll, "field 'selectedLl'", LinearLayout.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        // privacy_tv is looked up only to attach the click listener; its view is kept in
        // view7f090b2a and not assigned to the activity.
        view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onViewClicked'");
        view7f090b2a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthIDActivity target = this.target;
        // Throws on a second call, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.captureHintLl = null;
        target.idInfoLl = null;
        target.nameTv = null;
        target.idTv = null;
        target.idcardHeadTv = null;
        target.idcardHeadIv = null;
        target.idcardEmblemTv = null;
        target.idcardEmblemIv = null;
        target.submitTv = null;
        target.selectedLl = null;
        target.phoneTv = null;

        // Removing the listener stops the view from keeping a reference to the activity through
        // the click handler.
        view7f090b2a.setOnClickListener(null);
        view7f090b2a = null;
    }
}
