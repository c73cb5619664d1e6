/*
 * Binds one sub-project attendance summary per row: the project name and three counts as text, the
 * sign-in rate on a circular progress view, and a click that opens the attendance management
 * screen for that project and the row's own date. Both summary attendance fragments use it for
 * their per-project lists.
 */
package com.ellerel.usinglabor.function.summary.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.ui.ProgressCircleView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.attendance.activity.AttendManageActivity;

import java.util.List;

public class AttendSubPrjAdapter extends MYBaseQuickAdapter<SummarySubPrjBean, BaseViewHolder> {

    public AttendSubPrjAdapter(List<SummarySubPrjBean> dataList) {
        super(R.layout.item_summary_attend, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummarySubPrjBean item) {
        // Counts go through String.valueOf so setText receives text and not an int, which it would
        // treat as a string resource id.
        helper.setText(R.id.prj_name_tv, item.projectName)
                .setText(R.id.order_tv, String.valueOf(item.beArriveNum))
                .setText(R.id.attend_tv, String.valueOf(item.actualArrivalNum))
                .setText(R.id.exception_tv, String.valueOf(item.exceptionSignInNum));

        ProgressCircleView progressCircleView = helper.getView(R.id.statistics_pcv);
        progressCircleView.setCurrent(item.signInRate);

        // The date passed is the bean's dateDIY, so the screen opens on the day the row belongs to
        // and not on the current day.
        helper.itemView.setOnClickListener(v -> {
            AttendManageActivity.start(mContext, item.projectId, item.dateDIY, false);
        });

    }

}
