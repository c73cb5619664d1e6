/*
 * Real-time site screen for one project. A non-swipeable ViewPager2 holds a top-down page and a
 * side page, and a panel area switches between today's summary and one worker's status. initData
 * sends independent requests: the fence is drawn on the top-down page, building height goes to the
 * side page, and then comes either the sub-project list plus worker positions (main project) or
 * four attendance counts (other projects). A worker is chosen through the userId argument or a
 * SITEMAP_CLICK_WORKER_EVENT. clickWorkerId is set before that worker's status request, and
 * clickWorker is set on success. notice and warning use the id, the details screen uses the bean,
 * and showToday clears both.
 */
package com.ellerel.usinglabor.function.site.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SummaryHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.SiteSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.SummarySubPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.site.activity.SiteWorkerStatusActivity;
import com.ellerel.usinglabor.function.site.activity.WorkerSiteDetailsActivity;
import com.ellerel.usinglabor.function.site.adapter.OffSiteStatusAdapter;
import com.ellerel.usinglabor.function.summary.adapter.ProjectMapAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstantFragment extends BaseFragment {
    @BindView(R.id.site_fl)
    FrameLayout siteFl;
    @BindView(R.id.attend_tv)
    TextView attendTv;
    @BindView(R.id.onsite_tv)
    TextView onsiteTv;
    @BindView(R.id.offsite_tv)
    TextView offsiteTv;
    @BindView(R.id.offline_tv)
    TextView offlineTv;

    @BindView(R.id.lookdown_tv)
    TextView lookdownTv;
    @BindView(R.id.side_tv)
    TextView sideTv;
    @BindView(R.id.line_v)
    View lineV;

    @BindView(R.id.container_vp)
    ViewPager2 mContainerVP;

    @BindView(R.id.prj_rv)
    RecyclerView prjRv;
    /**
     * Backs the sub-project RecyclerView, which is visible only for a main project; subPrjMapList
     * is refilled in place in inflateSubPrj.
     */
    private ProjectMapAdapter projectMapAdapter;
    private List<SummarySubPrjBean> subPrjMapList = new ArrayList<>();
    private InstantLookdownFragment lookdownFragment;
    private InstantSideFragment sideFragment;

    private long projectId;
    private long userId;
    /**
     * Read from the "isLevel1Prj" argument key. It picks which of siteFl and prjRv is shown and
     * which summary request initData sends.
     */
    private boolean isMainPrj;

    @BindView(R.id.today_ll)
    LinearLayout todayLl;
    @BindView(R.id.worker_ll)
    LinearLayout workerLl;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.onsite_time_tv)
    TextView onsiteTimeTv;
    @BindView(R.id.offsite_total_tv)
    TextView offsiteTotalTv;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.warning_ll)
    LinearLayout warningLl;
    @BindView(R.id.offsite_status_tv)
    TextView offsiteStatusTv;

    /**
     * Id of the worker whose status is requested or shown; 0 means none. It is set before the
     * request completes.
     */
    private long clickWorkerId;
    /**
     * Bean from the last successful status request; null until then and after showToday.
     */
    private UserBean clickWorker;

    public static InstantFragment newInstance(long projectId, boolean isMainPrj, long userId) {
        InstantFragment fragment = new InstantFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("projectId", projectId);
        bundle.putLong("userId", userId);
        // The flag is stored under "isLevel1Prj", the key initArguments reads, not under a key
        // named after the parameter.
        bundle.putBoolean("isLevel1Prj", isMainPrj);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_instant;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        projectId = bundle.getLong("projectId");
        userId = bundle.getLong("userId");
        isMainPrj = bundle.getBoolean("isLevel1Prj", false);
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // initFragment must run before initData, because the request callbacks call
        // lookdownFragment and sideFragment, and setBuildingInfo does not check them for null.
        initView();
        initFragment();
        initData();
    }

    private void initView() {
        lookdownTv.setSelected(true);

        projectMapAdapter = new ProjectMapAdapter(subPrjMapList);
        prjRv.setLayoutManager(new LinearLayoutManager(mActivity));
        prjRv.setAdapter(projectMapAdapter);

        // The site frame and the sub-project list exclude each other: a main project shows only
        // prjRv, any other project shows only siteFl.
        siteFl.setVisibility(isMainPrj ? View.GONE : View.VISIBLE);
        prjRv.setVisibility(isMainPrj ? View.VISIBLE : View.GONE);
    }

    private void initFragment() {
        lookdownFragment = InstantLookdownFragment.newInstance(projectId);
        sideFragment = new InstantSideFragment();

        List list = new ArrayList<>();
        list.add(lookdownFragment);
        list.add(sideFragment);

        BaseVP2Adapter adapter = new BaseVP2Adapter(this, list);
        // Swiping is disabled, so pages change only through the lookdown_tv and side_tv clicks,
        // which also keep the selected state of the two tabs in step. With two pages and an
        // offscreen limit of 1, the page next to the current one is kept too.
        mContainerVP.setUserInputEnabled(false);
        mContainerVP.setAdapter(adapter);
        mContainerVP.setOffscreenPageLimit(1);
        mContainerVP.setCurrentItem(0);
    }

    @OnClick({R.id.lookdown_tv, R.id.side_tv,
            R.id.refresh_iv, R.id.worker_status_ll,
            R.id.goback_ll, R.id.notice_tv, R.id.warning_ll,
            R.id.more_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lookdown_tv:
                lookdownTv.setSelected(true);
                sideTv.setSelected(false);
                mContainerVP.setCurrentItem(0, false);
                break;
            case R.id.side_tv:
                lookdownTv.setSelected(false);
                sideTv.setSelected(true);
                mContainerVP.setCurrentItem(1, false);
                // The side page is reset each time its tab is chosen, even if it was already
                // selected.
                sideFragment.reset();
                break;
            case R.id.refresh_iv:
                initData();
                // Besides reloading this fragment's data, a BUILDING_REFRESH_EVENT is posted for
                // other event-bus subscribers.
                EventBusUtils.post(new EventMessage(EventMessage.BUILDING_REFRESH_EVENT));
                break;
            case R.id.worker_status_ll:
                // Before a status response has arrived, or after going back to today, clickWorker
                // is null and the click does nothing.
                if (clickWorker != null) {
                    WorkerSiteDetailsActivity.start(mActivity, clickWorker, projectId);
                }
                break;
            case R.id.goback_ll:
                showToday();
                break;
            case R.id.notice_tv:
                noticeWorker();
                break;
            case R.id.warning_ll:
                warningWorker();
                break;
            case R.id.more_ll:
                SiteWorkerStatusActivity.start(mActivity, projectId);
                break;
            default:
                break;
        }
    }

    private void showToday() {
        clickWorkerId = 0L;
        clickWorker = null;
        todayLl.setVisibility(View.VISIBLE);
        workerLl.setVisibility(View.GONE);
    }

    /**
     * A deviceId of 0, as with a userId argument of 0, sends no request. The id is stored first,
     * so notice and warning target it even if the request then fails while the panel still shows
     * the earlier worker.
     */
    private void lookUserStatus(long deviceId) {
        if (deviceId != 0L) {
            clickWorkerId = deviceId;
            ProjectHelper.workerSiteStatus(mActivity, projectId, clickWorkerId,
                    (success, msg, bean) -> {
                        if (success) {
                            showWorkerDetails(bean);
                        } else {
                            ToastUtil.shortToast(msg);
                        }
                    });
        }
    }

    /**
     * Fills the worker panel and swaps it in for the today panel. For example,
     * inFenceDurationMinute 35, outFenceCount 2 and outFenceDurationMinute 15 give "(今日在场35分钟)"
     * and "离场2次，累计15分钟", with the total's colour chosen from the count 2. The notice button shows
     * only when the worker is offline, and the warning row only when they are off site.
     */
    public void showWorkerDetails(UserBean bean) {
        clickWorker = bean;
        ImageLoadUtils.loadHead(mActivity, bean.avatar, headIv);
        nameTv.setText(bean.getName());
        onsiteTimeTv.setText("(今日在场" + bean.inFenceDurationMinute + "分钟)");
        offsiteTotalTv.setText("离场" + bean.outFenceCount + "次，累计" + bean.outFenceDurationMinute + "分钟");
        offsiteTotalTv.setTextColor(OffSiteStatusAdapter.getTotalColor(bean.outFenceCount));
        noticeTv.setVisibility(bean.isOffline() ? View.VISIBLE : View.GONE);
        warningLl.setVisibility(bean.isOffsite() ? View.VISIBLE : View.GONE);
        offsiteStatusTv.setText(UserBean.getOffsiteText(bean.curGpsDurationType));
        offsiteStatusTv.setTextColor(OffSiteStatusAdapter.getStatusColor(bean.curGpsDurationType));
        lineV.setVisibility(View.GONE);

        todayLl.setVisibility(View.GONE);
        workerLl.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the online notification for the one selected worker as a single-item id list; with no
     * worker selected nothing is sent. Success shows a one-button dialog, and failure shows the
     * server message.
     */
    private void noticeWorker() {
        if (clickWorkerId != 0L) {
            List<Long> ids = new ArrayList<>();
            ids.add(clickWorkerId);
            ProjectHelper.onlineNotify(mActivity, projectId, ids, (success, msg, bean) -> {
                if (success) {
                    DialogUtils.showTwoDialog(mActivity, "", "已对离线人员发送上线通知",
                            new String[]{"知道了"}, true, null);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * Same flow as noticeWorker, but sends an off-site warning tagged with SITE_STATUS_OFFSITE.
     */
    private void warningWorker() {
        if (clickWorkerId != 0L) {
            List<Long> ids = new ArrayList<>();
            ids.add(clickWorkerId);
            ProjectHelper.siteWarning(mActivity, projectId, ids, UserBean.SITE_STATUS_OFFSITE,
                    (success, msg, bean) -> {
                        if (success) {
                            DialogUtils.showTwoDialog(mActivity, "", "已对超出施工范围的人员警告通知",
                                    new String[]{"知道了"}, true, null);
                        } else {
                            ToastUtil.shortToast(msg);
                        }
                    });
        }
    }

    @Deprecated
    private void showSettingHeight() {
    }

    private void initData() {
        // Each request reports its own failure as a toast, so one failing request does not stop
        // the others from filling their part of the screen.
        ProjectHelper.prjFence(mActivity, projectId, true, (success, msg, bean) -> {
            if (success) {
                inflateSigninFence(bean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });

        ProjectHelper.queryProjectBaseInfo(mActivity, projectId, (success, msg, bean) -> {
            if (success) {
                setBuildingInfo(bean.pnz, bean.height);
            } else {
                ToastUtil.shortToast(msg);
            }
        });

        // A main project gets positions and sub-projects from summaryMap. Any other project gets
        // only the four counts from siteSummary, so refreshWorker is not called from here for it.
        if (isMainPrj) {
            SummaryHelper.summaryMap(mActivity, projectId, (success, msg, bean) -> {
                if (success) {
                    refreshWorker(bean.userList);
                    inflateSubPrj(bean.projectList);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        } else {
            ProjectHelper.siteSummary(mActivity, projectId, (success, msg, bean) -> {
                if (success) {
                    inflateCurAttend(bean);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }

        // Runs on every reload, so the worker passed as userId is fetched and shown again each
        // time, even after showToday.
        lookUserStatus(userId);
    }

    private void inflateSigninFence(SignInConfigBean bean) {
        // The top-down page is cleared before the fence is redrawn, so repeated refreshes do not
        // stack old markers. A null config leaves the page as it is.
        if (bean != null) {
            lookdownFragment.clearUI();
            lookdownFragment.drawSignMarker(bean, false, true);
        }
    }

    /**
     * Each child page gets its own filter of the same workers. Top-down needs a non-empty gps plus
     * signed in and online; side needs signed in, online and in range. A worker who is signed in,
     * online and in range with an empty gps appears only on the side page. A null list sends both
     * pages empty lists.
     */
    public void refreshWorker(List<UserBean> workers) {
        List<UserBean> lookdownList = new ArrayList<>();
        if (workers != null) {
            for (UserBean user : workers) {
                if (!TextUtils.isEmpty(user.gps) && user.signInFlag && user.onlineFlag) {
                    lookdownList.add(user);
                }
            }
        }
        if (lookdownFragment != null) {
            lookdownFragment.addWorkers(lookdownList);
        }

        List<UserBean> sideList = new ArrayList<>();
        if (workers != null) {
            for (UserBean user : workers) {
                if (user.signInFlag && user.onlineFlag && user.inRangeFlag) {
                    sideList.add(user);
                }
            }
        }
        if (sideFragment != null) {
            sideFragment.setWorkerInfos(sideList);
        }
    }

    /**
     * Relies on sideFragment already existing, which initFragment ensures before any request is
     * sent.
     */
    private void setBuildingInfo(float pnz, float h) {
        sideFragment.setBuildingInfo(pnz, h);
    }

    private void inflateCurAttend(SiteSummaryBean bean) {
        // A null summary leaves the previous counts on screen.
        if (bean != null) {
            attendTv.setText(String.valueOf(bean.signInNum));
            onsiteTv.setText(String.valueOf(bean.inFenceNum));
            offsiteTv.setText(String.valueOf(bean.outFenceNum));
            offlineTv.setText(String.valueOf(bean.offlineNum));
        }
    }

    private void inflateSubPrj(List<SummarySubPrjBean> list) {
        // Cleared even when the result is null, so a null list shows an empty sub-project list
        // instead of stale entries.
        subPrjMapList.clear();
        if (list != null) {
            subPrjMapList.addAll(list);
        }
        projectMapAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onHide() {

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Only a SITEMAP_CLICK_WORKER_EVENT carrying a Long is acted on; any exception while
        // loading that worker is printed and not passed to the event dispatcher.
        try {
            if (event.code == EventMessage.SITEMAP_CLICK_WORKER_EVENT && event.data instanceof Long) {
                lookUserStatus((Long) event.data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
