/*
 * Shows a project's bookkeeping as a paged list whose first item is a summary header built from
 * the first page's response. PageHelper drives loading through startPageRequest, which calls
 * CostHelper.costProject. Page 1 clears the adapter and prepends the header item, and later pages
 * only append rows. A scroll listener shows the white title bar once the list has scrolled past
 * the header. Taps inside list items lead to back, export or the report screen, and bill_ll opens
 * BillAddActivity. COST_REFRESH_EVENT reloads from page 1.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.CostBean;
import com.ellerel.usinglabor.common.bean.newbean.CostProjectBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.cost.adapter.CostAdapter;
import com.ellerel.usinglabor.function.export.activity.ExportCostDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class CostHomeActivity extends BaseActivity implements PageHelper.PageRequest, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.bill_ll)
    LinearLayout billLl;
    @BindView(R.id.page_fl)
    FrameLayout pageFl;
    /**
     * Set from every first-page response, even a failed one, so it may be null.
     */
    private CostProjectBean data;
    private List<CostBean> costList = new ArrayList<>();
    private CostAdapter adapter;
    private PageHelper pageHelper;
    private long projectID;
    private View head;
    private TextView costTotalTv;
    private TextView salaryTotalTv;
    private TextView materialTotalTv;
    private TextView otherTotalTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    public static void start(Context context) {
        // Passes project 0 and keeps the cost-permission check.
        start(context, 0, false);
    }

    public static void startFromH5(Context context, String url) {
        // Reads "projectId" from the parsed map and skips the permission check. A missing key
        // becomes the string "null", which makes parseLong throw; the exception is caught and
        // printed, and nothing starts.
        try {
            start(context, Long.parseLong(String.valueOf(GsonUtils.toMap(url, Object.class).get("projectId"))), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, long projectID, boolean skipPermists) {
        // Without skipPermists, a failed costEnable check returns without any message.
        if (skipPermists || PermitHelper.costEnable()) {

            context.startActivity(new Intent(context, CostHomeActivity.class)
                    .putExtra("projectID", projectID));
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        this.projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
    }

    @Override
    protected void init() {
        initHeadView();
        initView();
        // initView must run first, because setView needs the adapter created there.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }


    private void initHeadView() {
        // leftTv is restyled into a large, bold, right-aligned 全部账目 label.
        initHeader("", true, true);
        leftTv.setText("全部账目");
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConstantsColor.dp_17);
        leftTv.setGravity(Gravity.RIGHT);
        leftTv.setVisibility(View.VISIBLE);
        leftTv.setTextColor(ConstantsColor.hometab_p);
        ViewUtils.setBoldText(leftTv, true);
    }

    private View setHeadView(CostProjectBean data) {
        costTotalTv.setText(StringUtils.formatNum2(data.totalPayAmount));
        return head;
    }

    private void initView() {
        // The title bar starts hidden; only the scroll listener brings it back.
        showWhiteHead(false);
        DecorationDate decorationDate = new DecorationDate(new GroupSimpleCallback(costList), 16, ConstantsColor.all_bg_color);
        adapter = new CostAdapter(projectID, costList, decorationDate, true);
        adapter.setOnItemChildClickListener(this);

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.addItemDecoration(decorationDate);
        contentRv.addOnScrollListener(scrollListener);
        adapter.setEmptyView(ViewUtils.getEmptyView(this, 0, contentRv, null));
    }


    // 列表滚过头部后显示白色标题栏
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A failed cast, or a null view for position 1, is caught and printed, so scrolling
            // never crashes here.
            try {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Position 2 or later shows the bar. At position 1 the bar shows only if that
                // row's top on screen is above ConstantsColor.dp_99. Position 0 or -1 (no row
                // fully visible) hides it.
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition > 1) {
                    showWhiteHead(true);
                } else if (firstVisibleItemPosition == 1) {
                    View itemView = layoutManager.findViewByPosition(1);
                    int[] itemIonLocation = new int[2];
                    itemView.getLocationOnScreen(itemIonLocation);
                    if (itemIonLocation[1] < ConstantsColor.dp_99) {
                        showWhiteHead(true);
                    } else {
                        showWhiteHead(false);
                    }
                } else {
                    showWhiteHead(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void showWhiteHead(boolean show) {
        // The status bar goes dark exactly when the white header is shown.
        setDarkStautsBar(show);
        headerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestType, int page, int startPage, int pageSize) {
        CostHelper.costProject(this, projectID, 0, null, null, startPage, pageSize, (status, message, byData) -> {
            // On page 1 the header item is added before status is checked, so even a failed or
            // empty first load hands PageHelper a list holding that header.
            List<CostBean> bean = new ArrayList<>();
            if (startPage == 1) {
                data = byData;
                // Clears the adapter's data directly, so the header item and fresh rows replace
                // the old ones rather than being added after them.
                adapter.getData().clear();
                bean.add(CostBean.setHeadData(byData));
            }
            if (status) {
                // Any missing level in the response, or zero rows, is reported as CODE_NONE rather
                // than as a failure.
                if (byData == null || byData.bookkeepingList == null || byData.bookkeepingList.rows == null || byData.bookkeepingList.rows.size() <= 0) {
                    pageHelper.onResult(requestType, PageHelper.CODE_NONE, bean, page, message);
                } else {
                    // init() is called on the response before its rows are copied into the page.
                    byData.init();
                    bean.addAll(byData.bookkeepingList.rows);
                    pageHelper.onResult(requestType, PageHelper.CODE_SUCCEED, bean, page, message);
                }
            } else {
                pageHelper.onResult(requestType, PageHelper.CODE_FAIL, bean, page, message);
            }
        });
    }


    @OnClick(R.id.bill_ll)
    public void onViewClicked() {
        BillAddActivity.start(this, this.projectID);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // These ids come from views inside adapter items, including the back icon and export row
        // drawn in the header item.
        switch (view.getId()) {
            case R.id.header_left_iv:
                this.finish();
                break;
            case R.id.export_ll:
                exportData();
                break;
            case R.id.cost_item_ll:
            case R.id.cost_total_ll:
                CostReportActivity.start(this, this.projectID);
                break;

        }
    }

    private void exportData() {
        // Both permission checks use the "bookkeeping-report" key, and if either fails the method
        // returns without a message.
        if (!PermitHelper.exampleEnable("bookkeeping-report") || !PermitHelper.permitEnable("bookkeeping-report")) return;
        CostHelper.costCategoryListV2(this, projectID, (success, msg, bean) -> {
            if (success) {
                // A successful load with dateValid() false shows a toast instead of opening the
                // export dialog.
                if (bean.dateValid()) {
                    ExportCostDialogActivity.start(this, projectID, bean);
                } else {
                    ToastUtil.shortToast("当前还未有数据可导出");
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // COST_REFRESH_EVENT reloads the list from the first page.
        if (event.code == EventMessage.COST_REFRESH_EVENT) {
            pageHelper.startLoadFrist();
        }
    }
}
