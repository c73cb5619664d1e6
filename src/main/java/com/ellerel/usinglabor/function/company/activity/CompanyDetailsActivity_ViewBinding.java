/*
 * Connects CompanyDetailsActivity's view fields and click handler to a layout. The constructor
 * looks up each id in the source view, casts it to the field's type and stores it on the activity.
 * license_iv and change_tv also get click listeners that forward to onViewClicked, and those two
 * views are kept in fields so unbind can detach the listeners. unbind clears every reference and
 * may run only once.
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

public class CompanyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind sees null and throws.
     */
    private CompanyDetailsActivity target;

    private View view7f090810;
    private View view7f0902ed;

    public CompanyDetailsActivity_ViewBinding(CompanyDetailsActivity target) {
        // Binds against the window's decor view, so the layout must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyDetailsActivity_ViewBinding(final CompanyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing or has the wrong type, naming the
        // field in the message, so a layout mismatch shows up at bind time rather than as a later
        // null.
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.companyNameLl = Utils.findRequiredViewAsType(source, R.id.company_name_ll, "field 'companyNameLl'", LinearLayout.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
        target.companyCodeV = Utils.findRequiredView(source, R.id.company_code_v, "field 'companyCodeV'");
        target.companyCodeLl = Utils.findRequiredViewAsType(source, R.id.company_code_ll, "field 'companyCodeLl'", LinearLayout.class);
        // The description names both the field and the method, so one error message covers both
        // uses of this view.
        view = Utils.findRequiredView(source, R.id.license_iv, "field 'licenseIv' and method 'onViewClicked'");
        target.licenseIv = Utils.castView(view, R.id.license_iv, "field 'licenseIv'", ImageView.class);
        // Kept so unbind can remove this listener.
        view7f090810 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before passing
        // one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.licenseLl = Utils.findRequiredViewAsType(source, R.id.license_ll, "field 'licenseLl'", LinearLayout.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
        target.levelLl = Utils.findRequiredViewAsType(source, R.id.level_ll, "field 'levelLl'", LinearLayout.class);
        target.ceoTv = Utils.findRequiredViewAsType(source, R.id.ceo_tv, "field 'ceoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'onViewClicked'");
        target.changeTv = Utils.castView(view, R.id.change_tv, "field 'changeTv'", TextView.class);
        view7f0902ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the exception above.
        this.target = null;

        target.typeNameTv = null;
        target.nameTv = null;
        target.companyNameLl = null;
        target.codeTv = null;
        target.companyCodeV = null;
        target.companyCodeLl = null;
        target.licenseIv = null;
        target.licenseLl = null;
        target.levelTv = null;
        target.levelLl = null;
        target.ceoTv = null;
        target.changeTv = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which
        // reference the activity.
        view7f090810.setOnClickListener(null);
        view7f090810 = null;
        view7f0902ed.setOnClickListener(null);
        view7f0902ed = null;
    }
}
