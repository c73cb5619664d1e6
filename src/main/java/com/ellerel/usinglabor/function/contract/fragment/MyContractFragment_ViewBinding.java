package com.ellerel.usinglabor.function.contract.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

/**
 * Links the fragment's four view fields to the views with matching ids inside the given root view,
 * each cast to its declared type, and releases them in unbind. The hidden header and tab views
 * must still exist in the layout.
 */
public class MyContractFragment_ViewBinding implements Unbinder {
    private MyContractFragment target;

    public MyContractFragment_ViewBinding(MyContractFragment target, View source) {
        this.target = target;

        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
        target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyContractFragment target = this.target;
        // Throws on a second call, because the first call has already cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;
        target.tabLl = null;
        target.contentRv = null;
        target.easylayout = null;
    }
}
