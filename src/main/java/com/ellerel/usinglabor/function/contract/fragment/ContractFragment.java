/*
 * Shows one status tab of a project's contract list as a paged, pull-to-refresh list.
 * initArguments stores the tab type and the project id. init hides the header and tab bar, wires
 * the adapter to the shared list and starts a PageHelper, which calls startPageRequest back with a
 * page number and size. Each reply becomes a PageHelper result code, and a successful reply is
 * also handed to a ContractManageActivity host so it can show totals. A contract-created event
 * reloads only the all and awaiting tabs.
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
import com.ellerel.usinglabor.function.contract.activity.ContractManageActivity;
import com.ellerel.usinglabor.function.contract.adapter.CMAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContractFragment extends BaseFragment implements PageHelper.PageRequest {
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    /**
     * Tab codes given to newInstance. getType turns them into the status sent with the request:
     * all gives 0, awaiting 1, underway 2 and finished 3.
     */
    public static final int TYPE_ALL = 501;
    public static final int TYPE_UNDERWAY = 502;
    public static final int TYPE_FINISH = 503;
    public static final int TYPE_AWAIT = 504;
    private long projectID;
    private int curType;
    /**
     * The same list object is handed to the adapter in initView, so the rows shown are the ones
     * held here.
     */
    private List<ContractBean> dispatchList = new ArrayList<>();
    private CMAdapter showAdapter;
    private PageHelper pageHelper;


    public static ContractFragment newInstance(int type, long projectId) {
        ContractFragment fragment = new ContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("projectID", projectId);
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
        // Bundle getters return 0 when a key is absent. A fragment built without newInstance
        // therefore gets type 0, which getType treats like TYPE_ALL, and project id 0.
        curType = arguments.getInt("type");
        projectID = arguments.getLong("projectID");
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onHide() {

    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        initView(rootView);
        // initView must run first, because setView receives showAdapter, which stays null until
        // initView creates it. The helper is kept so the event handler can reload it later.
        pageHelper = PageHelper.init().setView(easylayout, showAdapter).setRequest(this).startLoadFrist();
    }

    private void initView(View view) {
        headerLayout.setVisibility(View.GONE);
        tabLl.setVisibility(View.GONE);

        showAdapter = new CMAdapter(dispatchList);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(showAdapter);
        showAdapter.initEmptyView(mActivity, contentRv);
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestCode, int tag, int currentPage, int currentNum) {
        // The page number and size come from the helper. projectID ties the request to this
        // fragment's project, and getType supplies the status filter.
        ContractHelper.myContractList(mActivity, "", projectID, currentPage, currentNum, getType()
                , 4
                , (isSuccess, message, bean) -> {
                    if (isSuccess) {
                        //获取总数显示在tab栏
                        if (mActivity instanceof ContractManageActivity) {
                            ((ContractManageActivity) mActivity).syncTotalDate(tag, curType, bean);
                        }

                        // A success with null or empty rows is reported as CODE_NONE so the pager
                        // can show the empty or no-more state instead of appending.
                        if (bean.rows != null && bean.rows.size() > 0) {
                            pageHelper.onResult(requestCode, PageHelper.CODE_SUCCEED, bean.rows, tag, message);
                        } else {
                            pageHelper.onResult(requestCode, PageHelper.CODE_NONE, null, tag, message);
                        }
                    } else {
                        // CODE_FAIL reports a failed request; rows are passed as null.
                        pageHelper.onResult(requestCode, PageHelper.CODE_FAIL, null, tag, message);
                    }
                });
    }

    /**
     * Example: curType 503 gives 3. A value outside the four codes, such as 0, gives 0 like
     * TYPE_ALL.
     */
    private int getType() {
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
        if (eventMessage.code == EventMessage.CREATE_CONTRACT_EVENT) {
            //收到刷新事件，重新加载全部和待签列表
            if (pageHelper != null && (curType == TYPE_ALL || curType == TYPE_AWAIT)) {
                pageHelper.startLoadFrist();
            }
        }
    }
}
