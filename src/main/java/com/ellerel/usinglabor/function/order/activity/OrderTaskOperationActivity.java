/*
 * Lets the user pick one task order for a worker, in one of three modes: inserting, changing or
 * refining a dispatch order. Insert and change screens are opened with start and fetch their
 * choices through TaskHelper.operateOrderList. The refine screen is reached through startThining,
 * which first fetches the candidates: a lone order goes straight to OrderNewActivity, and
 * otherwise the list and worker are passed on as JSON extras. Tapping an item child makes that
 * order the only selected one. Confirm either submits it, posts an order-update event and closes,
 * or forwards it for refining. A DISPATCH_SUCCEED event also closes the screen.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskOperationAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderTaskOperationActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.thining_tv)
    TextView thiningTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /**
     * Chosen at launch. A missing extra reads as 0, which matches no mode, so the title is empty
     * and both header texts stay hidden.
     */
    private int mode;
    public final static int MODE_USER_INSERT = 201;//插入排工
    public final static int MODE_USER_CHANGE = 202;//变更排工
    public final static int MODE_USER_THINING = 203;//工单细化

    private String date;
    private long projectId;
    private String userName;
    private String info;
    private List<OrderBean> orderList = new ArrayList<>();
    private OrderTaskOperationAdapter adapter;
    private UserBean worker;

    private long userId;
    private long orderId;

    /**
     * The fetch runs before any screen opens, so on an error only a toast appears and nothing is
     * launched.
     */
    public static void startThining(Context context, long projectId, String date , UserBean worker){
        TaskHelper.orderThiningList(context, projectId, date, (success, msg, data) -> {
            if(success){
                // a single order is refined directly, otherwise the user picks one
                if(data.size() == 1){
                    OrderBean obj = data.get(0);
                    thiningOrder(context,projectId,date,obj,worker);
                } else {
                    // Both zero orders and several orders land here. The list and the worker are
                    // turned into JSON strings and parsed back in initIntent.
                    Intent intent = new Intent(context, OrderTaskOperationActivity.class);
                    intent.putExtra("mode", MODE_USER_THINING);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("date", date);
                    intent.putExtra("worker", GsonUtils.toJson(worker));
                    intent.putExtra("orderList", GsonUtils.toJson(data));
                    context.startActivity(intent);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Used for the insert and change modes. It passes no orderList or worker, so these modes
     * depend on initData's fetch to fill the list.
     */
    public static void start(Context context,int mode,long projectId, String date,long userId, long orderId, String userName,String info) {
        Intent intent = new Intent(context, OrderTaskOperationActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("projectId", projectId);
        intent.putExtra("date", date);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("userName", userName);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        mode = intent.getIntExtra("mode",0);
        projectId = intent.getLongExtra("projectId",0);
        date = intent.getStringExtra("date");
        userId = intent.getLongExtra("userId",0);
        orderId = intent.getLongExtra("orderId",0);
        userName = intent.getStringExtra("userName");
        info = intent.getStringExtra("info");
        // Both JSON extras are put in only by startThining.
        worker = GsonUtils.toBean(intent.getStringExtra("worker"), UserBean.class);
        // This replaces the field's first list before initView builds the adapter around whichever
        // list the field holds at that point.
        orderList = GsonUtils.toList(intent.getStringExtra("orderList"), OrderBean.class);
    }

    /**
     * Maps each of the three modes to its own prompt; any other value gives an empty title.
     */
    private String getShowTitle(){
        String showTitle = "";
        switch (mode){
            case MODE_USER_INSERT:
                showTitle = "请选择要插入的任务";
                break;
            case MODE_USER_CHANGE:
                showTitle = "请选择要变更的任务";
                break;
            case MODE_USER_THINING:
                showTitle = "请选择需要细化的工单";
                break;
        }
        return showTitle;
    }


    @Override
    protected void init() {
        initHeader(getShowTitle(), true, true);
        initView();
        initData();
    }

    private boolean isThining(){
        return mode == MODE_USER_THINING;
    }


    private void initView() {
        // Both header texts are hidden first, so that only the one matching the mode becomes
        // visible again.
        titleTv.setVisibility(View.GONE);
        thiningTv.setVisibility(View.GONE);
        switch (mode) {
            case MODE_USER_INSERT:
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText("正在将" + userName + "派工到");
                titleTv.setTextColor(ConstantsColor.hometab_p);
                break;
            case MODE_USER_CHANGE:
                titleTv.setVisibility(View.VISIBLE);
                // The change banner puts HTML font tags into the text to colour the user's name
                // and the current task info, and StringUtils.getHtml turns this into styled text.
                titleTv.setText(StringUtils.getHtml("正在将 <font color='#333333'>" + userName + "</font> 从<big> <font color='#268BD9'>" + info + "</font> </big>变更到"));
                break;
            case MODE_USER_THINING:
                thiningTv.setVisibility(View.VISIBLE);
                break;
        }

        adapter = new OrderTaskOperationAdapter(orderList);
        adapter.setOnItemChildClickListener(this);
        contentRv .setLayoutManager(new LinearLayoutManager(this));
        contentRv .setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    private void initData() {
        // Refine mode makes no request, because its list was already supplied through the intent.
        if(!isThining()){
            TaskHelper.operateOrderList(this, projectId, date, userId, orderId, (success, msg, data) -> {
                if (success) {
                    inflatePage(data);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * The list is refilled in place because the adapter was built holding this same list object.
     */
    private void inflatePage(List<OrderBean> data) {
        orderList.clear();
        orderList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.confirm_tv)
    public void onViewClicked() {
        // The first selected order is taken. onItemChildClick leaves at most one order selected,
        // so taps alone never produce a tie.
        OrderBean order = null;
        for(OrderBean obj : orderList){
            if(obj.getSelected()){
                order = obj;
                break;
            }
        }

        if(order == null){
            ToastUtil.shortToast("请先选择任务");
            return;
        }

        if(isThining()){//工单细化
            thiningOrder(this,projectId,date,order,worker);
        } else {
            // Sends the worker id, the order id from launch and the chosen order's projectOrderId.
            // The message is shown as a toast on both outcomes, and only on success is the update
            // event broadcast and the screen closed.
            TaskHelper.operateOrder(this, userId, orderId, order.projectOrderId, (success, msg, data) -> {
                ToastUtil.shortToast(msg);
                if (success) {
                    EventBusUtils.post(new EventMessage(EventMessage.ORDER_UPDATE_EVENT));
                    finish();
                }
            });
        }
    }

    /**
     * Shared by startThining and the confirm button, so both refine paths open OrderNewActivity
     * the same way.
     */
    public static void thiningOrder(Context context, long projectId, String date,OrderBean order,UserBean worker){
        OrderNewActivity.startThining(context, projectId,0,date,order, worker);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_task_operation;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection is exclusive. For example, tapping position 2 in a list of 4 leaves only item
        // 2 selected and clears items 0, 1 and 3. Each tap redraws the whole list.
        for(int i=0 ;i < orderList.size() ;i ++){
            orderList.get(i).setSelected(position == i);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Closes this picker once a dispatch succeeds elsewhere; this works because
        // isRegisteredEventBus returns true.
        if (event.code == EventMessage.DISPATCH_SUCCEED) {
            finish();
        }
    }
}
