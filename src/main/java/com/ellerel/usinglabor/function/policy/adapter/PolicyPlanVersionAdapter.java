/*
 * Shows plan versions as a single-choice list. The chosen row is held only as a position in
 * pickPosition, which starts at 0, so the first row counts as selected until another is picked.
 * convert compares each row's position with it to style the name, amount, check icon and
 * background. A tap or a call to initPick redraws all rows and reports CHANGE_TYPE_PICK with the
 * position to itemChangeListener.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyPlanVersionAdapter extends MYBaseQuickAdapter<PolicyPlanBean, BaseViewHolder> {

    private int pickPosition;

    /**
     * Redraws only when the position changes but notifies the listener on every call, so a caller
     * can use it to announce the starting pick.
     */
    public void initPick(int position) {
        if (pickPosition != position) {
            pickPosition = position;
            notifyDataSetChanged();
        }
        if (itemChangeListener != null) {
            itemChangeListener.onItemChange(CHANGE_TYPE_PICK, position);
        }
    }

    public PolicyPlanVersionAdapter(List<PolicyPlanBean> data) {
        super(R.layout.item_insure_plan_version, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PolicyPlanBean item) {

        final int absoluteAdapterPosition = helper.getAbsoluteAdapterPosition();
        final boolean selected = absoluteAdapterPosition == pickPosition;
        TextView nameTv = helper.getView(R.id.insure_version_name_tv);
        TextView moneyTv = helper.getView(R.id.insure_version_money_tv);
        nameTv.setText(item.productPlanName);
        nameTv.setSelected(selected);
        moneyTv.setText(item.sumInsuredAmountText);
        moneyTv.setSelected(selected);

        // INVISIBLE rather than GONE keeps the icon's space, so unselected rows don't shift.
        helper.getView(R.id.insure_version_iv).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.insure_version_ll).setSelected(selected);

        helper.itemView.setOnClickListener(view -> {
            // Uses the position captured at bind time and redraws every row so the old pick loses
            // its highlight.
            pickPosition = absoluteAdapterPosition;
            notifyDataSetChanged();
            if (itemChangeListener != null) {
                itemChangeListener.onItemChange(CHANGE_TYPE_PICK, absoluteAdapterPosition);
            }
        });
    }
}
