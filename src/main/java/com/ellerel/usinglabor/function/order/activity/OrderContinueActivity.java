/*
 * Shows the orders for one project that will carry over to the given date. The list is fetched
 * once in init, and the shared list is refilled in place. A failed request shows a toast and
 * leaves the list empty. A successful response with a null list is treated as no orders.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 延续当日工单：列出将自动延续到这一天的工单（getTemplateOrderList）。
 */
public class OrderContinueActivity extends BaseActivity {

    private long projectId;
    private String date;
    private final List<OrderBean> orderList = new ArrayList<>();
    private OrderTaskAdapter adapter;

    public static void start(Context context, long projectId, String date) {
        Intent intent = new Intent(context, OrderContinueActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
        // A missing date extra leaves this null, and it is used both in the header and in the
        // request.
        date = intent.getStringExtra("date");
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
        initHeader(StringUtils.formatDate(date, 4) + "延续工单", true, true);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderTaskAdapter(this, orderList, 0, 2);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        // The list is cleared before success is checked, so after a failure the empty view is
        // shown.
        TaskHelper.orderListContinue(this, projectId, date, (isSuccess, message, orderBeans) -> {
            orderList.clear();
            if (isSuccess) {
                if (orderBeans != null) {
                    orderList.addAll(orderBeans);
                }
            } else {
                ToastUtil.shortToast(message);
            }
            adapter.notifyDataSetChanged();
        });
    }
}
