/*
 * Connects SealAcountsActivity's fields to the views in its layout, sends clicks on llStart, llEnd
 * and tvFengZhang to the activity's onViewClicked, and undoes all of this in unbind. The
 * constructor looks up each view under source and casts it to the field's type. The three view7f…
 * fields keep the clickable views so unbind can detach their listeners later. unbind may run only
 * once per instance.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SealAcountsActivity_ViewBinding implements Unbinder {
    private SealAcountsActivity target;

    /**
     * Kept only so unbind can remove the click listener from llStart; the next two fields do the
     * same for llEnd and tvFengZhang.
     */
    private View view7f090867;
    private View view7f090847;
    private View view7f090f9f;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups below throw.
     */
    public SealAcountsActivity_ViewBinding(SealAcountsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SealAcountsActivity_ViewBinding(final SealAcountsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class, and the quoted text names the field in that error.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
        target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
        // The lookup and the cast are split so one View reference serves the field, the listener
        // and the field kept for unbind.
        view = Utils.findRequiredView(source, R.id.llStart, "field 'llStart' and method 'onViewClicked'");
        target.llStart = Utils.castView(view, R.id.llStart, "field 'llStart'", LinearLayout.class);
        view7f090867 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
        // so one quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llEnd, "field 'llEnd' and method 'onViewClicked'");
        target.llEnd = Utils.castView(view, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
        view7f090847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dateStartTv = Utils.findRequiredViewAsType(source, R.id.date_start_tv, "field 'dateStartTv'", TextView.class);
        target.dateEndTv = Utils.findRequiredViewAsType(source, R.id.date_end_tv, "field 'dateEndTv'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvZhiChu = Utils.findRequiredViewAsType(source, R.id.tvZhiChu, "field 'tvZhiChu'", TextView.class);
        target.tvShouRu = Utils.findRequiredViewAsType(source, R.id.tvShouRu, "field 'tvShouRu'", TextView.class);
        target.rvOut = Utils.findRequiredViewAsType(source, R.id.rvOut, "field 'rvOut'", RecyclerView.class);
        target.rvIn = Utils.findRequiredViewAsType(source, R.id.rvIn, "field 'rvIn'", RecyclerView.class);
        // tvFengZhang has no field on the activity; only its listener is bound, so view7f090f9f is
        // the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.tvFengZhang, "method 'onViewClicked'");
        view7f090f9f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SealAcountsActivity target = this.target;
        // Because this.target is cleared on the first call, a second unbind throws here instead of
        // nulling everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.rg = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rb4 = null;
        target.llStart = null;
        target.llEnd = null;
        target.dateStartTv = null;
        target.dateEndTv = null;
        target.tvDate = null;
        target.tvZhiChu = null;
        target.tvShouRu = null;
        target.rvOut = null;
        target.rvIn = null;

        // Each anonymous listener holds the activity, so removing the listeners stops the views
        // from keeping it reachable.
        view7f090867.setOnClickListener(null);
        view7f090867 = null;
        view7f090847.setOnClickListener(null);
        view7f090847 = null;
        view7f090f9f.setOnClickListener(null);
        view7f090f9f = null;
    }
}
