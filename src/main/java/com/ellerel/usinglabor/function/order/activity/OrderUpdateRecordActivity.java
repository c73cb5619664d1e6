/*
 * Shows the change log of one work order: start() puts the order id into the intent, initIntent
 * reads it back, and init builds a list over logList and requests the entries with
 * TaskHelper.orderLog, refilling the list on success or toasting the returned hint on failure.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderLogBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.order.adapter.OrderUpdateRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单修改记录
 */
public class OrderUpdateRecordActivity extends BaseActivity {

    private long orderId;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private final List<OrderLogBean> logList = new ArrayList<>();
    private OrderUpdateRecordAdapter adapter;

    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, OrderUpdateRecordActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // With no extra, the id falls back to 0 and is still sent to the request.
        orderId = intent.getLongExtra("orderId", 0);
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
        initHeader("修改记录", true, true);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderUpdateRecordAdapter(logList);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        TaskHelper.orderLog(this, orderId, (ok, hintStr, list) -> {
            if (ok) {
                // Clearing before addAll makes the list match the response exactly instead of
                // appending to a previous load.
                logList.clear();
                logList.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.shortToast(hintStr);
            }
        });
    }
}
