/*
 * Loads a project's cost categories once through CostHelper.costCategoryListV2 into
 * costCategoryAll, then copies the expense or income side into categoryList whenever a tab is
 * chosen. The title-bar button has two jobs, chosen by rightButtonType. In add mode (0) it opens a
 * name dialog, posts the new category and then reloads everything. In sort mode (1) it sends the
 * current order of ids and returns to add mode. Every finish posts COST_CATEGORY_CHANGE_EVENT,
 * whether or not anything was changed.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryProjectBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.cost.adapter.CostCategoryMangerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for listing, adding and reordering one project's cost categories. It has two tabs:
 * expense (BILL_TYPE_OUT) and income (BILL_TYPE_IN).
 */
public class CostCategoryMangerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.division_v)
    View divisionV;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    /**
     * Written only by sort(...), and onClick reads it to choose between saveSort and
     * addCostCategory.
     */
    private int rightButtonType;//0添加，1确定
    private long projectID;
    private int billType;
    /**
     * Holds both sides from the last successful load. It stays null until then, and setBillType
     * treats null as empty.
     */
    private CostCategoryProjectBean costCategoryAll;
    /**
     * This is the same list instance given to the adapter, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private List<CostCategoryBean> categoryList = new ArrayList<>();
    private TextView tab1, tab2;
    private CostCategoryMangerAdapter adapter;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }


    /**
     * The extra keys here must match the ones initIntent reads back.
     */
    public static void start(Context context, long projectID, int billType) {
        context.startActivity(new Intent(context, CostCategoryMangerActivity.class)
                .putExtra("projectID", projectID)
                .putExtra("billType", billType));
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing projectID becomes 0. A missing billType falls back to BILL_TYPE_OUT, the
        // expense tab.
        this.projectID = intent.getLongExtra("projectID", 0);
        this.billType = intent.getIntExtra("billType", CostCategoryBean.BILL_TYPE_OUT);
    }

    /**
     * initTab and initView must run before initData, because the load callback calls setBillType,
     * which touches the tabs and the adapter.
     */
    @Override
    protected void init() {
        initHeader("类型管理", true, true);
        appendRightButton(getButtonText(), this);
        initTab();
        initView();
        initData();
    }

    private String getButtonText() {
        return rightButtonType == 1 ? "确定" : "添加";
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * sort(true) hides the tab row so the side cannot be switched while reordering, puts the
     * adapter into move mode and relabels the button 确定; sort(false) undoes all three.
     */
    public void sort(boolean sort) {
        this.rightButtonType = sort ? 1 : 0;
        appendRightButton(getButtonText(), this);
        tabLl.setVisibility(sort ? View.GONE : View.VISIBLE);
        adapter.toggleMove(sort);
    }

    private void initTab() {
        View view = ViewUtils.getEmptyView(this, 9, tabLl, null);
        tab1 = view.findViewById(R.id.tab1_tv);
        tab1.setText("支出类型");
        tab1.setOnClickListener(this);
        view.findViewById(R.id.tab1_v).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tab1_fl).setSelected(true);

        tab2 = view.findViewById(R.id.tab2_tv);
        tab2.setText("收入类型");
        tab2.setOnClickListener(this);
        view.findViewById(R.id.tab2_fl).setSelected(true);

        tabLl.addView(view);
    }

    private void initView() {
        divisionV.setVisibility(View.VISIBLE);
        pageLl.setBackgroundColor(Color.WHITE);
        // titleLine may be null here, so it is only shown when present.
        if (titleLine != null)
            titleLine.setVisibility(View.VISIBLE);
        adapter = new CostCategoryMangerAdapter(this, projectID, categoryList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    private void initData() {
        // On success the stored data is replaced and the current billType is reapplied, so after
        // an add the same tab stays shown. On failure the old list is kept and the message is
        // toasted.
        CostHelper.costCategoryListV2(this, projectID, (status, message, byData) -> {
            if (status) {
                costCategoryAll = byData;
                setBillType(billType);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    private boolean isBillTypeOut() {
        return billType == CostCategoryBean.BILL_TYPE_OUT;
    }

    /**
     * Rebuilds categoryList for the given type. BILL_TYPE_OUT selects tab index 0 and the expense
     * list; any other value selects the income tab and list. The list is cleared first. If data has
     * not loaded yet, or the chosen side is empty, the screen ends up empty.
     */
    private void setBillType(int billType) {
        this.billType = billType;
        // For example, BILL_TYPE_IN gives index 1, which highlights tab2 with app_minor_color and
        // leaves tab1 in hometab_n.
        ViewUtils.toggleTab(billType == CostCategoryBean.BILL_TYPE_OUT ? 0 : 1, tab1, null, tab2, null, ConstantsColor.hometab_n, ConstantsColor.app_minor_color);
        categoryList.clear();
        if (costCategoryAll != null) {
            if (isBillTypeOut()) {
                if (costCategoryAll.haveOut()) {
                    categoryList.addAll(costCategoryAll.bookkeepingTypeOutList);
                }
            } else {
                if (costCategoryAll.haveIn()) {
                    categoryList.addAll(costCategoryAll.bookkeepingTypeInList);
                }
            }
        }
        // Runs even when nothing was added, so the previous side's rows are dropped from view.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1_tv:
                setBillType(CostCategoryBean.BILL_TYPE_OUT);
                break;
            case R.id.tab2_tv:
                setBillType(CostCategoryBean.BILL_TYPE_IN);
                break;
            // This id is the right title button, whose listener was set to this activity through
            // appendRightButton.
            case R.id.menu_button_fl:
                if (rightButtonType == 1) {
                    saveSort();
                } else {
                    addCostCategory();
                }
                break;
        }
    }

    private void saveSort() {
        // Ids are sent in whatever order categoryList holds when the user confirms.
        List<Long> list = new ArrayList<>();
        for (CostCategoryBean bean : categoryList) {
            list.add(bean.bookkeepingTypeId);
        }
        CostHelper.costCategorySort(this, projectID, list, (status, message, byData) -> {
            if (status) {
                sort(false);
            } else {
                // On failure the screen stays in sort mode, so the user can retry.
                ToastUtil.shortToast(message);
            }
        });
    }

    private void addCostCategory() {
        CostCategoryBean.showChangeDialog(this, true, null, s -> {
            // The current billType is passed, so the new category goes to the side whose tab is
            // shown; success reloads both sides through initData.
            CostHelper.costCategoryAdd(this, projectID, s, billType, (status, message, byData) -> {
                if (status) {
                    initData();
                } else {
                    ToastUtil.shortToast(message);
                }
            });
        });
    }

    @Override
    public void finish() {
        // The event is posted before super.finish, on every exit path that goes through finish.
        EventBusUtils.post(new EventMessage(EventMessage.COST_CATEGORY_CHANGE_EVENT));
        super.finish();
    }
}
