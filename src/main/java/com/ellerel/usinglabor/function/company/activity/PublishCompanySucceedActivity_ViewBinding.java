/*
 * Connects PublishCompanySucceedActivity's fields to its layout views and forwards taps on the
 * license image, the add row and the enter button to onViewClicked. The add row and the enter
 * button have no fields on the activity, so only their views and listeners are kept here. unbind
 * clears the fields and removes the three listeners, and may be called only once.
 */
package com.ellerel.usinglabor.function.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PublishCompanySucceedActivity_ViewBinding implements Unbinder {
    private PublishCompanySucceedActivity target;

    /**
     * Held only so unbind can detach each listener.
     */
    private View licenseIvView;
    private View addLlView;
    private View enterTvView;

    public PublishCompanySucceedActivity_ViewBinding(PublishCompanySucceedActivity target) {
        // Looks up ids in the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PublishCompanySucceedActivity_ViewBinding(final PublishCompanySucceedActivity target, View source) {
        this.target = target;

        View view;
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.companyNameLl = Utils.findRequiredViewAsType(source, R.id.company_name_ll, "field 'companyNameLl'", LinearLayout.class);
        // The license image is both a field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.license_iv, "field 'licenseIv' and method 'onViewClicked'");
        target.licenseIv = Utils.castView(view, R.id.license_iv, "field 'licenseIv'", ImageView.class);
        licenseIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.licenseLl = Utils.findRequiredViewAsType(source, R.id.license_ll, "field 'licenseLl'", LinearLayout.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
        target.levelLl = Utils.findRequiredViewAsType(source, R.id.level_ll, "field 'levelLl'", LinearLayout.class);
        // Looked up only to attach the listener; a missing id still fails here because the view is
        // required.
        view = Utils.findRequiredView(source, R.id.add_ll, "method 'onViewClicked'");
        addLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.enter_tv, "method 'onViewClicked'");
        enterTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PublishCompanySucceedActivity target = this.target;
        // Throws on a second call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeNameTv = null;
        target.nameTv = null;
        target.companyNameLl = null;
        target.licenseIv = null;
        target.licenseLl = null;
        target.levelTv = null;
        target.levelLl = null;

        licenseIvView.setOnClickListener(null);
        licenseIvView = null;
        addLlView.setOnClickListener(null);
        addLlView = null;
        enterTvView.setOnClickListener(null);
        enterTvView = null;
    }
}
