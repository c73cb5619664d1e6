/*
 * Connects WorkerManageActivity's view fields to views in its layout by ID and routes clicks on
 * the create-class and invite rows to onViewClicked. The one-argument constructor searches the
 * activity window's decor view. unbind clears every field and listener and may run only once.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class WorkerManageActivity_ViewBinding implements Unbinder {
    private WorkerManageActivity target;

    private View createClassView;
    private View inviteView;

    public WorkerManageActivity_ViewBinding(WorkerManageActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // binding or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public WorkerManageActivity_ViewBinding(WorkerManageActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the ID is missing or the view has another type, naming
        // the field in the message.
        target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
        target.queryLl = Utils.findRequiredViewAsType(source, R.id.query_ll, "field 'queryLl'", LinearLayout.class);
        target.queryBgLl = Utils.findRequiredViewAsType(source, R.id.query_bg_ll, "field 'queryBgLl'", FrameLayout.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.create_class_ll, "field 'createClassLl' and method 'onViewClicked'");
        target.createClassLl = Utils.castView(view, R.id.create_class_ll, "field 'createClassLl'", LinearLayout.class);
        // The raw view is kept so unbind can remove its click listener after the target's field is
        // cleared.
        createClassView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open
        // two guide dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a plain View, so no cast is checked.
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        view = Utils.findRequiredView(source, R.id.invite_ll, "field 'inviteLl' and method 'onViewClicked'");
        target.inviteLl = Utils.castView(view, R.id.invite_ll, "field 'inviteLl'", LinearLayout.class);
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.inviteMatteLl = Utils.findRequiredViewAsType(source, R.id.invite_matte_ll, "field 'inviteMatteLl'", LinearLayout.class);
        target.bottomFl = Utils.findRequiredViewAsType(source, R.id.bottom_fl, "field 'bottomFl'", LinearLayout.class);
        target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WorkerManageActivity target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.queryEt = null;
        target.queryLl = null;
        target.queryBgLl = null;
        target.contentRv = null;
        target.createClassLl = null;
        target.bottomLine = null;
        target.inviteLl = null;
        target.inviteMatteLl = null;
        target.bottomFl = null;
        target.pageLl = null;

        // Removing the listeners means the views no longer reach this binding or the activity
        // through them.
        createClassView.setOnClickListener(null);
        createClassView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}
