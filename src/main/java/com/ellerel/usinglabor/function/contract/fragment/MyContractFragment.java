/*
 * Shows the current user's contracts for one status tab as a paged, pull-to-refresh list. Unlike
 * ContractFragment, init only builds the view. The PageHelper is created and the first page loaded
 * on the first onShow, guarded by already. startPageRequest maps each reply to a PageHelper code
 * and hands successful replies to a MyContractActivity host for totals. A contract-update event
 * reloads a tab only after it has been shown once.
 */
package com.ellerel.usinglabor.function.contract.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ContractHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.contract.activity.MyContractActivity;
import com.ellerel.usinglabor.function.contract.adapter.ContractAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyContractFragment extends BaseFragment implements PageHelper.PageRequest {
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    public static final int TYPE_ALL = 501;
    public static final int TYPE_UNDERWAY = 502;
    public static final int TYPE_FINISH = 503;
    public static final int TYPE_AWAIT = 504;
    private int curType;//类型查询
    /**
     * Set once the first onShow has created pageHelper and started loading. Later shows keep the
     * loaded list instead of reloading.
     */
    private boolean already;
    private List<ContractBean> dispatchList = new ArrayList<>();
    private ContractAdapter showAdapter;
    private PageHelper pageHelper;


    public static MyContractFragment newInstance(int type) {
        MyContractFragment fragment = new MyContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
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
    protected void initArguments(Bundle arguments) {//第一步
        // A missing key gives 0, which getType treats like TYPE_ALL.
        curType = arguments.getInt("type");
    }

    @Override
    protected void onShow() {
        //进入到此页面加载数据，
        if (!already) {
            // Depends on init having run, because showAdapter is created in initView and
            // easylayout is set by the binding.
            pageHelper = PageHelper.init().setView(easylayout, showAdapter).setRequest(this).startLoadFrist();
            already = true;
        }
    }

    @Override
    protected void onHide() {

    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        initView(rootView);
    }

    private void initView(View view) {
        headerLayout.setVisibility(View.GONE);
        tabLl.setVisibility(View.GONE);

        // dispatchList is shared with the adapter, so the rows shown are the ones held in that
        // list.
        showAdapter = new ContractAdapter(dispatchList, true);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(showAdapter);
        showAdapter.initEmptyView(mActivity, contentRv);
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestCode, int tag, int currentPage, int currentNum) {
        // 0L takes the place of the project id that ContractFragment sends here. getType supplies
        // the status filter.
        ContractHelper.myContractList(mActivity, "", 0L, currentPage, currentNum, getType()
                , 1
                , (isSuccess, message, bean) -> {
                    if (isSuccess) {
                        //获取总数显示在tab栏
                        if (mActivity instanceof MyContractActivity) {
                            ((MyContractActivity) mActivity).syncTotalDate(tag, curType, bean);
                        }

                        // Empty or null rows give CODE_NONE; non-empty rows give CODE_SUCCEED with
                        // the rows for the current page.
                        if (bean.rows != null && bean.rows.size() > 0) {
                            pageHelper.onResult(requestCode, PageHelper.CODE_SUCCEED, bean.rows, tag, message);
                        } else {
                            pageHelper.onResult(requestCode, PageHelper.CODE_NONE, null, tag, message);
                        }
                    } else {
                        // A failed request is passed on as CODE_FAIL with no rows.
                        pageHelper.onResult(requestCode, PageHelper.CODE_FAIL, null, tag, message);
                    }
                });
    }

    private int getType() {
        // Same mapping as ContractFragment: 502 gives 2, 503 gives 3, 504 gives 1, and anything
        // else gives 0.
        switch (curType) {
            case TYPE_UNDERWAY:
                return 2;
            case TYPE_FINISH:
                return 3;
            case TYPE_AWAIT:
                return 1;
            case TYPE_ALL:
            default:
                return 0;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        if (eventMessage.code == EventMessage.CONTRACT_UPDATE_EVENT) {
            // pageHelper is null until the tab is first shown, so a tab that was never opened
            // ignores the event and loads fresh data on its first show anyway.
            if (pageHelper != null) {
                //收到刷新事件，重新加载
                pageHelper.startLoadFrist();
            }
        }
    }
}
