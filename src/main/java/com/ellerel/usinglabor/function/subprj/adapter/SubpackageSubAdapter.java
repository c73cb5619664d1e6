/*
 * Shows one read-only row per sub-item: name, work amount formatted by StringUtils.formatNum2,
 * unit, and the price and price unit returned by the bean for the finalPrice flag. The divider
 * line is hidden on the last row.
 */
package com.ellerel.usinglabor.function.subprj.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageSubBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class SubpackageSubAdapter extends MYBaseQuickAdapter<SubpackageSubBean, BaseViewHolder> {

    /**
     * Passed unchanged to getPrice and getUnit for every row.
     */
    private boolean finalPrice;

    public SubpackageSubAdapter(List<SubpackageSubBean> list, boolean finalPrice) {
        super(R.layout.item_subpackage_sub, list);
        this.finalPrice = finalPrice;
    }

    @Override
    protected void convert(BaseViewHolder h, SubpackageSubBean item) {

        h.setText(R.id.sub_name_tv, item.title)
                .setText(R.id.sub_amount_tv, StringUtils.formatNum2(item.workAmount))
                .setText(R.id.unit_tv, item.unit)
                .setText(R.id.sub_price_tv, item.getPrice(finalPrice))
                .setText(R.id.sub_unit_tv, item.getUnit(finalPrice))
                .setVisible(R.id.line, h.getAdapterPosition() != mData.size() - 1);
    }
}
