/*
 * Shows the orders of one worker on one project day: either the orders already dispatched or the
 * continued ones, depending on mode. The launch values arrive as extras from start. init sets the
 * title from the mode, builds the list and requests the data from TaskHelper.workerOrderList, and
 * the result replaces orderList in place. The adapter is built around the list field as it stands
 * after initIntent.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.order.adapter.OrdeMemberAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderTaskWorkerActivity extends BaseActivity {


    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private long projectId;
    private String date;
    private long userId;

    /**
     * An unknown mode, including the 0 you get when the extra is missing, gives an empty title and
     * is queried as if it were not MODE_EXIST.
     */
    private int mode;
    public final static int MODE_EXIST = 301;//现存
    public final static int MODE_CONTINUE = 302;//延续

    private List<OrderBean> orderList = new ArrayList<>();
    private OrdeMemberAdapter adapter;

    public static void start(Context context, int mode, long projectId, String date, long userId) {
        Intent intent = new Intent(context, OrderTaskWorkerActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("projectId", projectId);
        intent.putExtra("date", date);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        mode = intent.getIntExtra("mode", 0);
        projectId = intent.getLongExtra("projectId", 0);
        date = intent.getStringExtra("date");
        userId = intent.getLongExtra("userId", 0);
        orderList = GsonUtils.toList(intent.getStringExtra("orderList"), OrderBean.class);
    }

    private String getShowTitle() {
        String showTitle = "";
        switch (mode) {
            case MODE_EXIST:
                showTitle = "查看工单（已派）";
                break;
            case MODE_CONTINUE:
                showTitle = "查看工单（延续）";
                break;
        }
        return showTitle;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true, true);
        initView();
        initData();
    }

    private void initView() {
        adapter = new OrdeMemberAdapter(orderList,2,projectId,date);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    private void initData() {
        // The mode is reduced to one flag that is true only for MODE_EXIST, so MODE_CONTINUE and
        // any other value ask for the other set.
        TaskHelper.workerOrderList(this, projectId, date, userId, mode == MODE_EXIST, (success, msg, data) -> {
            if (success) {
                inflatePage(data);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * The list is refilled in place because the adapter shares this list object.
     */
    private void inflatePage(List<OrderBean> data) {
        orderList.clear();
        orderList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
