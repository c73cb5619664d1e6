/*
 * Fills one salary row per bean with a label, attendance days, hours, overtime, day wage and
 * total. The pre-correction hours and overtime are shown only when they differ from the corrected
 * values. Tapping the attendance link opens the attendance details screen for a project, the fixed
 * worker and a date. The mode passed at construction picks both the row label and which project id
 * is used. A non-empty date set through setCurDate overrides each row's own work day.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.salary.MonthSalaryPrjBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;
import com.ellerel.usinglabor.function.pay.activity.WorkerSalarySheetActivity;

import java.util.List;

/**
 * One row per month or per project, depending on mode: MODE_PRJ_LEAD labels rows by month and uses
 * the adapter's project id, MODE_PRJ_WORKER labels by project name and uses each row's project id.
 */
public class MonthSalaryPrjAdapter extends MYBaseQuickAdapter<MonthSalaryPrjBean, BaseViewHolder> {
    /**
     * Null until setCurDate is called; while null or empty, each row falls back to its own
     * workDay.
     */
    private String date;//选择的日期
    private final int mode;
    private final long projectId;
    private final long workerId;
    private final String workerName;

    public MonthSalaryPrjAdapter(long projectId,long workerId,String workerName,List<MonthSalaryPrjBean> data,int mode) {
        super(R.layout.item_prj_month_salary, data);
        this.projectId = projectId;
        this.workerId = workerId;
        this.workerName = workerName;
        this.mode = mode;
    }

    public void setCurDate(String date) {
        this.date = date;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthSalaryPrjBean item) {
        // The link text reads "view attendance details" and is underlined by StringUtils.
        helper.setText(R.id.name_tv, getName(item))
                .setText(R.id.look_tv, StringUtils.setUnderline("查看考勤详情"))
                .setText(R.id.attend_day_tv, String.valueOf(item.signInDays))
                .setText(R.id.attend_hour_tv, String.valueOf(item.workValue))
                .setText(R.id.attend_overtime_tv, String.valueOf(item.overtimeWorkValue))
                .setText(R.id.day_salary_tv, StringUtils.formatNum2(item.wageAmount))
                .setText(R.id.total_tv, StringUtils.formatNum2(item.payAmount));
        // The lambda reads the date field when tapped, not when bound, so a later setCurDate also
        // changes where rows already on screen lead.
        helper.getView(R.id.look_ll).setOnClickListener(v ->
                WorkerAttendDetailsActivity.start(mContext, getProjectId(item), workerId, workerName, (!TextUtils.isEmpty(date) ? date : item.workDay)));

        TextView attendHourOriginTv = helper.getView(R.id.attend_hour_origin_tv);
        TextView attendOvertimeOriginTv = helper.getView(R.id.attend_overtime_origin_tv);
        // The "before correction" prefix is followed by the original value. For example, original
        // 8 and corrected 7.5 shows the label, while 8 and 8 hides it.
        attendHourOriginTv.setText("校正前:" + item.originWorkValue);
        attendHourOriginTv.setVisibility(item.originWorkValue != item.workValue ? View.VISIBLE : View.GONE);
        attendOvertimeOriginTv.setText("校正前:" + item.originOvertimeWorkValue);
        // Same rule as for hours, written with the test inverted.
        attendOvertimeOriginTv.setVisibility(item.originOvertimeWorkValue == item.overtimeWorkValue ? View.GONE : View.VISIBLE);
    }

    private String getName(MonthSalaryPrjBean item) {
        switch (mode) {
            case WorkerSalarySheetActivity.MODE_PRJ_LEAD:
                return item.monthText;
            case WorkerSalarySheetActivity.MODE_PRJ_WORKER:
                return item.projectName;
            default:
                // Any mode other than MODE_PRJ_LEAD or MODE_PRJ_WORKER gives an empty label.
                return "";
        }
    }

    /**
     * In lead mode every row shares the adapter's project id; in worker mode each row carries its
     * own.
     */
    private long getProjectId(MonthSalaryPrjBean item) {
        switch (mode) {
            case WorkerSalarySheetActivity.MODE_PRJ_LEAD:
                return projectId;
            case WorkerSalarySheetActivity.MODE_PRJ_WORKER:
                return item.projectId;
            default:
                // Any other mode passes project id 0 to the attendance screen.
                return 0L;
        }
    }
}
