/*
 * Connects the three NoticePublishActivity view fields to views in its layout and releases them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup is
 * required, so a missing id or a view of the wrong type fails at binding time. unbind clears
 * target before nulling the fields, so a second call throws IllegalStateException.
 */
package com.ellerel.usinglabor.function.notice.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class NoticePublishActivity_ViewBinding implements Unbinder {
    private NoticePublishActivity target;

    @UiThread
    public NoticePublishActivity_ViewBinding(NoticePublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticePublishActivity_ViewBinding(NoticePublishActivity target, View source) {
        this.target = target;

        // The quoted field name labels the error raised when the view is absent or has another
        // type.
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", MYEditText.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", MYEditText.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NoticePublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleEt = null;
        target.contentEt = null;
        target.contentRv = null;
    }
}
