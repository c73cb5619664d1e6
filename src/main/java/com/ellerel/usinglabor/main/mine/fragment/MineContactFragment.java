/*
 * Shows one paged list of the user's contact records, either job posts or job seekers, chosen by
 * the type given to newInstance. init builds the matching adapter, then passes the refresh layout,
 * the adapter and this fragment to PageHelper, which calls startPageRequest for each page and
 * receives rows through onResult. Unlike the collection list, this fragment posts no count events
 * and has no event handler of its own.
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
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.applyjob.adapter.ApplyJobAdapter;
import com.ellerel.usinglabor.function.job.adapter.JobAdapter;
import com.ellerel.usinglabor.main.mine.activity.MineContactActivity;

/**
 * 沟通记录
 */
public class MineContactFragment extends BaseFragment implements PageHelper.PageRequest {

    /**
     * Only TYPE_RECRUIT is tested, so any other stored value falls to the job-seeker branch,
     * including 0 from a missing key.
     */
    public static final int TYPE_RECRUIT = 1;
    public static final int TYPE_APPLY_JOB = 2;

    //路由字段
    public static final String KEY_TYPE = "type";

    private MineContactActivity activity;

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

    public static MineContactFragment newInstance(int type) {
        MineContactFragment fragment = new MineContactFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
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
       // This has to be assigned before initView, which passes it to the adapter constructors.
       activity=(MineContactActivity)mActivity;
        initView(view);
        // initView has to run first so that PageHelper receives the adapter it created rather than
        // null.
        PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    private void initView(View view) {
        headerLayout.setVisibility(View.GONE);
        tabLl.setVisibility(View.GONE);

        if (curType == TYPE_RECRUIT) {
            // The adapters start with a null data list, so rows appear only once PageHelper
            // delivers a page. The third argument here is 1, not the 3 used by the collection
            // list.
            adapter = new JobAdapter(activity, null, 1);
        } else {
            adapter = new ApplyJobAdapter(activity, null, 1);
        }
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);
    }

    @Override
    public void startPageRequest(PageHelper helper, int tag, int mode, int page, int pagesize) {

        if (curType == TYPE_RECRUIT) {
            JobHelper.myChatJobList(mActivity, page, pagesize, (isSuccess, msg, object) -> {
                if (isSuccess) {
                    // Here the response is the list itself, so an empty or null list reports
                    // CODE_NONE and a failed call reports CODE_FAIL.
                    if (object != null && object.size() > 0) {
                        helper.onResult(tag, PageHelper.CODE_SUCCEED, object, mode, msg);
                    } else {
                        helper.onResult(tag, PageHelper.CODE_NONE, null, mode, msg);
                    }
                } else {
                    helper.onResult(tag, PageHelper.CODE_FAIL, null, mode, msg);
                }
            });
        } else {
            // Mirrors the recruit branch, but calls the job-seeker chat list request.
            JobHelper.myChatWorkerList(mActivity, page, pagesize, (isSuccess, msg, object) -> {
                if (isSuccess) {
                    if (object != null && object.size() > 0) {
                        helper.onResult(tag, PageHelper.CODE_SUCCEED, object, mode, msg);
                    } else {
                        helper.onResult(tag, PageHelper.CODE_NONE, null, mode, msg);
                    }
                } else {
                    helper.onResult(tag, PageHelper.CODE_FAIL, null, mode, msg);
                }
            });
        }
    }


}
