/*
 * Builds, copies or edits one day's dispatch tasks for a project as a list of OrderBean rows shown
 * in a RecyclerView. The static start helpers check login and permissions, reject a missing
 * project or day, and pack the mode, ids and JSON-encoded beans into the intent. initIntent reads
 * them back, and init then sets up the views, the date picker, a TaskViewModel whose order-day
 * observable refills the row list through inflateOrder, and mode-specific seed data. Each row
 * click stores the row index and bean in shared fields, and the later dialog, activity-result and
 * onNewIntent callbacks read those fields to decide which task to change. Submitting checks the
 * rows, uploads local attachment files, swaps their paths for URLs, and then sends the whole list
 * through TaskHelper.orderPut.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectSigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MyDialog;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.MatteUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.function.book.activity.PickWorkerOrderActivity;
import com.ellerel.usinglabor.function.book.adapter.PickWorkerOrderAdapter;
import com.ellerel.usinglabor.function.clouds.BottomCalendarDialog;
import com.ellerel.usinglabor.function.clouds.BottomChooseDialog;
import com.ellerel.usinglabor.function.clouds.activity.DocFolderActivity;
import com.ellerel.usinglabor.function.clouds.upload.FileInfo;
import com.ellerel.usinglabor.function.clouds.upload.FileUploader;
import com.ellerel.usinglabor.function.clouds.upload.UploadResBean;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.live.floating.TouchHelper;
import com.ellerel.usinglabor.function.order.adapter.OrderNewAdapter;
import com.ellerel.usinglabor.function.order.adapter.ProcessAdapter;
import com.ellerel.usinglabor.function.order.vm.TaskViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 新建派工
 */
public class OrderNewActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, TextWatcher {
    /**
     * Mode codes carried in the "mode" extra. curMode selects the buttons shown, the seed data and
     * the submit path. ADD_PROGRESS is also matched as a request code in onActivityResult, where
     * it reads a newly added process.
     */
    public static final int ORDER_NEW = 2011;
    public static final int ORDER_THINING = 2012;
    public static final int ORDER_WORKER = 2013;
    public static final int ORDER_COPY_DAY = 2021;
    public static final int ORDER_CHANGE = 2031;       //普通修改工单
    public static final int ORDER_ONLY_CHANGE = 2051;  //仅修改此工单
    public static final int ADD_PROGRESS = 2041;
    /**
     * ORDER_NEW is also the value initIntent falls back to when the intent has no "mode" extra.
     */
    private int curMode = ORDER_NEW;

    /**
     * 新建派工 ORDER_NEW
     */
    public static void startNew(Context context, long projectId, String workDay) {
        // Passes orderId 0, so start checks the "order-add" permission. Worker and candidate order
        // are null, and classId is 0.
        start(context, ORDER_NEW, projectId, workDay, null, 0, null, 0);
    }

    /**
     * 候选人详情页面 ORDER_THINING
     */
    public static void startThining(Context context, long projectId, long classId, String workDay,
                                    OrderBean orderThining, UserBean worker) {
        // With a null candidate order, nothing is started and no message is shown.
        if (orderThining != null) {
            start(context, ORDER_THINING, projectId, workDay, worker, 0, orderThining, classId);
        }

    }

    /**
     * 单个工人派工 ORDER_WORKER
     */
    public static void startWorker(Context context, long projectId, String workDay, UserBean worker) {
        start(context, ORDER_WORKER, projectId, workDay, worker, 0, null, 0);
    }

    /**
     * 复制派工 ORDER_COPY_DAY
     */
    public static void startCopy(Context context, long projectId, String workDay) {
        start(context, ORDER_COPY_DAY, projectId, workDay, null, 0, null, 0);
    }

    /**
     * 修改工单 ORDER_CHANGE
     */
    public static void startChange(Context context, long projectId, String workDay, long orderId) {
        start(context, ORDER_CHANGE, projectId, workDay, null, orderId, null, 0);
    }

    /**
     * 修改当前工单 ORDER_ONLY_CHANGE
     */
    public static void startOnlyChange(Context context, long projectId, String workDay, long orderId) {
        start(context, ORDER_ONLY_CHANGE, projectId, workDay, null, orderId, null, 0);
    }


