/*
 * Binds MySubpackageActivity's tab container, pager and page container from a layout root, and
 * clears those fields again in unbind. No click listeners are set here, since the activity
 * registers its own in initTab.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MySubpackageActivity_ViewBinding implements Unbinder {
    private MySubpackageActivity target;

    public MySubpackageActivity_ViewBinding(MySubpackageActivity target) {
        // Defaults the root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MySubpackageActivity_ViewBinding(MySubpackageActivity target, View source) {
        this.target = target;

        target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
        target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MySubpackageActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLl = null;
        target.contentVp = null;
        target.pageLl = null;
    }
}
