/*
 * Shows a list of order cards for a project: either the user's own tasks (today's only, or all of
 * them) or a project's orders for a given date. The static start methods put projectID, date and
 * mode into the Intent, and initIntent reads them back. init then builds the header, the
 * RecyclerView and the adapter, and initData picks the TaskHelper request by mode. Both request
 * callbacks either pass the result to inflaterPage, which refills the one orderList shared by the
 * adapter and the date-group decoration, or show the error message as a toast.
 */
package com.ellerel.usinglabor.function.task.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.order.adapter.OrderCardBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 任务列表
 * 1、查看自己的任务列表
 * 2、查看项目的任务列表
 */
public class TaskListActivity extends BaseActivity {

    /**
     * Mode codes carried in the "mode" extra; they are only compared for equality, to pick the
     * title and which request runs.
     */
    public static final int LOOK_SELF = 541;
    public static final int LOOK_SELF_ALL = 542;
    public static final int LOOK_PROJECT = 551;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    private long projectID;
    private String date;
    /**
     * Defaults to LOOK_SELF_ALL, the same fallback initIntent uses when the extra is absent.
     */
    private int mode = LOOK_SELF_ALL;

    /**
     * 查看自己的任务
     *
     * @param id    项目ID
     * @param byDay true=查看今日派工
     */
    public static void startSelf(Context context, long id, boolean byDay) {
        // The date here is always today's, so byDay only chooses between LOOK_SELF and
        // LOOK_SELF_ALL.
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("projectID", id);
        intent.putExtra("date", StringUtils.getToday());
        intent.putExtra("mode", byDay ? LOOK_SELF : LOOK_SELF_ALL);
        context.startActivity(intent);
    }

    /**
     * 查看指定项目任务
     *
     * @param id   项目ID
     * @param date 工单日期
     */
    public static void startProject(Context context, long id, String date) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("projectID", id);
        intent.putExtra("date", date);
        intent.putExtra("mode", LOOK_PROJECT);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra reads as 0; if checkProjectNo then yields 0, initData skips loading
        // entirely.
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
        date = intent.getStringExtra("date");
        mode = intent.getIntExtra("mode", LOOK_SELF_ALL);
    }

    private String getShowTitle() {
        // Any unknown mode gets an empty title; LOOK_SELF_ALL and LOOK_PROJECT share one title.
        switch (mode) {
            case LOOK_SELF:
                return "今日派工";
            case LOOK_SELF_ALL:
            case LOOK_PROJECT:
                return "更多任务";
            default:
                return "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true);
        // initView must run before initData, because the request callbacks end in inflaterPage,
        // which calls notifyDataSetChanged on the adapter created there.
        initView();
        initData();
    }

    private OrderCardBaseAdapter adapter;

    /**
     * Shared by reference with the adapter and GroupSimpleCallback, so it is refilled in place and
     * never reassigned; a new list would leave both showing old rows.
     */
    List<OrderBean> orderList = new ArrayList<>();

    private void initView() {
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderCardBaseAdapter(this, orderList);
        contentRv.setAdapter(adapter);
        contentRv.addItemDecoration(new DecorationDate(new GroupSimpleCallback(orderList), 16));
        adapter.initEmptyView(this, contentRv);
    }

    private void initData() {
        // With no project id nothing is requested and the list stays empty.
        if (projectID == 0) return;
        // There is no default branch, so a mode other than the three constants loads nothing.
        switch (mode) {
            case LOOK_SELF:
            case LOOK_SELF_ALL:
                lookSelf();
                break;
            case LOOK_PROJECT:
                lookProject();
                break;
        }
    }

    /**
     * 自己的任务：今日派工单、更多任务
     * date=StringUtils.getToday()
     * byDay LOOK_SELF=true; LOOK_SELF_ALL=false;
     */
    private void lookSelf() {
        // mode == LOOK_SELF becomes the by-day flag: startSelf(ctx, id, true) gives LOOK_SELF and
        // passes true, while LOOK_SELF_ALL passes false.
        TaskHelper.getTask(this, projectID, date, mode == LOOK_SELF, (isSuccess, msg, data) -> {
            if (isSuccess) {
                inflaterPage(data);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * 项目的任务
     */
    private void lookProject() {
        TaskHelper.getDayOrder(context, projectID, date, 0, (isSuccess, msg, data) -> {
            if (isSuccess) {
                inflaterPage(data);
            } else {
                // On failure only the message is shown, and the current list is left as it was.
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflaterPage(List<OrderBean> data) {
        // Clearing first means a null result empties the list rather than keeping the old rows.
        orderList.clear();
        if (data != null) {
            // Sorts the incoming list in place by OrderBean's natural ordering before copying it,
            // so the cards and the date decoration read the rows in that order.
            Collections.sort(data);
            orderList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }
}
