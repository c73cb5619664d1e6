/*
 * Fills one row per sub-project with a colour swatch from colorDIY, the project name, and its wage
 * rate rounded to three decimals with a percent sign appended.
 */
package com.ellerel.usinglabor.function.summary.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class MappingAdapter extends MYBaseQuickAdapter<SummarySubPrjBean, BaseViewHolder> {

    public MappingAdapter(List<SummarySubPrjBean> dataList) {
        super(R.layout.item_mapping, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummarySubPrjBean item) {
        // Rounding goes through an int, so 12.34567 becomes 12346 and then 12.346, shown as
        // "12.346%". The value is shown as stored, with no scaling by 100.
        helper.setBackgroundColor(R.id.color_v, item.colorDIY)
                .setText(R.id.prj_name_tv, item.projectName)
                .setText(R.id.rate_tv, Math.round(item.userWagesRate * 1000f) / 1000f + "%");
    }

}
