/*
 * Shows a paged list of the user's subpackages under a status tab bar, in one of two modes picked
 * by the "type" argument. init builds the adapter and the status bar, then ties PageHelper to the
 * refresh layout, with this fragment as the source of its requests. Tab taps, and the first call
 * made from init, go through toggleShow, which turns the chosen tab into orderStatus and
 * bidStatus. startPageRequest then sends those values with each page. On page 1 it also fetches
 * totals to refill the tab bar, and an event-bus refresh event restarts loading from page 1.
 */
package com.ellerel.usinglabor.function.subprj.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SubpackageHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageTotalBean;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.subprj.SubpackageStuatusBar;
import com.ellerel.usinglabor.function.subprj.adapter.MySubpackageAdapter;
import com.ellerel.usinglabor.function.subprj.adapter.SubpackageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MySubpackageFragment extends BaseFragment implements PageHelper.PageRequest {

    /**
     * TYPE_TENDER selects MySubpackageAdapter and bid-status filtering; any other type value,
     * TYPE_WORKING included, takes the order-status path everywhere below.
     */
    public static final int TYPE_TENDER = 1;
    public static final int TYPE_WORKING = 2;

    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private BaseQuickAdapter adapter;

    private List<SubpackageBean> subpackages = new ArrayList<>();
    private PageHelper pageHelper;
    private int curType;
    private int orderStatus = 3;
    /**
     * Holds -10000 when the "all" tab is chosen in tender mode; in the other mode nothing
     * reassigns it, so requests keep sending this initial value.
     */
    private int bidStatus = -10000;
    private SubpackageStuatusBar stuatusBar;

    public static MySubpackageFragment newInstance(int type) {
        MySubpackageFragment fragment = new MySubpackageFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv_paging;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        curType = bundle.getInt("type");
    }


    @Override
    protected void init(View view, Bundle bundle) {
        initView(view);

        // Must run after initView, because it takes the adapter built there, and before
        // toggleShow, which calls pageHelper.startLoadFrist.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this);

        // 默认刷新状态
        toggleShow(getDefaultAllVal(), true);
    }


    private void initView(View view) {
        headerLayout.setVisibility(View.GONE);

        // Every tab choice on the bar is routed into toggleShow, which resets the query and
        // reloads from the first page.
        stuatusBar = SubpackageStuatusBar.getBar(tabLl, (status, isAll) -> toggleShow(status, isAll));

        if (curType == TYPE_TENDER) {
            adapter = new MySubpackageAdapter(subpackages);
        } else {
            adapter = new SubpackageAdapter(SubpackageAdapter.filter(subpackages), true);
        }
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(adapter);

        adapter.setEmptyView(ViewUtils.getEmptyView(mActivity, 0, contentRv, null));

    }

    private int getDefaultAllVal() {
        // Gives 1 in tender mode and 26 otherwise. The same value serves as the initial "all"
        // status, as the argument of the totals query and as the filter passed to filterMine.
        return curType == TYPE_TENDER ? 1 : 26;
    }

    /**
     * 显示状态
     */
    private void toggleShow(int status, boolean all) {
        // In tender mode orderStatus is always 1 and only bidStatus follows the tab (-10000 for
        // all). Otherwise only orderStatus changes; for example, init in working mode calls
        // toggleShow(26, true), so orderStatus becomes 26.
        if (curType == TYPE_TENDER) {
            if (all) {
                bidStatus = -10000;
                orderStatus = 1;
            } else {
                bidStatus = status;
                orderStatus = 1;
            }
        } else {
            orderStatus = status;
        }
        pageHelper.startLoadFrist();
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestId, int resultCode, int pageIndex, int pageSize) {

        // The tab bar is hidden on every first-page load. It reappears only when the totals call
        // succeeds and the filtered list is non-empty, so a failed or empty totals result leaves
        // it hidden.
        if (pageIndex == 1) {
            tabLl.setVisibility(View.GONE);
             // 查询total
            SubpackageHelper.mySubpackageTotal(mActivity, getDefaultAllVal(), (o, msg, massages) -> {
                if (o) {
                    // filterMine is given the mode flag and the mode's default value; its result
                    // directly replaces the bar's items.
                    List<SubpackageTotalBean> workingTotalBeans = SubpackageTotalBean.filterMine(massages, curType == TYPE_TENDER, getDefaultAllVal());
                    if (workingTotalBeans.size() != 0) {
                        //刷新显示项
                        stuatusBar.refreshData(workingTotalBeans);
                        tabLl.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // 请求数据
        SubpackageHelper.mySubpackageList(mActivity, orderStatus, bidStatus, pageIndex, pageSize, (o, msg, list) -> {
            // A null list is reported as an empty page (CODE_NONE); PageHelper decides what each
            // code means for the list.
            if (o) {
                if (list != null && list.size() > 0) {
                    pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, list, resultCode, msg);
                } else {
                    pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, resultCode, msg);
                }
            } else {
                pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, resultCode, msg);
            }
        });
    }

    @Override
    protected void onShow() {
    }

    @Override
    protected void onHide() {
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.code) {
            case EventMessage.MY_SUBPACKAGE_REFRESH_EVENT:
                // 重新加载列表
                pageHelper.startLoadFrist();
        }
    }
}
