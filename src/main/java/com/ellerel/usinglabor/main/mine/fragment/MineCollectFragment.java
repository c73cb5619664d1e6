/*
 * Shows one paged list of the user's saved items, either job posts or job-seeker entries, chosen
 * by the type passed to newInstance. init builds the adapter for that type, then hands the refresh
 * layout, the adapter and this fragment to PageHelper, which calls startPageRequest for each page
 * and takes the rows back through onResult. Each non-empty page, and each cancel-collection event,
 * posts a MINECOLLECT_TAB_COUNT_CHANGE event carrying curType and a count.
 */
package com.ellerel.usinglabor.main.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.JobDetailsBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.applyjob.adapter.ApplyJobAdapter;
import com.ellerel.usinglabor.function.job.adapter.JobAdapter;
import com.ellerel.usinglabor.main.mine.activity.MineCollectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MineCollectFragment extends BaseFragment implements PageHelper.PageRequest {

    /**
     * Type codes stored under KEY_TYPE. Only TYPE_RECRUIT is ever compared, so any other value
     * takes the apply-job path, including the 0 that Bundle.getInt returns for a missing key.
     */
    public static final int TYPE_RECRUIT = 1;
    public static final int TYPE_APPLY_JOB = 2;

    //路由字段
    public static final String KEY_TYPE = "type";

    /**
     * Host activity, cast in init. It has to be set before initView, because both adapters are
     * constructed with it.
     */
    private MineCollectActivity activity;

    //当前类型
    private int curType;

    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private MYBaseQuickAdapter adapter;
    /**
     * Backing lists given to the adapters when they are built. onReceiveEvent searches the list
     * that matches curType by index to find the row to remove.
     */
    private List<JobDetailsBean> jobList = new ArrayList<>();
    private List<ApplyJobDetailsBean> applyjobList = new ArrayList<>();

    /**
     * Factory that stores the type under KEY_TYPE; initArguments reads the same key back into
     * curType.
     */
    public static MineCollectFragment newInstance(int type) {
        MineCollectFragment fragment = new MineCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opting in to EventBus is what lets onReceiveEvent see cancel-collection events.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv_paging;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        curType = bundle.getInt(KEY_TYPE);
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Order matters here: activity comes first, then initView creates the adapter, and only
        // after that can PageHelper receive a non-null adapter and start the first load.
        activity = (MineCollectActivity) mActivity;
        initView(view);
        PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    private void initView(View view) {
        headerLayout.setVisibility(View.GONE);
        tabLl.setVisibility(View.GONE);
        // The header and the tab strip are hidden, leaving only the list. Both adapters get the
        // same third argument, 3.
        if (curType == TYPE_RECRUIT) {
            adapter = new JobAdapter(activity, jobList, 3);
        } else {
            adapter = new ApplyJobAdapter(activity, applyjobList, 3);
        }
        contentRv.setLayoutManager(new LinearLayoutManager(activity));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(activity, contentRv);
    }

    @Override
    public void startPageRequest(PageHelper helper, int tag, int mode, int page, int pagesize) {
        //招聘
        if (curType == TYPE_RECRUIT) {
            JobHelper.jobMyCollect(activity, page, pagesize, (isSuccess, msg, object) -> {
                if (isSuccess) {
                    // A non-empty page first posts the server's total as the tab count and then
                    // passes the rows on. An empty or null page posts no count event.
                    if (object != null && object.rows != null && object.rows.size() > 0) {
                        EventBusUtils.post(new EventMessage<>(EventMessage.MINECOLLECT_TAB_COUNT_CHANGE, curType, object.total));
                        helper.onResult(tag, PageHelper.CODE_SUCCEED, object.rows, mode, msg);
                    } else {
                        // CODE_NONE marks an empty page, distinct from CODE_FAIL for a failed
                        // request, so paging can stop without showing an error.
                        helper.onResult(tag, PageHelper.CODE_NONE, null, mode, msg);
                    }
                } else {
                    helper.onResult(tag, PageHelper.CODE_FAIL, null, mode, msg);
                }
            });
        } else {
            // Same flow as the recruit branch, but it calls the job-seeker collection request,
            // whose rows feed ApplyJobAdapter.
            JobHelper.myCollectWorker(activity, page, pagesize, (isSuccess, msg, object) -> {
                if (isSuccess) {
                    if (object != null && object.rows != null && object.rows.size() > 0) {
                        EventBusUtils.post(new EventMessage<>(EventMessage.MINECOLLECT_TAB_COUNT_CHANGE, curType, object.total));
                        helper.onResult(tag, PageHelper.CODE_SUCCEED, object.rows, mode, msg);
                    } else {
                        helper.onResult(tag, PageHelper.CODE_NONE, null, mode, msg);
                    }
                } else {
                    helper.onResult(tag, PageHelper.CODE_FAIL, null, mode, msg);
                }
            });
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Only cancel-collection events with a Long payload are handled. The payload is compared
        // to workId for job posts and to userId for job-seeker entries.
        if (event.code == EventMessage.JOB_CANCEL_COLLECTION_EVENT) {
            if (event.data instanceof Long) {
                int count = 0;
                long collectId = (long) event.data;
                if (curType == TYPE_RECRUIT) {
                    // The loop stops at the first match, so at most one row is removed per event.
                    // Example: with workIds [7, 42, 9] and collectId 42, index 1 is removed and
                    // row 1 is notified.
                    for (int i = 0; i < jobList.size(); i++) {
                        if (collectId == jobList.get(i).workId) {
                            adapter.getData().remove(i);
                            adapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    // The count is the backing list's size read after the loop. It is posted even
                    // when no id matched.
                    count = jobList.size();
                } else {
                    for (int i = 0; i < applyjobList.size(); i++) {
                        if (collectId == applyjobList.get(i).userId) {
                            adapter.getData().remove(i);
                            adapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    count = applyjobList.size();
                }
                EventBusUtils.post(new EventMessage<>(EventMessage.MINECOLLECT_TAB_COUNT_CHANGE, curType, count));
            }
        }
    }

}
