/*
 * Binds the views of the order details screen to fields of OrderDetailsActivity and sends taps on
 * its six action buttons to its onViewClicked. unbind undoes both. The constructor finds each view
 * by ID under the given root. Each action button is stored together with its own Space spacer, and
 * the operation bar, page, hint and subcontract hint containers are bound without any click
 * handling. All six listeners go to the same method, so onViewClicked has to branch on the view's
 * ID. unbind may run only once.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and a second call to unbind then throws.
     */
    private OrderDetailsActivity target;

    /**
     * The six action buttons, kept here only so that unbind can detach their listeners; each one
     * is also stored on the activity.
     */
    private View operatePunchTvView;
    private View operateMoreTvView;
    private View operateStopTvView;
    private View operateChangeTvView;
    private View operateFinishTvView;
    private View operateInputTvView;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Without an explicit root, the views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the ID is missing from the layout or the view has another
        // type, and it names the field. A layout that drops any of these views therefore fails
        // here.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        // Each action button is found once, cast to TextView, stored on the activity and given a
        // forwarding listener. The Space spacer after it is bound as a separate field.
        view = Utils.findRequiredView(source, R.id.operate_more_tv, "field 'operateMoreTv' and method 'onViewClicked'");
        target.operateMoreTv = Utils.castView(view, R.id.operate_more_tv, "field 'operateMoreTv'", TextView.class);
        operateMoreTvView = view;
        // ButterKnife's DebouncingOnClickListener ignores a repeat tap that arrives before it
        // re-enables itself, so one double tap cannot run an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.operateMoreS = Utils.findRequiredViewAsType(source, R.id.operate_more_s, "field 'operateMoreS'", Space.class);
        view = Utils.findRequiredView(source, R.id.operate_stop_tv, "field 'operateStopTv' and method 'onViewClicked'");
        target.operateStopTv = Utils.castView(view, R.id.operate_stop_tv, "field 'operateStopTv'", TextView.class);
        operateStopTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.operateStopS = Utils.findRequiredViewAsType(source, R.id.operate_stop_s, "field 'operateStopS'", Space.class);
        view = Utils.findRequiredView(source, R.id.operate_punch_tv, "field 'operatePunchTv' and method 'onViewClicked'");
        target.operatePunchTv = Utils.castView(view, R.id.operate_punch_tv, "field 'operatePunchTv'", TextView.class);
        operatePunchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.operatePunchS = Utils.findRequiredViewAsType(source, R.id.operate_punch_s, "field 'operatePunchS'", Space.class);
        view = Utils.findRequiredView(source, R.id.operate_input_tv, "field 'operateInputTv' and method 'onViewClicked'");
        target.operateInputTv = Utils.castView(view, R.id.operate_input_tv, "field 'operateInputTv'", TextView.class);
        operateInputTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.operateInputS = Utils.findRequiredViewAsType(source, R.id.operate_input_s, "field 'operateInputS'", Space.class);
        view = Utils.findRequiredView(source, R.id.operate_finish_tv, "field 'operateFinishTv' and method 'onViewClicked'");
        target.operateFinishTv = Utils.castView(view, R.id.operate_finish_tv, "field 'operateFinishTv'", TextView.class);
        operateFinishTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.operateFinishS = Utils.findRequiredViewAsType(source, R.id.operate_finish_s, "field 'operateFinishS'", Space.class);
        view = Utils.findRequiredView(source, R.id.operate_change_tv, "field 'operateChangeTv' and method 'onViewClicked'");
        target.operateChangeTv = Utils.castView(view, R.id.operate_change_tv, "field 'operateChangeTv'", TextView.class);
        operateChangeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.operateChangeS = Utils.findRequiredViewAsType(source, R.id.operate_change_s, "field 'operateChangeS'", Space.class);
        // These containers are bound as plain fields with no listeners.
        target.operateLl = Utils.findRequiredViewAsType(source, R.id.operate_ll, "field 'operateLl'", LinearLayout.class);
        target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
        target.hintLl = Utils.findRequiredViewAsType(source, R.id.hint_ll, "field 'hintLl'", LinearLayout.class);
        target.pieceHintLl = Utils.findRequiredViewAsType(source, R.id.piece_hint_ll, "field 'pieceHintLl'", LinearLayout.class);
        target.subpackageHintLl = Utils.findRequiredViewAsType(source, R.id.subpackage_hint_ll, "field 'subpackageHintLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second call fails at once instead of clearing an activity that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen bound fields are cleared, so the activity no longer holds its views.
        target.contentRv = null;
        target.operateMoreTv = null;
        target.operateMoreS = null;
        target.operateStopTv = null;
        target.operateStopS = null;
        target.operatePunchTv = null;
        target.operatePunchS = null;
        target.operateInputTv = null;
        target.operateInputS = null;
        target.operateFinishTv = null;
        target.operateFinishS = null;
        target.operateChangeTv = null;
        target.operateChangeS = null;
        target.operateLl = null;
        target.pageLl = null;
        target.hintLl = null;
        target.pieceHintLl = null;
        target.subpackageHintLl = null;

        // Removing the six listeners stops the views from holding the activity through the
        // anonymous listeners, which capture it. The order of removal does not depend on the order
        // of binding.
        operatePunchTvView.setOnClickListener(null);
        operatePunchTvView = null;
        operateMoreTvView.setOnClickListener(null);
        operateMoreTvView = null;
        operateStopTvView.setOnClickListener(null);
        operateStopTvView = null;
        operateChangeTvView.setOnClickListener(null);
        operateChangeTvView = null;
        operateFinishTvView.setOnClickListener(null);
        operateFinishTvView = null;
        operateInputTvView.setOnClickListener(null);
        operateInputTvView = null;
    }
}
