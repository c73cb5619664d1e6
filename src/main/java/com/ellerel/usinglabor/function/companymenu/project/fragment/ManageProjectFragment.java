/*
 * Shows one organization's projects, either in progress or finished, as a paged pull-to-refresh
 * list. newInstance stores the organization id and type in the arguments, initArguments reads them
 * back, and init builds the adapter before handing it with the refresh layout to PageHelper, which
 * calls startPageRequest for each page. Each page is fetched through OrgHelper and its outcome
 * reported back to the helper. Project events from the event bus restart loading from the first
 * page.
 */
package com.ellerel.usinglabor.function.companymenu.project.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.company.adapter.CompanyPrjAdapter;

/**
 * 项目管理fragment
 */
public class ManageProjectFragment extends BaseFragment implements PageHelper.PageRequest {
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private PageHelper pageHelper;
    /**
     * Read from the arguments and passed both to the adapter and to every page request, so all
     * pages belong to the same organization.
     */
    private long orgId;

    /**
     * 进行中
     */
    public static final int TYPE_ING = 1;
    /**
     * 已完成
     */
    public static final int TYPE_FINISH = 2;

    /**
     * 当前选中的分类
     */
    private int curType;

    private CompanyPrjAdapter adapter;

    public static ManageProjectFragment newInstance(long selectOrgId, int projectType) {
        ManageProjectFragment fragment = new ManageProjectFragment();
        Bundle args = new Bundle();
        args.putLong("orgId", selectOrgId);
        args.putInt("type", projectType);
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
    protected void initArguments(Bundle arguments) {
        orgId = arguments.getLong("orgId");
        curType = arguments.getInt("type");
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        initView(rootView);
        // initView must run first: it creates the adapter that setView receives, and
        // startLoadFrist then requests the first page.
        pageHelper = PageHelper.init().setView(easylayout, adapter)
                .setRequest(this)
                .startLoadFrist();
    }

    private void initView(View rootView) {
        // The shared template layout carries a header and a tab row that this list leaves unused,
        // so both are hidden.
        headerLayout.setVisibility(View.GONE);
        tabLl.setVisibility(View.GONE);

        // The adapter starts with null data and is told whether this list holds finished projects.
        adapter = new CompanyPrjAdapter(null, orgId, isFinish());
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);
    }


    @Override
    public void startPageRequest(PageHelper helper, int pageAction, int loadcount, int loadpage, int pagesize) {
        // Result codes passed to onResult: CODE_SUCCEED with data, CODE_NONE for a successful but
        // empty page, CODE_FAIL on failure.
        OrgHelper.orgPrjList(mActivity, orgId, isFinish(),
                loadpage, pagesize, (success, msg, data) -> {
                    if (success) {
                        // A null list is treated the same as an empty one, so it is never handed
                        // to onResult as data.
                        if (null != data && data.size() > 0) {
                            helper.onResult(pageAction, PageHelper.CODE_SUCCEED, data, loadcount, msg);
                        } else {
                            helper.onResult(pageAction, PageHelper.CODE_NONE, null, loadcount, msg);
                        }
                    } else {
                        helper.onResult(pageAction, PageHelper.CODE_FAIL, null, loadcount, msg);
                    }
                });
    }

    /**
     * Any type other than TYPE_FINISH, including TYPE_ING or a missing argument read as 0, selects
     * the in-progress list.
     */
    private boolean isFinish() {
        return curType == TYPE_FINISH;
    }

    @Override
    public void onReceiveEvent(EventMessage eventBean) {
        super.onReceiveEvent(eventBean);
        switch (eventBean.code) {
            case EventMessage.ORG_PRJ_PUBLISH_EVENT:
            // Publish events and this code reload only the in-progress list; a finished list
            // ignores them.
            case 52001:
                if (!isFinish()) {
                    pageHelper.startLoadFrist();
                }
                break;
            // Change, delete and link events reload the list of either type from its first page.
            case EventMessage.ORG_PRJ_CHANGE_EVENT:
            case EventMessage.ORG_PRJ_DELETE_EVENT:
            case EventMessage.ORG_LINK_PRJ_EVENT:
                pageHelper.startLoadFrist();
                break;
        }
    }
}
