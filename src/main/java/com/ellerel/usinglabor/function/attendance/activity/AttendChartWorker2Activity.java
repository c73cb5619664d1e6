/*
 * Shows one worker's attendance summary for a project and a date range: avatar, name, work and pay
 * totals, and counts of attendance days, exceptions and absences. start checks the project id and
 * passes the project, user and date through the intent, and initIntent reads them back. init sets
 * the header and sends two independent requests; one fills the statistics texts and the other the
 * avatar and name. Each touches only its own views, so they can finish in either order, and any
 * failure is shown as a toast.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AttendChartWorkerBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

public class AttendChartWorker2Activity extends BaseActivity {

    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.total_piece_tv)
    TextView totalPieceTv;
    @BindView(R.id.total_timing_tv)
    TextView totalTimingTv;
    @BindView(R.id.total_salary_tv)
    TextView totalSalaryTv;
    @BindView(R.id.attend_day_tv)
    TextView attendDayTv;
    @BindView(R.id.attend_work_tv)
    TextView attendWorkTv;
    @BindView(R.id.attend_exception_tv)
    TextView attendExceptionTv;
    @BindView(R.id.attend_lack_tv)
    TextView attendLackTv;

    private long projectID;
    private long userId;
    private String date;

    public static void start(Context context, long projectID, long userId, String date) {
        // A zero project id stops here without opening the screen; userId and date are not
        // checked.
        if (projectID == 0) {
            ToastUtil.shortToast("项目编号为空");
            return;
        }
        Intent intent = new Intent(context, AttendChartWorker2Activity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("userId", userId);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_chart_worker;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras read as 0 for both ids and as null for date.
        projectID = intent.getLongExtra("projectID", 0L);
        userId = intent.getLongExtra("userId", 0L);
        date = intent.getStringExtra("date");
    }

    @Override
    protected void init() {
        initHeader("考勤统计", true, true);
        initData();
    }

    private void initData() {
        SigninHelper.attendChartWorker(this, projectID, userId, date, (data, msg, dataBean) -> {
            if (data) {
                inflatePage(dataBean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
        UserHelper.getUser(this, userId, true, false, (data, msg, dataBean) -> {
            if (data) {
                // On success with a null user, the avatar and name are left as the layout set
                // them.
                if (dataBean != null) {
                    ImageLoadUtils.loadHead(this, dataBean.avatar, headIv);
                    nameTv.setText(dataBean.getName());
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(AttendChartWorkerBean dataBean) {
        // The heading joins StringUtils.getFirst(date) and getLast(date) with 至, so date must be
        // in the form those helpers read.
        timeTv.setText(StringUtils.getFirst(date) + "至" + StringUtils.getLast(date) + "考勤统计");
        totalTv.setText(String.valueOf(dataBean.totalWorkValue));
        totalPieceTv.setText(String.valueOf(dataBean.outputWorkValue));
        totalTimingTv.setText(String.valueOf(dataBean.hourWorkValue));
        totalSalaryTv.setText(String.valueOf(dataBean.payableAmount));
        // Counts are shown with the units 天, 个工 and 次; attendWorkTv repeats totalWorkValue,
        // already shown without a unit in totalTv.
        attendDayTv.setText(dataBean.signInDays + "天");
        attendWorkTv.setText(dataBean.totalWorkValue + "个工");
        attendExceptionTv.setText(dataBean.exceptionSignInNum + "次");
        attendLackTv.setText(dataBean.absenteeismNum + "次");
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
