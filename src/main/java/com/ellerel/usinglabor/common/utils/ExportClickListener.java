/*
 * Captures the export dialog's context, title, date range, option array and a TextView, and passes
 * them with the clicked view to DialogUtils._lambda$showExport$201 on each click.
 */
package com.ellerel.usinglabor.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class ExportClickListener implements View.OnClickListener {
    private final Context context;

    private final String title;

    private final String startDate;

    private final String endDate;

    /**
     * The array reference is stored as given, so edits to its elements after construction show up
     * on the next click.
     */
    private final String[] options;

    private final TextView textView;

    public ExportClickListener(Context context, String title, String startDate, String endDate, String[] options, TextView textView) {
        this.context = context;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.options = options;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils._lambda$showExport$201(this.context, this.title, this.startDate, this.endDate, this.options, this.textView,  view);
    }
}
