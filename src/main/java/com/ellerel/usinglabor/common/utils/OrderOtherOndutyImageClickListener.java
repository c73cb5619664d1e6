/*
 * Forwards a click to DialogUtils._lambda$showOrderOtherOnduty$64 with an image view, data list,
 * start and end text views, edit text and anchor view captured at construction. Unlike the other
 * order-onduty listeners, it carries no Context or ProjectSigninRuleBean.
 */
package com.ellerel.usinglabor.common.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.common.ui.MYEditText;

import java.util.List;

public final class OrderOtherOndutyImageClickListener implements View.OnClickListener {
    private final ImageView imageView;

    private final List dataList;

    private final TextView startView;

    private final TextView endView;

    private final MYEditText editText;

    private final View anchorView;

    /**
     * The image view comes first here but second to last in OrderOtherOndutyClickListener; each
     * class follows its own static method's parameter order.
     */
    public OrderOtherOndutyImageClickListener(ImageView imageView, List dataList, TextView startView, TextView endView, MYEditText editText, View anchorView) {
        this.imageView = imageView;
        this.dataList = dataList;
        this.startView = startView;
        this.endView = endView;
        this.editText = editText;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils._lambda$showOrderOtherOnduty$64(this.imageView, this.dataList, this.startView, this.endView, this.editText, this.anchorView, view);
    }
}
