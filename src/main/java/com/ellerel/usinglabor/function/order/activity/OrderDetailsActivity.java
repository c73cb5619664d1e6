/*
 * Shows one work order inside a project: its type, status, schedule, members, attachments, cost
 * and output progress, attendance, and the buttons that act on the order. Both start overloads
 * fetch the order once before opening the screen. init then builds a header view inside the
 * RecyclerView, and initData fetches the order again and passes it to inflaterPage, which fills
 * every view and stores the bean in order. The click handlers, the three dialogs and operate all
 * read that shared field. A successful operation writes the new status into the bean and redraws,
 * while ORDER_INPUT_EVENT and ORDER_UPDATE_EVENT trigger a full refetch.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.AmountValueInfoBean;
import com.ellerel.usinglabor.common.bean.MatterInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.clouds.punch.PunchListAddActivity;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.order.adapter.OrderAmountAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderAttendAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderFileAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderMatterAdapter;
import com.ellerel.usinglabor.function.order.adapter.TaskAttendAdapter;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情中 任务详情
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are views in the activity layout, filled by ButterKnife binding. Each operate
     * button is paired with a Space, and the pair is shown or hidden together so the bar keeps
     * even spacing.
     */
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.operate_more_tv)
    TextView operateMoreTv;
    @BindView(R.id.operate_more_s)
    Space operateMoreS;
    @BindView(R.id.operate_stop_tv)
    TextView operateStopTv;
    @BindView(R.id.operate_stop_s)
    Space operateStopS;
    @BindView(R.id.operate_punch_tv)
    TextView operatePunchTv;
    @BindView(R.id.operate_punch_s)
    Space operatePunchS;
    @BindView(R.id.operate_input_tv)
    TextView operateInputTv;
    @BindView(R.id.operate_input_s)
    Space operateInputS;
    @BindView(R.id.operate_finish_tv)
    TextView operateFinishTv;
    @BindView(R.id.operate_finish_s)
    Space operateFinishS;
    @BindView(R.id.operate_change_tv)
    TextView operateChangeTv;
    @BindView(R.id.operate_change_s)
    Space operateChangeS;
    @BindView(R.id.operate_ll)
    LinearLayout operateLl;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.hint_ll)
    LinearLayout hintLl;
    @BindView(R.id.piece_hint_ll)
    LinearLayout pieceHintLl;
    @BindView(R.id.subpackage_hint_ll)
    LinearLayout subpackageHintLl;
    /**
     * The views from here down live inside headOrder, which is inflated on its own and added as an
     * adapter header, so they are looked up by hand in initHeadOrder rather than bound by
     * ButterKnife.
     */
    private TextView typeTv;
    private TextView dateTitleTv;
    private TextView durationTv;
    private TextView orderNameTv;
    private TextView statusTv;
    private TextView orderProcessTv;
    private TextView orderPriceTv;
    private TextView orderCountTv;
    private LinearLayout orderPieceLl;
    private TextView orderTimeTv;
    private LinearLayout otherOndutyLl;
    private LinearLayout orderSubpackageLl;
    private TextView orderTotalTv;
    private TextView moreWorkerTv;
    private TextView orderPositionTv;
    private TextView orderRemarkTv;
    private CardView coverCv;
    private ImageView coverIv;
    private TextView coverTotalTv;
    private TextView fileTotalTv;
    private TextView baoLiangTotalTv;

    private TextView sendOrderRateTv;
    private ImageView ivRateState;
    private TextView tvBaoLiang;
    private ProgressBar pbBaoLiang;
    private TextView tvBaoLiangRate;
    private TextView tvDianGong;
    private ProgressBar pbDianGong;
    private TextView attendCountTv;
    private TextView punchCountTv;
    private TextView baoLiangCountTv;
    private TextView tvDianGongRate;
    private TextView orderManagerTv2;//订单负责人
    private TextView tvChengBen;
    private TextView orderDayTv;
    private TextView orderCostTotalTv;
    private TextView orderOutputTotalTv;
    private TextView costProgressTv;
    private TextView overCostTv;
    private LinearLayout costRuleLl;
    private ProgressBar costProgressPb;
    private TextView workProgressTv;
    private TextView warningSettingTv;
    private ProgressBar workProgressPb;
    private LinearLayout progressLl;
    private MYRecyclerView attendRv;
    private LinearLayout subProcessDetailsLl;//查看子工序
    private LinearLayout attendLl;
    private LinearLayout attendDetailsLl;//查看出勤详情
    private LinearLayout punchDetailsLl;//查看打卡详情
    private LinearLayout baoLiangDetailsLl;

    /**
     * Draws attendList as the list rows beneath headOrder.
     */
    private OrderAttendAdapter adapter;
    /**
     * The order summary header inflated from item_order_preview and attached to adapter as its
     * header view.
     */
    private View headOrder;
    /**
     * When true, init skips the right-hand menu icon, so onClick is never wired to the title bar.
     */
    private boolean isCopy;
    private long orderId;
    /**
     * Shared with adapter by reference; inflaterPage refills this same instance rather than
     * replacing it, so the adapter keeps seeing the current rows.
     */
    private List<OrderBean.WorkSignInRecordBean> attendList = new ArrayList<>();
    private TaskAttendAdapter taskAttendAdapter;
    private TextView orderManagerTv;

    /**
     * The last bean passed to inflaterPage; null until the first fetch succeeds. onClick,
     * onViewClicked, operate and the dialogs all read it.
     */
    private OrderBean order;
    /**
     * When true, inflaterPage overwrites the fetched status with 3 before drawing.
     */
    private boolean isWuXiao;

    /**
     * Fetches the order before starting the activity, so the screen opens only for an order the
     * server returns; on failure the server message is toasted instead. An id of 0 makes no
     * request and shows a fixed toast. The fetched result is not passed along, and the activity
     * loads the order again in initData.
     */
    public static void start(final Context context, final long orderId, boolean isCopy, boolean showStart) {
        if (orderId != 0) {
            TaskHelper.getOrderDetail(context, orderId, true, (success, msg, result) -> {
                if (success) {
                    Intent intent = new Intent(context, OrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("isCopy", isCopy);
                    context.startActivity(intent);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        } else {
            ToastUtil.shortToast("任务数据缺失，无法查看");
        }
    }

    /**
     * Same flow as the four-argument overload, but it also puts isWuXiao into the intent, which
     * makes inflaterPage force the status to 3.
     */
    public static void start(final Context context, final long orderId, boolean isCopy,boolean showStart, final boolean isWuXiao) {
        if (orderId != 0) {
            TaskHelper.getOrderDetail(context, orderId, true, (success, msg, result) -> {
                if (success) {
                    Intent intent = new Intent(context, OrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("isCopy", isCopy);
                    intent.putExtra("isWuXiao", isWuXiao);
                    context.startActivity(intent);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        } else {
            ToastUtil.shortToast("任务数据缺失，无法查看");
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        // Absent extras fall back to 0 and false.
        orderId = intent.getLongExtra("orderId", 0);
        isCopy = intent.getBooleanExtra("isCopy", false);
        isWuXiao = intent.getBooleanExtra("isWuXiao", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_preview;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        // initView has to run before initData, because inflaterPage writes into header views that
        // initHeadOrder looks up; the reverse order would leave those fields null when the data
        // arrives.
        initHeader("工单详情", true, true);
        if (!isCopy) {
            setRightIv(true, R.drawable.more4, this);
        }
        initView();
        initData();
    }

    private void initView() {
        // Passing pageLl with attachToRoot false gives the header layout params from that parent
        // without adding it there; it is attached only through adapter.addHeaderView below.
        headOrder = LayoutInflater.from(this).inflate(R.layout.item_order_preview, pageLl, false);
        initHeadOrder();
        adapter = new OrderAttendAdapter(attendList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.addHeaderView(headOrder);

    }

    /**
     * Caches every header view in fields. Any exception is only printed, so the fields after a
     * failing lookup stay null.
     */
    private void initHeadOrder() {
        try {
            if (headOrder == null) {
                return;
            }
            typeTv = headOrder.findViewById(R.id.type_tv);
            dateTitleTv = headOrder.findViewById(R.id.date_title_tv);
            durationTv = headOrder.findViewById(R.id.duration_tv);
            orderNameTv = headOrder.findViewById(R.id.order_name_tv);
            statusTv = headOrder.findViewById(R.id.status_tv);
            orderProcessTv = headOrder.findViewById(R.id.order_process_tv);
            orderPriceTv = headOrder.findViewById(R.id.order_price_tv);
            orderCountTv = headOrder.findViewById(R.id.order_count_tv);
            orderPieceLl = headOrder.findViewById(R.id.order_piece_ll);
            orderTimeTv = headOrder.findViewById(R.id.order_time_tv);
            otherOndutyLl = headOrder.findViewById(R.id.other_onduty_ll);
            orderSubpackageLl = headOrder.findViewById(R.id.order_subpackage_ll);
            orderTotalTv = headOrder.findViewById(R.id.order_total_tv);
            moreWorkerTv = headOrder.findViewById(R.id.more_worker_tv);
            // Renders the label text with an underline so it reads as a link.
            ViewUtils.setUnderline(moreWorkerTv, "查看");
            orderPositionTv = headOrder.findViewById(R.id.order_position_tv);
            orderRemarkTv = headOrder.findViewById(R.id.order_remark_tv);
            coverCv = headOrder.findViewById(R.id.cover_cv);
            coverIv = headOrder.findViewById(R.id.cover_iv);
            coverTotalTv = headOrder.findViewById(R.id.cover_total_tv);
            fileTotalTv = headOrder.findViewById(R.id.file_total_tv);
            baoLiangTotalTv = headOrder.findViewById(R.id.bao_liang_total_tv);

            sendOrderRateTv = headOrder.findViewById(R.id.send_order_rate_tv);
            ivRateState = headOrder.findViewById(R.id.ivRateState);
            tvBaoLiang = headOrder.findViewById(R.id.tvBaoLiang);
            pbBaoLiang = headOrder.findViewById(R.id.pbBaoLiang);
            tvBaoLiangRate = headOrder.findViewById(R.id.tvBaoLiangRate);
            tvDianGong = headOrder.findViewById(R.id.tvDianGong);
            pbDianGong = headOrder.findViewById(R.id.pbDianGong);
            attendCountTv = headOrder.findViewById(R.id.attend_count_tv);
            punchCountTv = headOrder.findViewById(R.id.punch_count_tv);
            baoLiangCountTv = headOrder.findViewById(R.id.bao_liang_count_tv);
            tvDianGongRate = headOrder.findViewById(R.id.tvDianGongRate);
            orderManagerTv = headOrder.findViewById(R.id.order_manager_tv);
            orderManagerTv2 = headOrder.findViewById(R.id.order_manager_tv2);
            tvChengBen = headOrder.findViewById(R.id.tvChengBen);
            orderDayTv = headOrder.findViewById(R.id.order_day_tv);
            orderCostTotalTv = headOrder.findViewById(R.id.order_cost_total_tv);
            orderOutputTotalTv = headOrder.findViewById(R.id.order_output_total_tv);
            costProgressTv = headOrder.findViewById(R.id.cost_progress_tv);
            overCostTv = headOrder.findViewById(R.id.over_cost_tv);
            costRuleLl = headOrder.findViewById(R.id.cost_rule_ll);
            costProgressPb = headOrder.findViewById(R.id.cost_progress_pb);
            workProgressTv = headOrder.findViewById(R.id.work_progress_tv);
            warningSettingTv = headOrder.findViewById(R.id.warning_setting_tv);
            ViewUtils.setUnderline(warningSettingTv, "预警设置");
            workProgressPb = headOrder.findViewById(R.id.work_progress_pb);
            progressLl = headOrder.findViewById(R.id.progress_ll);

            subProcessDetailsLl = headOrder.findViewById(R.id.sub_process_details_ll);
            attendLl = headOrder.findViewById(R.id.attend_ll);
            attendDetailsLl = headOrder.findViewById(R.id.attend_details_ll);
            punchDetailsLl = headOrder.findViewById(R.id.punch_details_ll);
            baoLiangDetailsLl = headOrder.findViewById(R.id.bao_liang_details_ll);
            // Created empty; inflaterPage supplies its data through setNewData. The two-column
            // grid places two workers per row.
            taskAttendAdapter = new TaskAttendAdapter(null);
            attendRv = headOrder.findViewById(R.id.attend_rv);
            attendRv.setLayoutManager(new GridLayoutManager(this, 2));
            attendRv.setAdapter(taskAttendAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Hides the operate bar before each fetch, so it reappears only if inflaterPage finds the
        // order still operable. This matters because initData also runs again on event-bus
        // reloads.
        operateLl.setVisibility(View.GONE);
        TaskHelper.getOrderDetail(context, orderId, true, (success, msg, result) -> {
            if (success) {
                inflaterPage(result);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Fills the header and list from one bean. It is called with fresh data from initData and with
     * the locally updated bean from operate. A null result is still stored in order, but every
     * view keeps its previous content.
     */
    private void inflaterPage(OrderBean result) {
        this.order = result;
        if (result != null) {
           // Runs on every call, including the redraw from operate, so after a successful
           // operation the status written by setOrderStatus(i) is replaced by 3 again. It runs
           // before getStatusText and getStatusColor read the status.
           if(isWuXiao){
               result.setOrderStatus(3);
           }
            boolean isPiece = result.isPiece();
            typeTv.setText(result.getType(false));
            // The type tag is hidden when the type text is empty, and its selected state marks
            // piece-rate orders so the drawable can style them differently.
            typeTv.setVisibility(!TextUtils.isEmpty(result.getType(false)) ? View.VISIBLE : View.GONE);
            typeTv.setSelected(isPiece);
            dateTitleTv.setText(result.getCreateDay());
            durationTv.setText(result.getDuration());
            // Piece-rate orders hide the duration; other orders show it.
            durationTv.setVisibility(isPiece ? View.GONE : View.VISIBLE);
            orderNameTv.setText(result.orderTitle);
            statusTv.setText(result.getStatusText());
            statusTv.setTextColor(result.getStatusColor());
            orderProcessTv.setText(result.getProcessName());
            // Plain string concatenation: a unitPrice of 12.5 shows as "12.5元".
            orderPriceTv.setText(result.unitPrice + "元");
            orderCountTv.setText(result.workAmount + result.unit);
            orderTimeTv.setText(result.getTimeStr());
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
            // there is no other on-duty time.
            otherOndutyLl.setVisibility(result.haveOtherTime() && result.haveOtherTimeData() ? View.VISIBLE : View.INVISIBLE);
            otherOndutyLl.setOnClickListener(v -> result.lookOtherTime(OrderDetailsActivity.this));
            // Only the first space-separated token of the member string is shown as the manager.
            // For example, "Wang Li Zhao" becomes "(Wang)", and an empty member string becomes
            // "()".
            String[] managers = result.getMemberStr(false).toString().split(" ");
            orderManagerTv.setText(managers.length > 0 ? "(" + managers[0] + ")" : "");
            orderTotalTv.setText(result.getMemberStr(true));
            subProcessDetailsLl.setVisibility(result.haveSubTask() ? View.VISIBLE : View.INVISIBLE);
            subProcessDetailsLl.setOnClickListener(v -> result.lookSubTask(OrderDetailsActivity.this));
            attendDetailsLl.setOnClickListener(v -> result.lookMoreWorkerAttend(OrderDetailsActivity.this));
            punchDetailsLl.setOnClickListener(v -> {
                // Opens a dialog listing the order's matters; the count shown there comes from
                // order.matterCount, not from the list size.
                showMaterDialog(result.matterInfoList);
            }
            );
            // Opens the production-report dialog for amountValueInfoList; its header count comes
            // from order.valueCount.
            baoLiangDetailsLl.setOnClickListener(v -> showAmountDialog(result.amountValueInfoList));
            //附件
            fileTotalTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the order has no enclosures, fileTotalTv is set GONE below, so this
                    // listener is reached only from the visible file summary.
                    showFileDialog(result.enclosureList);
                }
            });

            // Replaces the grid's data with the worker work-day list on every redraw.
            taskAttendAdapter.setNewData(result.getWorkerWorkDayLimit());
            moreWorkerTv.setOnClickListener(v -> result.lookMoreWorker(OrderDetailsActivity.this, true));
            orderPositionTv.setText(result.getLocalStr());
            orderRemarkTv.setText(result.remark);
            if (result.haveEnclosure()) {//封面
                // Uses the first enclosure as the cover image, with a corner radius of 10.
                ImageLoadUtils.loadCornersImage(this,
                        result.enclosureList.get(0), coverIv, 10);
                // For three enclosures this reads "共3张".
                coverTotalTv.setText("共" + result.enclosureList.size() + "张");
                coverCv.setOnClickListener(v -> PhotoActivity.start(this,
                        result.enclosureList));
                coverCv.setVisibility(View.GONE);
                // The displayed file name is the segment after the last '/'. For example,
                // "upload/2/a.jpg" gives "a.jpg", and a path with no '/' is shown whole.
                String path = result.enclosureList.get(0);
                String name = path.split("/")[path.split("/").length - 1];

                // With several files the summary names only the first, for example "a.jpg 等3个文件";
                // a single file shows its bare name.
                if (result.enclosureList.size() > 1) {
                    String summaryStr = name + " 等" + result.enclosureList.size() + "个文件";
                    fileTotalTv.setText(summaryStr);
                } else {
                    fileTotalTv.setText(name);
                }
            } else {
                coverCv.setVisibility(View.GONE);
                fileTotalTv.setVisibility(View.GONE);
            }
            //派工统计
            baoLiangTotalTv.setText(result.totalProductionValue + result.unit);//总量
            // Reported output as a percentage of point-work cost, with the int cast truncating.
            // For example, output 1500 against cost 2000 gives 75, and output 2500 gives 125. A
            // zero cost yields 0 instead of dividing by zero.
            int workRate = (int) (result.currentCostAmount == 0 ? 0 : 100 * result.totalProductionValueAmount / result.currentCostAmount);//累计报量完成百分比
            sendOrderRateTv.setText(workRate + "%");
            // A single comparison sets the colour of the rate text, both progress bars and the
            // arrow icon: green when output is at least equal to cost, and red otherwise.
            if (result.totalProductionValueAmount >= result.currentCostAmount) {
                sendOrderRateTv.setTextColor(ContextCompat.getColor(this,R.color.green_color_1));
                pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progressbar_green1));
                pbDianGong.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progressbar_green1));
                ivRateState.setImageResource(R.drawable.hz_rate_up);
            } else {
                sendOrderRateTv.setTextColor(ContextCompat.getColor(this,R.color.red_color_46));
                pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progressbar_red46));
                pbDianGong.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progressbar_red46));
                ivRateState.setImageResource(R.drawable.hz_rate_down);
            }

            tvBaoLiang.setText("报量产值进度(" + result.totalProductionValueAmount + "元)");
            // Both bars measure against preCostAmount with the same zero guard. For example,
            // output 3000 over 4000 shows "75%". The text can exceed 100%, while ProgressBar
            // clamps its progress to the bar's max.
            tvBaoLiangRate.setText((int) (result.preCostAmount == 0 ? 0 : 100 * result.totalProductionValueAmount / result.preCostAmount) + "%");
            pbBaoLiang.setProgress((int) (result.preCostAmount == 0 ? 0 : 100 * result.totalProductionValueAmount / result.preCostAmount));
            tvDianGong.setText("点工产值进度(" + result.currentCostAmount + "元)");
            tvDianGongRate.setText((int) (result.preCostAmount == 0 ? 0 : 100 * result.currentCostAmount / result.preCostAmount) + "%");
            pbDianGong.setProgress((int) (result.preCostAmount == 0 ? 0 : 100 * result.currentCostAmount / result.preCostAmount));
            // Sums totalWorkValue over all worker summaries; a null list leaves the total at 0.
            float allAttendWorkDay = 0;
            if (result.userHourWorkerSummaryList != null) {
                for (UserBean bean : result.userHourWorkerSummaryList) {
                    allAttendWorkDay += bean.totalWorkValue;
                }
            }
            // Positive totals are printed with two decimals, so 3.5 becomes "3.50"; zero falls
            // through to float concatenation and prints "0.0".
            attendCountTv.setText("共计" + (allAttendWorkDay>0?String.format("%.2f",allAttendWorkDay):allAttendWorkDay) + "个工天");
            punchCountTv.setText("共计" + result.matterCount + "个问题");
            baoLiangCountTv.setText("共计" + result.valueCount + "次，报量 " + result.totalProductionValueAmount);

            orderManagerTv2.setText(result.getOrderManagerName());
            tvChengBen.setText(StringUtils.formatMoney(result.currentCostAmount));//点工总成本费
            orderDayTv.setText(String.valueOf(result.totalWorkValue));
            orderCostTotalTv.setText(StringUtils.formatMoney(result.currentCostAmount));
            orderOutputTotalTv.setText(StringUtils.formatMoney(result.totalProductionValueAmount));
            costProgressTv.setText(result.costProcess + "%");
            // The flag alone sets both the percentage colour and the visibility of the over-cost
            // link; costProcess is not compared against anything here.
            costProgressTv.setTextColor(result.exceedCostFlag ? ConstantsColor.red_color_51 : ConstantsColor.content_color);
            overCostTv.setVisibility(result.exceedCostFlag ? View.VISIBLE : View.GONE);
            overCostTv.setOnClickListener(v -> result.showOver());
            costRuleLl.setOnClickListener(v -> result.showCostRule(OrderDetailsActivity.this));
            costProgressPb.setProgress(result.costProcess);
            costProgressPb.setProgressDrawable(result.getProgressDrawable(this));
            workProgressTv.setText(result.constructionProcess + "%");//施工进度
            workProgressPb.setProgress(result.constructionProcess);
            // When warnings cannot be set, the link becomes INVISIBLE, which keeps its space, and
            // no listener is attached.
            if (result.warningAble()) {
                warningSettingTv.setOnClickListener(v -> result.warningSetting(OrderDetailsActivity.this));
            } else {
                warningSettingTv.setVisibility(View.INVISIBLE);
            }

            // The work day's future test is one of the two gates on the operate bar below.
            boolean isFuture = StringUtils.isFuture(result.getWorkDay());
            // Exactly one of the two hint rows is visible, chosen by the piece-rate type.
            pieceHintLl.setVisibility(isPiece ? View.VISIBLE : View.GONE);
            subpackageHintLl.setVisibility(isPiece ? View.GONE : View.VISIBLE);
            // The operate bar is shown only when the order allows operations and its work day is
            // in the future. Otherwise it stays GONE, as set in initData or operate, so a reload never leaves
            // stale buttons visible.
            if (result.operateAble() && isFuture) {
                operateLl.setVisibility(View.VISIBLE);
                operateChangeS.setVisibility(result.changeAble() ? View.VISIBLE : View.GONE);
                operateChangeTv.setVisibility(result.changeAble() ? View.VISIBLE : View.GONE);
                // start() picks the label, and onViewClicked uses the same test to choose between
                // operate(TYPE_STOP) and operate(TYPE_START). Keep the two in step.
                operateStopTv.setText(result.start() ? "暂停" : "延续");

                // One button serves both pause and continue, so it shows when either action is
                // allowed; its label comes from start() just above.
                operateStopS.setVisibility(result.stopAble()||result.startAble()?View.VISIBLE:View.GONE);//开始结束
                operateStopTv.setVisibility(result.stopAble()||result.startAble()?View.VISIBLE:View.GONE);
                operateInputS.setVisibility(result.inputAble() ? View.VISIBLE : View.GONE);
                operateInputTv.setVisibility(result.inputAble() ? View.VISIBLE : View.GONE);
                operateFinishS.setVisibility(result.finishAble() ? View.VISIBLE : View.GONE);
                operateFinishTv.setVisibility(result.finishAble() ? View.VISIBLE : View.GONE);
            }
            // The hint row follows the operate bar, so it appears only when the bar is visible
            // after the checks above.
            hintLl.setVisibility(operateLl.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            // Clears and refills the shared list in place; a null record list leaves no rows.
            attendList.clear();
            if (result.workDaySignInRecordList != null) {
                attendList.addAll(result.workDaySignInRecordList);
            }
            // The piece flag is set before notifyDataSetChanged so the rebound rows render for the
            // current order type.
            adapter.setPiece(isPiece);
            adapter.notifyDataSetChanged();
        }
    }

    /*面板----------------------*/

    /**
     * 事项
     *
     * @param matterList
     */
    private void showMaterDialog(List<MatterInfoBean> matterList) {
        // Builds a fresh full-width, centred dialog on each click. order is already set, because
        // this listener is attached only after inflaterPage assigns it.
        Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        dialog.setContentView(R.layout.dialog_matter);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER); //设置显示位置
        RecyclerView rvContent = dialog.findViewById(R.id.rvContent);
        TextView tvAmount = dialog.findViewById(R.id.tvAmount);
        tvAmount.setText("共计" + order.matterCount + "个问题");
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        OrderMatterAdapter adapter = new OrderMatterAdapter();
        rvContent.setAdapter(adapter);
        // A null list leaves the adapter empty while the header still shows matterCount.
        if (matterList != null) {
            adapter.replaceData(matterList);
        }

        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 报量
     *
     * @param amountList
     */
    private void showAmountDialog(List<AmountValueInfoBean> amountList) {
        // Same construction as showMaterDialog, using the amount layout and OrderAmountAdapter.
        Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        dialog.setContentView(R.layout.dialog_amount);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER); //设置显示位置
        RecyclerView rvContent = dialog.findViewById(R.id.rvContent);
        TextView tvAmount = dialog.findViewById(R.id.tvAmount);
        // The count comes from the bean's valueCount, so it can differ from the number of rows in
        // amountList.
        tvAmount.setText("共计" + order.valueCount + "次");
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        OrderAmountAdapter adapter = new OrderAmountAdapter();
        rvContent.setAdapter(adapter);
        if (amountList != null) {
            adapter.replaceData(amountList);
        }

        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 附件
     */
    private void showFileDialog(List<String> enclosureList) {
        // Same dialog construction as the other two panels, with OrderFileAdapter, which also
        // receives this activity through setmActivity.
        Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        dialog.setContentView(R.layout.dialog_file_order);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER); //设置显示位置
        RecyclerView rvContent = dialog.findViewById(R.id.rvContent);
        TextView tvFile = dialog.findViewById(R.id.tvFile);
        // The header count is the list size, for example "共计2个附件".
        tvFile.setText("共计" + enclosureList.size() + "个附件");
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        OrderFileAdapter adapter = new OrderFileAdapter();
        adapter.setmActivity(this);
        rvContent.setAdapter(adapter);
        if (enclosureList != null) {
            adapter.replaceData(enclosureList);
        }

        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        dialog.show();
    }

    //--------------------------------------
    @Override
    public void onClick(View v) {
        // Handles the title-bar menu icon registered in init. "修改记录" is always offered, while
        // "分享到微信" is added only once an order has loaded.
        List<String> data = new ArrayList<>();
        data.add("修改记录");
        if (order != null) {
            data.add("分享到微信");
        }
        // The callback switches on the label text, so each case string must match exactly a label
        // added above.
        DialogUtils.showPopupWorkerSetting(this, rightIv, ConstantsColor.dp_62, data, measureTypeStr -> {
            switch (measureTypeStr) {
                case "分享到微信":
                    if (order != null) {
                        AppShareBean bond = new AppShareBean();
                        bond.title = "派工信息";
                        // Builds the share text from the project name looked up by projectId and
                        // the work day formatted with style 4.
                        bond.summary = "我刚刚发布了[" + ProjectHelper.getProject(order.projectId).name + "]项目"
                                + StringUtils.formatDate(order.workDay, 4) + "的派工任务，快来看看吧！";
                        // The link target is the bean's shareUrl, and ShareDialogActivity receives
                        // the whole bean.
                        bond.url = order.shareUrl;
                        ShareDialogActivity.start(OrderDetailsActivity.this, bond);
                    }
                    break;
                case "修改记录":
                    // Uses the orderId from the intent, so this works even before the order has
                    // loaded.
                    OrderUpdateRecordActivity.start(this, orderId);
                    break;
            }
        });
    }

    @OnClick({R.id.operate_punch_tv, R.id.operate_more_tv, R.id.operate_stop_tv, R.id.operate_change_tv, R.id.operate_finish_tv, R.id.operate_input_tv})
    public void onViewClicked(View view) {
        // Every button ignores taps until the first successful load has set order.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.operate_change_tv:
                //变更
                OrderNewActivity.startChange(this, order.projectId, order.getWorkDay(), order.projectOrderId);
                break;
            case R.id.operate_finish_tv:
                operate(OrderBean.TYPE_FINISH);
                break;
            case R.id.operate_input_tv:
                order.showInput(OrderDetailsActivity.this);
                break;
            case R.id.operate_more_tv:
                // When deletion is the only possible action, it is run at once with no popup.
                if (order.onlyDelete()) {
                    operate(OrderBean.TYPE_DELETE);
                    break;
                }
                // The popup widens from dp_66 to dp_100 whenever the longer "新建子工单" entry is
                // present.
                int width = ConstantsColor.dp_66;
                List<String> data = new ArrayList<>();
                if (order.deleteAble()) {
                    data.add("删除");
                }
                if (order.finishAble()) {
                    data.add("结束");
                }
                if (order.haveClass()) {
                    width = ConstantsColor.dp_100;
                    data.add("新建子工单");
                }
                // Anchored to the more button. As in onClick, each case label must match the
                // strings added above.
                DialogUtils.showPopupDialog(this, operateMoreTv, ConstantsColor.dp_6, width, data, measureTypeStr -> {
                    switch (measureTypeStr) {
                        case "删除":
                            operate(OrderBean.TYPE_DELETE);
                            break;
                        case "结束":
                            operate(OrderBean.TYPE_FINISH);
                            break;
                        case "新建子工单":
                            order.newSubOrder(this);
                            break;
                    }
                });
                break;
            case R.id.operate_stop_tv:
                if (order.start()) {
                    operate(OrderBean.TYPE_STOP);
                } else {
                    operate(OrderBean.TYPE_START);
                }
                break;
            case R.id.operate_punch_tv://问题创建
                // Creates a problem record against the parent order id and the order's name.
                PunchListAddActivity.start(this, order.parentOrderId,order.name);
                break;
        }
    }

    /**
     * The codes are OrderBean's TYPE_START (continue), TYPE_STOP (pause), TYPE_FINISH and
     * TYPE_DELETE, matching the callers. Delete closes the screen on success. The other codes
     * write the new status into the local bean and redraw it without fetching again.
     */
    private void operate(int i) {
        if (order != null) {
            if (i == OrderBean.TYPE_DELETE) {
                // Deletion closes the screen on success; on failure the activity stays as it is.
                order.delete(this, success -> {
                    if (success) {
                        finish();
                    }
                });
            } else {
                order.updateOperateDialog(this, i, success -> {
                    if (success) {
                        // The operation code itself is stored as the new status, so the TYPE_
                        // constants double as status values for OrderBean.
                        order.setOrderStatus(i);
                        operateLl.setVisibility(View.GONE);
                        inflaterPage(order);
                    }
                });
            }
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Only these two codes trigger a refetch through initData, which hides the operate bar and
        // redraws from fresh data; every other code goes only to the base handler.
        if (message.code == EventMessage.ORDER_INPUT_EVENT || message.code == EventMessage.ORDER_UPDATE_EVENT) {
            initData();
        }
    }
}
