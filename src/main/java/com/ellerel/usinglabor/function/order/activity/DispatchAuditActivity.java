/*
 * Shows a deprecated audit screen titled 汇报审核 that works as a menu. The click handler is
 * registered for nine numeric resource ids and dispatches by view id. Two entries open
 * TaskReportActivity in report or inspect mode, one opens AttendAdjustActivity, the confirm entry
 * calls audit, and any other id is ignored.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.function.task.activity.TaskReportActivity;

@Deprecated
public class DispatchAuditActivity extends BaseActivity {


    @BindView(R.id.unfinished_iv)
    ImageView unfinishedIv;
    @BindView(R.id.finished_iv)
    ImageView finishedIv;
    @BindView(R.id.general_iv)
    ImageView generalIv;
    @BindView(R.id.good_iv)
    ImageView goodIv;
    @BindView(R.id.pass_iv)
    ImageView passIv;


    /**
     * Opens the screen with no extras, so no Intent data is needed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DispatchAuditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_audit;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("汇报审核", true, true);
        initView();

    }

    /**
     * The ids are raw integers rather than R.id constants, so they must still equal the generated
     * ids of the clickable views. The switch below matches them by R.id name.
     */
    @OnClick({2131299983, 2131297941, 2131296611, 2131297621, 2131300598, 2131297709, 2131298929, 2131297734,
            2131297124})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            // The task report and inspect entries open the same activity, told apart only by the
            // mode.
            case R.id.task_report_ll:
                TaskReportActivity.start(this, TaskReportActivity.MODE_REPORT);
                break;
            case R.id.inspect_ll:
                TaskReportActivity.start(this, TaskReportActivity.MODE_INSPECT);
                break;

            case R.id.confirm:
                audit();
                break;
            case R.id.attend_adjust_ll:
                AttendAdjustActivity.start(this);
                break;
            default:
                break;
        }
    }

    private void audit() {
    }

    private void initView() {
    }
}
