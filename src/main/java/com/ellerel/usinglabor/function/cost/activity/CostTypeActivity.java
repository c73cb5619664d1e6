/*
 * Shows the cost entries of one bookkeeping category for a project as a paged list under a header
 * carrying the category icon, name and total. Callers launch it through one of two start methods:
 * a sample mode with fixed header values and bundled rows, or a real mode whose filters travel as
 * Intent extras and are read back in initIntent. init builds the header and list, then hands
 * paging to PageHelper, which calls startPageRequest, and every branch there reports back through
 * pageHelper.onResult. A COST_REFRESH_EVENT from the event bus restarts loading from the first
 * page.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.ExampleHelper;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.CostBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.cost.adapter.CostAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账分类详情
 */
public class CostTypeActivity extends BaseActivity implements PageHelper.PageRequest, View.OnClickListener {

    @BindView(R.id.tab_top_ll)
    LinearLayout tabTopLl;
    @BindView(R.id.pick_project_ll)
    LinearLayout pickProjectLl;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    /**
     * Passed both to the adapter and to the decoration's GroupSimpleCallback, so the list and its
     * group headers are built over the same rows.
     */
    private List<CostBean> costList = new ArrayList<>();
    private CostAdapter adapter;
    private TextView countTv;

    private long projectID;
    private String startDate;
    private String endDate;
    private int condition1;//CostCategoryBean.BILL_TYPE_IN:收入 BILL_TYPE_OUT:支出
    /**
     * Filter id lists; they cross the Intent as JSON strings and are parsed back with
     * GsonUtils.toList in initIntent.
     */
    private List<Long> condition2;
    private List<Long> condition3;
    private int type;//记账分类

    private PageHelper pageHelper;
    private String bookkeepingTypeIcon;
    private String name;
    /**
     * Header total supplied by the caller and shown as given; it is not summed from the loaded
     * rows.
     */
    private double total;
    private boolean isExample;

    /**
     * Sample-mode launch sets only isExample and fixed header icon, name and total, so initIntent
     * leaves projectID, condition1 and type at 0 and the date strings null.
     */
    public static void start(Context context, boolean isExample) {
        Intent intent = new Intent(context, CostTypeActivity.class);
        intent.putExtra("isExample", isExample);
        intent.putExtra("bookkeepingTypeIcon", "https://oss.example//bookkeeping/advanceCharge.png");
        intent.putExtra("name", "其他");
        intent.putExtra("total", 100.0);
        context.startActivity(intent);
    }

    /**
     * Real launch; a projectID of 0 is refused with a toast and no activity starts. The two id
     * lists are turned into JSON because they travel as String extras.
     */
    public static void start(Context context, long projectID, String startDate, String endDate, int condition1,
                             List<Long> condition2, List<Long> condition3, int type, String bookkeepingTypeIcon, String name, double total) {
        if (projectID != 0) {
            Intent intent = new Intent(context, CostTypeActivity.class);
            intent.putExtra("projectID", projectID);
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", endDate);
            intent.putExtra("condition1", condition1);
            intent.putExtra("condition2", GsonUtils.toJson(condition2));
            intent.putExtra("condition3", GsonUtils.toJson(condition3));
            intent.putExtra("type", type);
            intent.putExtra("bookkeepingTypeIcon", bookkeepingTypeIcon);
            intent.putExtra("name", name);
            intent.putExtra("total", total);
            context.startActivity(intent);
        } else
            ToastUtil.shortToast("项目为空");
    }

    @Override
    protected void initIntent(Intent intent) {
        // Every read has a default (0, null or false), so whichever launch path was used, the
        // extras it did not set end up at those defaults.
        projectID = intent.getLongExtra("projectID", 0);
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        condition1 = intent.getIntExtra("condition1", 0);
        condition2 = GsonUtils.toList(intent.getStringExtra("condition2"), Long.class);
        condition3 = GsonUtils.toList(intent.getStringExtra("condition3"), Long.class);
        type = intent.getIntExtra("type", 0);
        bookkeepingTypeIcon = intent.getStringExtra("bookkeepingTypeIcon");
        name = intent.getStringExtra("name");
        total = intent.getDoubleExtra("total", 0);
        isExample = intent.getBooleanExtra("isExample", false);
    }


