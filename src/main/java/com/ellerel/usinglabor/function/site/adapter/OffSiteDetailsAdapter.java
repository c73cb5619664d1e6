/*
 * Lists a worker's off-site records, one row each, showing a row number, the record's formatted
 * start time and how long it lasted outside the fence.
 */
package com.ellerel.usinglabor.function.site.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SiteWorkerLogBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

/**
 * 离场明细
 */
public class OffSiteDetailsAdapter extends MYBaseQuickAdapter<SiteWorkerLogBean.RecordsBean, BaseViewHolder> {
    public OffSiteDetailsAdapter(List<SiteWorkerLogBean.RecordsBean> data) {
        super(R.layout.item_offsite_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SiteWorkerLogBean.RecordsBean item) {
        // The row number is the absolute adapter position plus one, so the first row shows 1. The
        // duration is a whole number of minutes followed by the minutes suffix.
        holder.setText(R.id.index_tv, String.valueOf(holder.getAbsoluteAdapterPosition() + 1))
                .setText(R.id.live_time_tv, StringUtils.formatTime(item.startTime, 4))
                .setText(R.id.live_duration_tv, item.outFenceDurationMinute + "分钟");
    }
}
