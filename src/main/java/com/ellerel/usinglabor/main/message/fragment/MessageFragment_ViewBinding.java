package com.ellerel.usinglabor.main.message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    private View focusTvView;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        target.focusLl = Utils.findRequiredViewAsType(source, R.id.focus_ll, "field 'focusLl'", LinearLayout.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
        focusTvView = Utils.findRequiredView(source, R.id.focus_tv, "method 'onViewClicked'");
        focusTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.focusLl = null;
        target.contentRv = null;
        target.easylayout = null;

        focusTvView.setOnClickListener(null);
        focusTvView = null;
    }
}