    /**
     * @return 当前展示的标题
     */
    private String getShowTitle() {
        // condition1 picks the header title: BILL_TYPE_IN gives income, BILL_TYPE_OUT gives
        // expense, and anything else gives an empty title.
        switch (condition1) {
            case CostCategoryBean.BILL_TYPE_IN:
                return "收入";
            case CostCategoryBean.BILL_TYPE_OUT:
                return "支出";
            default:
                return "";
        }
    }

    @Override
    protected void init() {
        // initView must run before PageHelper.setView because it creates the adapter handed over
        // here; startLoadFrist then starts the first page load.
        initHeader(getShowTitle(), true, true);
        initView();
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    private void initView() {
        //新增分类头
        tabTopLl.setVisibility(View.VISIBLE);
        // Builds the category header; its example badge is visible only in sample mode, and the
        // caller's total is written into count_tv after the header is attached.
        View topView = ViewUtils.getEmptyView(this, 6, tabTopLl, null);
        ImageView iv = topView.findViewById(R.id.example_iv);
        iv.setVisibility(isExample ? View.VISIBLE : View.GONE);
        ImageView bookkeepingTypeIconIv = topView.findViewById(R.id.type_iv);
        CostCategoryBean.setIcon(this, bookkeepingTypeIconIv, type, bookkeepingTypeIcon);
        TextView typeTv = topView.findViewById(R.id.type_tv);
        typeTv.setText(name);
        countTv = topView.findViewById(R.id.count_tv);
        tabTopLl.addView(topView);
        countTv.setText(StringUtils.formatNum2(total));

        // One decoration instance is given to the adapter and also added to the RecyclerView, and
        // it reads rows through a GroupSimpleCallback over costList.
        DecorationDate decoration = new DecorationDate(new GroupSimpleCallback(costList), 16, ConstantsColor.all_bg_color);
        adapter = new CostAdapter(projectID, costList, decoration, false);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.addItemDecoration(decoration);
        // A second getEmptyView call, with 0 instead of 6, supplies the placeholder the adapter
        // shows when no rows are loaded.
        adapter.setEmptyView(ViewUtils.getEmptyView(this, 0, contentRv, null));
        ViewUtils.setViewMargins(easylayout, 0, 0, 0, 0);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv_paging;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * Returns true so this screen takes part in event-bus delivery through onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    public void startPageRequest(PageHelper helper, int tag, int viewTag, int page, int rows) {
        // In sample mode page 1 returns the bundled data and every later page reports CODE_NONE,
        // which ends paging without a network call.
        if (isExample) {
            if (page == 1)
                pageHelper.onResult(tag, PageHelper.CODE_SUCCEED, ExampleHelper.getExampleData2CostType(), viewTag, "");
            else
                pageHelper.onResult(tag, PageHelper.CODE_NONE, null, viewTag, "");
        } else {
            // All launch filters plus the page and rows requested by PageHelper are sent to the
            // server unchanged.
            CostHelper.costList(this, projectID, type, startDate, endDate, condition1, condition2, condition3, page, rows, (suc, msg, res) -> {
                if (suc) {
                    // A successful reply with null or empty rows is reported as CODE_NONE. A failed
                    // request is reported as CODE_FAIL with the server message.
                    if (res != null && res.rows != null && res.rows.size() > 0)
                        pageHelper.onResult(tag, PageHelper.CODE_SUCCEED, res.rows, viewTag, msg);
                    else
                        pageHelper.onResult(tag, PageHelper.CODE_NONE, null, viewTag, msg);
                } else
                    pageHelper.onResult(tag, PageHelper.CODE_FAIL, null, viewTag, msg);
            });
        }
    }


    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Only COST_REFRESH_EVENT is handled here, by restarting from the first page; other codes
        // get only the base-class handling above. In sample mode the reload returns the bundled
        // rows again.
        switch (message.code) {
            case EventMessage.COST_REFRESH_EVENT:
                pageHelper.startLoadFrist();
                break;
        }
    }
}
