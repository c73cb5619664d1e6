/*
 * Shows one day's dispatch orders for a single process of a project, and reloads them when order
 * events arrive. The launch values travel as extras from start and are read back in initIntent,
 * which also puts the one process id into processIdList. init sets the header, builds the list,
 * subscribes to the TaskViewModel's order-list observable and then asks for the data. Each result
 * replaces the contents of orderList, which the adapter shares, and any of four order-related
 * event codes repeats the request.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskAdapter;
import com.ellerel.usinglabor.function.order.vm.TaskViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderProcessDayTaskActivity extends BaseActivity {

    @BindView(R.id.date_tv)
    TextView dateTv;

    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private TaskViewModel taskVM;
    private long projectId;
    private String date;
    private long processId;
    private String processName;

    private OrderTaskAdapter adapter;
    private List<Long> processIdList = new ArrayList<>();
    private List<OrderBean> orderList = new ArrayList<>();

    /**
     * The extra keys must match the ones read in initIntent; a long extra that is missing comes
     * back there as 0.
     */
    public static void start(Context context,long projectId, String date, long processId, String processName) {
        Intent intent = new Intent(context, OrderProcessDayTaskActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("date", date);
        intent.putExtra("processId", processId);
        intent.putExtra("processName", processName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_process_daytask;
    }
    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId",0);
        date = intent.getStringExtra("date");
        processId = intent.getLongExtra("processId",0);
        processName = intent.getStringExtra("processName");
        // The order query filters by a list of process ids, and this screen always passes a list
        // that holds only this one process.
        processIdList.add(processId);
    }

    @Override
    protected void init() {
        // The order matters: the observer calls inflateList, which uses the adapter, so initView
        // has to run before initViewModel and getData.
        initHeader(processName, true, true);
        initView();
        initViewModel();
        getData();
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    private void initView(){
        dateTv.setText(StringUtils.formatDate(date,4) + "派工单");

        adapter = new OrderTaskAdapter(this,orderList,0,1);
        contentRv .setLayoutManager(new LinearLayoutManager(this));
        contentRv .setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    private void initViewModel(){
        taskVM = VMHelper.getVM(this, TaskViewModel.class);

        // The observer is tied to this activity's lifecycle, so results that arrive after the
        // activity is destroyed are not applied.
        taskVM.getOrderListObservable().observe(this, list -> inflateList(list));
    }

    private void getData() {
        // Nothing is returned here; the list on screen is whatever the observable set up in
        // initViewModel emits.
        taskVM.orderListTask(this,projectId,date,0,processIdList,null,true,null);
    }

    private void inflateList(List<OrderBean> list) {
        // The contents are replaced in place rather than assigning a new list, because the adapter
        // was built around this same list object.
        orderList.clear();
        orderList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);

        // Exceptions during the reload are printed and swallowed, so one bad event does not end
        // the screen. Codes other than the four listed do nothing here beyond what the base class
        // does with them.
        try {
            switch (event.code) {
                case EventMessage.ORDER_UPDATE_EVENT:
                case EventMessage.ORDER_SETTING_CHANGE:
                case EventMessage.ORDER_DELETE_EVENT:
                case EventMessage.ORDER_INPUT_EVENT:
                    getData();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
