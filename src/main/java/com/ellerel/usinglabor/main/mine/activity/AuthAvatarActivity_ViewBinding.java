/*
 * Butter Knife view binding for AuthAvatarActivity. The constructor finds each required view in
 * the given root, writes it into the activity's package-visible fields, and routes clicks on five
 * views (avatar image, example text, submit, agreement icon, privacy text) to onViewClicked. It
 * keeps the clickable views in its own fields so that unbind can detach their listeners and null
 * every bound field. unbind may run only once per binding.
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

public class AuthAvatarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a later unbind call uses this to detect that the bindings are already
     * cleared.
     */
    private AuthAvatarActivity target;

    /**
     * These fields keep the five clickable views so that unbind can remove their listeners.
     */
    private View view7f090643;
    private View view7f0908bb;
    private View view7f090e1f;
    private View view7f090d22;
    private View view7f090b2a;

    public AuthAvatarActivity_ViewBinding(AuthAvatarActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public AuthAvatarActivity_ViewBinding(final AuthAvatarActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the description string if the id is absent
        // from the layout or is not a LinearLayout.
        target.captureHintLl = Utils.findRequiredViewAsType(source, R.id.capture_hint_ll, "field 'captureHintLl'", LinearLayout.class);
        // Finding the view and casting it are separate steps so the same instance can be kept for
        // both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.idcard_avatar_iv, "field 'idcardAvatarIv' and method 'onViewClicked'");
        target.idcardAvatarIv = Utils.castView(view, R.id.idcard_avatar_iv, "field 'idcardAvatarIv'", ImageView.class);
        view7f090643 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so double taps
        // reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);
            }
        });
        target.auditLl = Utils.findRequiredViewAsType(source, R.id.audit_ll, "field 'auditLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.look_example_tv, "field 'lookExampleTv' and method 'onViewClicked'");
        target.lookExampleTv = Utils.castView(view, R.id.look_example_tv, "field 'lookExampleTv'", TextView.class);
        view7f0908bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        view7f090e1f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selected_iv, "field 'selectedIv' and method 'onViewClicked'");
        target.selectedIv = Utils.castView(view, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
        view7f090d22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);
            }
        });
        target.selectedTv = Utils.findRequiredViewAsType(source, R.id.selected_tv, "field 'selectedTv'", TextView.class);
        target.privacyLl = Utils.findRequiredViewAsType(source, R.id.privacy_ll, "field 'privacyLl'", LinearLayout.class);
        target.captureLl = Utils.findRequiredViewAsType(source, R.id.capture_ll, "field 'captureLl'", LinearLayout.class);
        // privacy_tv has no field on the activity; it is looked up only so its clicks reach
        // onViewClicked.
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
        AuthAvatarActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.captureHintLl = null;
        target.idcardAvatarIv = null;
        target.auditLl = null;
        target.lookExampleTv = null;
        target.submitTv = null;
        target.selectedIv = null;
        target.selectedTv = null;
        target.privacyLl = null;
        target.captureLl = null;

        // Removing each listener drops the click handler's reference to the activity before the
        // stored views are released.
        view7f090643.setOnClickListener(null);
        view7f090643 = null;
        view7f0908bb.setOnClickListener(null);
        view7f0908bb = null;
        view7f090e1f.setOnClickListener(null);
        view7f090e1f = null;
        view7f090d22.setOnClickListener(null);
        view7f090d22 = null;
        view7f090b2a.setOnClickListener(null);
        view7f090b2a = null;
    }
}