    /**
     * The checks short-circuit in order: login, then the example check, then the permit. The
     * permit key depends on orderId: 0 checks "order-add", and any other id checks "order-update".
     * A projectId of 0 or an empty workDay stops with a toast before any intent is built.
     */
    private static void start(Context context, int mode, long projectId, String workDay,
                              UserBean worker, long orderId, OrderBean orderThining, long classId) {
        if (LoginHelper.checkAuth(context, true, "派工前") &&
                PermitHelper.exampleEnable(null) &&
                PermitHelper.permitEnable(orderId == 0 ? "order-add" : "order-update")) {
            if (projectId == 0) {
                ToastUtil.shortToast("数据缺失，请稍后重试");
            } else if (TextUtils.isEmpty(workDay)) {
                ToastUtil.shortToast("请先确定派工日期");
            } else {
                Intent intent = new Intent(context, OrderNewActivity.class);
                intent.putExtra("mode", mode);
                intent.putExtra("projectID", projectId);
                intent.putExtra("workDay", workDay);
                // Beans travel as JSON strings, and initIntent turns them back into objects with
                // GsonUtils.toBean.
                intent.putExtra("worker", GsonUtils.toJson(worker));
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderThining", GsonUtils.toJson(orderThining));
                intent.putExtra("classID", classId);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The CLEAR_TOP and SINGLE_TOP flags let an existing instance receive this intent in
     * onNewIntent. There the URLs are appended to the attachment list of the row stored by
     * showDialogCamera. No mode or project extras are set here.
     */
    public static void start(Context context, String docUrlJson) {
        Intent intent = new Intent(context, OrderNewActivity.class);
        intent.putExtra("docUrlJson", docUrlJson);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private boolean isThining() {
        return curMode == ORDER_THINING;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_new;
    }

    /**
     * Registration is what lets onReceiveEvent get DISPATCH_SUCCEED and the process change and
     * delete events.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Long extras that are missing read as 0. If parsing throws, the exception is only
        // printed, and every field after the failing line keeps its default.
        try {
            curMode = intent.getIntExtra("mode", ORDER_NEW);
            projectId = intent.getLongExtra("projectID", 0);
            classId = intent.getLongExtra("classID", 0);
            workDay = intent.getStringExtra("workDay");
            worker = GsonUtils.toBean(intent.getStringExtra("worker"), UserBean.class);
            orderId = intent.getLongExtra("orderId", 0);
            orderThining = GsonUtils.toBean(intent.getStringExtra("orderThining"), OrderBean.class);
            // upperOrderId stays 0 unless a candidate order was passed. upadteOrder sends it with
            // every submission.
            if (orderThining != null) {
                upperOrderId = orderThining.projectOrderId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both change modes get the edit title, and the four creating modes share the new-dispatch
     * title. A mode outside these cases yields an empty title.
     */
    private String getShowTile() {
        switch (curMode) {
            case ORDER_NEW:
            case ORDER_COPY_DAY:
            case ORDER_THINING:
            case ORDER_WORKER:
                return "新建派工";
            case ORDER_CHANGE:
            case ORDER_ONLY_CHANGE:
                return "修改工单";
        }
        return "";
    }

    @BindView(R.id.next_other_tv)
    TextView next_other_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;

    @BindView(R.id.container_fl)
    FrameLayout containerFl;
    @BindView(R.id.add_task_ll)
    LinearLayout addTaskLl;
    @BindView(R.id.date_title_tv)
    TextView dateTv;
    @BindView(R.id.weather_iv)
    ImageView weatherIv;
    @BindView(R.id.weather_tv)
    TextView weatherTv;
    @BindView(R.id.order_hint_tv)
    TextView orderHintTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.type_fl)
    FrameLayout typeFl;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.type_piece_tv)
    TextView typePieceTv;
    @BindView(R.id.type_subpackage_tv)
    TextView typeSubpackageTv;
    @BindView(R.id.llOrderCount)
    LinearLayout llOrderCount;
    @BindView(R.id.tvOrderCountDesc)
    TextView tvOrderCountDesc;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    /**
     * Set in initViewModel. It serves as the source of the observed row list and as the helper for
     * resetting candidate orders and collecting other rows' workers.
     */
    private TaskViewModel taskVM;
    private FileUploader fileUploader;
    private OrderNewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * projectId is sent with every helper call and screen launch here. startNew and the other
     * helpers never pass 0, because start rejects it.
     */
    private long projectId;
    /**
     * classId comes from the intent, and in change modes it is overwritten from the first loaded
     * order in inflateOrder. It is passed to the worker picker and to updateProcess.
     */
    private long classId;
    /**
     * workDay can be replaced by the header date picker. Worker picking and submission read it at
     * the moment they run, so they use the latest choice.
     */
    private String workDay;
    private UserBean worker;
    /**
     * initView calls toggleType with TYPE_SUBPACKAGE before initData reads this field. So the
     * seeded row in ORDER_NEW and ORDER_WORKER, and any row added before inflateOrder runs, gets
     * TYPE_SUBPACKAGE rather than TYPE_PIECE.
     */
    private int type = OrderBean.TYPE_PIECE;
    private long orderId;
    private OrderBean orderThining;
    private long upperOrderId;

    /**
     * The rows the adapter displays. Every change here is made in place and followed by a notify
     * call and, where the count can change, refreshBottom.
     */
    private List<OrderBean> orderShowList = new ArrayList<>();
    /**
     * Null until getRuleDetail succeeds. Until then, clicks on the alternate-time row controls do
     * nothing.
     */
    private ProjectSigninRuleBean signinRule;

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * initView must come first, because inflateOrder uses the adapter and the bound views.
     * initViewModel must come before initData, because initData pushes the seed list into the
     * observable that inflateOrder listens to.
     */
    @Override
    protected void init() {
        initHeader(getShowTile(), true, true);
        initView();
        inflateWeather();
        initViewModel();
        initData();
    }

    private void initView() {
        // The listener waits for the first layout so that containerFl has a real height. It then
        // limits dragging of the add button to between dp_10 and that height minus dp_62, and
        // removes itself so the limits are set once. For a 1200 px container, the lower bound is
        // 1200 minus dp_62.
        addTaskLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TouchHelper.setTouchDrag2Y(addTaskLl, ConstantsColor.dp_10, containerFl.getHeight() - ConstantsColor.dp_62);
                addTaskLl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The footer view is given this activity as its click listener, and onClick appends a new
        // task row.
        adapter = new OrderNewAdapter(this, orderShowList);
        adapter.setOnItemChildClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        contentRv.setLayoutManager(layoutManager);
        contentRv.setAdapter(adapter);
        adapter.addFooterView(ViewUtils.getEmptyView(this, 12, contentRv, this));
        // The change modes show the extra submit and cancel buttons and hide the task count and
        // the type switcher. ORDER_ONLY_CHANGE also hides next_tv, so next_other_tv is its only
        // submit button. ORDER_THINING hides the switcher here, but inflateOrder may show it
        // again.
        switch (curMode) {
            case ORDER_COPY_DAY:
                typeFl.setVisibility(View.VISIBLE);
                nextTv.setText("确认派工");
                break;
            case ORDER_CHANGE:
                next_other_tv.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
                tvOrderCountDesc.setVisibility(View.GONE);
                llOrderCount.setVisibility(View.GONE);
                typeFl.setVisibility(View.GONE);
                nextTv.setText("确认修改");
                break;
            case ORDER_ONLY_CHANGE:
                next_other_tv.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
                tvOrderCountDesc.setVisibility(View.GONE);
                llOrderCount.setVisibility(View.GONE);
                typeFl.setVisibility(View.GONE);
                nextTv.setText("确认修改");
                nextTv.setVisibility(View.GONE);
                break;
            case ORDER_WORKER:
            case ORDER_NEW:
                typeFl.setVisibility(View.VISIBLE);
                nextTv.setText("确认派工");
                break;
            case ORDER_THINING:
                typeFl.setVisibility(View.GONE);
                nextTv.setText("确认派工");
                break;
        }
        // The screen starts in TYPE_SUBPACKAGE (time-based). inflateOrder then switches it to the
        // first loaded task's type.
        toggleType(OrderBean.TYPE_SUBPACKAGE, false);
    }

    /**
     * Fills the date title once from the original workDay and puts a date picker behind the right
     * header text.
     */
    private void inflateWeather() {
        dateTv.setText(StringUtils.formatDate(workDay, 4));
        setRightTv(StringUtils.formatDate(workDay, 11), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomCalendarDialog dialog = new BottomCalendarDialog.Builder(OrderNewActivity.this)
                        .setOnChooseListener(new BottomCalendarDialog.ChooseListener() {
                            @Override
                            public void onMonthChange(int year, int month) {
                            }

                            @Override
                            public void onChoose(List<Calendar> calendars, Calendar calendar) {
                                // A null calendar from the dialog is ignored. Otherwise workDay is
                                // replaced and only the right header text is redrawn, so dateTv
                                // keeps the first day's text.
                                if (calendar != null) {
                                    workDay = DateUtil.dateToStrLongYMD(new Date(calendar.getTimeInMillis()));
                                    setRightTv(StringUtils.formatDate(workDay, 11), true);
                                }
                            }

                        })
                        .create();
                dialog.setCalendarRange2();
                dialog.show();
            }
        });
    }

