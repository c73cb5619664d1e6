/*
 * Connects HomeFragment's annotated views and click handler. The constructor looks up three views
 * in the root, assigns them to the fragment, and hooks go_top_iv and scan_ll to onViewClicked
 * through debouncing listeners. unbind reverses this by nulling the fields and removing both
 * listeners; a second unbind throws IllegalStateException.
 */
package com.ellerel.usinglabor.main.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View view7f0905bf;
    private View view7f090ce9;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the exception thrown when a required view is missing
        // or of the wrong type.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.go_top_iv, "field 'goTopIv' and method 'onViewClicked'");
        target.goTopIv = Utils.castView(view, R.id.go_top_iv, "field 'goTopIv'", ImageView.class);
        view7f0905bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // scan_ll has no field on the fragment, only the click listener.
        view = Utils.findRequiredView(source, R.id.scan_ll, "method 'onViewClicked'");
        view7f090ce9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.contentRv = null;
        target.easylayout = null;
        target.goTopIv = null;

        view7f0905bf.setOnClickListener(null);
        view7f0905bf = null;
        view7f090ce9.setOnClickListener(null);
        view7f090ce9 = null;
    }
}
