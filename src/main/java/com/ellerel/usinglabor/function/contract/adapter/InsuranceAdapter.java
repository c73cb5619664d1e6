/*
 * Lists insurance names, one row each. Each row's pick icon is always shown in its selected state.
 */
package com.ellerel.usinglabor.function.contract.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class InsuranceAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {
    public InsuranceAdapter(List<String> data) {
        super(R.layout.item_insurance, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.insurance_name_tv, item);
        // The selected state is set on every bind, so a recycled row never shows it unselected.
        holder.getView(R.id.insurance_pick_iv).setSelected(true);
    }
}
