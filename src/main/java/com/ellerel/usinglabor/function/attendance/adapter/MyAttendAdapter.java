/*
 * Lists one attendance summary per project with normal, overtime and leave totals and a finished
 * marker; tapping a row opens WorkerAttendDetailsActivity for that projectId, passing 0L and two
 * nulls for its other arguments.
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.AttendBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;

import java.util.List;

public class MyAttendAdapter extends MYBaseQuickAdapter<AttendBean, BaseViewHolder> {

    public MyAttendAdapter(List<AttendBean> data) {
        super(R.layout.item_my_attend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendBean item) {
        // The finished marker follows item.isFinished(), and each total is formatted with
        // StringUtils.formatNum2.
        helper.setVisible(R.id.finished_tv, item.isFinished())
                .setText(R.id.project_name_tv, item.projectName)
                .setText(R.id.total_onduty_tv, StringUtils.formatNum2(item.workValue))
                .setText(R.id.total_overtime_tv, StringUtils.formatNum2(item.overtimeWorkValue))
                .setText(R.id.total_holiday_tv, StringUtils.formatNum2(item.leaveValue));
        helper.itemView.setOnClickListener(v -> {
            WorkerAttendDetailsActivity.start(mContext, item.projectId, 0L, null, null);
        });
    }
}
