/*
 * Looks up the required content_vp ViewPager2 and stores it on the activity, using the window's
 * decor view as the root when only the activity is passed. unbind clears that field and the
 * target, so a second call throws.
 */
package com.ellerel.usinglabor.function.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class RecruitPublishActivity_ViewBinding implements Unbinder {
    private RecruitPublishActivity target;

    @UiThread
    public RecruitPublishActivity_ViewBinding(RecruitPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitPublishActivity_ViewBinding(RecruitPublishActivity target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks content_vp or it is not a ViewPager2.
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentVp = null;
    }
}
