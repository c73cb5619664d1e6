/*
 * Binds CostTypeActivity's annotated view fields by looking each id up in a source view, by
 * default the window's decor view, and casting it to the field's type, so a missing or mistyped
 * view fails at bind time. unbind clears the same fields and drops the target reference.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class CostTypeActivity_ViewBinding implements Unbinder {
    private CostTypeActivity target;

    public CostTypeActivity_ViewBinding(CostTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CostTypeActivity_ViewBinding(CostTypeActivity target, View source) {
        this.target = target;

        target.tabTopLl = Utils.findRequiredViewAsType(source, R.id.tab_top_ll, "field 'tabTopLl'", LinearLayout.class);
        target.pickProjectLl = Utils.findRequiredViewAsType(source, R.id.pick_project_ll, "field 'pickProjectLl'", LinearLayout.class);
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CostTypeActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTopLl = null;
        target.pickProjectLl = null;
        target.projectNameTv = null;
        target.contentRv = null;
        target.easylayout = null;
    }
}
