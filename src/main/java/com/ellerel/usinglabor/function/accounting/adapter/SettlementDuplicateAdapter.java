/*
 * Binds one row per SettlementPreCheckBean, showing the person's name and the overlapping date
 * range, with both dates formatted using the same format code.
 */
package com.ellerel.usinglabor.function.accounting.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SettlementPreCheckBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class SettlementDuplicateAdapter extends MYBaseQuickAdapter<SettlementPreCheckBean, BaseViewHolder> {
    public SettlementDuplicateAdapter(List<SettlementPreCheckBean> data) {
        super(R.layout.item_settlement_duplicate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementPreCheckBean item) {
        // Start and end dates are joined with a hyphen.
        helper.setText(R.id.name_tv, item.realName)
                .setText(R.id.time_tv, StringUtils.formatDate(item.duplicateStartDate, 13) + "-" + StringUtils.formatDate(item.duplicateEndDate, 13));
    }
}
