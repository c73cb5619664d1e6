/*
 * Lists a worker's salary records in one of two modes chosen by the starter. Lead mode is started
 * with a project and worker, also from H5 JSON, and loads that worker's monthly details for the
 * project. Worker mode needs a login and uses the current user with a chosen month. It shows a
 * picker that reloads the list for another month. Both loaders write into one list shared with the
 * adapter, which is refreshed in place.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.MonthSalaryPrjBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.pay.adapter.MonthSalaryPrjAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorkerSalarySheetActivity extends BaseActivity {
    /**
     * Passed to the adapter, so it also controls how rows behave.
     */
    public static final int MODE_PRJ_LEAD = 1041;
    public static final int MODE_PRJ_WORKER = 1042;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.pick_project_ll)
    LinearLayout pickProjectLl;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;

    private List<MonthSalaryPrjBean> list = new ArrayList<>();


    private MonthSalaryPrjAdapter adapter;

    private String title;
    private int mode;
    private long projectId;
    private long workerId;
    private String workerName;
    private String date;


    //从H5传入的JSON参数启动
    public static void startFromH5(Context context, String result) {
        // Any missing key makes String.valueOf return "null" and Long.parseLong throw; every such
        // failure is only printed, and the page is not opened.
        try {
            Map map = GsonUtils.toMap(result, Object.class);
            long projectId = Long.parseLong(String.valueOf(map.get("projectId")));
            long workerId = Long.parseLong(String.valueOf(map.get("workerId")));
            String workerName = String.valueOf(map.get("workerName"));
            start(context, projectId, workerId, workerName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lead mode sends no date extra, so date stays null in this mode.
     */
    public static void start(Context content, long projectId, long workerId, String workerName) {
        if (projectId == 0 || workerId == 0) {
            ToastUtil.shortToast("查询参数异常");
            return;
        }
        Intent intent = new Intent(content, WorkerSalarySheetActivity.class);
        intent.putExtra("mode", MODE_PRJ_LEAD);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workerId", workerId);
        intent.putExtra("workerName", workerName);
        intent.putExtra("title", workerName + "工资表");
        content.startActivity(intent);
    }

    /**
     * Worker mode takes workerId from the logged-in user and sends no projectId, so it reads as 0.
     */
    public static void start(Context content, String date) {
        if (!LoginHelper.checkLogin(content)) {
            ToastUtil.shortToast("请先登录");
            return;
        }
        Intent intent = new Intent(content, WorkerSalarySheetActivity.class);
        intent.putExtra("mode", MODE_PRJ_WORKER);
        intent.putExtra("workerId", LoginHelper.getUserID());
        intent.putExtra("date", date);
        intent.putExtra("title", "工资明细");
        content.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        title = intent.getStringExtra("title");
        // A missing mode reads as 0, which matches neither branch in initData, so nothing is
        // loaded.
        mode = intent.getIntExtra("mode", 0);
        projectId = intent.getLongExtra("projectId", 0);
        workerId = intent.getLongExtra("workerId", 0);
        workerName = intent.getStringExtra("workerName");
        date = intent.getStringExtra("date");
    }

    @Override
    protected void init() {
        initHeader(title, true, true);
        initView();
        initData(date);
    }

    private void initView() {
        // The adapter receives the ids, name and mode once here; later month changes reach it only
        // through setCurDate.
        adapter = new MonthSalaryPrjAdapter(projectId, workerId, workerName, list, mode);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        // Only worker mode shows the month picker row; in lead mode it keeps its layout
        // visibility.
        if (mode == MODE_PRJ_WORKER) {
            pickProjectLl.setVisibility(View.VISIBLE);
        }

    }

    private void initData(String date) {
        projectNameTv.setText(StringUtils.formatDate(date, 2));
        // Storing the date here lets getSalarySheetPrj and the adapter use the month chosen in the
        // picker.
        this.date = date;

        // Lead mode ignores the date and always loads by project and worker.
        if (mode == MODE_PRJ_LEAD) {
            getSalarySheetMonth();
        } else if (mode == MODE_PRJ_WORKER) {
            getSalarySheetPrj();
        }
    }

    private void getSalarySheetMonth() {
        PayHelper.workerSalarySheetMonthDetails(this, projectId, workerId, (success, msg, result) -> {
            if (success) {
                inflatePage(result);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void getSalarySheetPrj() {
        PayHelper.salaryMonthPrj(this, workerId, date, (success, msg, result) -> {
            if (success) {
                // The adapter's date is set before the rows are refreshed, so rebuilt rows see the
                // month just loaded.
                adapter.setCurDate(date);
                inflatePage(result);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(List<MonthSalaryPrjBean> result) {
        // A null result keeps the previous rows. An empty list clears them, so the adapter's empty
        // view can take over.
        if (result != null) {
            list.clear();
            list.addAll(result);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }


    @OnClick(R.id.pick_project_ll)
    public void onViewClicked() {
        // The picked value goes back through initData, which updates the header text and reloads
        // for the current mode.
        DialogUtils.showDatePicker(this, 2, result -> initData(result));
    }
}
