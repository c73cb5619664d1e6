/*
 * Connects PublishCompanyActivity's annotated fields to the views of its layout and routes clicks
 * back to it. The constructor looks up each view by id under the given root, casts it to the
 * field's type and stores it on the activity. Five of them, the two type choices, the level row,
 * the member row and the save button, also get a click listener that forwards to onViewClicked,
 * which tells them apart by view id. unbind reverses this once, clearing the fields and listeners
 * so the views no longer reference the activity.
 */
package com.ellerel.usinglabor.function.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PublishCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the bindings as released.
     */
    private PublishCompanyActivity target;

    /**
     * Clickable views are kept separately so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View type1TvView;
    private View type2TvView;
    private View levelLlView;
    private View ceoLlView;
    private View btTvView;

    public PublishCompanyActivity_ViewBinding(PublishCompanyActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public PublishCompanyActivity_ViewBinding(final PublishCompanyActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: ButterKnife fails with an exception naming the field and method when
        // the id is missing from the layout, instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.type1_tv, "field 'type1Tv' and method 'onViewClicked'");
        target.type1Tv = Utils.castView(view, R.id.type1_tv, "field 'type1Tv'", TextView.class);
        type1TvView = view;
        // The debouncing listener lets rapid repeated taps in the same frame reach onViewClicked
        // only once, which keeps a double tap on save from starting two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type2_tv, "field 'type2Tv' and method 'onViewClicked'");
        target.type2Tv = Utils.castView(view, R.id.type2_tv, "field 'type2Tv'", TextView.class);
        type2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
        target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", EditText.class);
        target.companyNameLl = Utils.findRequiredViewAsType(source, R.id.company_name_ll, "field 'companyNameLl'", LinearLayout.class);
        target.teamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'teamNameTv'", EditText.class);
        target.teamNameLl = Utils.findRequiredViewAsType(source, R.id.team_name_ll, "field 'teamNameLl'", LinearLayout.class);
        target.companyCodeTv = Utils.findRequiredViewAsType(source, R.id.company_code_tv, "field 'companyCodeTv'", EditText.class);
        // Bound as a plain View, so no cast is needed.
        target.companyCodeV = Utils.findRequiredView(source, R.id.company_code_v, "field 'companyCodeV'");
        target.companyCodeLl = Utils.findRequiredViewAsType(source, R.id.company_code_ll, "field 'companyCodeLl'", LinearLayout.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.level_ll, "field 'levelLl' and method 'onViewClicked'");
        target.levelLl = Utils.castView(view, R.id.level_ll, "field 'levelLl'", LinearLayout.class);
        levelLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
        target.imgLl = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'imgLl'", LinearLayout.class);
        target.ceoTitleTv = Utils.findRequiredViewAsType(source, R.id.ceo_title_tv, "field 'ceoTitleTv'", TextView.class);
        target.ceoTv = Utils.findRequiredViewAsType(source, R.id.ceo_tv, "field 'ceoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ceo_ll, "field 'ceoLl' and method 'onViewClicked'");
        target.ceoLl = Utils.castView(view, R.id.ceo_ll, "field 'ceoLl'", LinearLayout.class);
        ceoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_tv, "field 'btTv' and method 'onViewClicked'");
        target.btTv = Utils.castView(view, R.id.bt_tv, "field 'btTv'", TextView.class);
        btTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PublishCompanyActivity target = this.target;
        // A second call throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.type1Tv = null;
        target.type2Tv = null;
        target.typeLl = null;
        target.companyNameTv = null;
        target.companyNameLl = null;
        target.teamNameTv = null;
        target.teamNameLl = null;
        target.companyCodeTv = null;
        target.companyCodeV = null;
        target.companyCodeLl = null;
        target.levelTv = null;
        target.levelLl = null;
        target.imgRv = null;
        target.imgLl = null;
        target.ceoTitleTv = null;
        target.ceoTv = null;
        target.ceoLl = null;
        target.btTv = null;

        // Listeners are removed before the view references are dropped, so the views stop calling
        // into the activity.
        type1TvView.setOnClickListener(null);
        type1TvView = null;
        type2TvView.setOnClickListener(null);
        type2TvView = null;
        levelLlView.setOnClickListener(null);
        levelLlView = null;
        ceoLlView.setOnClickListener(null);
        ceoLlView = null;
        btTvView.setOnClickListener(null);
        btTvView = null;
    }
}
