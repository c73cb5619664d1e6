/*
 * Shows one project's past dispatch orders for a chosen month, with a horizontal month strip, a
 * filter dialog, two totals and a paged list grouped by work date. init builds the month strip,
 * the list with its PageHelper and the view model, then asks for filter info. When that info
 * arrives, onFilterInfo fills in default filter options and starts the first page load. A month
 * tap or a confirmed filter also restarts from page one. Each of these paths ends in
 * startPageRequest, which builds the query from the shared fields projectId, workDay, orderType,
 * signFlag, processIdList and workerIdList, and tags rows with date headers before handing them to
 * PageHelper.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.ui.CenterLayoutManager;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.function.clouds.adapter.MonthAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderHistoryListAdapter;
import com.ellerel.usinglabor.function.order.vm.TaskViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史派工单
 */
public class OrderHistoryListActivity extends BaseActivity implements PageHelper.PageRequest {
    /**
     * Horizontal strip of months; tapping one changes workDay and reloads the list.
     */
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    /**
     * Opens the filter dialog, but only once filter info has arrived from the view model.
     */
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    /**
     * tvAmount (suffixed 元) and tvDates (suffixed 天) are only set from a page-one response.
     */
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDates)
    TextView tvDates;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Created in initContent; it drives refresh and load-more and calls back into
     * startPageRequest.
     */
    private PageHelper pageHelper;
    private OrderHistoryListAdapter historyListAdapter;

    /**
     * Labels used when the server sends no order-type options; the index order fixes the value, so
     * index 0 maps to type 2 and index 1 to type 1.
     */
    public String[] orderTypeList = {"包工", "点工"};
    /**
     * Labels used when the server sends no attendance options; the first maps to true, the second
     * to false.
     */
    public String[] signInFlagList = {"有考勤", "无考勤"};
    private MonthAdapter mMonthAdapter;
    /**
     * The selected month's Calendar, taken from monthBeans in initMonthTypeRecycleView.
     */
    private Calendar currentCalendar;
    private long projectId;
    private int orderType = 0;//0-全部 1-点工(计时工人), 2-包工(专业班组)
    /**
     * Overwritten in initMonthTypeRecycleView before any request reads it, and rewritten on every
     * month tap.
     */
    private String workDay="2025-12-01";/*录工单日期*/
    /**
     * null means no attendance filter, so the signInFlag parameter is left out of the query.
     */
    private Boolean signFlag=null;/*考勤标识, 0-无考勤, 1-有考勤*/
    /**
     * Stays null until the view model emits; the dialog writes the user's picks into this same
     * object, and the activity copies them out.
     */
    private OrderFilterInfoBean orderFilterInfo;
    private List<Calendar> monthBeans =new ArrayList<>();
    /**
     * When null or empty, workProcessIdList is left out of the query; workerIdList follows the
     * same rule.
     */
    private List<Long> processIdList;/*工作类型*/
    private List<OrderFilterInfoBean.UserShortBean> workerIdList;/*工人名称*/
    private TaskViewModel taskVM;

    /**
     * Passes projectId under the key "projectId", which initIntent reads back with a default of 0.
     */
    public static void start(Activity activity, long projectId) {
        Intent intent = new Intent(activity, OrderHistoryListActivity.class);
        intent.putExtra("projectId",projectId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_history_list;
    }


    /**
     * Order matters here: initContent must create pageHelper before any load, and initViewModel
     * must set taskVM before orderFilterInfo() uses it.
     */
    @Override
    protected void init() {
        initHeader("历史派工单", true);
        initMonthTypeRecycleView();
        initContent();
        initViewModel();
        ivFilter.setOnClickListener(v -> {
            if (orderFilterInfo!=null) {
                // The confirm callback copies the picks out of orderFilterInfo into the query
                // fields and restarts from page one.
                DialogUtils.showBottomOrderFilter(OrderHistoryListActivity.this, orderFilterInfo, OrderActivity.SHOW_TASK, aBoolean -> {
                    orderType = orderFilterInfo.getOrderType();
                    signFlag = orderFilterInfo.getSignFlag();
                    processIdList = orderFilterInfo.getPickProcess();
                    workerIdList = orderFilterInfo.getPickWorker();
                    pageHelper.startLoadFrist();
                    return false;
                });
            }
        });/*筛选*/
        orderFilterInfo();
    }

    /**
     * The observer is tied to this activity's lifecycle; every emission replaces orderFilterInfo
     * and restarts the list.
     */
    private void initViewModel() {
        taskVM = VMHelper.getVM(this, TaskViewModel.class);
        taskVM.getOrderFilterInfoObservable().observe(this, bean -> {
            onFilterInfo(bean);
        });
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Falls back to 0 when the extra is absent.
        projectId = intent.getLongExtra("projectId", 0);
    }

    private void initContent() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManger);
        historyListAdapter = new OrderHistoryListAdapter();
        rvContent.setAdapter(historyListAdapter);
        // setRequest(this) makes startPageRequest the loader for every refresh and load-more.
        pageHelper = PageHelper.init().setView(easylayout, historyListAdapter).setRequest(this);
        // Shown by the adapter whenever it has no rows.
        View emptyView = ViewUtils.getEmptyView(this, 0, rvContent, null);
        historyListAdapter.setEmptyView(emptyView);
    }

    /**
     * 月选择
     */
    private void initMonthTypeRecycleView() {
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvSubject.setLayoutManager(layoutManager);
        mMonthAdapter = new MonthAdapter();

        // One State instance is shared by the initial scroll and every tap scroll.
        RecyclerView.State state = new RecyclerView.State();
        Calendar calendar1 = Calendar.getInstance();
        // Normalised to the first day of the current month so it can be matched against the month
        // entries.
        calendar1.set(Calendar.DAY_OF_MONTH,1);
        monthBeans.addAll(DateUtil.getDateYearMonth(12));
        for (Calendar item:monthBeans){
            // Matching compares formatted date strings, so the entry whose formatted date equals
            // the first day of this month becomes the selected position.
            if (DateUtil.dateToStrLongYMD(calendar1.getTime()).equals(DateUtil.dateToStrLongYMD(item.getTime()))){
                int indexOf = monthBeans.indexOf(item);
                mMonthAdapter.setSelectPosition(indexOf);
                currentCalendar=item;
                break;
            }
        }
        workDay = DateUtil.dateToStrLongYMD(currentCalendar.getTime());
        // A tap selects the month, centres it, redraws the strip, recomputes workDay and reloads
        // page one; the filter picks are kept.
        mMonthAdapter.setOnItemClickListener((adapter, view, position) -> {
            mMonthAdapter.setSelectPosition(position);
            layoutManager.smoothScrollToPosition(rvSubject, state, position);
            mMonthAdapter.notifyDataSetChanged();
            currentCalendar = mMonthAdapter.getItem(position);

            workDay = DateUtil.dateToStrLongYMD(currentCalendar.getTime());

            pageHelper.startLoadFrist();
        });
        rvSubject.setAdapter(mMonthAdapter);
        mMonthAdapter.replaceData(monthBeans);
        // Scrolls the initial selection into view.
        layoutManager.smoothScrollToPosition(rvSubject, state,  monthBeans.indexOf(currentCalendar));
    }

    /**
     * Defaults are added only when a list is empty, so a second emission of the same bean does not
     * add duplicate options.
     */
    private void onFilterInfo(OrderFilterInfoBean orderFilterInfo) {
        this.orderFilterInfo = orderFilterInfo;
        if (orderFilterInfo.orderTypeBeans.size()==0){
            for (int i = 0; i < orderTypeList.length; i++) {
                OrderFilterInfoBean.OrderTypeBean bean = new OrderFilterInfoBean.OrderTypeBean();
                // Example: for i=0 the label is 包工 and the type is 2; for i=1 the label is 点工 and
                // the type is 1.
                bean.orderType = 2 - i;
                bean.name = orderTypeList[i];
                orderFilterInfo.orderTypeBeans.add(bean);
            }
        }

        if (orderFilterInfo.signFlagBeans.size()==0){
            for (int i = 0; i < signInFlagList.length; i++) {
                OrderFilterInfoBean.SignFlagBean bean = new OrderFilterInfoBean.SignFlagBean();
                // i=0 gives true (有考勤), i=1 gives false (无考勤).
                bean.signFlag = i == 0;
                bean.name = signInFlagList[i];
                orderFilterInfo.signFlagBeans.add(bean);
            }
        }
        // This is where the first list load is triggered, so nothing loads until filter info
        // arrives.
        pageHelper.startLoadFrist();
    }

    /**
     * Requests filter options for the project and the current workDay; the result comes back
     * through the observer set in initViewModel.
     */
    private void orderFilterInfo() {
        taskVM.orderFilterInfo(this, projectId, workDay);
    }


    /**
     * Builds the same query as startPageRequest, but replaces the whole adapter and always sets
     * the totals, without going through PageHelper.
     */
    private void orderHistoryList(int pageIndex) {
        Map<String,Object> params=new HashMap<>();
        params.put("projectId", projectId);
        if (signFlag != null) {
            params.put("signInFlag", signFlag);
        }
        if(orderType > 0){
            params.put("orderWorkType", orderType);
        }
        params.put("workDay", workDay);
        if (processIdList!=null && processIdList.size()>0){
            params.put("workProcessIdList",processIdList);
        }

        if (workerIdList!=null && workerIdList.size()>0){
            params.put("workerIdList",workerIdList);
        }
        params.put("pageNum",pageIndex);
        params.put("pageSize",10);
        MYHttp.orderHistoryList(this, params, new CallBack<BaseBean2<TotalBean<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<OrderBean>> bean) {
                super.onResultOk(bean);
                TotalBean<OrderBean> data = bean.data;
                if (data!=null) {
                    tvAmount.setText(data.currentCostAmount + "元");
                    tvDates.setText(data.totalWorkValue + "天");
                    List<OrderBean> list = data.rows;
                    historyListAdapter.replaceData(list);
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<OrderBean>> bean) {
                super.onResultError(bean);
                ToastUtil.shortToast(bean.msg);
            }
        });
    }


    /**
     * The pageSize argument is not read; the page size sent is always 10. Optional filters are
     * only added when set: signFlag not null, orderType above 0 (0 means all), and non-empty id
     * lists.
     */
    @Override
    public void startPageRequest(PageHelper helper, final int refreshMode, final int loadMode, final int pageIndex, int pageSize) {
        Map<String,Object> params=new HashMap<>();
        params.put("projectId", projectId);
        if (signFlag != null) {
            params.put("signInFlag", signFlag);
        }
        if(orderType > 0){
            params.put("orderWorkType", orderType);
        }
        params.put("workDay", workDay);
        if (processIdList!=null && processIdList.size()>0){
            params.put("workProcessIdList",processIdList);
        }
        if (workerIdList!=null && workerIdList.size()>0){
            params.put("workerIdList",workerIdList);
        }
        params.put("pageNum",pageIndex);
        params.put("pageSize",10);
        MYHttp.orderHistoryList(this, params, new CallBack<BaseBean2<TotalBean<OrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<OrderBean>> bean) {
                super.onResultOk(bean);
                TotalBean<OrderBean> data = bean.data;
                if (data!=null) {
                    // Only the first page refreshes the two totals.
                    if (pageIndex == 1) {
                        tvAmount.setText(data.currentCostAmount + "元");
                        tvDates.setText(data.totalWorkValue + "天");
                    }
                    List<OrderBean> list = data.rows;
                    if (list!=null) {
                        if (list != null && list.size()>0) {
                            //按日期分组：第一页从头开始，后续页接着列表中已有的最后一项
                            Log.e("orderHistoryList", "===orderHistoryList==" + loadMode);
                            // Groups page-one rows by date. Example: for workDays A, A, B,
                            // indexOfDate becomes 1, 2, 1, and historyDateDesc is set only on rows
                            // 0 and 2.
                            if (pageIndex == 1) {
                                for (int i = 0; i < list.size(); i++) {
                                    OrderBean orderBean = list.get(i);
                                    // This local shadows the field; it holds the row's own date,
                                    // not the queried month.
                                    String workDay = orderBean.workDay;

                                    if (i == 0) {
                                        orderBean.historyDateDesc=workDay;
                                        orderBean.indexOfDate=1;
                                    } else {
                                        OrderBean lastHistoryData = list.get(i - 1);
                                        String lastDate = lastHistoryData.workDay;
                                        if (!workDay.equals(lastDate)) {
                                            orderBean.historyDateDesc=workDay;
                                            orderBean.indexOfDate=1;
                                        }else{
                                            orderBean.indexOfDate = lastHistoryData.indexOfDate + 1;
                                        }
                                    }
                                }
                            }else{
                                // Later pages continue the grouping from the adapter's last item,
                                // which assumes an earlier page already put rows in the adapter.
                                String lastDate="";
                                OrderBean lastHistoryData =historyListAdapter.getData().get(historyListAdapter.getData().size()-1);
                                lastDate=lastHistoryData.workDay;
                                for (int i = 0; i < list.size(); i++) {
                                    OrderBean orderBean = list.get(i);
                                    String workDay = orderBean.workDay;

                                    if (i == 0) {
                                        if (!workDay.equals(lastDate)) {
                                            orderBean.historyDateDesc=workDay;
                                            orderBean.indexOfDate=1;
                                        }else{
                                            // Example: if the adapter ends with date A at
                                            // indexOfDate 3 and the new first row is also A, it
                                            // gets 4 and no header, so the group runs on across
                                            // the page boundary.
                                            orderBean.indexOfDate = lastHistoryData.indexOfDate + 1;
                                        }
                                    } else {
                                        lastHistoryData = list.get(i - 1);
                                        lastDate = lastHistoryData.workDay;
                                        if (!workDay.equals(lastDate)) {
                                            orderBean.historyDateDesc=workDay;
                                            orderBean.indexOfDate=1;
                                        }else{
                                            orderBean.indexOfDate = lastHistoryData.indexOfDate + 1;
                                        }
                                    }
                                }
                            }

                            // CODE_SUCCEED hands the rows to PageHelper; CODE_NONE reports an
                            // empty page; CODE_FAIL reports an error or missing data.
                            helper.onResult(refreshMode, PageHelper.CODE_SUCCEED, list, loadMode, bean.msg);
                        } else {
                            // Rows present but empty are reported as an empty page.
                            helper.onResult(refreshMode, PageHelper.CODE_NONE, null, loadMode, bean.msg);
                        }
                    }else{
                        helper.onResult(refreshMode, PageHelper.CODE_NONE, null, loadMode, bean.msg);
                    }
                } else {
                    // A response with no data is reported as a failure with a fixed message.
                    helper.onResult(refreshMode, PageHelper.CODE_FAIL, null, loadMode, "返回数据空");
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<OrderBean>> bean) {
                super.onResultError(bean);
                // A server error is reported as a failure, passing on the server's own message.
                helper.onResult(refreshMode, PageHelper.CODE_FAIL, null, loadMode, bean.msg);
            }
        });
    }
}
