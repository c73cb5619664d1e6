/*
 * Shows a project's income-and-expense report. Once categories and users load, all are selected as
 * filters, the current month is picked and the spending tile is chosen, which starts the first
 * load. Date choices (strip item, all-time, custom range) set startDate and endDate, tile taps set
 * typeCost, and both paths end in pickCostType and getDate. getDate refills the list from the
 * server, from example data when the project has no users, or locally from the out/in split for
 * the balance tile. Each reply rewrites the tile amounts, the split and, once only, the date
 * strip; row taps open CostTypeActivity with the same filters.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.ExampleHelper;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CostReportBean;
import com.ellerel.usinglabor.common.bean.newbean.CostReportDateBean;
import com.ellerel.usinglabor.common.bean.newbean.CostSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostTypeInBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.cost.adapter.CostReportAdapter;
import com.ellerel.usinglabor.function.cost.adapter.CostReportDateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支报表
 */
public class CostReportActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener
        , MYBaseQuickAdapter.ItemChangeListener {

    /**
     * Pseudo bill type for the third tile; getDate makes no request for it and builds the out/in
     * percentage head row locally instead.
     */
    public static final int BILL_TYPE_TOTAL = -1;//汇总

    /**
     * Read from the intent in initIntent, defaulting to 0; start only launches with a nonzero
     * value.
     */
    private long projectID;//项目id
    /**
     * Set when the category reply lists no users; from then on getDate uses ExampleHelper data
     * instead of calling costSummary.
     */
    private boolean example = false;//示例数据
    /**
     * Year and month entries for the horizontal strip; filled only while empty, so it reflects the
     * range of the first report inflated.
     */
    private List<CostReportDateBean> dateList = new ArrayList<>();
    //该报表返回列表数据的参数
    public String startDate, endDate;//起止日期
    public List<Long> categoryIds = new ArrayList<>();//类别过滤列表id，默认为空
    public List<Long> userIds = new ArrayList<>();//用户过滤列表id，默认为空
    public Boolean includedBillFlag;//是否含借助收入
    /**
     * Active range kind: 1 month, 2 year, 3 all-time, 4 custom; pickCostType turns it into the
     * title prefix.
     */
    private int typeDate = 1;
    /**
     * The typeDate in force before a custom range was opened, restored by closeDIYDate.
     */
    private int beforeTypeDate = 1;
    /**
     * BILL_TYPE_OUT, BILL_TYPE_IN, or BILL_TYPE_TOTAL. It is sent as the bill type to costSummary
     * and CostTypeActivity.
     */
    private int typeCost = CostCategoryBean.BILL_TYPE_OUT;

    /**
     * Backing list of costAdapter: a head row at index 0 followed by the report's per-category
     * summaries; getDate clears it before each load.
     */
    private List<CostSummaryBean> costList = new ArrayList<>();
    /**
     * Incremented on every reload. Only the reply to the latest request is applied.
     */
    private int requestSeq = 0;
    /**
     * Spending share then income share, rebuilt by initTotal from the last report and shown as the
     * head when the balance tile is picked; left empty when both totals are zero.
     */
    private List<CostSummaryBean> summaryTotalList = new ArrayList<>();

    /**
     * Anchor view for the conditions popup.
     */
    @SuppressWarnings("unchecked")
    @BindView(R.id.top_ll)
    LinearLayout topLl;

    @SuppressWarnings("unchecked")
    @BindView(R.id.date_rv)
    RecyclerView dateRv;

    @SuppressWarnings("unchecked")
    @BindView(R.id.date_total_tv)
    TextView dateTotalTv;

    /**
     * Holds the date strip; hidden while a custom range is shown in diyDateLl.
     */
    @SuppressWarnings("unchecked")
    @BindView(R.id.list_date_fl)
    FrameLayout listDateFl;

    @SuppressWarnings("unchecked")
    @BindView(R.id.date1_tv)
    TextView date1Tv;

    @SuppressWarnings("unchecked")
    @BindView(R.id.date2_tv)
    TextView date2Tv;

    @SuppressWarnings("unchecked")
    @BindView(R.id.diy_date_ll)
    LinearLayout diyDateLl;

    /**
     * Tiles: sub1 spending, sub2 income, sub3 balance; each _ll gets a gray border when not
     * picked, and each _fl is the tappable bubble highlighted when picked.
     */
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub1_title_tv)
    TextView sub1TitleTv;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub1_tv)
    TextView sub1Tv;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub1_ll)
    LinearLayout sub1Ll;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub1_fl)
    FrameLayout sub1Fl;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub2_title_tv)
    TextView sub2TitleTv;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub2_tv)
    TextView sub2Tv;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub2_ll)
    LinearLayout sub2Ll;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub2_fl)
    FrameLayout sub2Fl;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub3_title_tv)
    TextView sub3TitleTv;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub3_tv)
    TextView sub3Tv;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub3_ll)
    LinearLayout sub3Ll;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub3_fl)
    FrameLayout sub3Fl;
    @SuppressWarnings("unchecked")
    @BindView(R.id.sub_ll)
    LinearLayout subLl;

    @SuppressWarnings("unchecked")
    @BindView(R.id.content_rv)
    MYRecyclerView contentRv;


    /**
     * With a project id of 0 only a toast is shown and no screen opens.
     */
    public static void start(Context context, long projectID) {
        if (projectID != 0) {
            Intent starter = new Intent(context, CostReportActivity.class);
            starter.putExtra("projectID", projectID);
            context.startActivity(starter);
        } else ToastUtil.shortToast("项目为空");
    }

    private CostReportAdapter costAdapter;

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_report;
    }

    /**
     * The report is not loaded here directly: initCategoryList must finish first, because its
     * reply fills the filter ids and the example flag that getDate reads.
     */
    @Override
    protected void init() {
        initHeader("报表", true, true);
        setRightIv(true, R.drawable.add3_yellow, v -> BillAddActivity.start(this, projectID));
        initView();
        initCategoryList();
    }

    private CostReportDateAdapter dateAdapter;

    private void initView() {
        // The date strip scrolls horizontally; its pick events reach onItemChange, while report
        // row taps reach onItemClick.
        dateAdapter = new CostReportDateAdapter(dateList);
        dateRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dateRv.setAdapter(dateAdapter);
        dateAdapter.setItemChangeListener(this);

        costAdapter = new CostReportAdapter(costList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(costAdapter);
        costAdapter.setOnItemClickListener(this);
    }

    /**
     * 根据日期范围初始化日期列表
     */
    private void initDate(String startDate, String endDate) {
        // Builds the strip only for the first report; later reports keep it, so its span does not
        // change afterwards.
        if (dateList.isEmpty()) {
            int pick = -1;
            try {
                // A start after the end leaves the strip empty with nothing picked. Otherwise each
                // year gets a year entry and then its months, clipped to the start month in the
                // first year and the end month in the last: month 11 of one year to month 2 of the
                // next gives year, 11, 12, year, 1, 2.
                if (StringUtils.compare(startDate, endDate) <= 0) {
                    int startYear = Integer.parseInt(StringUtils.getYear(startDate));//起始年
                    int startMonth = Integer.parseInt(StringUtils.getMonth(startDate));//起始月
                    int endYear = Integer.parseInt(StringUtils.getYear(endDate));//结束年
                    int endMonth = Integer.parseInt(StringUtils.getMonth(endDate));//结束月

                    //逐年
                    for (int year = startYear; year <= endYear; year++) {
                        dateList.add(CostReportDateBean.newInstance(1, year + "-01-01"));//年
                        int startMon = year == startYear ? startMonth : 1;
                        int endMon = year == endYear ? endMonth : 12;
                        //逐月
                        for (int month = startMon; month <= endMon; month++) {
                            dateList.add(CostReportDateBean.newInstance(0, year + "-"
                                    + StringUtils.formatLength2(month) + "-01"));//月
                        }
                    }
                    // Matched against the first day of the field startDate (the range being
                    // shown), not the report's range; if no entry matches, or parsing throws, pick
                    // stays -1.
                    String firstDateStr = StringUtils.getFirst(this.startDate);
                    for (int a = 0; a < dateList.size(); a++) {
                        if (TextUtils.equals(firstDateStr, dateList.get(a).date)) {
                            pick = a;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dateAdapter.pickDate(pick);
            dateRv.scrollToPosition(pick);
        }
    }


    /**
     * Splits the combined total into percentage shares. Example: spending 300 and income 100 give
     * a total of 400, a spending share of 75, and an income share of 100 minus 75, which is 25.
     */
    private void initTotal(CostReportBean costReport) {
        summaryTotalList.clear();
        double total = costReport.totalOutAmount + costReport.totalInAmount;
        // With both totals zero the list stays empty and no rows are added.
        if (total == 0)
            return;
        CostSummaryBean out = new CostSummaryBean();
        out.bookkeepingTypeName = "支出";
        if (total == 0) total = 1;
        out.amountRate = StringUtils.formatNum2Float(costReport.totalOutAmount / total * 100);
        summaryTotalList.add(out);

        CostSummaryBean in = new CostSummaryBean();
        in.bookkeepingTypeName = "收入";
        in.amountRate = StringUtils.formatNum2Float(100 - out.amountRate);
        summaryTotalList.add(in);
    }

    /**
     * Null until the category reply succeeds; it holds the selection state that the popup edits
     * and pickCostCategory reads.
     */
    private CostCategoryProjectBean costCategoryProject;

    /**
     * 初始化收支类别数据
     */
    private void initCategoryList() {
        // Every category from both lists and every user starts selected, and their ids become the
        // initial filters; a missing or empty user list switches the screen to example data.
        CostHelper.costCategoryListV2(this, projectID, (statusOK, message, result) -> {
            if (statusOK) {
                costCategoryProject = result;
                categoryIds.clear();
                if (costCategoryProject.bookkeepingTypeInList != null)
                    for (CostCategoryBean bean : costCategoryProject.bookkeepingTypeInList) {
                        bean.setSelected(true);
                        categoryIds.add(bean.bookkeepingTypeId);
                    }
                if (costCategoryProject.bookkeepingTypeOutList != null)
                    for (CostCategoryBean bean : costCategoryProject.bookkeepingTypeOutList) {
                        bean.setSelected(true);
                        categoryIds.add(bean.bookkeepingTypeId);
                    }
                userIds.clear();
                if (costCategoryProject.userList != null && !costCategoryProject.userList.isEmpty())
                    for (UserBean user : costCategoryProject.userList) {
                        user.setSelected(true);
                        userIds.add(user.id);
                    }
                else
                    example = true;//无用户时显示示例数据

                // The first load covers today's month; with type 1 only the start date argument is
                // used.
                String today = StringUtils.getToday();
                pickDate2InitCostType(1, today, today);

            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getDate() {
        // Emptied at once so old rows do not stay visible while a reply is pending.
        costList.clear();
        costAdapter.notifyDataSetChanged();
        // Every reload bumps the counter, including example and balance-tile reloads, so a reply
        // still in flight for an earlier choice is dropped by the check in the callback.
        final int seq = ++requestSeq;
        if (example) {
            if (typeCost != BILL_TYPE_TOTAL) {
                inflatePage(ExampleHelper.getExampleData2CostReport(typeCost));
            } else {
                costList.add(CostSummaryBean.createHead(true, summaryTotalList));
                costAdapter.notifyDataSetChanged();
            }
        } else {
            if (typeCost != BILL_TYPE_TOTAL) {
                CostHelper.costSummary(this, projectID, startDate, endDate, typeCost, categoryIds, userIds, includedBillFlag,
                        (statusOK, message, result) -> {
                            if (seq != requestSeq) return;
                            if (statusOK) {
                                inflatePage(result);
                            } else {
                                ToastUtil.shortToast(message);
                            }
                        });
            } else {
                // No request here; it reuses summaryTotalList from the last inflated report, which
                // is empty if no report has filled it.
                costList.add(CostSummaryBean.createHead(false, summaryTotalList));
                costAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Null until the first inflatePage; the date picker opens only after it is set.
     */
    private CostReportBean costReport;

    /**
     * 填充数据
     */
    private void inflatePage(CostReportBean costReport) {
        // Kept so the date picker can be seeded with this report's range.
        this.costReport = costReport;
        sub1Tv.setText(StringUtils.formatNum2(costReport.totalOutAmount));//支出
        sub2Tv.setText(StringUtils.formatNum2(costReport.totalInAmount));//收入
        sub3Tv.setText(StringUtils.formatNum2(costReport.totalPayAmount));//结余

        initTotal(costReport);

        // Has effect only for the first report, since initDate does nothing once the strip has
        // entries.
        initDate(costReport.startDate, costReport.endDate);

        // A null list is replaced so both the head and addAll get a list.
        if (costReport.bookkeepingSummaryList == null)
            costReport.bookkeepingSummaryList = new ArrayList<>();
        // Head goes to index 0 ahead of the rows; since getDate cleared the list, the result is
        // the head plus the summaries.
        costList.add(0, CostSummaryBean.createHead(costReport.isExample(), costReport.bookkeepingSummaryList));
        costList.addAll(costReport.bookkeepingSummaryList);
        costAdapter.notifyDataSetChanged();
    }


    /**
     * 按选择的时间段初始化金额种类
     */
    private void pickDate2InitCostType(int type, String startDate, String endDate) {

        // Type 1 keeps only the month of the given start date. Type 3 saves the current kind and
        // range, applies the picked range and swaps the strip for the custom bar. Any other type
        // leaves the range unchanged, and every path then resets to the spending tile and reloads.
        switch (type) {
            case 1://按月
                typeDate = 1;
                this.startDate = StringUtils.getFirst(startDate);
                this.endDate = StringUtils.getLast(startDate);
                break;
            case 3://自定义时间段
                beforeTypeDate = typeDate;
                typeDate = 4;
                beforeStartDate = this.startDate;
                beforeEndDate = this.endDate;
                this.startDate = startDate;
                this.endDate = endDate;
                date1Tv.setText(startDate);
                date2Tv.setText(endDate);
                diyDateLl.setVisibility(View.VISIBLE);
                listDateFl.setVisibility(View.GONE);
                break;
        }

        pickCostType(CostCategoryBean.BILL_TYPE_OUT);

    }

    /**
     * Range in force before a custom range was picked; closeDIYDate restores it.
     */
    public String beforeStartDate, beforeEndDate;

    /**
     * Restores the kind and range saved when the custom range was opened, shows the strip again
     * and reloads on the spending tile.
     */
    private void closeDIYDate() {
        typeDate = beforeTypeDate;
        startDate = beforeStartDate;
        endDate = beforeEndDate;
        diyDateLl.setVisibility(View.GONE);
        listDateFl.setVisibility(View.VISIBLE);
        pickCostType(CostCategoryBean.BILL_TYPE_OUT);
    }

    @Override
    public void onItemChange(int type, int position) {
        // Only CHANGE_TYPE_PICK events from the date strip are handled here.
        if (type == MYBaseQuickAdapter.CHANGE_TYPE_PICK) {
            // Position indexes dateList, which backs the strip adapter.
            CostReportDateBean bean = dateList.get(position);
            pickDate(bean.type, bean.date);
        }
    }

    /**
     * 根据选择的日期刷新数据
     */
    private void pickDate(int type, String date) {
        // Cleared first so the all-time label is highlighted only in case 2.
        dateTotalTv.setSelected(false);
        switch (type) {
            case 0://月
                typeDate = 1;
                startDate = StringUtils.getFirst(date);
                endDate = StringUtils.getLast(date);
                break;
            case 1://年
                typeDate = 2;
                startDate = StringUtils.getFirstYear(date);
                endDate = StringUtils.getLastYear(date);
                break;
            // All-time uses empty start and end dates and clears the strip pick.
            case 2://汇总
                typeDate = 3;
                startDate = "";
                endDate = "";
                dateAdapter.pickDate(-1);
                dateTotalTv.setSelected(true);
                break;
        }
        // Any date change resets the tile to spending.
        pickCostType(CostCategoryBean.BILL_TYPE_OUT);
    }

    /**
     * 选择金额类型，刷新标题和数据
     */
    private void pickCostType(int type) {
        // Title prefix by range kind; for example, typeDate 2 prefixes all three titles with the
        // year word.
        String dateStr;
        switch (typeDate) {
            case 3:
                dateStr = "总";
                break;
            case 2:
                dateStr = "年";
                break;
            case 1:
                dateStr = "月";
                break;
            case 4:
                dateStr = "期间";
                break;
            default:
                dateStr = "";
                break;
        }

        // Set before getDate, which reads it to choose between a request and the local split.
        typeCost = type;
        sub1TitleTv.setText(dateStr + "支出");
        sub2TitleTv.setText(dateStr + "收入");
        sub3TitleTv.setText(dateStr + "结余");

        // The picked tile gets a transparent border and the yellow bubble; the others get a gray
        // border and no bubble.
        sub1Ll.setBackgroundResource(type == CostCategoryBean.BILL_TYPE_OUT ? R.drawable.shape_transparent : R.drawable.shape_gray2_border_5);
        sub1Fl.setBackgroundResource(type == CostCategoryBean.BILL_TYPE_OUT ? R.drawable.bubble_yellow1 : R.drawable.shape_transparent);
        sub2Ll.setBackgroundResource(type == CostCategoryBean.BILL_TYPE_IN ? R.drawable.shape_transparent : R.drawable.shape_gray2_border_5);
        sub2Fl.setBackgroundResource(type == CostCategoryBean.BILL_TYPE_IN ? R.drawable.bubble_yellow1 : R.drawable.shape_transparent);
        sub3Ll.setBackgroundResource(type == BILL_TYPE_TOTAL ? R.drawable.shape_transparent : R.drawable.shape_gray2_border_5);
        sub3Fl.setBackgroundResource(type == BILL_TYPE_TOTAL ? R.drawable.bubble_yellow1 : R.drawable.shape_transparent);
        getDate();
    }

    /**
     * 执行查询
     *
     * @return true 信息不完整
     */
    private boolean pickCostCategory(boolean ok) {
        // When ok is true, the filters are rebuilt from the popup's picks; when it is false, the
        // current filters are kept and the data is just reloaded.
        if (ok) {
            categoryIds.clear();
            categoryIds.addAll(costCategoryProject.getPickIn());
            categoryIds.addAll(costCategoryProject.getPickOut());
            userIds.clear();
            userIds.addAll(costCategoryProject.getPickUser());
            List<CostTypeInBean> pickIns = costCategoryProject.getPickInType();
            // No filter (null) when none or both income kinds are picked; with exactly one, that
            // kind's own flag is used.
            includedBillFlag = pickIns.size() == 0 || pickIns.size() == 2 ? null : pickIns.get(0).isIncludedBillFlag();
            // With no category picked, a toast is shown, no reload happens and true is returned;
            // categoryIds has already been cleared by this point.
            if (categoryIds.isEmpty()) {
                ToastUtil.shortToast("请选择支出或收入类型");
                return true;
            }
        }
        getDate();
        return false;
    }


    @OnClick({R.id.setting_condition_ll,//条件
            R.id.close_date_iv,//关闭时间段选择
            R.id.date_ll,//选择时间段
            R.id.date_total_tv, //汇总
            R.id.sub1_fl, R.id.sub2_fl, R.id.sub3_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_condition_ll:
                // The popup opens only after the category reply has succeeded.
                if (costCategoryProject != null)
                    DialogUtils.costReportPopup(this, topLl, costCategoryProject, ok -> pickCostCategory(ok));
                break;
            case R.id.close_date_iv:
                closeDIYDate();
                break;
            case R.id.date_ll:
                // Opens only after a report has been shown and is seeded with that report's range;
                // the picked result goes through pickDate2InitCostType.
                if (costReport != null)
                    DialogUtils.dateTwoPicker(this, 1, costReport.startDate, costReport.endDate,
                            (int type, String startDate, String endDate) -> pickDate2InitCostType(type, startDate, endDate));
                break;
            case R.id.sub1_fl:
                pickCostType(CostCategoryBean.BILL_TYPE_OUT);
                break;
            case R.id.sub2_fl:
                pickCostType(CostCategoryBean.BILL_TYPE_IN);
                break;
            case R.id.sub3_fl:
                pickCostType(BILL_TYPE_TOTAL);
                break;
            case R.id.date_total_tv:
                // Acts like strip type 2, the all-time range.
                pickDate(2, "");
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against positions past the end of the backing list.
        if (position < costList.size()) {
            CostSummaryBean bean = costList.get(position);
            // Example rows open CostTypeActivity in example mode; other rows pass the current
            // range, tile type and filters plus the row's own type, icon, name and amount.
            if (bean.isExample())
                CostTypeActivity.start(this, true);
            else
                CostTypeActivity.start(this, projectID, startDate, endDate, typeCost, categoryIds, userIds, bean.type, bean.bookkeepingTypeIcon, bean.bookkeepingTypeName, bean.amount);
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