    /**
     * Every emission of the order-day observable replaces the whole screen list through
     * inflateOrder.
     */
    private void initViewModel() {
        taskVM = VMHelper.getVM(this, TaskViewModel.class);
        taskVM.getOrderDayObservable().observe(this, list -> inflateOrder(list));
    }

    /**
     * ORDER_NEW seeds one empty row numbered 1. ORDER_THINING seeds the candidate order reset for
     * the passed worker. ORDER_WORKER seeds one row holding that worker. The copy mode and both
     * change modes ask the view model to load their rows instead.
     */
    private void initData() {
        fileUploader = new FileUploader(this);
        switch (curMode) {
            case ORDER_NEW:
                List<OrderBean> data = new ArrayList<>();
                data.add(OrderBean.newInstance(true, type, 1));
                taskVM.setOrderDayObservable(data);
                break;
            case ORDER_THINING:
                List<OrderBean> beans = new ArrayList<>();
                beans.add(taskVM.resetOrderThining(orderThining, worker));
                taskVM.setOrderDayObservable(beans);
                break;
            case ORDER_WORKER:
                List<OrderBean> data2 = new ArrayList<>();
                data2.add(OrderBean.newInstance(true, type, 1, worker));
                taskVM.setOrderDayObservable(data2);
                break;
            case ORDER_COPY_DAY:
                taskVM.getCopyOrderCache();
                break;
            case ORDER_CHANGE:
            case ORDER_ONLY_CHANGE:
                taskVM.getOrder(this, orderId);
                break;
        }
        // The sign-in rule is requested in every mode, alongside the order data. On success its
        // formatted copy is kept; on failure the helper's message is shown as a toast.
        SigninHelper.getRuleDetail(this, projectId, (ok, desc, bean) -> {
            if (ok) {
                signinRule = bean.format();
            } else {
                ToastUtil.shortToast(desc);
            }
        });
    }

    /**
     * The list is always cleared first. A null emission therefore leaves no rows but still redraws
     * the list and sets the count to 0.
     */
    private void inflateOrder(List<OrderBean> data) {
        orderShowList.clear();
        if (data != null) {
            if (!data.isEmpty()) {
                // In ORDER_THINING the type switcher is shown only when the first task is not a
                // piece task. The change modes take classId from the first order, and the worker
                // picker and process updates then use it.
                switch (curMode) {
                    case ORDER_THINING:
                        typeFl.setVisibility(data.get(0).isPiece() ? View.GONE : View.VISIBLE);
                        break;
                    case ORDER_CHANGE:
                    case ORDER_ONLY_CHANGE:
                        classId = data.get(0).getSubOrderClassId();
                        break;
                }
            }
            orderShowList.addAll(data);
            resetNum();
            if (data.size() > 0) {
                // The switcher follows the first task's type with isChange false, so the loaded
                // rows are kept and only the highlight, the hint and the type field change.
                toggleType(data.get(0).orderWorkType, false);
            }
        }
        adapter.notifyDataSetChanged();
        refreshBottom();
        // The 100 ms delay gives row 0 time to be laid out, so showMatte can usually find it and
        // highlight it.
        baseHandler.postDelayed(() -> checkShowMatte(), 100L);
    }

    private void checkShowMatte() {
        // The guide is shown only when the query succeeds and reports false. A failed query shows
        // nothing.
        MatteUtils.queryMatte(this, MatteUtils.API_NEW_ORDER, MatteUtils.LABEL_NEW_ORDER, (ok, desc, bean) -> {
            if (ok && !bean) {
                showMatte();
            }
        });
    }

