/*
 * Shows one project's daily dispatch orders for a chosen day, with a five-day strip, previous/next
 * arrows and a calendar picker to change the day, three display modes and filter dialogs. Each day
 * load is a chain through the TaskViewModel observers. getDataDay resets state and requests filter
 * info, then onFilterInfo fills default filter options and requests the day summary.
 * inflateSummary fills the counters and calls switchUI with the server's default mode, and
 * getDataList requests the list that inflateList puts into the shared orderList. The filter fields
 * orderType, signFlag, processIdList and workerIdList go with every list request, and order change
 * events rerun the whole chain.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderSummaryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MatteUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.function.calendar.activity.CalendarActivity;
import com.ellerel.usinglabor.function.order.adapter.OrdeMemberAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderProcessAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskAdapter;
import com.ellerel.usinglabor.function.order.vm.TaskViewModel;
import com.ellerel.usinglabor.main.workbench.fragment.NewWorkbenchFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 类描述：每日班组派工页面【劳工班组】
 */
public class OrderActivity extends BaseActivity {
    /**
     * resetUI sets the three counters below to "0"; inflateSummary then fills them from the
     * summary's workerCount, unWorkerCount and signInNum.
     */
    @BindView(R.id.total_task_tv)
    TextView totalTaskTv;
    @BindView(R.id.total_untask_tv)
    TextView totalUntaskTv;
    @BindView(R.id.total_attend_tv)
    TextView totalAttendTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    /**
     * The filter1 to filter3 views are the process, task and person mode tabs; switchUI selects
     * the one matching the new mode and tints its icon white, the others get the content colour.
     */
    @BindView(R.id.filter1_tv)
    TextView filter1Tv;
    @BindView(R.id.filter1_iv)
    ImageView filter1Iv;
    @BindView(R.id.filter1_ll)
    LinearLayout filter1Ll;
    @BindView(R.id.filter2_tv)
    TextView filter2Tv;
    @BindView(R.id.filter2_iv)
    ImageView filter2Iv;
    @BindView(R.id.filter2_ll)
    LinearLayout filter2Ll;
    @BindView(R.id.filter3_tv)
    TextView filter3Tv;
    @BindView(R.id.filter3_iv)
    ImageView filter3Iv;
    @BindView(R.id.filter3_ll)
    LinearLayout filter3Ll;
    /**
     * condition1 shows the label orderTypeList[orderType]; condition2 opens the filter dialog and
     * is highlighted while orderFilterInit is true.
     */
    @BindView(R.id.condition1_tv)
    TextView condition1Tv;
    @BindView(R.id.condition1_iv)
    ImageView condition1Iv;
    @BindView(R.id.condition1_ll)
    LinearLayout condition1Ll;
    @BindView(R.id.condition2_tv)
    TextView condition2Tv;
    @BindView(R.id.condition2_iv)
    ImageView condition2Iv;
    @BindView(R.id.condition2_ll)
    LinearLayout condition2Ll;
    /**
     * getDataList replaces its layout manager, adapter and margins on every call to match
     * curShowType.
     */
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    /**
     * resetUI hides both emptyLl and contentLl; inflateSummary then shows exactly one of them,
     * chosen by showEmptyView.
     */
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    /**
     * Visible only when the summary's allowAddOrderFlag is true.
     */
    @BindView(R.id.empty_operate_ll)
    LinearLayout emptyOperateLl;
    @BindView(R.id.task_new_tv)
    TextView taskNewTv;
    @BindView(R.id.task_bl_tv)
    TextView taskBlTv;
    /**
     * Hidden at the start of every list request and shown again when the list arrives, if
     * newOrderPermission is set.
     */
    @BindView(R.id.bottom_operate_ll)
    LinearLayout bottomOperateLl;
    /**
     * Highlighted by the guide overlay in showMatte; its window y position places the overlay's
     * anchor.
     */
    @BindView(R.id.new_order_matte_ll)
    LinearLayout newOrderMatteLl;
    @BindView(R.id.no_task_tv)
    TextView noTaskTv;
    @BindView(R.id.continue_task_tv)
    TextView continueTaskTv;
    /**
     * inflateSummary shows this row only when continueOrderCount is non-zero and shows noTaskTv
     * otherwise.
     */
    @BindView(R.id.continue_task_ll)
    LinearLayout continueTaskLl;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.copy_order_ll)
    LinearLayout copyOrderLl;
    /**
     * inflateList writes "无效工单(n)" here, where n is the number of invalid orders it found.
     */
    @BindView(R.id.tvWuXiaoOrder)
    TextView tvWuXiaoOrder;
    @BindView(R.id.llWuXiaoOrder)
    LinearLayout llWuXiaoOrder;
    /**
     * tvDay1 to tvDay5 show the day numbers of calendarList entries 0 to 4; setSelect highlights
     * the one for currentCalendar.
     */
    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvDay2)
    TextView tvDay2;
    @BindView(R.id.tvDay3)
    TextView tvDay3;
    @BindView(R.id.tvDay4)
    TextView tvDay4;
    @BindView(R.id.tvDay5)
    TextView tvDay5;
    /**
     * Visible only in process mode, set by inflateList.
     */
    @BindView(R.id.llTips)
    LinearLayout llTips;
    @BindView(R.id.llWuXiaoOrder3)
    LinearLayout llWuXiaoOrder3;
    @BindView(R.id.tvWuXiaoOrder3)
    TextView tvWuXiaoOrder3;
    @BindView(R.id.tvWuXiaoOrder2)
    TextView tvWuXiaoOrder2;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    /**
     * Only the middle strip day's month is shown, so a strip spanning two months shows the month
     * of index 2.
     */
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    /**
     * These values also take the summary's defaultShowViewIndex, which inflateSummary passes
     * straight to switchUI.
     */
    public static final int SHOW_PROCESS = 1;//按工序显示
    public static final int SHOW_TASK = 2;//按任务显示
    public static final int SHOW_USER = 3;//按人员显示
    /**
     * Chooses the adapter, layout, view-model call and visibility rules in getDataList and
     * inflateList.
     */
    private int curShowType = SHOW_PROCESS;
    /**
     * Set through ProjectHelper.checkProjectNo in initIntent and passed unchanged to every request
     * and started screen.
     */
    private long projectID;//项目id
    /**
     * Compared as a string with DateUtil.dateToStrLongYMD output, so the formats must match;
     * zero-padded year-month-day strings compare lexicographically in calendar order.
     */
    private String date;//yyyy-MM-dd
    private TaskViewModel taskVM;
    /**
     * Passed to all three adapters when they are built; getDataList clears it and inflateList
     * refills it before notifying the active adapter.
     */
    private List<OrderBean> orderList = new ArrayList<>();//每日派工的列表
    /**
     * Taken from the summary's allowAddOrderFlag; it gates the empty-state operate row and the
     * bottom bar.
     */
    private boolean newOrderPermission;//是否允许新建工单（派工）
    private OrderProcessAdapter orderProcessAdapter;
    private OrderTaskAdapter orderTaskAdapter;
    private OrdeMemberAdapter ordeMemberAdapter;
    /**
     * Null from resetUI until onFilterInfo stores the new bean; while it is null the condition2
     * and ivSearch clicks do nothing.
     */
    private OrderFilterInfoBean orderFilterInfo;
    /**
     * Set from the summary; it chooses the branch in newOrder and is sent with the person-mode
     * list request.
     */
    private boolean orderNeedThining;//发布工单是否需要打标识,影响新建工单
    /**
     * Set after the first successful guide query, so checkShowMatte queries at most once per
     * successful result.
     */
    private boolean showMatte;//是否已查询到新建工单的页面引导
    //派工界面筛选条件
    private int orderType;//订单类型，对应orderTypeList的下标
    /**
     * These may be the bean's own pick lists from getPickProcess and getPickWorker, which is why
     * refreshFilterInfo clears them in place.
     */
    private List<Long> processIdList;//pickProcessIdList 选择过的工序
    private List<OrderFilterInfoBean.UserShortBean> workerIdList;//pickWorkerIdList 选择过的人员
    /**
     * Null after a switchUI reset, set from the filter dialog, and sent with every list request
     * and to the invalid-order screen.
     */
    private Boolean signFlag;//是否有考勤
    private boolean orderFilterInit;//筛选过
    /**
     * Holds five entries built by initDate, with the middle day at index 2; currentCalendar is
     * always one of these objects, so indexOf gives 0 to 4.
     */
    private List<Calendar> calendarList = new ArrayList<>();
    private Calendar currentCalendar;
    /**
     * Filled only in task mode by inflateList; its size gates the invalid-order screen.
     */
    private List<OrderBean> wuXiaoOrderBeans = new ArrayList<>();
    /**
     * orderType indexes this array, and onFilterInfo also uses its entries as default option
     * names.
     */
    public String[] orderTypeList = {"包工", "点工"};
    public String[] signInFlagList = {"有考勤", "无考勤"};

    /**
     * Passes project 0 and a null date; initIntent turns the null date into today, and the 0 goes
     * through checkProjectNo.
     */
    public static void start(Context context) {
        start(context, 0, null);
    }

    /**
     * Returns without starting anything when the project-closed check returns true or ordering is
     * not permitted.
     */
    public static void start(Context context, long projectId, String date) {
        if (ProjectHelper.checkProjectClose(projectId, true)) {
            return;
        }
        if (!PermitHelper.orderEnable()) {
            return;
        }
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("projectID", projectId);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
        String tmp = intent.getStringExtra("date");
        // A missing or empty date extra falls back to today.
        this.date = TextUtils.isEmpty(tmp) ? StringUtils.getToday() : tmp;
    }

    @Override
    protected void init() {
        initHeader("派工", true, true);
        setRightTv("历史工单", true, v -> {
            OrderHistoryListActivity.start(OrderActivity.this, projectID);
        });

        // Order matters: initView builds the adapters that getDataDay updates, initViewModel
        // registers the observers before the first request, and initDate fills calendarList before
        // syncCurrentCalendar searches it.
        initView();
        initViewModel();
        initDate();
        syncCurrentCalendar();
        // This must run after initDate. It selects the strip day of the given date and starts the
        // first load. A date outside the strip loads without changing the highlight.
        if (date.equals(DateUtil.dateToStrLongYMD(currentCalendar.getTime()))) {
            refreshSelectDate();
        } else {
            getDataDay();
        }
    }

    /**
     * copyOrderLl starts hidden; the adapters share orderList and get the starting date, and
     * getDataDay later updates the work day on the process and member adapters.
     */
    private void initView() {
        copyOrderLl.setVisibility(View.GONE);
        orderProcessAdapter = new OrderProcessAdapter(orderList, projectID, date);
        orderTaskAdapter = new OrderTaskAdapter(this, orderList, 0, 1);
        ordeMemberAdapter = new OrdeMemberAdapter(orderList, 1, projectID, date);
    }

    private void initViewModel() {
        taskVM = VMHelper.getVM(this, TaskViewModel.class);
        // Each observer feeds the next step: filter info leads to a summary request, the summary
        // leads to a list request through switchUI, and the list fills the view.
        taskVM.getOrderFilterInfoObservable().observe(this, data -> {
            onFilterInfo(data);
        });
        taskVM.getOrderSummaryObservable().observe(this, data -> {
            inflateSummary(data);
        });
        taskVM.getOrderListObservable().observe(this, data -> {
            inflateList(data);
        });
    }

    /**
     * Index i gets DateUtil.getCalendar(i - 2), so the offsets run -2 through 2 and index 2 is the
     * middle; Calendar.MONTH is zero-based, hence the +1 in the month label.
     */
    private void initDate() {
        for (int i = 0; i < 5; i++) {
            Calendar c = DateUtil.getCalendar(i - 2);
            calendarList.add(c);
            String day = c.get(Calendar.DATE) + "日";
            String month = (c.get(Calendar.MONTH) + 1) + "月";
            switch (i) {
                case 0:
                    tvDay1.setText(day);
                    break;
                case 1:
                    tvDay2.setText(day);
                    break;
                case 2:
                    tvDay3.setText(day);
                    tvMonth.setText(month);
                    break;
                case 3:
                    tvDay4.setText(day);
                    break;
                case 4:
                    tvDay5.setText(day);
                    break;
            }
        }
        currentCalendar = calendarList.get(2);
    }

    /**
     * An exact match only moves currentCalendar; the strip highlight changes only in
     * refreshSelectDate.
     */
    private void syncCurrentCalendar() {
        for (Calendar c : calendarList) {
            if (date.equals(DateUtil.dateToStrLongYMD(c.getTime()))) {
                currentCalendar = c;
                return;
            }
        }
        // Days outside the strip take its nearest end, which keeps the past or future rule.
        String first = DateUtil.dateToStrLongYMD(calendarList.get(0).getTime());
        // A date earlier than the first strip day maps to index 0, so isBefore is true and the
        // past-day invalid rule applies; any later date maps to index 4.
        currentCalendar = calendarList.get(date.compareTo(first) < 0 ? 0 : 4);
    }

    /**
     * A selected day gets white text on the yellow rounded background; any other day gets grey
     * text on white.
     */
    private void setSelect(TextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
            textView.setBackgroundResource(R.drawable.shape_yellow_corners_30);
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.color666666));
            textView.setBackgroundResource(R.drawable.shape_white_corners_30);
        }
    }

    /**
     * 重新加载当前日期所有数据（固定不刷新日期）
     */
    private void getDataDay() {
        // The task adapter has no work day to update here.
        orderProcessAdapter.setWorkDay(date);
        ordeMemberAdapter.setWorkDay(date);
        dateTv.setText(StringUtils.formatDate(date, 4));
        // The filters are cleared before the request, so no filters from the previous day are
        // sent.
        resetUI();
        // This starts the chain: the response reaches onFilterInfo through the observer.
        taskVM.orderFilterInfo(this, projectID, date);
    }

    /**
     * 切换日期，重置筛选条件
     */
    private void resetUI() {
        // This clears the counters and hides both the empty and content areas until the summary
        // decides which one to show. signFlag is cleared later, when switchUI resets the filters.
        totalTaskTv.setText("0");
        totalUntaskTv.setText("0");
        totalAttendTv.setText("0");
        emptyLl.setVisibility(View.GONE);
        contentLl.setVisibility(View.GONE);
        // 0 is the index of the first order type, which refreshCondition1 shows unhighlighted.
        orderType = 0;
        orderFilterInfo = null;
        processIdList = null;
        workerIdList = null;
        orderFilterInit = false;
    }

    @OnClick({R.id.date_ll, R.id.date_before_iv, R.id.date_later_iv, R.id.filter1_ll, R.id.filter2_ll, R.id.filter3_ll, R.id.condition1_ll, R.id.condition2_ll,
            R.id.task_new_tv, R.id.empty_order_ll, R.id.task_bl_tv, R.id.continue_task_ll, R.id.copy_order_ll, R.id.llWuXiaoOrder, R.id.tvWuXiaoOrder2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_ll://打开date选择日历
                // The picked day comes back in onActivityResult under request 5008.
                CalendarActivity.startPick(this);
                break;
            case R.id.date_before_iv://进入前一天
                // The arrows change date directly, move currentCalendar along and leave the
                // strip highlight where it was.
                date = StringUtils.getBeforeDay(date, "yyyy-MM-dd");
                syncCurrentCalendar();
                getDataDay();
                break;
            case R.id.date_later_iv://进入后一天
                date = StringUtils.getAfterDay(date, "yyyy-MM-dd");
                syncCurrentCalendar();
                getDataDay();
                break;
            case R.id.filter1_ll://按工序显示
                switchUI(SHOW_PROCESS);
                break;
            case R.id.filter2_ll://按任务显示
                switchUI(SHOW_TASK);
                break;
            case R.id.filter3_ll://按人员显示
                switchUI(SHOW_USER);
                break;
            case R.id.condition1_ll://包工\点工
                // position indexes orderTypeList; only the order type changes, and the other
                // filters stay as they were.
                DialogUtils.showBottomList(this, orderTypeList, position -> {
                    orderType = position;
                    refreshCondition1();
                    getDataList();
                });
                break;
            case R.id.condition2_ll://所有全部
                // The callback reads the picks back from orderFilterInfo rather than from its
                // filterInfo argument, so the dialog's choices must already be in that bean.
                if (orderFilterInfo != null) {
                    DialogUtils.showBottomOrderFilter(this, orderFilterInfo, curShowType,
                            (filterInfo) -> {
                                orderFilterInit = orderFilterInfo.haveChange();
                                refreshCondition2();
                                orderType = orderFilterInfo.getOrderType();
                                signFlag = orderFilterInfo.getSignFlag();
                                processIdList = orderFilterInfo.getPickProcess();
                                workerIdList = orderFilterInfo.getPickWorker();
                                getDataList();
                                return false;
                            });
                }
                break;
            case R.id.task_new_tv:
            case R.id.empty_order_ll://新建工单
                newOrder();
                break;
            case R.id.task_bl_tv://保量
                BaoLiangReportActivity.start(this, projectID);
                break;
            case R.id.continue_task_ll://延续当日工单
                OrderContinueActivity.start(this, projectID, date);
                break;
            case R.id.copy_order_ll://复制工单
                // The login check runs first; both the example and the permit check for
                // "order-add" must pass. The chosen day returns as request 3008 with result 3006.
                if (LoginHelper.checkAuth(this, true, "派工前")) {
                    if (PermitHelper.exampleEnable("order-add") && PermitHelper.permitEnable("order-add")) {
                        OrderCalendarActivity.startForResult(this, projectID, date);
                    }
                }
                break;
            case R.id.llWuXiaoOrder:
            case R.id.tvWuXiaoOrder2:
                if (wuXiaoOrderBeans.size() > 0) {
                    // isBefore is true for strip indexes 0 and 1, including earlier dates clamped
                    // to index 0.
                    boolean isBefore = calendarList.indexOf(currentCalendar) < 2;
                    WuXiaoOrderListActivity.start(this, projectID, date, orderType, processIdList, workerIdList, NewWorkbenchFragment.isClassLeader, signFlag, isBefore);
                } else {
                    ToastUtil.shortToast("暂无无效工单");
                }
                break;
        }
    }

    /**
     * 设置选中状态
     *
     * @param type
     */
    private void switchUI(int type) {
        curShowType = type;
        filter1Ll.setSelected(type == SHOW_PROCESS);
        filter1Iv.setColorFilter(type == SHOW_PROCESS ? Color.WHITE : ConstantsColor.content_color);
        filter1Tv.setSelected(type == SHOW_PROCESS);
        filter2Ll.setSelected(type == SHOW_TASK);
        filter2Iv.setColorFilter(type == SHOW_TASK ? Color.WHITE : ConstantsColor.content_color);
        filter2Tv.setSelected(type == SHOW_TASK);
        filter3Ll.setSelected(type == SHOW_USER);
        filter3Iv.setColorFilter(type == SHOW_USER ? Color.WHITE : ConstantsColor.content_color);
        filter3Tv.setSelected(type == SHOW_USER);

        refreshFilterInfo(true);
        getDataList();
    }

    private void refreshCondition1() {
        // For example, orderType 1 shows "点工" selected with a yellow icon; orderType 0 shows "包工"
        // unselected.
        condition1Tv.setText(orderTypeList[orderType]);
        condition1Tv.setSelected(orderType > 0);
        condition1Iv.setColorFilter(orderType > 0 ? ConstantsColor.yellow_color_4 : ConstantsColor.content_color);
    }

    private void refreshCondition2() {
        condition2Tv.setSelected(orderFilterInit);
        condition2Iv.setColorFilter(orderFilterInit ? ConstantsColor.yellow_color_4 : ConstantsColor.content_color);
    }

    /**
     * With reset set, the pick lists are cleared in place before they are reread. The bean's
     * getters may return the same lists, so clearing keeps them consistent. signFlag is
     * cleared as well.
     */
    private void refreshFilterInfo(boolean reset) {
        if (reset) {
            orderType = 0;
            signFlag = null;
            refreshCondition1();
            if (orderFilterInfo != null) {
                orderFilterInfo.reset();
            }
            orderFilterInit = false;
            refreshCondition2();
            // These lists may be shared with orderFilterInfo, so they are cleared in place rather
            // than dropped.
            if (processIdList != null) {
                processIdList.clear();
            }
            if (workerIdList != null) {
                workerIdList.clear();
            }
        }
        // Reading the picks back after reset leaves the local fields matching the bean.
        if (orderFilterInfo != null) {
            orderFilterInit = orderFilterInfo.haveChange();
            processIdList = orderFilterInfo.getPickProcess();
            workerIdList = orderFilterInfo.getPickWorker();
        }
    }

    /**
     * 按当前显示方式和筛选条件加载工单列表
     */
    private void getDataList() {
        // Clearing and notifying first removes the old rows at once, before the new request
        // returns.
        orderList.clear();
        switch (curShowType) {
            case SHOW_PROCESS:
                // Process mode uses a four-column grid with 12dp side margins; the other modes use
                // a full-width vertical list.
                contentRv.setLayoutManager(new GridLayoutManager(this, 4));
                contentRv.setAdapter(orderProcessAdapter);
                orderProcessAdapter.initEmptyView(this, contentRv);
                orderProcessAdapter.notifyDataSetChanged();
                ViewUtils.setViewMargins(contentRv, ConstantsColor.dp_12, 0, ConstantsColor.dp_12, 0);
                break;
            case SHOW_TASK:
                contentRv.setLayoutManager(new LinearLayoutManager(this));
                contentRv.setAdapter(orderTaskAdapter);
                orderTaskAdapter.initEmptyView(this, contentRv);
                orderTaskAdapter.notifyDataSetChanged();
                ViewUtils.setViewMargins(contentRv, 0, 0, 0, 0);
                break;
            case SHOW_USER:
                contentRv.setLayoutManager(new LinearLayoutManager(this));
                contentRv.setAdapter(ordeMemberAdapter);
                ordeMemberAdapter.initEmptyView(this, contentRv);
                ordeMemberAdapter.notifyDataSetChanged();
                ViewUtils.setViewMargins(contentRv, 0, 0, 0, 0);
                break;
        }
        bottomOperateLl.setVisibility(View.GONE);
        switch (curShowType) {
            case SHOW_PROCESS:
                // Only task mode sends NewWorkbenchFragment.isClassLeader, and only person mode
                // sends orderNeedThining.
                taskVM.orderListProcess(this, projectID, date, orderType, processIdList, workerIdList, signFlag);
                break;
            case SHOW_TASK:
                taskVM.orderListTask(this, projectID, date, orderType, processIdList, workerIdList, NewWorkbenchFragment.isClassLeader, signFlag);
                break;
            case SHOW_USER:
                taskVM.orderListUser(this, projectID, date, orderType, processIdList, workerIdList, orderNeedThining, signFlag);
                break;
        }
    }

    private void newOrder() {
        // When orders need marking, the marking screen opens with a null fourth argument;
        // otherwise the plain new-order screen opens.
        if (orderNeedThining) {
            OrderTaskOperationActivity.startThining(context, projectID, date, null);
        } else {
            OrderNewActivity.startNew(this, projectID, date);
        }
    }


    @OnClick({R.id.ivSearch, R.id.tvDay1, R.id.tvDay2, R.id.tvDay3, R.id.tvDay4, R.id.tvDay5})
    public void onVDateViewClicked(View view) {
        // Each day tap picks the matching calendarList entry, then refreshSelectDate highlights it
        // and reloads that day.
        switch (view.getId()) {
            case R.id.tvDay1:
                currentCalendar = calendarList.get(0);
                refreshSelectDate();
                break;
            case R.id.tvDay2:
                currentCalendar = calendarList.get(1);
                refreshSelectDate();
                break;
            case R.id.tvDay3:
                currentCalendar = calendarList.get(2);
                refreshSelectDate();
                break;
            case R.id.tvDay4:
                currentCalendar = calendarList.get(3);
                refreshSelectDate();
                break;
            case R.id.tvDay5:
                currentCalendar = calendarList.get(4);
                refreshSelectDate();
                break;
            case R.id.ivSearch:
                // This is the same filter dialog and handling as the condition2_ll click.
                if (orderFilterInfo != null) {
                    DialogUtils.showBottomOrderFilter(this, orderFilterInfo, curShowType,
                            (filterInfo) -> {
                                orderFilterInit = orderFilterInfo.haveChange();
                                refreshCondition2();
                                orderType = orderFilterInfo.getOrderType();
                                processIdList = orderFilterInfo.getPickProcess();
                                workerIdList = orderFilterInfo.getPickWorker();
                                signFlag = orderFilterInfo.getSignFlag();
                                getDataList();
                                return false;
                            });
                }
                break;
        }

    }

    private void refreshSelectDate() {
        // Exactly one label is highlighted because currentCalendar is always an entry of
        // calendarList.
        setSelect(tvDay1, calendarList.indexOf(currentCalendar) == 0);
        setSelect(tvDay2, calendarList.indexOf(currentCalendar) == 1);
        setSelect(tvDay3, calendarList.indexOf(currentCalendar) == 2);
        setSelect(tvDay4, calendarList.indexOf(currentCalendar) == 3);
        setSelect(tvDay5, calendarList.indexOf(currentCalendar) == 4);
        // date is rebuilt from the calendar here, so it always matches the highlighted day; init
        // relies on this and calls it only when the two already agree.
        date = DateUtil.dateToStrLongYMD(currentCalendar.getTime());
        getDataDay();
    }

    //筛选条件加载后补全默认选项，再获取当日汇总
    private void onFilterInfo(OrderFilterInfoBean data) {
        // Default options are added only when the server list is empty. The order types become 2
        // for "包工" and 1 for "点工", and the sign-in options become true for "有考勤" and false for
        // "无考勤".
        orderFilterInfo = data;
        if (orderFilterInfo.orderTypeBeans.size() == 0) {
            for (int i = 0; i < orderTypeList.length; i++) {
                OrderFilterInfoBean.OrderTypeBean orderTypeBean = new OrderFilterInfoBean.OrderTypeBean();
                orderTypeBean.orderType = 2 - i;//反序
                orderTypeBean.name = orderTypeList[i];
                orderFilterInfo.orderTypeBeans.add(orderTypeBean);
            }
        }
        if (orderFilterInfo.signFlagBeans.size() == 0) {
            for (int i = 0; i < signInFlagList.length; i++) {
                OrderFilterInfoBean.SignFlagBean signFlagBean = new OrderFilterInfoBean.SignFlagBean();
                signFlagBean.signFlag = i == 0;
                signFlagBean.name = signInFlagList[i];
                orderFilterInfo.signFlagBeans.add(signFlagBean);
            }
        }
        // The summary is requested only after filter info is stored, so it never arrives before
        // orderFilterInfo is set.
        taskVM.getOrderSummary(this, projectID, date);
    }

    //展示当日工单各分类情况
    private void inflateSummary(OrderSummaryBean data) {
        // A null summary leaves the reset UI in place: zero counters, both areas hidden and no
        // list request.
        if (data != null) {
            totalTaskTv.setText(String.valueOf(data.workerCount));
            totalUntaskTv.setText(String.valueOf(data.unWorkerCount));
            totalAttendTv.setText(String.valueOf(data.signInNum));
            newOrderPermission = data.allowAddOrderFlag;
            orderNeedThining = data.orderNeedThining();
            boolean haveContinueTask = data.continueOrderCount != 0;
            noTaskTv.setText(NewWorkbenchFragment.isClassLeader ? "带班暂未派工，如需派工请联系带班先给班组派工" : "当日暂无派工");
            // Without orders to continue, the no-task text is shown; class leaders see a prompt to
            // contact their leader first.
            noTaskTv.setVisibility(haveContinueTask ? View.GONE : View.VISIBLE);
            continueTaskLl.setVisibility(haveContinueTask ? View.VISIBLE : View.GONE);
            continueTaskTv.setText("有 " + data.continueOrderCount + " 个工单将自动延续到今天 ");
            emptyOperateLl.setVisibility(newOrderPermission ? View.VISIBLE : View.GONE);
            emptyLl.setVisibility(data.showEmptyView ? View.VISIBLE : View.GONE);
            contentLl.setVisibility(data.showEmptyView ? View.GONE : View.VISIBLE);
            refreshCondition1();
            refreshCondition2();
            // switchUI also clears the filters and issues the list request. A value outside 1 to 3
            // clears the list and hides the bottom bar without requesting anything.
            switchUI(data.defaultShowViewIndex);//默认显示方式
        }
    }

    //筛选条件变更时获取/刷新工单列表
    private void inflateList(List<OrderBean> list) {
        // A null list changes nothing, so the bottom bar stays hidden from getDataList.
        if (list != null) {
            bottomOperateLl.setVisibility(newOrderPermission ? View.VISIBLE : View.GONE);
            orderList.addAll(list);
            switch (curShowType) {
                case SHOW_PROCESS:
                    llTips.setVisibility(View.VISIBLE);
                    llWuXiaoOrder.setVisibility(View.GONE);
                    llWuXiaoOrder3.setVisibility(View.GONE);
                    tvWuXiaoOrder2.setVisibility(View.GONE);
                    orderProcessAdapter.notifyDataSetChanged();
                    break;
                case SHOW_TASK:
                    llTips.setVisibility(View.GONE);
                    llWuXiaoOrder.setVisibility(View.GONE);
                    llWuXiaoOrder3.setVisibility(View.GONE);
                    tvWuXiaoOrder2.setVisibility(View.VISIBLE);
                    orderTaskAdapter.notifyDataSetChanged();
                    break;
                case SHOW_USER:
                    llTips.setVisibility(View.GONE);
                    llWuXiaoOrder.setVisibility(View.GONE);
                    llWuXiaoOrder3.setVisibility(View.GONE);
                    tvWuXiaoOrder2.setVisibility(View.GONE);
                    ordeMemberAdapter.notifyDataSetChanged();
                    // Member mode expands every group after the refresh.
                    ordeMemberAdapter.expandAll();
                    break;
            }

            // Only task mode finds invalid orders. From the middle day on, an order without tasks
            // is invalid; for earlier days, an order with no sign-ins is invalid too. For example,
            // with one taskless order and one order with tasks but signInNum 0, a past day counts
            // 2 and the middle day counts 1.
            wuXiaoOrderBeans.clear();
            if (curShowType == SHOW_TASK) {
                for (OrderBean orderBean : orderList) {
                    if (calendarList.indexOf(currentCalendar) >= 2) {
                        if (orderBean.projectTaskList == null || orderBean.projectTaskList.size() == 0) {
                            wuXiaoOrderBeans.add(orderBean);
                        }
                    } else {
                        if (orderBean.projectTaskList == null || orderBean.projectTaskList.size() == 0 || orderBean.signInNum == 0) {
                            wuXiaoOrderBeans.add(orderBean);
                        }
                    }
                }
            }
            // Invalid orders are taken out of the shared list after detection, and the counts are
            // written to both labels.
            orderList.removeAll(wuXiaoOrderBeans);
            tvWuXiaoOrder.setText("无效工单(" + wuXiaoOrderBeans.size() + ")");
            tvWuXiaoOrder2.setText("无效工单(" + wuXiaoOrderBeans.size() + ")");
        }
    }

    /**
     * @return true 未来日期
     */
    private boolean validTime() {
        // The answer comes from StringUtils.isFuture applied to the current date string.
        return StringUtils.isFuture(date);
    }

    private void checkShowMatte() {
        // A successful query sets showMatte even when no guide is shown; the guide is shown only
        // when the query reports isMatte as false.
        if (!showMatte) {
            MatteUtils.queryMatte(this, MatteUtils.API_ORDER, MatteUtils.LABEL_ORDER,
                    (success, msg, isMatte) -> {
                        if (success) {
                            showMatte = true;
                            if (!isMatte) {
                                showMatte();
                            }
                        }
                    });
        }
    }

    private void showMatte() {
        // After a 100 ms delay, the new-order view's window position is read and the guide's dash
        // anchor is placed at its y minus 5dp.
        baseHandler.postDelayed(() -> {
            int[] location = ViewUtils.getLocation2Window(newOrderMatteLl);
            MatteUtils.MatteBean m1 = MatteUtils.getMatte(R.layout.matte_order_new)
                    .setHighLight(newOrderMatteLl)
                    .setLayoutRes(R.id.dash_v)
                    .setHighLightShape(1, ConstantsColor.dp_5, 0)
                    .setAnchorMargins(R.id.dash_v, -1, -1, 0, location[1] - ConstantsColor.dp_5, 0, 0);
            MatteUtils.showGuide(this, MatteUtils.LABEL_ORDER, false, (success1, ctrl) -> {
                // When the guide callback reports failure and the empty-state new button is
                // visible, newOrder runs.
                if (!success1) {
                    if (isShowEmptyNew()) {
                        newOrder();
                    }
                }
            }, null, null, m1);
        }, 100);
    }

    private boolean isShowEmptyNew() {
        // True only when both the empty area and its operate row are visible.
        return emptyLl.getVisibility() == View.VISIBLE && emptyOperateLl.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3008 handles the copy flow's chosen day; 5008 handles the calendar pick, and an empty
        // parsed date is ignored.
        switch (requestCode) {
            case 3008://复制工单选择日期
                if (resultCode == 3006) {
                    OrderNewActivity.startCopy(OrderActivity.this, projectID, date);
                }
                break;
            case 5008://日历选择日期
                String dateTmp = CalendarActivity.parseDate(requestCode, resultCode, data);
                if (!TextUtils.isEmpty(dateTmp)) {
                    date = dateTmp;
                    syncCurrentCalendar();
                    curShowType = SHOW_PROCESS;
                    // getDataDay reloads filter info, the summary and the list for the picked day.
                    getDataDay();
                }
                break;
        }
    }


    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        try {
            // Any of the four order-change codes reloads the whole day, which also clears the
            // filters.
            switch (event.code) {
                case EventMessage.ORDER_UPDATE_EVENT:
                case EventMessage.ORDER_SETTING_CHANGE:
                case EventMessage.ORDER_DELETE_EVENT:
                case EventMessage.ORDER_INPUT_EVENT://派工变化刷新页面
                    getDataDay();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }
}
