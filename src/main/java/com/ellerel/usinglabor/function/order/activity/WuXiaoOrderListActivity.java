/*
 * Lists the invalid work orders for one day. start() carries the dispatch page's current filter
 * into the intent: project, date, order type, process and worker lists as JSON, the class-leader
 * flag, an optional sign flag and isBefore. init registers inflateList on TaskViewModel's
 * order-list LiveData and then calls orderListTask with the same filter. Each emitted list goes
 * through inflateList, which refills the list shared with the adapter with only the orders that
 * match the invalid rules.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskAdapter;
import com.ellerel.usinglabor.function.order.vm.TaskViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 无效工单：按派工页当前的筛选条件重新按任务加载当日工单，只留下无效的。
 * 今天及以后：没有任务的工单无效；之前的日期：没有任务或无人签到的工单无效（与 OrderActivity 的计数一致）。
 */
public class WuXiaoOrderListActivity extends BaseActivity {

    private long projectId;
    private String date;
    private int orderType;
    private List<Long> processIdList;
    private List<OrderFilterInfoBean.UserShortBean> workerIdList;
    private boolean isClassLeader;
    /**
     * A boxed Boolean, so it has three states: null sends no sign-in filter, while true or false
     * filters by sign-in.
     */
    private Boolean signFlag;
    /**
     * Set when the date lies before today; it adds the no-sign-in rule in inflateList.
     */
    private boolean isBefore;
    private final List<OrderBean> orderList = new ArrayList<>();
    private OrderTaskAdapter adapter;

    public static void start(Context context, long projectId, String date, int orderType, List<Long> processIdList,
                             List<OrderFilterInfoBean.UserShortBean> workerIdList, boolean isClassLeader,
                             Boolean signFlag, boolean isBefore) {
        Intent intent = new Intent(context, WuXiaoOrderListActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("date", date);
        intent.putExtra("orderType", orderType);
        intent.putExtra("processIdList", GsonUtils.toJson(processIdList));
        intent.putExtra("workerIdList", GsonUtils.toJson(workerIdList));
        intent.putExtra("isClassLeader", isClassLeader);
        // null 表示不按考勤筛选
        if (signFlag != null) {
            intent.putExtra("signFlag", signFlag.booleanValue());
        }
        intent.putExtra("isBefore", isBefore);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
        date = intent.getStringExtra("date");
        orderType = intent.getIntExtra("orderType", 0);
        processIdList = GsonUtils.toList(intent.getStringExtra("processIdList"), Long.class);
        workerIdList = GsonUtils.toList(intent.getStringExtra("workerIdList"), OrderFilterInfoBean.UserShortBean.class);
        isClassLeader = intent.getBooleanExtra("isClassLeader", false);
        // The false default is never used because hasExtra has already confirmed that the key
        // exists.
        signFlag = intent.hasExtra("signFlag") ? intent.getBooleanExtra("signFlag", false) : null;
        isBefore = intent.getBooleanExtra("isBefore", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("无效工单", true, true);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderTaskAdapter(this, orderList, 0, 1);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);

        TaskViewModel taskVM = VMHelper.getVM(this, TaskViewModel.class);
        // The activity is the lifecycle owner, so LiveData only delivers lists while the activity
        // is active.
        taskVM.getOrderListObservable().observe(this, this::inflateList);
        taskVM.orderListTask(this, projectId, date, orderType, processIdList, workerIdList, isClassLeader, signFlag);
    }

    private void inflateList(List<OrderBean> list) {
        orderList.clear();
        if (list != null) {
            for (OrderBean orderBean : list) {
                // A null task list and an empty one both count as having no task.
                boolean noTask = orderBean.projectTaskList == null || orderBean.projectTaskList.size() == 0;
                // For example, an order with 2 tasks and 0 sign-ins is dropped when isBefore is
                // false and kept when it is true, while an order with no tasks is kept in both
                // cases.
                if (noTask || (isBefore && orderBean.signInNum == 0)) {
                    orderList.add(orderBean);
                }
            }
        }
        // This notify also runs for a null list, so stale rows are cleared and the list shows as
        // empty.
        adapter.notifyDataSetChanged();
    }
}
