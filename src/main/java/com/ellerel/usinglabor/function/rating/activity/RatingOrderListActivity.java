/*
 * Shows the dispatch orders of one project that can be rated, as a single list. The project id
 * comes from the launching intent. The list is built around evaluateList, which the adapter
 * shares. initData then fetches rows through RatingHelper, sorts them and swaps them into that
 * same list before notifying the adapter. The activity asks for event bus delivery, so each
 * EVALUATE_EVENT it receives runs the fetch again and refreshes the list in place.
 */
package com.ellerel.usinglabor.function.rating.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.RatingHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.RatingOrderBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.rating.adapter.RatingOrderListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description:评价派工单列表
 * <p>
 */
public class RatingOrderListActivity extends BaseActivity {
    /**
     * The adapter holds this same instance, so it is only cleared and refilled, never reassigned;
     * a new list object would leave the adapter showing stale rows.
     */
    private List<RatingOrderBean> evaluateList = new ArrayList<>();
    private RatingOrderListAdapter adapter;
    /**
     * Launches with project id 0; what that id becomes is decided by ProjectHelper.checkProjectNo
     * in initIntent.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, long id) {
        Intent intent = new Intent(context, RatingOrderListActivity.class);
        // Stored under "projectID", the exact key initIntent reads back.
        intent.putExtra("projectID", id);
        context.startActivity(intent);
    }

    private long projectID;
    @Override
    protected void initIntent(Intent intent) {
        // A missing extra reads as 0; the checked value is kept, and 0 later stops initData from
        // requesting anything.
        long id = intent.getLongExtra("projectID", 0);
        projectID = ProjectHelper.checkProjectNo(id, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected boolean isRegisteredEventBus(){
        return true;
    }

    @Override
    protected void init() {
        initHeader("派工单评价", true);
        // initView runs before initData so the adapter exists when the fetch callback calls
        // notifyDataSetChanged.
        initView();
        initData();
    }

    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    private void initView() {
        // The shared layout has a tab row that this screen does not use.
        tabLl.setVisibility(View.GONE);

        // The adapter is given projectID, so initIntent must already have set it.
        adapter = new RatingOrderListAdapter(projectID, evaluateList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    public void initData() {
        if (projectID != 0) {
            RatingHelper.ratingOrderList(this, projectID, null, (isSuccess, errMsg, dataList) -> {
                if (isSuccess) {
                    // Sorting uses RatingOrderBean's natural ordering and happens before the copy,
                    // so rows appear in that order.
                    Collections.sort(dataList);
                    // Clearing before addAll replaces the rows rather than appending them, so
                    // reloads triggered by events never duplicate entries.
                    evaluateList.clear();
                    evaluateList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.shortToast(errMsg);
                }
            });
        } else {
            // With id 0 no request is made and the current list is left as it is.
            ToastUtil.shortToast("项目为空");
        }

    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        // super runs first so the base handling still happens, and only EVALUATE_EVENT triggers a
        // reload.
        super.onReceiveEvent(eventMessage);
        if(eventMessage.code == EventMessage.EVALUATE_EVENT){
            initData();
        }
    }
}
