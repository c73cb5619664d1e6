/*
 * Butter Knife binding for CompanyAddProjectActivity. The constructor looks up four views by id
 * and assigns them to the activity's annotated fields; findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind clears those fields again. Binding has to happen before
 * the activity's init code uses queryEt, linkRv or easylayout.
 */
package com.ellerel.usinglabor.function.companymenu.project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class CompanyAddProjectActivity_ViewBinding implements Unbinder {
    private CompanyAddProjectActivity target;

    @UiThread
    public CompanyAddProjectActivity_ViewBinding(CompanyAddProjectActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyAddProjectActivity_ViewBinding(CompanyAddProjectActivity target, View source) {
        this.target = target;

        target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
        target.queryLl = Utils.findRequiredViewAsType(source, R.id.query_ll, "field 'queryLl'", LinearLayout.class);
        target.linkRv = Utils.findRequiredViewAsType(source, R.id.link_rv, "field 'linkRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyAddProjectActivity target = this.target;
        // A second unbind fails here, because the target reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding cannot be reused even though the
        // activity object is still held locally.
        this.target = null;

        target.queryEt = null;
        target.queryLl = null;
        target.linkRv = null;
        target.easylayout = null;
    }
}
