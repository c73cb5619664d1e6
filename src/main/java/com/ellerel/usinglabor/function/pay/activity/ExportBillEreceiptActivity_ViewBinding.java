/*
 * Connects ExportBillEreceiptActivity's annotated fields and click handler to a view tree and
 * later clears them. The one-argument constructor uses the activity window's decor view as the
 * root. The other constructor looks up each view by id, casts it to its field type, and sends
 * clicks on llChooseAll and tvDownloadAll to target.onViewClicked through debouncing listeners.
 * unbind undoes all of this.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;

public class ExportBillEreceiptActivity_ViewBinding implements Unbinder {
    private ExportBillEreceiptActivity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f090841;
    private View view7f090f9d;

    public ExportBillEreceiptActivity_ViewBinding(ExportBillEreceiptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExportBillEreceiptActivity_ViewBinding(final ExportBillEreceiptActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when a required view is
        // missing or has the wrong type.
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
        target.paidTotalTv = Utils.findRequiredViewAsType(source, R.id.paid_total_tv, "field 'paidTotalTv'", TextView.class);
        target.unpayTotalTv = Utils.findRequiredViewAsType(source, R.id.unpay_total_tv, "field 'unpayTotalTv'", TextView.class);
        target.exportRv = Utils.findRequiredViewAsType(source, R.id.export_rv, "field 'exportRv'", MYRecyclerView.class);
        target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.ivChooseAll, "field 'ivChooseAll'", ImageView.class);
        target.tvChooseAll = Utils.findRequiredViewAsType(source, R.id.tvChooseAll, "field 'tvChooseAll'", TextView.class);
        target.tvChooseCount = Utils.findRequiredViewAsType(source, R.id.tvChooseCount, "field 'tvChooseCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llChooseAll, "method 'onViewClicked'");
        view7f090841 = view;
        // The clicked view is passed through so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDownloadAll, "method 'onViewClicked'");
        view7f090f9d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ExportBillEreceiptActivity target = this.target;
        // target is nulled first, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payTv = null;
        target.paidTotalTv = null;
        target.unpayTotalTv = null;
        target.exportRv = null;
        target.ivChooseAll = null;
        target.tvChooseAll = null;
        target.tvChooseCount = null;

        // Removing the listeners stops the views from holding references back to the activity.
        view7f090841.setOnClickListener(null);
        view7f090841 = null;
        view7f090f9d.setOnClickListener(null);
        view7f090f9d = null;

    }
}