    /**
     * A two-step guide. Step one highlights the type switcher and, if it is laid out, the first
     * task row. Step two highlights the submit button. Any exception while measuring or showing is
     * only printed.
     */
    public void showMatte() {
        try {
            int[] loc = ViewUtils.getLocation2Window(typeLl);
            // loc2 stays at 0,0 when row 0 has no view. The anchor callback then skips the top
            // margin, because its check needs a positive y.
            int[] loc2 = new int[2];
            View item = layoutManager.findViewByPosition(0);
            View[] views;
            if (item != null) {
                loc2 = ViewUtils.getLocation2Window(item);
                views = new View[]{typeLl, item};
            } else {
                views = new View[]{typeLl};
            }
            // An effectively final alias of loc2, so that the guide lambda can capture it.
            int[] subLoc2 = loc2;
            MatteUtils.showGuide(this, MatteUtils.LABEL_NEW_ORDER,
                    (anchor, view, controller) -> {
                        switch (anchor) {
                            case 0:
                                View dashView = view.findViewById(R.id.dash2_v);
                                // item can be null when row 0 was not laid out. The dash height is
                                // then left as it is.
                                if (item != null) {
                                    ViewUtils.setViewHeight(dashView, item.getHeight());
                                }
                                if (subLoc2[1] > 0) {
                                    ViewUtils.setViewMargins(dashView, 0, subLoc2[1], 0, 0);
                                }
                                break;
                        }
                        // The callback reports true for every anchor. Only anchor 0 adjusts the
                        // dashed view.
                        return true;
                    },
                    MatteUtils.getMatte(R.layout.matte_new_order_step1)
                            .setHighLight(views)//高亮什么
                            .setLayoutRes(R.id.go_tv) //加什么布局
                            .setHighLightShape(1, ConstantsColor.dp_5, 0)//高亮框形状
                            .setAnchorMargins(R.id.dash_v, -1, -1, 0, loc[1] - ConstantsColor.dp_5, 0, 0),
                    MatteUtils.getMatte(R.layout.matte_new_order_step2)
                            .setHighLight(nextTv) //高亮什么
                            .setLayoutRes(R.id.go_tv) //加什么布局
                            .setHighLightShape(1, ConstantsColor.dp_19, 0)//高亮框形状

            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 重置编号
     */
    private void resetNum() {
        // Titles follow the list order. After the second of three rows is removed, the former
        // third row becomes "任务2".
        for (int i = 0; i < orderShowList.size(); i++) {
            OrderBean task = orderShowList.get(i);
            task.decorationTitleDIY = "任务" + (i + 1);
        }
    }

    private void refreshBottom() {
        // The count includes empty rows, which are removed only at submit time by checkOrderList.
        orderTv.setText(String.valueOf(orderShowList.size()));
    }

    /**
     * Shared click state. position and order are set by each row click. item and helper are set by
     * showDialogCamera. Results that arrive later, such as worker picks, photos, copies, new
     * processes and attachments, apply to whichever row these name at that moment.
     */
    private int position;
    OrderBean item;
    OrderBean order;
    BaseViewHolder helper;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A stale index beyond the list is ignored. position and order are stored before the
        // switch because several branches finish in callbacks that read them.
        if (position < orderShowList.size()) {
            this.position = position;
            order = orderShowList.get(position);
            switch (view.getId()) {
                case R.id.pick_worker_ll: //选人
                case R.id.work_name_d_tv: //工序
                    // Workers can be picked only after a process is set. The picker gets this
                    // row's class and worker ids, the workers the view model collects from the
                    // other rows, every row's time period and this row's own period. The pick is
                    // applied by pickWorkers when onActivityResult receives WORKERS_REQUEST.
                    if (order.haveProcess()) {
                        PickWorkerOrderActivity.start(this, order.projectOrderId,
                                projectId, classId, workDay, order.getClassIds(),
                                order.getWorkerIds(),
                                taskVM.getOtherOrderWorkers(orderShowList, position),
                                taskVM.getOrderTimePeriod(orderShowList),order.timePeriod);
                    } else {
                        ToastUtil.shortToast("请先选择工序");
                    }
                    break;
                // These row-level switches change only this row's work type. The top switcher, by
                // contrast, replaces every row.
                case R.id.type_piece_tv: //计件
                case R.id.type_piece_s_tv:
                    toggleTypeNew(OrderBean.TYPE_PIECE, true, view, order);
                    break;
                case R.id.type_subpackage_tv: //分时
                case R.id.type_subpackage_s_tv:
                    toggleTypeNew(OrderBean.TYPE_SUBPACKAGE, true, view, order);
                    break;
                case R.id.time_other_change_ll: //候选时间修改
                case R.id.time_other_ll:
                    // The dialog edits the row's alternate duty time against the sign-in rule, and
                    // on return only this row is redrawn.
                    if (signinRule != null) {
                        DialogUtils.showOrderOtherOnduty(this, order, signinRule,
                                (newbean) -> OrderNewActivity.this.adapter.notifyItemChanged(position));
                    }
                    break;
                case R.id.close_ll: //删除/关闭
                case R.id.close_s_ll: //删除/关闭
                    close(order, position);
                    break;
                case R.id.copy_ll: //历史派工
                    copy();
                    break;
                case R.id.cover_cv:
                    // The photo screen opens with the row's current attachments. Its result
                    // replaces them in inflaterImage.
                    PhotoActivity.startActivityForResult(this, order.enclosureList);
                    break;
                case R.id.job_s_tv:
                case R.id.job_tv:
                    // After a pick with a non-zero process id, detail is fetched for the row's
                    // work type. On success the row takes the detail with classId; otherwise it
                    // falls back to the picked process alone. The redraw uses the click-time
                    // position parameter, but order is read from the shared field when the
                    // callback runs.
                    showPicker(this, projectId, order.getProcessId(), new OrderProcessBean.OrderProcessCallback() {
                        @Override
                        public void onResult(OrderProcessBean pick) {
                            if (pick != null && pick.workProcessId != 0) {
                                TaskHelper.processListOrder(OrderNewActivity.this, projectId,
                                        pick.workProcessId, order.orderWorkType,
                                        (ok, desc, bean) -> {
                                            if (ok && bean != null) {
                                                order.updateProcess(bean, classId);
                                            } else {
                                                order.updateProcess(pick);
                                            }
                                            OrderNewActivity.this.adapter.notifyItemChanged(position);
                                        });
                            }
                        }
                    });
                    break;
                case R.id.look_des_ll: //展开
                    // Expanding or collapsing changes only this row's state and redraws only that
                    // row.
                    orderShowList.get(position).expand(true);
                    this.adapter.notifyItemChanged(position);
                    break;
                case R.id.look_simple_ll: //收起
                    orderShowList.get(position).expand(false);
                    this.adapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    /**
     * Rows that were added locally are just removed from the list and renumbered. A saved row is
     * deleted through the network, and success closes the whole screen. On failure the screen
     * stays unchanged.
     */
    private void close(OrderBean task, int position) {
        if (task.isNewDIY) {  //本地新增
            if (position < orderShowList.size()) {
                orderShowList.remove(position);
                resetNum();
                adapter.notifyDataSetChanged();
                refreshBottom();
            }
        } else { //请求网络
            task.delete(this, ok -> {
                if (ok) {
                    finish();
                }
            });
        }
    }

    /**
     * 复制
     */
    private void copy() {
        // History orders are fetched for the current screen-level type. Each one has filterOffjob
        // applied before it is listed. The chosen one passes through checkProcess and replaces the
        // row at the shared position.
        TaskHelper.orderCopyList(context, projectId, type, (ok, desc, bean) -> {
            if (ok) {
                if (bean != null && bean.size() > 0) {
                    for (OrderBean task : bean) {
                        task.filterOffjob();
                    }
                    DialogUtils.showOrder(context, bean, index -> inflaterCopyOrder(bean.get(index).checkProcess()));
                } else {
                    ToastUtil.shortToast("暂无历史派工");
                }
            } else {
                ToastUtil.shortToast("请稍后重试");
            }
        });
    }

    /**
     * Row count does not change, so only that slot is redrawn. The new bean keeps the old row's
     * projectOrderId, its expansion state and the fields copied by copyData. Marking it as locally
     * new makes close remove it without a network call.
     */
    private void inflaterCopyOrder(OrderBean newBean) {
        if (position < orderShowList.size()) {
            newBean.setTitle("任务" + (position + 1));
            OrderBean oldBean = orderShowList.remove(position);
            if (oldBean != null) {
                newBean.projectOrderId = oldBean.projectOrderId;
                newBean.showDetailDIY = oldBean.showDetailDIY;
                //复制部分字段
                newBean.copyData(oldBean);
            }
            newBean.isNewDIY = true; //强制添加为本地新增
            orderShowList.add(position, newBean);
            adapter.notifyItemChanged(position);
            refreshBottom();
        }
    }

    /**
     * 选择文件
     */
    public void toFolderActivity() {
        // Opens the project's document folder screen, with the flag passed as true.
        DocFolderActivity.start(context, projectId, true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String docUrlJson = intent.getStringExtra("docUrlJson");
        // An empty or missing extra is ignored. Otherwise the URL list is appended to the row
        // stored by showDialogCamera and redrawn through its saved holder.
        if (!TextUtils.isEmpty(docUrlJson)) {
            List<String> docUrlList = GsonUtils.toList(docUrlJson, String.class);
            item.enclosureList.addAll(docUrlList);
            adapter.showEnclosure(item.enclosureList, helper);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent ignores every request. Any exception thrown in the branches below is
        // only printed.
        if (data != null) {
            try {
                switch (requestCode) {
                    case BottomChooseDialog.REQUEST_CAMERA:
                        if (data != null) {
                            String path = data.getStringExtra("path");
                            // The camera result path is appended as a local entry. checkEnclosure
                            // uploads it at submit time, because it does not start with "http".
                            item.enclosureList.add(path);
                            adapter.showEnclosure(item.enclosureList, helper);
                        }
                        break;
                    case BottomChooseDialog.REQUEST_FILE:
                        Uri uri = data.getData();
                        if (uri != null) {
                            // A picked file is uploaded right away. The URL of the first returned
                            // file is appended to the stored row. An upload error adds nothing.
                            fileUploader.uploadFile(uri, "WORK_TASK", new FileUploader.UploadCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    UploadResBean uploadBean = GsonUtils.toBean(result, UploadResBean.class);
                                    FileInfo fileInfo = uploadBean.getData().get(0);
                                    item.enclosureList.add(fileInfo.getUrl());
                                    adapter.showEnclosure(item.enclosureList, helper);
                                }

                                @Override
                                public void onError(String errorMessage) {

                                }
                            });
                        }
                        break;
                    case PickWorkerOrderActivity.WORKERS_REQUEST:
                        pickWorkers(PickWorkerOrderActivity.parse(requestCode, resultCode, data));
                        break;
                    case PhotoActivity.PHOTO_REQUEST:
                        inflaterImage(PhotoActivity.parseImgList(requestCode, resultCode, data));
                        break;
                    case ADD_PROGRESS:
                        // The new process is selected and inserted at index 0 of finalData, which
                        // is the search source, ahead of the add and manage entries. The open
                        // picker is closed, and a non-zero id then updates the row in order the
                        // same way a normal pick does.
                        OrderProcessBean process = (OrderProcessBean) data.getSerializableExtra("orderProcessNew");
                        process.setSelected(true);
                        finalData.add(0, process);
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        if (process.workProcessId != 0) {
                            TaskHelper.processListOrder(OrderNewActivity.this, projectId,
                                    process.workProcessId, order.orderWorkType,
                                    (ok, desc, bean) -> {
                                        if (ok && bean != null) {
                                            order.updateProcess(bean, classId);
                                        } else {
                                            order.updateProcess(process);
                                        }
                                        adapter.notifyItemChanged(position);
                                    });
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the selected row's workers and groups with the pick. Each list is replaced only if
     * it is non-null. Then, in every other row, each picked worker is removed when that row's time
     * period overlaps this row's, as isRepeatTimePeriod judges it.
     */
    private void pickWorkers(PickWorkerOrderActivity.PickMemberBean bean) {
        if (position < orderShowList.size() && bean != null) {
            OrderBean task = orderShowList.get(position);
            if (task.projectTaskList != null) {
                task.projectTaskList.clear();
                task.projectTaskList.addAll(bean.pickWorker);
            }
            if (task.projectGroupList != null) {
                task.projectGroupList.clear();
                task.projectGroupList.addAll(bean.pickClass);
            }
            List<Long> pickIDs = UserBean.extractId(bean.pickWorker);
            for (int i = 0; i < orderShowList.size(); i++) {
                if (i != position) {
                    OrderBean item = orderShowList.get(i);
                    // Rows that had no workers are skipped, so only a row emptied by this pick can
                    // be removed below.
                    if (!pickIDs.isEmpty() && item.projectTaskList != null && !item.projectTaskList.isEmpty()) {
                        for (int j = 0; j < item.projectTaskList.size(); j++) {
                            if (pickIDs.contains(item.projectTaskList.get(j).id)) {
                                if (PickWorkerOrderAdapter.isRepeatTimePeriod(item.timePeriod,task.timePeriod)) { //检验时间是否重复选择了
                                    item.projectTaskList.remove(j);
                                    // Stepping j back makes the loop re-read the entry that
                                    // shifted into slot j after the removal.
                                    j--;
                                }
                            }
                        }
                        // A row left with no workers and no groups is dropped. If it sat before
                        // position, position moves down so it still names the picked row. For
                        // example, with position 2 and row 0 emptied, position becomes 1 and i
                        // revisits index 0.
                        if (item.projectTaskList.isEmpty() &&
                                (item.projectGroupList == null || item.projectGroupList.isEmpty())) {
                            orderShowList.remove(i); //移除无所包含的任务
                            if (i < position) {
                                position--;
                            }
                            i--;
                        }
                    }
                }
            }
            resetNum();
            adapter.notifyDataSetChanged();
            refreshBottom();
        }
    }

    private void inflaterImage(List<String> data) {
        // A null photo list is ignored. Otherwise the row's attachments are replaced completely,
        // and the list is created first if it was missing.
        if (position < orderShowList.size() && data != null) {
            OrderBean task = orderShowList.get(position);
            if (task.enclosureList == null) {
                task.enclosureList = new ArrayList<>();
            }
            task.enclosureList.clear();
            task.enclosureList.addAll(data);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Reached from the list footer view that initView registers with this listener.
        addTask();
    }

    private void addTask() {
        // The new row uses the current screen-level type and is numbered as the next task. For
        // example, with 2 rows it becomes task 3.
        orderShowList.add(OrderBean.newInstance(true, type, orderShowList.size() + 1));
        // Notifies at size - 1, the new row's adapter slot, since the adapter has no header.
        adapter.notifyItemInserted(orderShowList.size() - 1);
        contentRv.smoothScrollToPosition(orderShowList.size() - 1);
        refreshBottom();
    }

    private void toggleTypeNew(int type, boolean isChange, View v, OrderBean order) {
        // Only this row's type changes; the screen type and the other rows keep theirs. The whole
        // list is then redrawn.
        order.orderWorkType = type;
        adapter.notifyDataSetChanged();
    }

    private void toggleType(int type, boolean isChange) {
        // Updates the highlight, the hint and the type used for new rows. With isChange true,
        // every row, including loaded ones, is replaced by one empty row of the new type. initView
        // and inflateOrder pass false to keep the rows.
        boolean pieceMode = type == OrderBean.TYPE_PIECE;
        typePieceTv.setSelected(pieceMode);
        typePieceTv.setBackgroundResource(pieceMode ? R.drawable.shape_yellow_bg_5 : 0);
        typeSubpackageTv.setSelected(!pieceMode);
        typeSubpackageTv.setBackgroundResource(pieceMode ? 0 : R.drawable.shape_yellow_bg_5);
        this.type = type;
        if (isChange) {
            orderShowList.clear();
            orderShowList.add(OrderBean.newInstance(true, type, 1));
            adapter.notifyDataSetChanged();
            refreshBottom();
        }
        // The hint is shown only for the time-based type.
        orderHintTv.setVisibility(pieceMode ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.type_piece_tv, R.id.type_subpackage_tv, R.id.cancel_tv, R.id.next_tv, R.id.add_task_ll,
            R.id.next_other_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // Closes without the exit confirmation that disableExit shows.
                finish();
                break;
            case R.id.add_task_ll:
                addTask();
                break;
            case R.id.type_piece_tv: //计件
                toggleType(OrderBean.TYPE_PIECE, true);
                break;
            case R.id.type_subpackage_tv: //分时
                toggleType(OrderBean.TYPE_SUBPACKAGE, true);
                break;
            case R.id.next_other_tv:
                // Available only in the change modes. isNewOther is set to true before submitting,
                // and the submit goes through the confirmation dialog.
                isNewOther = true;
                upadte(false);
                break;
            case R.id.next_tv:
                // ORDER_CHANGE submits as a change: an empty list is allowed and there is no
                // confirmation. ORDER_ONLY_CHANGE has no case here, and initView hides this button
                // in that mode.
                switch (curMode) {
                    case ORDER_CHANGE:
                        isNewOther = false;
                        upadte(true);
                        break;
                    case ORDER_NEW:
                    case ORDER_COPY_DAY:
                    case ORDER_THINING:
                    case ORDER_WORKER:
                        isNewOther = false;
                        upadte(false);
                        break;
                }
                break;
        }
    }

    /**
     * 校验任务列表
     */
    private boolean checkOrderList(boolean isChange) {
        // A row is empty when notNull is false. The first filled row that fails checkRequired
        // stops the check with a toast naming its 1-based task number. If every row is empty, the
        // submit is rejected. Otherwise the empty rows are removed and the rest renumbered. For
        // example, filled, empty, filled becomes tasks 1 and 2.
        if (orderShowList.size() > 0) {
            int emptyCount = 0;
            for (int i = 0; i < orderShowList.size(); i++) {
                OrderBean orderBean = orderShowList.get(i);
                if (orderBean.notNull()) { //不为空
                    if (!orderBean.checkRequired()) {
                        ToastUtil.shortToast("请填写" + "[任务" + (i + 1) + "]" + "的必要信息");
                        return false;
                    }
                } else { //空的
                    emptyCount++;
                }
            }
            if (emptyCount > 0) {  //存在空
                if (emptyCount == orderShowList.size()) { //全部为空
                    ToastUtil.shortToast("请先填写派工任务信息");
                    return false;
                }
                // Stepping i back keeps the loop on the slot the next row shifted into after a
                // removal.
                for (int i = 0; i < orderShowList.size(); i++) {
                    OrderBean orderBean = orderShowList.get(i);
                    if (!orderBean.notNull()) {
                        orderShowList.remove(i);
                        i--;
                    }
                }
                resetNum();
                adapter.notifyDataSetChanged();
            }
            return true;
        } else {
            // An empty list passes only for a change submit. For a new dispatch it is rejected
            // with a prompt to add a task.
            if (isChange) {
                return true;
            }
            ToastUtil.shortToast("请先[新增任务]");
            return false;
        }
    }


    /**
     * Set by the button handler just before upadte. It records whether next_other_tv started the
     * submit, and upadteOrder sends it along.
     */
    boolean isNewOther = false;
    /**
     * With next true, there is no confirmation and orderPut gets false. With next false, the user
     * confirms first and orderPut gets true. The flag passed down is always the inverse of next.
     */
    private void upadte(boolean next) {
        boolean canPut = checkOrderList(next); //检验

        // Runs after the check because checkOrderList may have removed empty rows.
        refreshBottom();
        if (canPut) {
            if (orderShowList.size() > 0) {
                // The callback is reached only after every attachment is a remote URL. If the
                // upload fails, a toast is shown and nothing is submitted.
                checkEnclosure((ok) -> {
                    if (ok) {
                        if (next) {
                            upadteOrder(!next);
                        } else {
                            DialogUtils.showTwoDialog(this, "是否确认当前派工？", "",
                                    new String[]{"取消", "确定"}, true, (sure) -> {
                                        if (sure) {
                                            upadteOrder(!next);
                                        }
                                    });
                        }
                    }
                });
            } else {
                // An empty list can pass the check only when next is true, so an emptied change
                // just closes the screen.
                if (next) {
                    finish();
                }
            }
        }
    }

    private void upadteOrder(boolean next) {
        // Sends the day, the full row list, upperOrderId and isNewOther. This callback handles
        // only failure, with a toast. The screen is closed by the DISPATCH_SUCCEED event in
        // onReceiveEvent.
        TaskHelper.orderPut(this, next, projectId, workDay, orderShowList, upperOrderId,isNewOther,
                (ok, desc, bean) -> {
            if (!ok) {
                ToastUtil.shortToast(desc);
            }
        });
    }

    /**
     * An entry counts as a local file when it is non-empty, does not start with "http" and is not
     * the "add" placeholder. For example, a list holding an http URL, /storage/a.jpg and "add"
     * uploads only /storage/a.jpg. All local files go up in one call.
     */
    private void checkEnclosure(DialogUtils.BoolenCallBack callBack) {
        List<YFile> files = new ArrayList<>();
        for (OrderBean task : orderShowList) {
            if (task.enclosureList != null) {
                for (String enclosure : task.enclosureList) {
                    if (!TextUtils.isEmpty(enclosure) &&
                            !enclosure.startsWith("http") &&
                            !"add".equals(enclosure)) {
                        files.add(new YFile(enclosure));
                    }
                }
            }
        }
        if (files.size() > 0) {
            MYHttp.uploadFile(this, files, "WORK_TASK", true,
                    new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                        // Filled by compressFileMapping before the result arrives. Looking up an
                        // uploaded file's name in it gives the local path that syncEnclosure
                        // searches for.
                        private Map<String, String> mapping;

                        @Override
                        public void compressFileMapping(Map<String, String> mapping) {
                            super.compressFileMapping(mapping);
                            this.mapping = mapping;
                        }

                        @Override
                        public void onResultOk(BaseBean2<List<UploadBean>> result) {
                            super.onResultOk(result);
                            if (mapping != null &&
                                    result.data != null &&
                                    result.data.size() > 0) {
                                for (UploadBean bean : result.data) {
                                    syncEnclosure(mapping.get(bean.fileName),
                                            bean.path, bean.url);
                                }
                            }
                            // Calls itself again after syncing. Once every local entry has been
                            // replaced, the next pass finds no files and reports true.
                            checkEnclosure(callBack);
                        }

                        @Override
                        public void onNull() {
                            super.onNull();
                            ToastUtil.shortToast("附件上传失败，请重试");
                        }
                    });
        } else {
            callBack.onResult(true);
        }
    }

    /**
     * Finds the first local entry that contains localPath. It is removed, the URL is appended at
     * the end of that list, and the URL is mapped to the remote path in mappingDIY, after which
     * the method returns. For example, a URL, /p/b.jpg and /p/c.jpg with b uploaded become the
     * URL, /p/c.jpg and the new URL. One result therefore replaces one entry.
     */
    private void syncEnclosure(String localPath, String remotePath, String url) {
        if (!TextUtils.isEmpty(localPath) && !TextUtils.isEmpty(remotePath) && !TextUtils.isEmpty(url)) {
            for (OrderBean task : orderShowList) {
                if (task.enclosureList != null) {
                    for (int i = 0; i < task.enclosureList.size(); i++) {
                        String path = task.enclosureList.get(i);
                        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                            if (path.contains(localPath)) {
                                task.enclosureList.remove(i);
                                task.enclosureList.add(url);
                                task.mappingDIY.put(url, remotePath);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected boolean disableExit() {
        // Always asks before leaving and returns true. The screen closes only through finish()
        // after the user confirms.
        DialogUtils.showTwoDialog(this, "", "信息未保存，确认退出吗？", new String[]{"取消", "退出"},
                true, ok -> {
                    if (ok) {
                        finish();
                    }
                });
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.code) {
            // A successful dispatch event closes this screen, whichever mode it is in.
            case EventMessage.DISPATCH_SUCCEED:
                finish();
                break;
            case EventMessage.ORDER_PROCESS_DELETE_EVENT:
                // The instanceof check guards the unboxing cast when the event carries some other
                // payload.
                if (event.data instanceof Long) {
                    long processId = (long) event.data;
                    // Every row that uses the deleted process has it cleared, and the whole list
                    // is then redrawn.
                    for (OrderBean task : orderShowList) {
                        if (processId == task.getProcessId()) {
                            task.cleanProcess();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case EventMessage.ORDER_PROCESS_CHANGE_EVENT:
                if (event.data instanceof OrderProcessBean) {
                    OrderProcessBean bean = (OrderProcessBean) event.data;
                    for (OrderBean task : orderShowList) {
                        // Every row that uses the changed process takes the new process data.
                        if (task.isProcess(bean.workProcessId)) {
                            task.updateProcess(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The process picker dialog. It is kept so that the manage click and the ADD_PROGRESS result
     * can dismiss it.
     */
    MyDialog alertDialog;

    private void showPicker(Activity activity, long projectId, long choiceId,
                            OrderProcessBean.OrderProcessCallback callback) {
        // Fetches the project's processes, and the add and manage entries are placed at indexes 0
        // and 1. A project with no processes shows a toast but still opens the picker with just
        // those two entries. A failed request only shows the helper's message.
        TaskHelper.processList(activity, projectId, (ok, desc, bean) -> {
            if (ok) {
                List<OrderProcessBean> data;
                if (bean == null || bean.size() == 0) {
                    ToastUtil.shortToast("当前项目没有工序");
                    data = new ArrayList<>();
                } else {
                    data = bean;
                }
                data.add(0, OrderProcessBean.newInstance(OrderProcessBean.BUTTON_ADD));
                data.add(1, OrderProcessBean.newInstance(OrderProcessBean.BUTTON_MANAGE));
                // finalData is the unfiltered copy that afterTextChanged searches and that
                // ADD_PROGRESS prepends to.
                finalData = new ArrayList<>();
                finalData.addAll(data);
                processAdapter = new ProcessAdapter(activity, projectId, data, choiceId);
                alertDialog = showBottomSearchList(
                        activity, true, 4, ConstantsColor.dp_13,
                        processAdapter, false,
                        index -> callback.onResult(processAdapter.getPick()),
                        null);
                processAdapter.setClickItem(process -> {
                    // The manage entry opens the process management screen and closes the picker.
                    // Other entries report false from this handler.
                    if (process.isManage()) {
                        OrderProcessMangerActivity.start(activity, projectId);
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        return true;
                    }
                    return false;
                });
            } else {
                ToastUtil.shortToast(desc);
            }
        });
    }

    private LinearLayout llEmpty;
    ProcessAdapter processAdapter;
    RecyclerView progressRv;
    List<OrderProcessBean> finalData;

    public MyDialog showBottomSearchList(Context context, boolean showTop, int columns, int margin,
                                         BaseQuickAdapter adapter, boolean setWidth,
                                         DialogUtils.IntCallBack callBack, DialogUtils.IntResultCallBack callBack2) {
        // Builds a full-width dialog anchored at the bottom. The soft keyboard is hidden first and
        // then shown again for the search field.
        InputMethodUtils.hide(context);
        final MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_search_list);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            // A mutable holder that the lambdas capture. It starts at 0, so confirming without
            // tapping an item reports index 0.
            AtomicInteger pick = new AtomicInteger();
            LinearLayout topLl = window.findViewById(R.id.top_ll);
            if (showTop) {
                topLl.setVisibility(View.VISIBLE);
                (window.findViewById(R.id.cancel_tv)).setOnClickListener(v -> dialog.dismiss());
                (window.findViewById(R.id.confirm_tv)).setOnClickListener(v -> {
                    // Confirm reports the last tapped index and always dismisses.
                    if (callBack != null) {
                        callBack.onResult(pick.get());
                    }
                    dialog.dismiss();
                });
            } else {
                topLl.setVisibility(View.GONE);
            }

            // llEmpty and progressRv are kept in fields because afterTextChanged switches between
            // them.
            llEmpty = window.findViewById(R.id.ll_empty);
            TextView mAddTv = window.findViewById(R.id.add_tv);


            EditText mSearchEt = window.findViewById(R.id.search_et);
            // The add button opens the add-process screen with the current search text.
            mAddTv.setOnClickListener(v -> AddOrderProcessActivity.start(context, projectId, mSearchEt.getText().toString()));

            InputMethodUtils.show(context, mSearchEt);
            // This activity is the watcher, so typing filters finalData in afterTextChanged.
            mSearchEt.addTextChangedListener(this);
            progressRv = window.findViewById(R.id.content_rv);
            // A positive columns value gives a grid; otherwise a vertical list is used.
            if (columns > 0) {
                progressRv.setLayoutManager(new GridLayoutManager(context, columns));
            } else {
                progressRv.setLayoutManager(new LinearLayoutManager(context));
            }

            progressRv.setAdapter(adapter);
            if (margin > 0) {
                ViewUtils.setViewMargins(progressRv, margin, 0, margin, 0);
            }
            // Each tap records the index. With no callBack2, the tap also runs callBack right away
            // and dismisses only when there is no top bar. In showPicker the top bar is shown, so
            // a tap reports the pick and keeps the dialog open, and confirm reports it again
            // before closing.
            adapter.setOnItemClickListener((adapter1, view, position1) -> {
                pick.set(position1);
                if (callBack2 != null) {
                    // With callBack2 set, a false result dismisses the dialog, and only when there
                    // is no top bar.
                    if (!callBack2.onResult(position1)) {//结果回调结束后，是否dismiss
                        if (!showTop) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if (callBack != null) {
                        callBack.onResult(position1);
                    }
                    if (!showTop) {
                        dialog.dismiss();
                    }
                }
            });
        }
        return dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable sableString) {
        // Non-empty text keeps the finalData entries whose process name contains it, highlights
        // the text and shows them. If nothing matches, the empty view is shown. For example,
        // typing "钢" keeps only names containing it.
        String searchString = sableString.toString();
        List<OrderProcessBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(searchString)) {
            // With text typed but no finalData entries, the list and the visibility stay as they
            // were.
            if (finalData != null && finalData.size() > 0) {
                for (OrderProcessBean bean : finalData) {
                    if (!TextUtils.isEmpty(bean.workProcessName) && bean.workProcessName.contains(searchString)) {
                        list.add(bean);
                    }
                }
                if (list.size() > 0) {
                    processAdapter.setHighLightStr(searchString);
                    processAdapter.replaceData(list);
                    llEmpty.setVisibility(View.GONE);
                    progressRv.setVisibility(View.VISIBLE);
                } else {
                    progressRv.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Clearing the text restores the full finalData list and removes the highlight.
            list.addAll(finalData);
            processAdapter.setHighLightStr("");
            processAdapter.replaceData(list);
            llEmpty.setVisibility(View.GONE);
            progressRv.setVisibility(View.VISIBLE);
        }
    }

    public void showDialogCamera(BaseViewHolder helper, OrderBean item) {
        // The holder and the row are stored so that camera, file and onNewIntent results can add
        // to this row and redraw it.
        this.helper = helper;
        this.item = item;

        BottomChooseDialog chooseDialog = new BottomChooseDialog(this);
        // At most six attachments per row. A row with 4 attachments can add up to 2 more.
        chooseDialog.setMax(6 - item.enclosureList.size());
        chooseDialog.setHelper(helper);
        chooseDialog.setOrderNewAdapter(adapter);
        chooseDialog.setItem(item);
        chooseDialog.show();
    }
}
