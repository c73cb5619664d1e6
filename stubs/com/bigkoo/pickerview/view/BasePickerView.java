// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * A Dialog at the bottom of the screen holding a bar (cancel, title, confirm) over a row of
 * wheels. Cancel dismisses; confirm dismisses and reports through onConfirm.
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout container;
    protected final LinearLayout wheelRow;

    BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barButton("取消", pad);
        TextView title = barButton(options.titleText, pad);
        TextView confirm = barButton("确定", pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(bar);
        wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(wheelRow);

        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Dismisses the dialog before calling the cancel listener; Android-PickerView calls the
        // listener first and dismisses afterwards.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.cancelListener != null) options.cancelListener.onClick(v);
        });
        // Dismisses before reporting the selection through onConfirm, the reverse of
        // Android-PickerView, which reports first and then dismisses.
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm(v);
        });
    }

    private TextView barButton(String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A wheel styled from the options, added to the row with an optional label after it. */
    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setTextSize(options.textSizeContent);
        wheel.setDividerColor(options.dividerColor);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setAlphaGradient(options.isAlphaGradient);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            wheelRow.addView(labelView);
        }
        return wheel;
    }

    protected abstract void onConfirm(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Never null in this stub, since every picker is built around a Dialog; in Android-PickerView
     * it is null unless the picker was built with isDialog(true).
     */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's content (bar and wheels); its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
