/*
 * Forwards a click to DialogUtils._lambda$showOrderOtherOnduty$71 with the same values
 * OrderOtherOndutyClickListener carries, plus a boolean flag placed second. All fields are final,
 * so the flag and every view reference stay as they were when the listener was built. Each click
 * sends identical arguments apart from the clicked view.
 */
package com.ellerel.usinglabor.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.common.bean.newbean.ProjectSigninRuleBean;
import com.ellerel.usinglabor.common.ui.MYEditText;

import java.util.List;

public final class OrderOtherOndutyWithFlagClickListener implements View.OnClickListener {
    private final List dataList;

    /**
     * Fixed per listener instance, so a different flag value needs a new listener rather than a
     * change to this one.
     */
    private final boolean flag;

    private final Context context;

    private final ProjectSigninRuleBean projectSigninRuleBean;

    private final TextView startView;

    private final TextView endView;

    private final MYEditText editText;

    private final ImageView imageView;

    private final View anchorView;

    public OrderOtherOndutyWithFlagClickListener(List dataList, boolean flag, Context context, ProjectSigninRuleBean projectSigninRuleBean, TextView startView, TextView endView, MYEditText editText, ImageView imageView, View anchorView) {
        this.dataList = dataList;
        this.flag = flag;
        this.context = context;
        this.projectSigninRuleBean = projectSigninRuleBean;
        this.startView = startView;
        this.endView = endView;
        this.editText = editText;
        this.imageView = imageView;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils._lambda$showOrderOtherOnduty$71(this.dataList, this.flag, this.context, this.projectSigninRuleBean, this.startView, this.endView, this.editText, this.imageView, this.anchorView, view);
    }
}
