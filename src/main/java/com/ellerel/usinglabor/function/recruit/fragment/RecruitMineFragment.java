/*
 * Shows a paged, pull-to-refresh list of the user's recruitment posts, filtered by one status
 * fixed when the fragment is created. newInstance stores the status in the arguments and
 * initArguments reads it back. init builds the adapter over the shared showData list and hands the
 * refresh layout and adapter to a PageHelper, which calls startPageRequest for each page. The
 * first load starts when the fragment is first shown. EventBus messages reload the list after a
 * publish or edit, and update a single row when a post is cancelled.
 */
package com.ellerel.usinglabor.function.recruit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.RecruitHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitStatusBean;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.recruit.activity.RecruitManageDetailsActivity;
import com.ellerel.usinglabor.function.recruit.adapter.RecruitInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecruitMineFragment extends BaseFragment implements PageHelper.PageRequest, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private int status;
    private PageHelper pageHelper;

    private RecruitInfoAdapter adapter;
    private List<RecruitBean> showData = new ArrayList<>();

    /**
     * The status travels in the arguments Bundle rather than a constructor, so it is restored when
     * the system recreates the fragment.
     */
    public static RecruitMineFragment newInstance(int status) {
        RecruitMineFragment fragment = new RecruitMineFragment();
        Bundle bdl = new Bundle();
        bdl.putInt("status", status);
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_rv_paging;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initArguments(Bundle bdl) {
        super.initArguments(bdl);
        status = bdl.getInt("status");
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        initView();
        // initView must run first so that adapter is already built when it is passed to
        // PageHelper.
        pageHelper = PageHelper.init().setView(easylayout, adapter)
                .setRequest(this);
    }

    private void initView() {
        adapter = new RecruitInfoAdapter(mActivity, showData, false, false);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // pageHelper only exists once init has run, so a first show that comes before init starts
        // no load.
        if (pageHelper != null) {
            pageHelper.startLoadFrist();
        }
    }

    @Override
    public void startPageRequest(final PageHelper helper, final int requestId, final int requestTag, final int page, int pageSize) {
        // The requestId and requestTag the helper passed in are sent back unchanged with the
        // result, so pageHelper can match the reply to its request.
        RecruitHelper.recruitList(mActivity, status, page, pageSize, (ok, msg, data) -> {
            if (ok) {
                // CODE_SUCCEED means rows came back. CODE_NONE means success with no rows,
                // including a null body. CODE_FAIL means the request failed.
                if (data != null && data.rows != null && data.rows.size() > 0) {
                    pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, data.rows, requestTag, msg);
                } else {
                    pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, requestTag, msg);
                }
            } else {
                pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, requestTag, msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped post's workId and its current status are both passed to the management detail
        // screen.
        if (position < showData.size()) {
            // 当position大于等于showData.size()时是空布局，不需要任何操作。
            // 招工详情-管理页面
            RecruitManageDetailsActivity.start(mActivity, showData.get(position).workId, showData.get(position).status);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Any event code other than the two below is handled only by the base class.
        switch (event.code) {
            case EventMessage.RECRUIT_PUBLISH_SUCCEED_EVENT:
                // 发布或编辑成功
                pageHelper.startLoadFrist();
                break;
            case EventMessage.RECRUIT_CANCEL_EVENT:
                // 取消招工
                if (event.data instanceof Long) {
                    refreshItemCancel((Long) event.data);
                }
                break;
        }
    }

    /**
     * Marks the matching item as cancelled (STATUS_CANCEL). In the STATUS_ALL tab only that row is
     * redrawn. In the STATUS_ING tab the row is removed. Other tabs leave the view alone.
     */
    private void refreshItemCancel(long workId) {
        // index stays -1 when no loaded row has this workId, for example when the post sits on a
        // page that has not been fetched. In that case nothing is redrawn.
        int index = -1;
        for (int i = 0; i < showData.size(); i++) {
            if (showData.get(i).workId == workId) {
                index = i;
                // The status changes before the tab check. In tabs the switch below skips, the
                // object in showData still shows as cancelled when it is next bound.
                showData.get(i).status = RecruitStatusBean.STATUS_CANCEL;
                break;
            }
        }
        if (index >= 0) {
            switch (status) {
                case RecruitStatusBean.STATUS_ALL:
                    // 状态为全部 -- 刷新item状态
                    adapter.notifyItemChanged(index);
                    break;
                case RecruitStatusBean.STATUS_ING:
                    // 状态为行中 -- 移除item
                    showData.remove(index);
                    adapter.notifyItemRemoved(index);
                    break;
            }
        }
    }
}
