/*
 * Loads the order groups for one project and work day, then flattens every group's users into one
 * list that a single adapter shows. Each group's name and first row go into groupList. Tapping a
 * group header opens a picker over groupList, and picking a group scrolls to its first row.
 * Submitting sends only the signed-in users to RatingHelper.ratingWorker. On success it posts
 * EVALUATE_EVENT and closes. userList and groupList are refilled together in initData, so each
 * group's position matches the rows.
 */
package com.ellerel.usinglabor.function.rating.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.RatingHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.RatingOrderBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.rating.adapter.RatingOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单评价：某一天各工单里的工人，按工单分组，逐个评质量和效率，一次提交。
 */
public class RatingOrderActivity extends BaseActivity {

    /**
     * 一个工单分组：名称和它在列表里的第一行
     */
    public static class TaskGroup {
        /**
         * The name shown for this group in the picker.
         */
        public String groupName;
        /**
         * Index in userList of this group's first user. It is taken as userList.size() just before
         * that group's users are appended.
         */
        public int position;

        public TaskGroup(String groupName, int position) {
            this.groupName = groupName;
            this.position = position;
        }
    }

    /**
     * Falls back to 0 when the intent carries no projectId.
     */
    private long projectId;
    private String workDay;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<UserBean> userList = new ArrayList<>();
    private final List<TaskGroup> groupList = new ArrayList<>();
    private RatingOrderAdapter adapter;
    private RecyclerView contentRv;

    public static void start(Context context, long projectId, String workDay) {
        Intent intent = new Intent(context, RatingOrderActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workDay", workDay);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
        workDay = intent.getStringExtra("workDay");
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
        initHeader(workDay + "评价", true, true);
        appendRightButton("提交", v -> submit());
        contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given userList itself, so initData only has to mutate the list and
        // notify.
        adapter = new RatingOrderAdapter(userList, null);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        // 分组标题上的工单名：切换到其他工单
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The picker is offered only when there is more than one group, because with one group
            // there is nowhere to jump.
            if (view.getId() == R.id.task_ll && groupList.size() > 1) {
                DialogUtils.pikcTaskGroup(this, groupList, taskGroup -> {
                    ((LinearLayoutManager) contentRv.getLayoutManager()).scrollToPositionWithOffset(taskGroup.position, 0);
                });
            }
        });
        initData();
    }

    private void initData() {
        RatingHelper.ratingOrderList(this, projectId, workDay, (success, desc, list) -> {
            // Both lists are emptied before success is checked, so a failed load shows an empty
            // list instead of stale rows.
            userList.clear();
            groupList.clear();
            if (success) {
                // Each returned day can hold several orders. A day with a null orderList is
                // skipped.
                for (RatingOrderBean day : list) {
                    if (day.orderList == null) continue;
                    for (RatingOrderBean.OrderListBean order : day.orderList) {
                        // Orders with no users add no group. Example: order A with 3 users gives
                        // TaskGroup(A, 0); an empty order B is skipped; order C with 2 users gives
                        // TaskGroup(C, 3).
                        if (order.userList == null || order.userList.isEmpty()) continue;
                        order.init(order.projectOrderId);
                        groupList.add(new TaskGroup(order.workProcessName, userList.size()));
                        userList.addAll(order.userList);
                    }
                }
            } else {
                ToastUtil.shortToast(desc);
            }
            // Runs on both success and failure, so the cleared lists are always reflected.
            adapter.notifyDataSetChanged();
        });
    }

    private void submit() {
        List<UserBean> rated = new ArrayList<>();
        for (UserBean user : userList) {
            // 未签到的人不评价
            if (user.signInFlag) {
                rated.add(user);
            }
        }
        // Stops before any request when nobody is eligible.
        if (rated.isEmpty()) {
            ToastUtil.shortToast("暂无可评价的人员");
            return;
        }
        RatingHelper.ratingWorker(this, rated, projectId, (success, status, msg) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                // 评价列表刷新
                EventBusUtils.post(new EventMessage<>(EventMessage.EVALUATE_EVENT));
                finish();
            }
        });
    }
}
