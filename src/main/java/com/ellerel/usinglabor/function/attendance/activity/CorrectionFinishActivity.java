/*
 * Shows the outcome of a batch attendance correction. start refuses a null or empty worker list
 * with a toast; otherwise it passes the list and the shared correction bean as JSON extras.
 * initIntent parses them back with GsonUtils. initView writes a summary of how many workers were
 * corrected on that day and lists them. Tapping a row opens that worker's monthly attendance
 * details for the same project and day.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.attendance.adapter.CorrectionWorkerAdapter;

import java.util.List;

/**
 * 批量纠正 结果
 */
public class CorrectionFinishActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.content_rv)
    MYRecyclerView contentRv;

    private long projectID;
    private String day;
    private List<UserBean> userList;
    private UserBean unifyData;

    /**
     * The list and the bean travel as JSON strings, which initIntent turns back into objects, so
     * both sides must use the same keys.
     */
    public static void start(Context context, long projectID, String day, List<UserBean> userList, UserBean unifyData) {
        // Returning early here means the result screen is never opened with nothing to show.
        if (userList == null || userList.size() == 0) {
            ToastUtil.shortToast("校正数量为空");
            return;
        } else {
            Intent intent = new Intent(context, CorrectionFinishActivity.class);
            intent.putExtra("projectID", projectID);
            intent.putExtra("day", day);
            intent.putExtra("userList", GsonUtils.toJson(userList));
            intent.putExtra("unifyData", GsonUtils.toJson(unifyData));
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing projectID extra reads as 0.
        projectID = intent.getLongExtra("projectID", 0);
        day = intent.getStringExtra("day");
        userList = GsonUtils.toList(intent.getStringExtra("userList"),UserBean.class);
        unifyData = GsonUtils.toBean(intent.getStringExtra("unifyData"),UserBean.class);
    }

    @Override
    protected void init() {
        initHeader("考勤校正成功", true, true);
        initView();
    }

    /* 界面加载 */
    private void initView() {

        // The adapter is created only inside this check, so with a null or empty list no rows
        // exist and onItemClick is never reached.
        if (userList != null && userList.size() > 0) {

            //参与同步校正人数
            int workerNum;
            // In a unified correction the count comes from the first user's
            // unifyModifyWorkerListDIY rather than from userList; otherwise each entry counts
            // once, so three non-unified users give "3名 工人 ".
            if (AttendModifyCauseActivity.isUnify(userList)) {
                workerNum = userList.get(0).unifyModifyWorkerListDIY.size();
            } else {
                workerNum = userList.size();
            }
            hintTv.setText(workerNum + "名 工人 " + day + " 的工时已校正");

            CorrectionWorkerAdapter adapter = new CorrectionWorkerAdapter(userList, unifyData);
            adapter.setOnItemClickListener(this);
            contentRv.setLayoutManager(new LinearLayoutManager(this));
            contentRv.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_correction_finish;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * userList is non-null here, because rows and clicks exist only when initView built the
     * adapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bound on position keeps the lookup inside userList.
        if (position < userList.size()) {
            WorkerAttendDetailsActivity.start(this, projectID, userList.get(position).id, userList.get(position).getName(), day);
        }
    }
}
