/*
 * Shows each sub-project's expected headcount beside its on-site count, both as text and as a
 * horizontal progress bar. Tapping a row opens the site screen for that project.
 */
package com.ellerel.usinglabor.function.summary.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.site.activity.SiteActivity;

import java.util.List;

public class ProjectMapAdapter extends MYBaseQuickAdapter<SummarySubPrjBean, BaseViewHolder> {

    public ProjectMapAdapter(List<SummarySubPrjBean> dataList) {
        super(R.layout.item_project_map, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummarySubPrjBean item) {
        helper.setText(R.id.prj_name_tv, item.projectName)
                .setText(R.id.total_tv, item.beArriveNum + "人")
                .setText(R.id.attend_count_tv, String.valueOf(item.siteNum));

        ProgressBar progressBar = helper.getView(R.id.total_pb);
        // setMax runs before setProgress so the progress is clamped against this row's maximum,
        // not one left over by a recycled row. With beArriveNum 20 and siteNum 15 the bar is three
        // quarters full.
        progressBar.setMax(item.beArriveNum);
        progressBar.setProgress(item.siteNum);

        helper.itemView.setOnClickListener(v -> SiteActivity.start(mContext, item.projectId));
    }

}
