/*
 * Builds the wait dialog entirely in code, with no layout file. A vertical LinearLayout holds a
 * 40dp spinner and a white message line. It is wrapped in an untitled Dialog whose window is
 * cleared, so only the card is visible.
 */
package com.ellerel.usinglabor.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The wait dialog: a spinner over an optional message on a dark rounded card. The caller sets
 * cancelable and shows it.
 */
public class MyLoadingDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        // The padding is 16dp top and bottom and doubled to 32dp at the sides, so the card is
        // wider than it is tall.
        int padding = ScreenUtil.dip2px(16);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding * 2, padding, padding * 2, padding);
        layout.setMinimumWidth(ScreenUtil.dip2px(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(ScreenUtil.dip2px(8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40)));

        TextView tipTv = new TextView(context);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setTextSize(14);
        tipTv.setGravity(Gravity.CENTER);
        tipTv.setText(msg);
        // GONE also drops the text's 10dp top margin, so without a message the spinner sits
        // centred in the card.
        tipTv.setVisibility(TextUtils.isEmpty(msg) ? android.view.View.GONE : android.view.View.VISIBLE);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = ScreenUtil.dip2px(10);
        layout.addView(tipTv, tipParams);

        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because window features can't be requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded card visible. Zero dim keeps
            // the screen behind from darkening.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return dialog;
    }
}
