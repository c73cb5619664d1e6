/*
 * Connects the bill-entry screen's fields to views found by id and sends clicks from fourteen
 * views to one handler, target.onViewClicked, passing the clicked view, so that handler has to
 * tell them apart by id. Views that are both read and clicked, such as the in/out, recorded yes/no
 * and pay-method choices, get a field plus a listener. Rows such as category, pay type, auditor,
 * date, again, confirm and recorded only get a listener. Each clicked view is also kept here so
 * unbind can remove its listener after clearing the target's fields.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class BillAddActivity_ViewBinding implements Unbinder {
    private BillAddActivity target;

    /**
     * One reference per clicked view, kept so unbind can detach listeners, including from the
     * seven views that have no bound field on the activity.
     */
    private View billOutTvView;
    private View billInTvView;
    private View recordedYTvView;
    private View recordedNTvView;
    private View payWxTvView;
    private View payAlipayTvView;
    private View payBankTvView;
    private View mangerCategoryTvView;
    private View payTypeLlView;
    private View auditorLlView;
    private View dateLlView;
    private View againTvView;
    private View confirmTvView;
    private View recordedLlView;

    public BillAddActivity_ViewBinding(BillAddActivity target) {
        // Uses the window's decor view as the search root, so the views can be found only after
        // the activity's content view has been set. Before that, each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public BillAddActivity_ViewBinding(BillAddActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, and it appears in the error
        // raised when the id is not found.
        view = Utils.findRequiredView(source, R.id.bill_out_tv, "field 'billOutTv' and method 'onViewClicked'");
        target.billOutTv = Utils.castView(view, R.id.bill_out_tv, "field 'billOutTv'", TextView.class);
        billOutTvView = view;
        // DebouncingOnClickListener screens out clicks that come too quickly one after another
        // before it forwards to doClick. Every listener here forwards to the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The in and out choices share the handler, which learns which one was tapped only from
        // the view passed in.
        view = Utils.findRequiredView(source, R.id.bill_in_tv, "field 'billInTv' and method 'onViewClicked'");
        target.billInTv = Utils.castView(view, R.id.bill_in_tv, "field 'billInTv'", TextView.class);
        billInTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups with no click handler. findRequiredViewAsType also fails if the view's
        // type differs from the field's type.
        target.sumEt = Utils.findRequiredViewAsType(source, R.id.sum_et, "field 'sumEt'", MYEditText.class);
        target.mangerCategoryTitleTv = Utils.findRequiredViewAsType(source, R.id.manger_category_title_tv, "field 'mangerCategoryTitleTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.dateTypeTv = Utils.findRequiredViewAsType(source, R.id.date_type_tv, "field 'dateTypeTv'", TextView.class);
        // dateTv is bound to the view with id date_title_tv, while dateTypeTv above holds
        // date_type_tv.
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'dateTv'", TextView.class);
        target.payTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_type_title_tv, "field 'payTypeTitleTv'", TextView.class);
        target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
        target.auditorTv = Utils.findRequiredViewAsType(source, R.id.auditor_tv, "field 'auditorTv'", TextView.class);
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", MYEditText.class);
        target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
        target.recordedTypeTv = Utils.findRequiredViewAsType(source, R.id.recorded_type_tv, "field 'recordedTypeTv'", TextView.class);
        // Recorded yes and no are clickable choices like the in/out pair. recordedLl further down
        // gets its own listener as well.
        view = Utils.findRequiredView(source, R.id.recorded_y_tv, "field 'recordedYTv' and method 'onViewClicked'");
        target.recordedYTv = Utils.castView(view, R.id.recorded_y_tv, "field 'recordedYTv'", TextView.class);
        recordedYTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recorded_n_tv, "field 'recordedNTv' and method 'onViewClicked'");
        target.recordedNTv = Utils.castView(view, R.id.recorded_n_tv, "field 'recordedNTv'", TextView.class);
        recordedNTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three payment-method views follow the same pattern: a field, a kept reference and
        // the shared click handler.
        view = Utils.findRequiredView(source, R.id.pay_wx_tv, "field 'payWxTv' and method 'onViewClicked'");
        target.payWxTv = Utils.castView(view, R.id.pay_wx_tv, "field 'payWxTv'", TextView.class);
        payWxTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_alipay_tv, "field 'payAlipayTv' and method 'onViewClicked'");
        target.payAlipayTv = Utils.castView(view, R.id.pay_alipay_tv, "field 'payAlipayTv'", TextView.class);
        payAlipayTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_bank_tv, "field 'payBankTv' and method 'onViewClicked'");
        target.payBankTv = Utils.castView(view, R.id.pay_bank_tv, "field 'payBankTv'", TextView.class);
        payBankTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are click-only. The description names just the method, and no
        // activity field is assigned.
        view = Utils.findRequiredView(source, R.id.manger_category_tv, "method 'onViewClicked'");
        mangerCategoryTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_type_ll, "method 'onViewClicked'");
        payTypeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auditor_ll, "method 'onViewClicked'");
        auditorLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_ll, "method 'onViewClicked'");
        dateLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.again_tv, "method 'onViewClicked'");
        againTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // confirm_tv and again_tv go to the same onViewClicked, so any difference between them is
        // decided there by id.
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        confirmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recorded_ll, "method 'onViewClicked'");
        recordedLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies and then clears this.target before touching the fields, so a repeated call hits
        // the exception below instead of clearing twice.
        BillAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's bound fields are null, so activity code that runs after
        // unbind must not use them.
        target.billOutTv = null;
        target.billInTv = null;
        target.sumEt = null;
        target.mangerCategoryTitleTv = null;
        target.contentRv = null;
        target.dateTypeTv = null;
        target.dateTv = null;
        target.payTypeTitleTv = null;
        target.payTypeTv = null;
        target.auditorTv = null;
        target.remarkEt = null;
        target.imgRv = null;
        target.recordedTypeTv = null;
        target.recordedYTv = null;
        target.recordedNTv = null;
        target.payWxTv = null;
        target.payAlipayTv = null;
        target.payBankTv = null;

        // Listeners are removed from every kept view, including the click-only ones, so later
        // clicks no longer reach the activity. Each reference is then dropped.
        billOutTvView.setOnClickListener(null);
        billOutTvView = null;
        billInTvView.setOnClickListener(null);
        billInTvView = null;
        recordedYTvView.setOnClickListener(null);
        recordedYTvView = null;
        recordedNTvView.setOnClickListener(null);
        recordedNTvView = null;
        payWxTvView.setOnClickListener(null);
        payWxTvView = null;
        payAlipayTvView.setOnClickListener(null);
        payAlipayTvView = null;
        payBankTvView.setOnClickListener(null);
        payBankTvView = null;
        mangerCategoryTvView.setOnClickListener(null);
        mangerCategoryTvView = null;
        payTypeLlView.setOnClickListener(null);
        payTypeLlView = null;
        auditorLlView.setOnClickListener(null);
        auditorLlView = null;
        dateLlView.setOnClickListener(null);
        dateLlView = null;
        againTvView.setOnClickListener(null);
        againTvView = null;
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
        // recordedLl is the last of the fourteen. A clicked view added in the constructor needs a
        // matching pair of lines here.
        recordedLlView.setOnClickListener(null);
        recordedLlView = null;
    }
}
