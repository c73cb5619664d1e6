/*
 * Binds ImproveIdCardActivity's five view fields and routes clicks on the front image, the back
 * image and the submit view to the activity's onViewClicked. It passes the clicked view so the
 * activity can switch on its id. The three clickable views are also kept in fields of this binding
 * so unbind can remove their listeners. unbind nulls the activity's fields and throws if it is
 * called a second time.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class ImproveIdCardActivity_ViewBinding implements Unbinder {
    private ImproveIdCardActivity target;

    private View headIvView;
    private View emblemIvView;
    private View submitView;

    public ImproveIdCardActivity_ViewBinding(ImproveIdCardActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ImproveIdCardActivity_ViewBinding(final ImproveIdCardActivity target, View source) {
        this.target = target;

        View view;
        // For each clickable view, the view is found once and then cast into the field. The field
        // and the listener therefore refer to the same instance.
        view = Utils.findRequiredView(source, R.id.idcard_head_iv, "field 'idcardHeadIv' and method 'onViewClicked'");
        target.idcardHeadIv = Utils.castView(view, R.id.idcard_head_iv, "field 'idcardHeadIv'", ImageView.class);
        headIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes p0, the clicked view, because the activity tells the three sources apart
                // by view.getId().
                target.onViewClicked(p0);
            }
        });
        target.idcardHeadTv = Utils.findRequiredViewAsType(source, R.id.idcard_head_tv, "field 'idcardHeadTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.idcard_emblem_iv, "field 'idcardEmblemIv' and method 'onViewClicked'");
        target.idcardEmblemIv = Utils.castView(view, R.id.idcard_emblem_iv, "field 'idcardEmblemIv'", ImageView.class);
        emblemIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idcardEmblemLl = Utils.findRequiredViewAsType(source, R.id.idcard_emblem_ll, "field 'idcardEmblemLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first so a repeated unbind throws. Then the activity's fields are
        // nulled, the listeners are removed from the three kept views, and those references are
        // dropped.
        ImproveIdCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.idcardHeadIv = null;
        target.idcardHeadTv = null;
        target.idcardEmblemIv = null;
        target.idcardEmblemLl = null;
        target.submitTv = null;

        headIvView.setOnClickListener(null);
        headIvView = null;
        emblemIvView.setOnClickListener(null);
        emblemIvView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
