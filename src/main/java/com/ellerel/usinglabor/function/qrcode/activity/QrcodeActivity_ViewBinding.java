/*
 * Wires the views of QrcodeActivity to its @BindView fields. The constructor looks up each view by
 * id under a root view and assigns it to the matching field. unbind sets every one of those fields
 * back to null and drops the target reference. A second unbind therefore throws instead of running
 * again, and fields must not be used after unbind.
 */
package com.ellerel.usinglabor.function.qrcode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; the null is what marks the binding as already cleared.
     */
    private QrcodeActivity target;

    public QrcodeActivity_ViewBinding(QrcodeActivity target) {
        // Without an explicit root, the activity's window decor view is searched, so this must run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public QrcodeActivity_ViewBinding(QrcodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing under source or the view is not of
        // the given class. The quoted field name goes into that error message.
        target.leaderLl = Utils.findRequiredViewAsType(source, R.id.leader_ll, "field 'leaderLl'", LinearLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
        target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
        target.projectLocationTv = Utils.findRequiredViewAsType(source, R.id.project_location_tv, "field 'projectLocationTv'", TextView.class);
        target.projectTimeTv = Utils.findRequiredViewAsType(source, R.id.project_time_tv, "field 'projectTimeTv'", TextView.class);
        target.projectCardLl = Utils.findRequiredViewAsType(source, R.id.project_card_ll, "field 'projectCardLl'", LinearLayout.class);
        target.spave = Utils.findRequiredViewAsType(source, R.id.spave, "field 'spave'", Space.class);
        target.prjNameTv = Utils.findRequiredViewAsType(source, R.id.prj_name_tv, "field 'prjNameTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.qrcodeTopSpace = Utils.findRequiredViewAsType(source, R.id.qrcode_top_space, "field 'qrcodeTopSpace'", Space.class);
        target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcodeIv'", ImageView.class);
        target.qrcodeDownSpace = Utils.findRequiredViewAsType(source, R.id.qrcode_down_space, "field 'qrcodeDownSpace'", Space.class);
        target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.userLl = Utils.findRequiredViewAsType(source, R.id.user_ll, "field 'userLl'", LinearLayout.class);
        target.qrcodeCardLl = Utils.findRequiredViewAsType(source, R.id.qrcode_card_ll, "field 'qrcodeCardLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QrcodeActivity target = this.target;
        // Copying target to a local before clearing it lets the fields below still be nulled,
        // while the null check makes a second call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leaderLl = null;
        target.headIv = null;
        target.nameTv = null;
        target.projectNameTv = null;
        target.classNameTv = null;
        target.projectLocationTv = null;
        target.projectTimeTv = null;
        target.projectCardLl = null;
        target.spave = null;
        target.prjNameTv = null;
        target.countTv = null;
        target.qrcodeTopSpace = null;
        target.qrcodeIv = null;
        target.qrcodeDownSpace = null;
        target.userHeadIv = null;
        target.userNameTv = null;
        target.userLl = null;
        target.qrcodeCardLl = null;

    }
}
