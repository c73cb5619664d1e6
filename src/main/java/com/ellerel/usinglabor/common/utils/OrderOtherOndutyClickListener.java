/*
 * Hands a click to DialogUtils._lambda$showOrderOtherOnduty$66 with a data list, context, sign-in
 * rule bean, start and end text views, edit text, image view and anchor view, all fixed at
 * construction. OrderOtherOndutyImageClickListener and OrderOtherOndutyWithFlagClickListener call
 * the $64 and $71 variants with a smaller and a larger set of these same values.
 */
package com.ellerel.usinglabor.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.common.bean.newbean.ProjectSigninRuleBean;
import com.ellerel.usinglabor.common.ui.MYEditText;

import java.util.List;

public final class OrderOtherOndutyClickListener implements View.OnClickListener {
    private final List dataList;

    private final Context context;

    private final ProjectSigninRuleBean bean;

    private final TextView startView;

    private final TextView endView;

    private final MYEditText editText;

    private final ImageView imageView;

    /**
     * Held apart from the clicked view, which onClick receives separately as the last argument.
     */
    private final View anchorView;

    public OrderOtherOndutyClickListener(List dataList, Context context, ProjectSigninRuleBean bean, TextView startView, TextView endView, MYEditText editText, ImageView imageView, View anchorView) {
        this.dataList = dataList;
        this.context = context;
        this.bean = bean;
        this.startView = startView;
        this.endView = endView;
        this.editText = editText;
        this.imageView = imageView;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils._lambda$showOrderOtherOnduty$66(this.dataList, this.context, this.bean, this.startView, this.endView, this.editText, this.imageView, this.anchorView, view);
    }
}
