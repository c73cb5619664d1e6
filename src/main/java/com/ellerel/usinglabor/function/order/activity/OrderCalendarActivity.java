/*
 * Lets the user pick a source day on a calendar, lists that day's orders for the project, and lets
 * them select orders with a pick icon. Confirming collects the selected orders, stores them in the
 * shared cache under CACHE_KEY, and finishes with result code 3006 so the caller can read them.
 * Selection is stored on the loaded OrderBean objects, so choosing another day replaces the list
 * and drops the earlier selections.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.calendar.activity.CalendarDialogActivity;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskAdapter;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;

/**
 * 复制工单：在日历上选一天，勾选那天的工单，确定后放进缓存 CACHE_ORDER_COPYACTIVITY，
 * 以结果码 3006 返回，派工页再打开复制模式的新建工单（TaskViewModel.getCopyOrderCache 读取）。
 */
public class OrderCalendarActivity extends CalendarDialogActivity {
    /**
     * The request code that the caller's onActivityResult receives when this screen was opened
     * through startForResult.
     */
    private static final int REQUEST_CODE = 3008;
    private static final int RESULT_CODE = 3006;
    public static final String CACHE_KEY = "CACHE_ORDER_COPYACTIVITY";

    private long projectId;
    private String workDay;//复制到的日期
    private final List<OrderBean> orderList = new ArrayList<>();
    private OrderTaskAdapter adapter;

    public static void startForResult(Activity activity, long projectId, String workDay) {
        Intent intent = new Intent(activity, OrderCalendarActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workDay", workDay);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_calendar;
    }

    @Override
    protected boolean startDialog() {
        return false;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        projectId = intent.getLongExtra("projectId", 0);
        workDay = intent.getStringExtra("workDay");
    }

    @Override
    protected void init() {
        super.init();
        // The header names the target day, not the day being browsed on the calendar.
        initHeader("复制工单到" + StringUtils.formatDate(workDay, 4), true, true);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderTaskAdapter(this, orderList, 2, 3);
        contentRv.setAdapter(adapter);
        // This empty view shows when the chosen day has no orders or when the request failed.
        adapter.initEmptyView(this, contentRv, "当日暂无工单");
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only the pick icon changes the selection. Flipping the bean's flag and refreshing
            // that single row keeps the list's scroll position.
            if (view.getId() == R.id.pick_iv) {
                OrderBean item = orderList.get(position);
                item.setSelected(!item.getSelected());
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onCalendarClick(Calendar calendar, String date, boolean isClick, boolean isDateChanged) {
        super.onCalendarClick(calendar, date, isClick, isDateChanged);
        // Each date click replaces the list. It is cleared before the result is checked, so a
        // failed request shows a toast and an empty list, not the previous day's orders.
        TaskHelper.orderCopyDay(this, projectId, date, true, 0, (ok, hintStr, data) -> {
            orderList.clear();
            if (ok) {
                orderList.addAll(data);
            } else {
                ToastUtil.shortToast(hintStr);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void pickDate() {
        // pickDate is the confirm action on this screen. Example: if five orders are listed and
        // two are selected, a list of those two is cached.
        List<OrderBean> picked = new ArrayList<>();
        for (OrderBean bean : orderList) {
            if (bean.getSelected()) {
                picked.add(bean);
            }
        }
        // With nothing selected, the screen stays open and no cache entry is written.
        if (picked.isEmpty()) {
            ToastUtil.shortToast("请选择要复制的工单");
            return;
        }
        // The cache is written before the result is set, so the orders are already there when the
        // caller handles result code 3006.
        Constants.setCacheData(CACHE_KEY, picked);
        setResult(RESULT_CODE);
        finish();
    }
}
