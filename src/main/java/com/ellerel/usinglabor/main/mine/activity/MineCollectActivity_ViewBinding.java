/*
 * Looks up MineCollectActivity's tab container, pager and page container by id, from the decor
 * view or a given root, and stores them in the activity's fields. unbind nulls those fields and
 * throws if it is called a second time. No click listeners are set here, because the activity
 * wires its own tabs.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class MineCollectActivity_ViewBinding implements Unbinder {
    private MineCollectActivity target;

    public MineCollectActivity_ViewBinding(MineCollectActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public MineCollectActivity_ViewBinding(MineCollectActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
        target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineCollectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLl = null;
        target.contentVp = null;
        target.pageLl = null;
    }
}
