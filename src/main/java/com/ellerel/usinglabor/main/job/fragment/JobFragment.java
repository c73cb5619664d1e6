/*
 * Hosts two JobDetailsFragment pages, job and worker, in a ViewPager2 with swiping turned off, so
 * only the header tabs change pages. After the header is measured, each page receives the combined
 * status bar and header height for placing its pickers. Scroll events posted by the pages come
 * back through the event bus into ScrollAnimateUtils. ScrollAnimateUtils calls onScrollAnimate to
 * slide the publish bar out or back in. The publish button text follows the login state on user
 * refresh and logout.
 */
package com.ellerel.usinglabor.main.job.fragment;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ActionHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.StatusBarView;
import com.ellerel.usinglabor.common.utils.AnimateUtils;
import com.ellerel.usinglabor.common.utils.ScrollAnimateUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.applyjob.activity.ApplyJobDetailsActivity;
import com.ellerel.usinglabor.function.job.activity.PublishJobActivity;
import com.ellerel.usinglabor.main.job.activity.JobSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：根据城市，找活/招工
 */
public class JobFragment extends BaseFragment implements ScrollAnimateUtils.AnimateListener {
    protected static String mTag = "JobFragment";
    /**
     * These values double as ViewPager2 positions: switchPage passes them to setCurrentItem, and
     * the pages are added job first, then worker.
     */
    public static final int TYPE_JOB = 0;
    public static final int TYPE_WORKER = 1;

    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.head_ll)
    LinearLayout headLl;
    @BindView(R.id.find_job_tv)
    TextView findJobTv;
    @BindView(R.id.find_job_v)
    View findJobV;
    @BindView(R.id.find_worker_tv)
    TextView findWorkerTv;
    @BindView(R.id.find_worker_v)
    View findorkerV;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.content_vp)
    ViewPager2 contentVp;
    @BindView(R.id.publish_fl)
    FrameLayout publishFl;
    @BindView(R.id.publish_applyjob_tv)
    TextView publishApplyjobTv;

    //页面
    private List<JobDetailsFragment> fragments = new ArrayList<>();
    private ScrollAnimateUtils scrollAnimateUtils;
    private AnimatorSet animator;

    public static JobFragment newInstance() {
        JobFragment fragment = new JobFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job;
    }

    @Override
    protected void onShow() {
        super.onShow();
        setDarkStautsBar(true);
    }

    @Override
    protected void onHide() {
        super.onHide();
        // Hiding posts a reset, which this fragment receives itself, so the publish bar animation
        // state starts over next time.
        EventBusUtils.post(new EventMessage<>(EventMessage.JOB_FRAGMENT_SCROLL_RESET_EVENT));
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is needed for onReceiveEvent to get the pages' scroll and reset events.
        return true;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        //构造页面
        fragments.add(JobDetailsFragment.newInstance(TYPE_JOB));
        fragments.add(JobDetailsFragment.newInstance(TYPE_WORKER));

        //viewpager
        contentVp.setUserInputEnabled(false);
        // The offscreen limit equals the page count, so both pages, with their filters and loaded
        // lists, stay alive when switching.
        BaseVP2Adapter vp2Adapter = new BaseVP2Adapter(this, fragments);
        contentVp.setAdapter(vp2Adapter);
        contentVp.setOffscreenPageLimit(fragments.size());
        switchPage(TYPE_JOB);

        //头部高度
        ViewUtils.showView(headLl, () -> {
            for (JobDetailsFragment fragment : fragments) {
                // Each page gets the status bar height plus the header height. For example, 60 +
                // 140 gives 200 px.
                fragment.setTopMargin(statusBarView.getHeight() + headLl.getHeight());
            }
        });

        scrollAnimateUtils = ScrollAnimateUtils.newInstance(1000, this);
    }

    @Override
    public void onRefreshUser() {
        super.onRefreshUser();

        refreshPublishBT();
    }

    /**
     * 退出登录
     */
    public void logout() {
        refreshPublishBT();
    }

    /**
     * 刷新发布按钮
     */
    private void refreshPublishBT() {
        try {
            if (publishApplyjobTv != null) {
                // The label depends on LoginHelper.initApplyJob(). The null check skips the update
                // when the view is not bound.
                publishApplyjobTv.setText(LoginHelper.initApplyJob() ? "管理找活名片" : "免费发布找活");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 2、切换页面
     */
    private void switchPage(int position) {
        // 找活/招工
        findJobTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == TYPE_JOB ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        ViewUtils.setBoldText(findJobTv, position == TYPE_JOB);
        findJobV.setVisibility(position == TYPE_JOB ? View.VISIBLE : View.INVISIBLE);
        findWorkerTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == TYPE_WORKER ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        ViewUtils.setBoldText(findWorkerTv, position == TYPE_WORKER);
        findorkerV.setVisibility(position == TYPE_WORKER ? View.VISIBLE : View.INVISIBLE);

        contentVp.setCurrentItem(position);
    }

    /**
     * 获取当前页面
     */
    private JobDetailsFragment getCurPage() {
        JobDetailsFragment fragment = null;
        int index = contentVp.getCurrentItem();
        // Returns null when the current item index is past the end of the list.
        if (index < fragments.size()) {
            fragment = fragments.get(index);
        }
        return fragment;
    }

    @OnClick({R.id.find_job_ll, R.id.find_worker_ll, R.id.search_ll, R.id.publish_job_tv, R.id.publish_applyjob_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_job_ll:
                switchPage(TYPE_JOB);
                // After switching tabs, the scroll animation state is reset so the new page starts
                // with the publish bar in its reset state.
                EventBusUtils.post(new EventMessage<>(EventMessage.JOB_FRAGMENT_SCROLL_RESET_EVENT));

                ActionHelper.clickHomeFindJob();
                break;
            case R.id.find_worker_ll:
                switchPage(TYPE_WORKER);
                EventBusUtils.post(new EventMessage<>(EventMessage.JOB_FRAGMENT_SCROLL_RESET_EVENT));

                ActionHelper.clickHomeFindWorker();
                break;
            case R.id.search_ll:
                JobDetailsFragment curPage = getCurPage();
                if (curPage != null) {
                    // getCondition answers synchronously with the visible page's type, city, tags
                    // and time option, which are passed on to JobSearchActivity.
                    curPage.getCondition((type, condition1, condition2, condition3) -> {
                        JobSearchActivity.start(mActivity, type, condition1, condition2, condition3);
                    });
                }
                break;
            case R.id.publish_job_tv:
                // Both publish actions open their screen only when
                // PermitHelper.exampleAccountNotProject(false) returns true.
                if (PermitHelper.exampleAccountNotProject(false)) {
                    PublishJobActivity.start(mActivity);
                }
                break;
            case R.id.publish_applyjob_tv:
                if (PermitHelper.exampleAccountNotProject(false)) {
                    ApplyJobDetailsActivity.enter(mActivity);
                }
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
       super.onReceiveEvent(event);
        switch (event.code) {
            case EventMessage.JOB_FRAGMENT_SCROLL_EVENT:
                // Only Boolean payloads are forwarded, and anything else is ignored.
                if (event.data instanceof Boolean) {
                    scrollAnimateUtils.onScrollStateChanged((Boolean) event.data);
                }
                break;
            case EventMessage.JOB_FRAGMENT_SCROLL_RESET_EVENT:
                scrollAnimateUtils.onScrollStateReset();
                break;
        }
    }

    @Override
    public void onScrollAnimate(boolean isScrollUp) {
        // Scrolling up slides publishFl from 0 to dp_100. Otherwise it slides back from dp_100 to
        // 0, and any running animator is cancelled first so the two do not overlap.
        if (isScrollUp) {
            //隐藏发布按钮
            animator = AnimateUtils.startTransYAnimation(publishFl, 0, ConstantsColor.dp_100, 500);
        } else {
            //显示发布按钮
            if (animator != null) animator.cancel();
            animator = AnimateUtils.startTransYAnimation(publishFl, ConstantsColor.dp_100, 0, 500);
        }
    }
}
