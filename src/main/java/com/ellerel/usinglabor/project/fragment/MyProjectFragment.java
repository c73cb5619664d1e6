/*
 * Shows a paged list of projects filtered by the type passed to newInstance, with the template's
 * header and tab rows hidden. init builds the adapter over projectList and then hands it and the
 * refresh layout to PageHelper, which calls startPageRequest with page numbers. That method
 * fetches through ProjectHelper and reports success, none or failure back to PageHelper under the
 * same requestId. Event bus messages also edit projectList in place: a refresh or close event
 * swaps in an updated project or reloads from the first page, and a rating-manager event clears
 * one project's canRateFlag.
 */
package com.ellerel.usinglabor.project.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.project.adapter.MyProjectAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyProjectFragment extends BaseFragment implements PageHelper.PageRequest {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;

    private MyProjectAdapter adapter;
    private List<ProjectBean> projectList = new ArrayList<>();
    private int curType;
    private PageHelper pageHelper;

    /**
     * The type is stored under "type" in the arguments and read back into curType by
     * initArguments.
     */
    public static MyProjectFragment newInstance(int type) {
        MyProjectFragment projectFragment = new MyProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        projectFragment.setArguments(bundle);
        return projectFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv_paging;
    }

    @Override
    protected void initArguments(Bundle argument) {
        curType = argument.getInt("type");
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        // initView must run first because it creates the adapter that setView receives; with the
        // order reversed, PageHelper would get a null adapter.
        initView(rootView);
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this)
                .startLoadFrist();
    }

    private void initView(View rootView) {
        headerLayout.setVisibility(View.GONE);
        tabLl.setVisibility(View.GONE);

        adapter = new MyProjectAdapter(projectList, curType);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);
    }

    @Override
    public void startPageRequest(final PageHelper pageHelper, final int requestId,
                                 final int requestType, int pageNum, int pageSize) {
        // getType turns curType into the value the request sends, and requestId and requestType
        // are passed back unchanged so PageHelper can match the answer to its request.
        ProjectHelper.getPrjListPage(mActivity, getType(), pageNum, pageSize,
                (isSuccess, msg, list) -> {
                    if (isSuccess) {
                        if (list != null && list.size() > 0) {
                            // An empty or null list is reported as CODE_NONE.
                            pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, list, requestType, msg);
                            // Only non-empty pages post this event, and every such page posts it,
                            // including later pages, using the first item's beRateCount.
                            EventBusUtils.post(new EventMessage(EventMessage.RATING_COUNT_EVENT, list.get(0).beRateCount, 0));
                        } else {
                            pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, requestType, msg);
                        }
                    } else {
                        // A failed call reports CODE_FAIL with no data, and msg is passed through
                        // for PageHelper to use.
                        pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, requestType, msg);
                    }
                });
    }

    private int getType() {
        // Any curType other than TYPE_UNDERWAY or TYPE_FINISH maps to 0.
        switch (curType) {
            case MyProjectAdapter.TYPE_UNDERWAY:
                return 3;
            case MyProjectAdapter.TYPE_FINISH:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Codes other than the three below are left to the super call alone.
        switch (eventMessage.code) {
            case EventMessage.PROJECT_REFRESH_EVENT:
            case EventMessage.PROJECT_CLOSE_EVENT: {
                // Both codes are handled alike. With a ProjectBean payload the matching row is
                // replaced at its position, and a bean whose projectId is not in the list is
                // dropped rather than inserted. Any other payload, null included, reloads from the
                // first page, and the null check covers an event that arrives before init has
                // created pageHelper.
                if (eventMessage.data instanceof ProjectBean) {
                    ProjectBean bean = (ProjectBean) eventMessage.data;
                    int pos = findProject(bean.projectId);
                    if (pos != -1) {
                        // remove returns the old entry so its memberType carries over to the new
                        // bean, and adding at the same index keeps the order, so only that row
                        // needs redrawing.
                        bean.memberType = projectList.remove(pos).memberType;
                        projectList.add(pos, bean);
                        adapter.notifyItemChanged(pos);
                    }
                } else if (pageHelper != null) {
                    pageHelper.startLoadFrist();
                }
            }
            break;
            case EventMessage.RATING_MANGER_EVENT: {
                // Returning here has the same effect as break, because nothing follows the switch.
                if (!(eventMessage.data instanceof Long)) {
                    return;
                }
                int pos = findProject((Long) eventMessage.data);
                // pos >= 0 rules out the -1 that findProject returns when the id is absent.
                if (pos >= 0 && pos < projectList.size()) {
                    projectList.get(pos).canRateFlag = false;
                    adapter.notifyItemChanged(pos);
                }
            }
            break;
        }
    }

    /**
     * Linear scan that returns the index of the first project with this id, so with duplicate ids
     * only the first is found; returns -1 if there is no match.
     */
    private int findProject(long projectId) {
        for (int i = 0; i < projectList.size(); i++) {
            if (projectList.get(i).projectId == projectId) {
                return i;
            }
        }
        return -1;
    }
}
