/*
 * Binds the activity's page_ll field and routes clicks on continue_tv and share_tv to the one
 * onViewClicked method, each through a debouncing listener. When only the activity is passed, the
 * window's decor view is the lookup root. unbind clears the field and the target, and detaches
 * both listeners.
 */
package com.ellerel.usinglabor.function.recruit.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class RecruitPublishShareActivity_ViewBinding implements Unbinder {
    private RecruitPublishShareActivity target;

    /**
     * Kept so unbind can remove the continue_tv listener.
     */
    private View view7f0903a9;

    /**
     * Kept so unbind can remove the share_tv listener.
     */
    private View view7f090d41;

    @UiThread
    public RecruitPublishShareActivity_ViewBinding(RecruitPublishShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitPublishShareActivity_ViewBinding(final RecruitPublishShareActivity target, View source) {
        this.target = target;

        View view;
        target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
        // findRequiredView throws if continue_tv is missing, so a layout without the button fails
        // at bind time.
        view = Utils.findRequiredView(source, R.id.continue_tv, "method 'onViewClicked'");
        view7f0903a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because onViewClicked picks the action by its
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
        view7f090d41 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitPublishShareActivity target = this.target;
        // The target is nulled below, so unbinding twice ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageLl = null;

        view7f0903a9.setOnClickListener(null);
        view7f0903a9 = null;
        view7f090d41.setOnClickListener(null);
        view7f090d41 = null;
    }
}
