/*
 * Binds and releases the four views that MySubpackageFragment declares with @BindView. The
 * constructor looks each id up in the source view and assigns it to the fragment's field, and
 * unbind sets those fields back to null.
 */
package com.ellerel.usinglabor.function.subprj.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class MySubpackageFragment_ViewBinding implements Unbinder {
    private MySubpackageFragment target;

    public MySubpackageFragment_ViewBinding(MySubpackageFragment target, View source) {
        this.target = target;

        // Each lookup is required. The quoted field name labels the error raised when the id is
        // absent or of another view type.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
        target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MySubpackageFragment target = this.target;
        // Bindings can be cleared only once; a second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;
        target.tabLl = null;
        target.contentRv = null;
        target.easylayout = null;
    }
}
