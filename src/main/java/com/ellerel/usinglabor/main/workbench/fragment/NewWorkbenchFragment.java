/*
 * Runs the workbench tab of the main screen. It builds a stack of card views from a module
 * configuration and fills each card from its own view-model stream. It also runs the attendance
 * punch flow, which links permissions, location fixes and view-model checks. On start it shows the
 * visitor layout; each config list from WorkbenchViewModel then decides which cached cards are
 * stacked in containerMainRl and which module codes are fetched, in two request batches. Refresh
 * requests come from pull-to-refresh, the Refresh interface, EventBus messages and an alarm
 * broadcast, and lead to readUIConfig, getModuleData or getSigninInfo. When the view model reports
 * a company home page, a web view replaces the card list. signinStauts and the last address and
 * altitude are shared by signinStart, onGPS and onSigninInfo, so a punch tap must come before the
 * location fix that completes it.
 */
package com.ellerel.usinglabor.main.workbench.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.Refresh;
import com.ellerel.usinglabor.common.api.Limiter;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.newbean.BannerWorkbenchBean;
import com.ellerel.usinglabor.common.bean.newbean.MyBankAdvertiseBean;
import com.ellerel.usinglabor.common.bean.newbean.NoticeBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.PickOrgPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchConfigBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.constants.ConstantsSPKey;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.ui.ProgressCircleView;
import com.ellerel.usinglabor.common.ui.StateNestedScrollView;
import com.ellerel.usinglabor.common.ui.StatusBarView;
import com.ellerel.usinglabor.common.ui.VIPCheckEasyRefreshLayout;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.ellerel.usinglabor.common.ui.decoration.DecorationOverlay;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.MatteUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.function.attendance.vm.SigninViewModel;
import com.ellerel.usinglabor.function.clouds.punch.PunchDetailActivity;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowActivity;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowBean;
import com.ellerel.usinglabor.function.live.LiveHelper;
import com.ellerel.usinglabor.function.live.OnDutyHelper;
import com.ellerel.usinglabor.function.live.floating.OnDutyStatusView;
import com.ellerel.usinglabor.function.live.floating.TouchHelper;
import com.ellerel.usinglabor.function.location.LocationService;
import com.ellerel.usinglabor.function.member.activity.ClassHomeActivity;
import com.ellerel.usinglabor.function.member.activity.WorkerManageActivity;
import com.ellerel.usinglabor.function.order.activity.OrderActivity;
import com.ellerel.usinglabor.function.order.adapter.OrderCardWorkbenchAdapter;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.pay.activity.SalaryManageActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.workbench.adapter.BannerFunctionAdapter;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;
import com.ellerel.usinglabor.main.workbench.adapter.PunchAdapter;
import com.ellerel.usinglabor.main.workbench.adapter.WorkerHeadAdapter;
import com.ellerel.usinglabor.main.workbench.vm.WorkbenchViewModel;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能描述：新工作台面板，支持全局配置
 */
public class NewWorkbenchFragment extends BaseFragment implements EasyRefreshLayout.EasyEvent, Refresh, StateNestedScrollView.AddScrollChangeListener{

    /**
     * Log tag for most log lines in this class; signinTag marks the punch-refresh broadcast and
     * alarm logs so the two flows can be filtered apart.
     */
    public static final String mTag = "Workbench";
    public static final String signinTag = "signinTag";
    /**
     * Handler code for the man-day badge on the punch card. When hintManhour sends it, obj carries
     * a float. The delayed copy queued by showManhour carries no value and is there so the
     * handler's first step hides the badge.
     */
    private static final int SHOW_APPEND_MANHOUR = 20011;


    /**
     * Keys accepted by onRefresh. Each one maps to a set of module codes to fetch again, except
     * visitor, which rebuilds the visitor layout, and page_change, which scrolls to the top and
     * switches project. They are matched with a string switch, so callers must pass exactly these
     * values.
     */
    public static final String REFRESH_VISITOR = "visitor";
    public static final String REFRESH_PAGE = "page_change";
    public static final String REFRESH_PAGE_DATA = "page_data";
    public static final String REFRESH_SIGNIN = "succeed_yellow3";
    public static final String REFRESH_SIGN_SUMMARY = "sign_summary";
    public static final String REFRESH_COST = "cost";
    public static final String REFRESH_NOTICE = "notice";
    public static final String REFRESH_MENU = "menu";
    public static final String REFRESH_TASK = "task";


    @BindView(R.id.header_statusBarView)
    StatusBarView headerStatusBarView;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.type_name_tv)
    TextView typeNameTv;
    @BindView(R.id.vip_tv)
    TextView vipTv;
    @BindView(R.id.role_name_tv)
    TextView roleNameTv;
    @BindView(R.id.menu_iv)
    ImageView menuIv;
    @BindView(R.id.nsv)
    StateNestedScrollView nsv;
    @BindView(R.id.workbench_ll)
    LinearLayout workbenchLl;
    @BindView(R.id.easylayout)
    VIPCheckEasyRefreshLayout easylayout;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.vip_ll)
    LinearLayout vipLl;
    @BindView(R.id.container_main_rl)
    RelativeLayout containerMainRl;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.container_floating_fl)
    FrameLayout containerFloatingFl;
    /**
     * Last vertical offset reported by the scroll view. pageScroll adds to it so that guide
     * scrolling starts from where the user left the page, and pageScrollTop resets it to zero.
     */
    public int pageScrollY = 0;

    /**
     * Set in init by casting mActivity, so this fragment can only be hosted by MainActivity; it
     * supplies the scan, menu and project-picker actions.
     */
    private MainActivity activity;


    /**
     * Factory with an empty arguments bundle; nothing is passed in, and all data is loaded after
     * init.
     */
    public static NewWorkbenchFragment newInstance() {
        NewWorkbenchFragment fragment = new NewWorkbenchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Main-thread handler for the refresh layout and the man-day badge. Code 11 ends load-more and
     * code 12 ends refresh; both check easylayout for null because a message can arrive after the
     * views are unbound. Any exception in a case is caught and logged, and returning false marks
     * the message as not handled here.
     */
    private Handler mHandler = new Handler(msg -> {
        try {
            switch (msg.what) {
                case 11:
                    if (easylayout != null) {
                        easylayout.loadMoreComplete();
                    }
                    break;
                case 12:
                    if (easylayout != null) {
                        easylayout.refreshComplete();
                    }
                    break;
                case SHOW_APPEND_MANHOUR:
                    // The badge is hidden first so every message starts from a clean state. Only a
                    // positive obj shows it again: obj 0.5 hides it, then shows '工天+0.5', and
                    // showManhour queues the next hide three seconds later.
                    showManhour(0);
                    if((float)msg.obj > 0f){
                        showManhour((float) msg.obj);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    });


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench_new;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        // The order matters. The activity reference is needed by the JavaScript bridge in
        // initView, the view models must exist before the first load in initVM, and the receiver
        // is registered once here and removed in onDestroy.
        activity = (MainActivity) mActivity;
        initView();
        initVM();
        registerBroadcast();
    }

    private void initView() {
        nsv.addScrollChangeListener(this);
        // Load-more is turned off; the layout is used only for pull-to-refresh.
        easylayout.setLoadMoreModel(LoadModel.NONE);
        easylayout.addEasyEvent(this);

        // The web view gets the shared settings and a JavaScript bridge that pages reach as
        // 'android'. inflaterCompanyMenu repeats both steps whenever it swaps in a new web view.
        WebViewActivity.setWebViewSetting(webview, true, null);
        webview.addJavascriptInterface(new WebViewActivity.JsInteration(activity, webview),"android");
    }


    /**
     * The receipt-account check runs only on the first show, not on every return to this tab.
     */
    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        workbenchVM.checkReceiptAccount(mActivity);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Each time the tab becomes visible the status bar is set to the non-dark style, because
        // another tab may have changed it.
        setDarkStautsBar(false);
    }

    @Override
    public void onScrollChange(int scrollX, int scrollY, int oldl, int oldt) {
        MYLog.i("MatteUtils", "onScrollChange(NewWorkbenchFragment.java:213)   当前滚动位置 " + scrollY);
        // Only the latest offset is stored; the scroll is not otherwise acted on here.
        pageScrollY = scrollY;

    }

    /**
     * Last scroll state seen. The scroll event is posted only on a transition, for example IDLE to
     * moving and back, not on every callback.
     */
    private StateNestedScrollView.ScrollState preState = StateNestedScrollView.ScrollState.IDLE;
    @Override
    public void onScrollState(StateNestedScrollView.ScrollState state) {
        if(preState != state){
            preState = state;
            // No event is posted while the tab is hidden. The payload is true while the page is
            // moving and false once it is idle.
            if (isShow) {
                EventBusUtils.post(new EventMessage<>(EventMessage.WORKBENCH_FRAGMENT_SCROLL_EVENT, state != StateNestedScrollView.ScrollState.IDLE));
            }
        }
    }

    /**
     * Scrolls relative to the last reported position: with pageScrollY 300 and scrollY 200 the
     * page moves to 500. The guide overlays use this to bring a card into view before highlighting
     * it.
     */
    private void pageScroll(int scrollY){
        if(nsv != null){
            nsv.scrollTo(0, pageScrollY + scrollY);
        }
    }

    /**
     * The stored offset is reset together with the view, so a later pageScroll does not add to a
     * stale value.
     */
    private void pageScrollTop(){
        if(nsv != null) {
            pageScrollY = 0;
            nsv.scrollTo(0, 0);
        }
    }

    /**
     * Load-more is disabled in initView, so this only ends the load-more state through message 11
     * if it is ever triggered.
     */
    @Override
    public void onLoadMore() {
        mHandler.sendEmptyMessage(11);
    }

    /**
     * A logged-in pull asks OnDutyHelper to check GPS uploading, then reads the module config
     * again. The spinner is ended later by onWorkbenchConfig, or at once by readUIConfig if
     * reading fails. A logged-out pull just ends the spinner.
     */
    @Override
    public void onRefreshing() {
        if(LoginHelper.checkLogin(mActivity)){
            OnDutyHelper.checkUploadGPS();
            readUIConfig(true);
        }else {
            mHandler.sendEmptyMessage(12);
        }
    }


    private WorkbenchViewModel workbenchVM;
    private SigninViewModel signinVM;
    private boolean showEbankHint = false;
    /**
     * Subscribes each card renderer to its view-model stream, with this fragment as lifecycle
     * owner, so callbacks follow the fragment's lifecycle. The project-info, request-finally and
     * request-finish streams drive the page in two batches; each other stream refills one card.
     */
    private void initVM() {
        workbenchVM = VMHelper.getVM(this, WorkbenchViewModel.class);
        workbenchVM.getProjectInfoObservable().observe(this, this::inflaterTitle2Prj);
        workbenchVM.getRequestFinallyObservable().observe(this, this::inflaterFinish);//收到  第一批接口请求完成，开始第二批接口请求
        workbenchVM.getRequestFinishObservable().observe(this,this::inflaterOther);//收到  工作台数据已完成，数据填充UI
        workbenchVM.getUIConfigObservable().observe(this, this::onWorkbenchConfig);
        workbenchVM.getPunchObservable().observe(this, this::inflaterPunch);
        workbenchVM.getMenuObservable().observe(this, this::inflaterMenu);
        workbenchVM.getSubSummaryObservable().observe(this, this::inflaterSubSummary);
        workbenchVM.getSignSummaryObservable().observe(this, this::inflaterSigninSummary);
        workbenchVM.getCostObservable().observe(this, this::inflaterCost);
        workbenchVM.getMapObservable().observe(this, this::inflaterMap);
        workbenchVM.getNoticeObservable().observe(this, this::inflaterNotice);
        workbenchVM.getTaskObservable().observe(this, this::inflaterTask);
        workbenchVM.getProgressObservable().observe(this, this::inflaterProgress);
        workbenchVM.getPolicyRetryObservable().observe(this, this::inflaterPolicyRetry);
        workbenchVM.getCompanyMenuObservable().observe(this, this::inflaterCompanyMenu);

        // The signin view model supplies punch info, geofence range results and the dialog-dismiss
        // signal that leads to the man-day badge.
        signinVM = VMHelper.getVM(this, SigninViewModel.class);
        signinVM.getSigninInfoObservable().observe(this, this::onSigninInfo);
        signinVM.getInRangeObservable().observe(this, this::inflaterSigninRange);
        signinVM.getDialogDismissObservable().observe(this, this::hintManhour);

        // The first load passes needInitUIWorker true, so it builds the visitor layout and the
        // page has content before any project data arrives.
        getModuleData(null, true);
    }

    /**
     * Static, so other code can read them without a fragment reference. inflaterOther sets them
     * from workbench data, and logout resets them to false and 0.
     */
    public static boolean isClassLeader = false;
    public static long curPrjOnlyClassId = 0;


    /**
     * A true result from readWorkbenchConfig means the config will arrive later through the
     * UI-config stream and onWorkbenchConfig. On false, the spinner is ended only when the caller
     * asks for it: pull-to-refresh does, and the empty-code path of getModuleData does not.
     */
    private void readUIConfig(boolean needHintReadFailed){
        if(!workbenchVM.readWorkbenchConfig(mActivity)){
            if(needHintReadFailed) {
                mHandler.sendEmptyMessage(12);
            }
        }
    }

    /**
     * Module codes of the layout now in the container (Pre) and of the layout just requested
     * (Cur). Comparing them lets loadModuleUI skip a rebuild when nothing changed. A page_data
     * refresh fetches Cur again.
     */
    private List<Integer> moduleCodeListPre = new ArrayList<>();
    private List<Integer> moduleCodeListCur = new ArrayList<>();
    private void onWorkbenchConfig(List<WorkbenchConfigBean> configs) {
        // The spinner is ended first, so a null or empty config still stops the refresh. The page
        // also switches back from web mode to the card list, while the cards already in place are
        // kept.
        mHandler.sendEmptyMessage(12);
        showWorkbenchMode(true);
        if(configs != null && !configs.isEmpty()){
            initModuleUI(configs);
            // initModuleUI may insert the org-back module into configs, so the codes passed on
            // include it whenever no visitor module is present.
            getModuleData(WorkbenchConfigBean.converCode(configs), false);
        }
    }

    /**
     * Each card view is inflated once and reused across config changes; a null field means that
     * module has never been configured. The renderers check these fields for null, so data for a
     * card that was never laid out is ignored.
     */
    private View orgBackCard, progressCard;
    private View taskCard, mapCard, noticeCard, costCard, signSummaryCard, subSummaryCard, menuCard,
            punchCard, visitorCard, signinCard, policyRetry, companyMenu;
    private OnDutyStatusView onDutyStatusView;
    /**
     * 大模块加载
     * @param moduleList : 模块加载列表
     */
    private void initModuleUI(List<WorkbenchConfigBean> moduleList){
        try {
            // Every non-visitor layout gets the org-back card at the top. This inserts into the
            // caller's list: [menu, sign] becomes [org-back, menu, sign].
            if(!WorkbenchConfigBean.contain(moduleList, WorkbenchConfigBean.MODULE_VISITOR)){
                moduleList.add(0, WorkbenchConfigBean.newOrgBack());
            }
            MYLog.i(mTag, "initModuleUI(NewWorkbenchFragment.java:373)   工作台配置是（" + moduleList.toString() + "）");

            // Codes are recorded in the order given, including any code with no matching case, so
            // the change check compares the full requested sequence.
            moduleCodeListCur.clear();
            List<View> moduleViews = new ArrayList<>();
            for (WorkbenchConfigBean bean : moduleList) {
                moduleCodeListCur.add(bean.code);
                switch (bean.code) {
                    case WorkbenchConfigBean.ORG_BACK_BUTTON:
                        // Inflated with the container as parent for its layout params but not
                        // attached; loadModuleUI attaches it.
                        if(orgBackCard == null) {
                            orgBackCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_org_back_card, containerMainRl, false);
                        }
                        moduleViews.add(orgBackCard);
                        break;
                    case WorkbenchConfigBean.CONFIG_PROGRESS:
                        if(progressCard == null) {
                            progressCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_progress_card, containerMainRl, false);
                        }
                        moduleViews.add(progressCard);
                        break;
                    case WorkbenchConfigBean.CONFIG_TASK:
                        if(taskCard == null) {
                            taskCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_task_card, containerMainRl, false);
                        }
                        moduleViews.add(taskCard);
                        break;
                    case WorkbenchConfigBean.CONFIG_MAP:
                        if(mapCard == null) {
                            mapCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_map_card, containerMainRl, false);
                        }
                        moduleViews.add(mapCard);
                        break;
                    case WorkbenchConfigBean.CONFIG_NOTICE:
                        if(noticeCard == null) {
                            noticeCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_notice_card, containerMainRl, false);
                        }
                        moduleViews.add(noticeCard);
                        break;
                    case WorkbenchConfigBean.CONFIG_COST_SUMMARY:
                        if(costCard == null) {
                            costCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_cost_card, containerMainRl, false);
                        }
                        moduleViews.add(costCard);
                        break;
                    case WorkbenchConfigBean.CONFIG_SIGN_SUMMARY:
                        if(signSummaryCard == null) {
                            signSummaryCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_sign_summary_card, containerMainRl, false);
                        }
                        moduleViews.add(signSummaryCard);
                        break;
                    case WorkbenchConfigBean.CONFIG_SUB_SUMMARY:
                        if(subSummaryCard == null) {
                            subSummaryCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_sub_summary_card, containerMainRl, false);
                        }
                        moduleViews.add(subSummaryCard);
                        break;
                    // The menu module adds two cards, punch then menu, so one code can add two
                    // views to the stack.
                    case WorkbenchConfigBean.CONFIG_MENU:
                        if(punchCard == null) {
                            punchCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_punch_card, containerMainRl, false);
                            // Listener setup for the punch and visitor cards runs only on first
                            // inflation, because the same view objects are reused afterwards.
                            initPunch();
                        }
                        moduleViews.add(punchCard);
                        if(menuCard == null) {
                            menuCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_menu_card, containerMainRl, false);
                        }
                        moduleViews.add(menuCard);
                        break;
                    case WorkbenchConfigBean.MODULE_VISITOR:
                        if(visitorCard == null) {
                            visitorCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_visitor_card, containerMainRl, false);
                            inflaterVisitor();
                        }
                        moduleViews.add(visitorCard);
                        break;
                    case WorkbenchConfigBean.CONFIG_SIGN:
                        if(signinCard == null) {
                            signinCard = LayoutInflater.from(mActivity).inflate(R.layout.workbench_sign_card, containerMainRl, false);
                        }
                        moduleViews.add(signinCard);
                        break;
                    case WorkbenchConfigBean.CONFIG_POLICY_RETRY:
                        if(policyRetry == null) {
                            policyRetry = LayoutInflater.from(mActivity).inflate(R.layout.workbench_policy_retry, containerMainRl, false);
                        }
                        moduleViews.add(policyRetry);
                        break;
                }
            }

            loadModuleUI(moduleViews);
        }catch (Exception e){
            // A failure while building the list is logged, and the layout already in the container
            // stays as it was.
            MYLog.i(mTag, "initModuleUI(NewWorkbenchFragment.java:453)   加载异常：" + e.getMessage());
            e.printStackTrace();
        }

    }


    /**
     * Identity search for a view in a list; returns false for a null list.
     */
    private boolean findModuleView(List<View> moduleViews, View childView) {
        if(moduleViews != null) {
            for (View mView : moduleViews) {
                if (childView == mView) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the container only when the code sequence has changed. All views are removed first
     * because the cached cards may still be attached, and a view can have only one parent. Pre is
     * then set to Cur, so a later identical config does nothing.
     */
    private void loadModuleUI(List<View> moduleViews){
        if(modduleConfigChange()) {
            //所有全新加载
            if(containerMainRl.getChildCount() > 0){
                MYLog.i(mTag, "loadModuleUI(NewWorkbenchFragment.java:498)   移除 之前 UI模块:（" + WorkbenchConfigBean.converString(moduleCodeListPre).toString() + "）");
                containerMainRl.removeAllViews();
            }
            moduleCodeListPre.clear();
            moduleCodeListPre.addAll(moduleCodeListCur);
            MYLog.i(mTag, "loadModuleUI(NewWorkbenchFragment.java:503)   加载 UI模块:（" + WorkbenchConfigBean.converString(moduleCodeListCur).toString() + " ~ " + moduleViews.size() + "个view）");

            // The first card gets default params. Each later card gets MATCH_PARENT width,
            // WRAP_CONTENT height and a BELOW rule on the previous card's id, so the stack follows
            // the list order and needs every card root to carry a view id.
            for (int i = 0; i < moduleViews.size(); i++) {
                if(i == 0) {
                    containerMainRl.addView(moduleViews.get(0));
                }else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW, moduleViews.get(i - 1).getId());
                    containerMainRl.addView(moduleViews.get(i), params);
                }
                // The visitor card is set visible each time it is attached, whatever its
                // visibility was before.
                if(moduleViews.get(i) == visitorCard){
                    MYLog.i(mTag, "inflaterVisitor(NewWorkbenchFragment.java:513)   开始渲染 访客 " + (visitorCard.getVisibility() == View.INVISIBLE));
                    visitorCard.setVisibility(View.VISIBLE);
                }
            }
            // Called after every rebuild; addOnDutyStatusView attaches the floating view only when
            // it has no parent.
            addOnDutyStatusView();
        }else {
            MYLog.i(mTag, "initModuleUI(NewWorkbenchFragment.java:521)   模块配置，未发生变化：");
        }
    }

    /**
     * Creates the floating on-duty view once and attaches it to the floating container, at a fixed
     * size and top margin, only if it has no parent. After it is shown, vertical dragging is
     * limited to the band from dp_90 down to the screen height minus dp_72. The view is then
     * hidden until inflaterWorkerStatus enables it.
     */
    private void addOnDutyStatusView(){
        if(onDutyStatusView == null){
            onDutyStatusView = new OnDutyStatusView(mActivity);
        }
        if(onDutyStatusView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ConstantsColor.dp_66, ConstantsColor.dp_44);
            params.setMargins(0, ConstantsColor.dp_90, 0, 0);
            containerFloatingFl.addView(onDutyStatusView, params);
            ViewUtils.showView(onDutyStatusView, ()-> {
                if (workbenchLl != null) {
                    int topMargin = ConstantsColor.dp_90;
                    int bottomMargin = Constants.Height - ConstantsColor.dp_72;
                    TouchHelper.setTouchDrag2Y(onDutyStatusView, topMargin, bottomMargin);
                    onDutyStatusView.setVisibility(View.INVISIBLE);//默认隐藏
                }
            });
        }
    }

    /**判断当前的模块配置是否发生变化*/
    private boolean modduleConfigChange(){
        // Order matters: [1, 2] against [2, 1] counts as a change even though the same modules are
        // present, and so does any difference in length.
        if(moduleCodeListPre.size() != moduleCodeListCur.size()){
            return true;
        }
        for (int i = 0; i < moduleCodeListPre.size(); i++) {
            if(!moduleCodeListPre.get(i).equals(moduleCodeListCur.get(i))){
                return true;
            }
        }
        return false;
    }

    /**
     * Three paths. A forced reset, or a code list that holds the visitor module, rebuilds the
     * visitor layout, resets the title and hides the duty status. Any other non-empty list fetches
     * data for those modules. A null or empty list reads the config again without ending the
     * spinner; page_change passes an empty list, so after toggling the project the config is read
     * again.
     */
    private void getModuleData(List<Integer> codes, boolean needInitUIWorker){
        if(needInitUIWorker || (codes != null && codes.contains(WorkbenchConfigBean.MODULE_VISITOR))){//刷新 访客模块
            initModuleUI(WorkbenchConfigBean.newVisitor());
            inflaterTitle2Prj(null);
            inflaterWorkerStatus(false, false , "");
        }else if(codes != null && !codes.isEmpty()){
            workbenchVM.getWorkbenchData(mActivity, codes, true);
        }else {
            readUIConfig(false);
        }
    }

    /**
     * Starts the punch-info chain at step 0. The project number first goes through
     * ProjectHelper.checkProjectNo; the alarm broadcast path passes 0.
     */
    private void getSigninInfo(long projectNo) {
        signinVM.getSigninInfoStep0(mActivity, ProjectHelper.checkProjectNo(projectNo, false), 0);
    }

    /**
     * Second-batch result. It sets the static leader flag and class id, enables the duty-status
     * view with the check-in flag and work status, and opens the join dialog when steps are
     * unfinished. It then fills the org-back card. A null bean leaves all of these untouched.
     */
    private void inflaterOther(WorkbenchBean bean) {
        MYLog.i(mTag, "inflaterOther(NewWorkbenchFragment.java:713)   ~~~~~~~~~~~~~~~~~~~~~~~~~~ 数据请求完毕");
        try {
            if(bean != null){
                isClassLeader = bean.isCLassLead();
                curPrjOnlyClassId = bean.projectGroupId;
                inflaterWorkerStatus(true, bean.checkInFlag, bean.workStatus);
                if(bean.hasUnfinishedSteps){
                    DialogUtils.showJoinProject(mActivity, ProjectHelper.getCurPrjId());
                }
                inflaterOrgBack(bean);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(bean != null){
            bean.isWorker();
        }
    }

    /**
     * First-batch result. Punch info is fetched only when the returned module list has the sign
     * module. The bank advert dialog is then offered, and home-page switching runs with the bean.
     */
    private void inflaterFinish(WorkbenchBean bean) {
        MYLog.i(mTag, "inflaterFinish(NewWorkbenchFragment.java:568)   拉取项目信息完毕  开始第二批次请求 ");
        if(bean != null) {
            long projectNo = bean.getProjectId();
            if(bean.moduleList != null && bean.moduleList.contains(WorkbenchConfigBean.CONFIG_SIGN)){
                getSigninInfo(projectNo);
            }
            // inflaterEBank shows its dialog once per fragment instance, so later refreshes that
            // carry an advert do not repeat it.
            if (bean != null && bean.myBankAdvertise != null) {
                inflaterEBank(bean.myBankAdvertise);
            }
            requestFinally(bean, true);
        }
    }

    /**
     * With saveBankUrl true, the project id decides home switching and an example project posts
     * the guide event. With false, as from the company web page, -1 is passed, so only the
     * saved-project check decides.
     */
    private void requestFinally(WorkbenchBean bean, boolean saveBankUrl){
        if(saveBankUrl){
            if(bean != null) {
                switchHomePage(bean.getProjectId());
                if(bean.isExampleProject()){
                    EventBusUtils.post(new EventMessage<>(EventMessage.SHOW_MATTE_JOB_EVENT));
                }
            }
        }else {
            switchHomePage(-1);
        }
    }

    /**有项目且本地尚未保存项目时：保存当前项目并通知切换页面*/
    private void switchHomePage(long projectId) {
        // Fires only while no project is saved. A non-zero id (including -1) saves the current
        // project and posts the home-switch event; after that, haveProject blocks any repeat.
        if (projectId != 0 && !ConstantsSPKey.haveProject()) {
            ConstantsSPKey.saveCurUserProject();
            EventBusUtils.post(new EventMessage<>(EventMessage.SWITCH_HOME_EVENT, 0, "stopInitShowPage"));
        }
    }

    /**填充公司维度*/
    private void inflaterTitle2Org(){
        // ButterKnife binds all header views together, so the single null check on projectNameTv
        // covers them. With no org the label is empty and the name shows the not-joined text. In
        // company mode the VIP badge is hidden.
        try {
            OrgBean org = ProjectHelper.getCurOrg();
            MYLog.i(mTag, "inflaterTitle2Org(NewWorkbenchFragment.java:625)   刷新顶部名字");
            if (projectNameTv != null) {
                typeNameTv.setText(org != null ? org.isCompany() ? "我的公司：" :  "我的劳务队：" : "");
                vipTv.setVisibility(View.INVISIBLE);
                projectNameTv.setText(org != null ? org.orgName : "还未加入公司");
                roleNameTv.setText("");
                ProjectHelper.setCurOrg(org);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**填充项目维度*/
    private void inflaterTitle2Prj(PrjBean bean) {
        // Header for project mode. roleType 1 hides the VIP badge; any other role shows it with
        // the VIP text, selected when paid. A null bean leaves the badge as it was, shows the
        // not-joined name and an empty role, and still stores the null project and requests
        // permissions for it.
        try {
            MYLog.i(mTag, "inflaterTitle2Prj(NewWorkbenchFragment.java:644)   刷新顶部名字 > " + bean);
            if (projectNameTv != null) {
                typeNameTv.setText("我的项目：");
                if(bean != null) {
                    if(bean.roleType == 1){
                        vipTv.setVisibility(View.INVISIBLE);
                    }else {
                        vipTv.setVisibility(View.VISIBLE);
                        vipTv.setText(bean.getVIPText());
                        vipTv.setSelected(bean.isPaid());
                    }
                }
                projectNameTv.setText(bean != null ? bean.name : "还未加入项目");
                roleNameTv.setText(bean != null ? bean.getRoleText() : "");
                ProjectHelper.setCurPrj(bean);
                PermitHelper.getMyPrjPermit(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Wires the scan button on the visitor card. Scanning starts only after LoginHelper.checkAuth
     * passes and while the host activity is set.
     */
    private void inflaterVisitor(){
        try {
            if(visitorCard != null){
                TextView scanTv = visitorCard.findViewById(R.id.scan_tv);
                scanTv.setOnClickListener(v->{
                    if(LoginHelper.checkAuth(mActivity, true, "加入项目前")) {
                        if (activity != null) {
                            activity.scan();
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The 'more' row opens the full punch-flow list; any exception here is swallowed.
     */
    private void initPunch() {
        try {
            if (punchCard != null) {
                View moreView = punchCard.findViewById(R.id.llMorePunch);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PunchFlowActivity.start(NewWorkbenchFragment.this.getContext());
                    }
                });

            }
        } catch (Exception ex) {
        }
    }

    /**
     * The punch card is shown only when rows exist, and the red point shows the total count, which
     * can be larger than the rows listed. A new layout manager and adapter are created on every
     * call. An item click opens the detail screen with that row's id and rectification status.
     */
    private void inflaterPunch(TotalBean<PunchFlowBean> punchFlowData) {
        try {
            if (punchCard != null) {
                if (punchFlowData != null && punchFlowData.rows != null && punchFlowData.rows.size() > 0) {
                    MYRedPoint rediPoint = punchCard.findViewById(R.id.redpoint);
                    rediPoint.setTotal( punchFlowData.total);
                    rediPoint.setShowNum(true);

                    punchCard.setVisibility(View.VISIBLE);
                    RecyclerView rvPunch = (RecyclerView) punchCard.findViewById(R.id.rvPunch);
                    rvPunch.setLayoutManager(new LinearLayoutManager(getActivity()));
                    PunchAdapter punchAdapter = new PunchAdapter();
                    rvPunch.setAdapter(punchAdapter);
                    punchAdapter.replaceData(punchFlowData.rows);
                    punchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            PunchDetailActivity.start(getActivity(), punchAdapter.getItem(position).getId(), punchAdapter.getItem(position).getRectificationStatus());
                        }
                    });
                } else {
                    punchCard.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Does nothing until the floating view exists, which happens in loadModuleUI. Otherwise it
     * toggles the view's state, shows it only when enable is true, and posts the work status on
     * EventBus even while the view is hidden.
     */
    public void inflaterWorkerStatus(boolean enable, boolean isWorker, String workStatus) {
        if(onDutyStatusView != null){
            MYLog.i(mTag, "inflaterWorkerStatus(NewWorkbenchFragment.java:736)   开始渲染 侧边工作状态【显示(" + enable + ") 上班(" + isWorker +")状态(" + workStatus + ")】 ");
            onDutyStatusView.toggle(isWorker, workStatus);
            onDutyStatusView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
            EventBusUtils.post(new EventMessage<>(EventMessage.WORK_STATUS_EVENT, workStatus));

        }
    }

    private void inflaterOrgBack(WorkbenchBean bean) {
        try {
            MYLog.i(mTag, "inflaterOrgBack(NewWorkbenchFragment.java:744)   开始渲染 【项目返回公司】 ");
            if(orgBackCard != null) {
                TextView nameTv = orgBackCard.findViewById(R.id.name_tv);
                TextView backOrgTv = orgBackCard.findViewById(R.id.back_org_tv);
                // The card is hidden when there is no bean or no org. Otherwise the back button
                // posts a pick-org event with that org's id; the listener is rebound on each call.
                if(bean == null || bean.org == null) {
                    orgBackCard.setVisibility(View.GONE);
                }else {
                    MYLog.i(mTag, "inflaterOrgBack(NewWorkbenchFragment.java:744)   【项目返回公司】 " + GsonUtils.toJson(bean.org));
                    orgBackCard.setVisibility(View.VISIBLE);
                    nameTv.setText("所属公司：" + bean.org.orgName);
                    backOrgTv.setOnClickListener(v->EventBusUtils.post(new EventMessage<>(EventMessage.PICK_ORG, Long.valueOf(bean.org.orgId))));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shown only for a non-empty menu list. The 5-column grid manager is set once. Later calls
     * refill the existing adapter's list in place and notify it instead of creating a new adapter,
     * so the same adapter instance stays across refreshes.
     */
    private void inflaterMenu(List<MenuBean> menuBeanList) {
        try {
            MYLog.i(mTag, "inflaterMenu(NewWorkbenchFragment.java:725)   开始渲染 功能菜单");
            if(menuCard != null) {
                LinearLayout moreMenuLl = menuCard.findViewById(R.id.more_menu_ll);
                RecyclerView menuRv = menuCard.findViewById(R.id.menu_rv);

                if(menuBeanList == null || menuBeanList.isEmpty()){
                    menuCard.setVisibility(View.GONE);
                }else {
                    menuCard.setVisibility(View.VISIBLE);
                    moreMenuLl.setOnClickListener(v->workbenchVM.clickMoreMenu(mActivity));
                    if(menuRv.getLayoutManager() == null){
                        menuRv.setLayoutManager(new GridLayoutManager(mActivity, 5));
                    }
                    RecyclerView.Adapter adapter = menuRv.getAdapter();
                    if(adapter instanceof MenuAdapter) {
                        List<MenuBean> menuList = ((MenuAdapter) adapter).getData();
                        menuList.clear();
                        menuList.addAll(menuBeanList);
                        adapter.notifyDataSetChanged();
                    }else {
                        menuRv.setAdapter(new MenuAdapter(MenuAdapter.MODE_NORMAL, menuBeanList));
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same reuse pattern for the sub-project banner: the first call creates the adapter with a
     * 5000 ms auto-turn, and later calls replace its data in place.
     */
    private void inflaterSubSummary(List<BannerWorkbenchBean> summaryList) {
        try {
            MYLog.i(mTag, "inflaterSubSummary(NewWorkbenchFragment.java:798)   开始渲染 子项目统计");
            if(subSummaryCard != null) {
                Banner banner = subSummaryCard.findViewById(R.id.banner_function);
                if(summaryList == null || summaryList.isEmpty()){
                    subSummaryCard.setVisibility(View.GONE);
                }else {
                    subSummaryCard.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter adapter = banner.getAdapter();
                    if(adapter instanceof BannerFunctionAdapter) {
                        List<BannerWorkbenchBean> beanList = ((BannerFunctionAdapter) adapter).getData();
                        beanList.clear();
                        beanList.addAll(summaryList);
                        adapter.notifyDataSetChanged();
                    }else {
                        banner.setAutoTurningTime(5000)
                                .setAdapter(new BannerFunctionAdapter(summaryList));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The ring and counts are reset to zero before filling, so a hidden card keeps no stale
     * numbers. The third count is derived: 30 expected and 24 signed in shows 6.
     */
    private void inflaterSigninSummary(WorkbenchBean.SignInSummaryBean signInSummary) {
        try {
            MYLog.i(mTag, "inflaterSignSummary(NewWorkbenchFragment.java:830)   开始渲染 考勤统计");
            if(signSummaryCard != null) {
                ProgressCircleView pcv = signSummaryCard.findViewById(R.id.statistics_pcv);
                TextView arriveCountTv = signSummaryCard.findViewById(R.id.arrive_count_tv);
                TextView attendCountTv = signSummaryCard.findViewById(R.id.attend_count_tv);
                TextView alreadyCountTv = signSummaryCard.findViewById(R.id.already_count_tv);

                pcv.setCurrent(0);
                arriveCountTv.setText("0");
                attendCountTv.setText("0");
                alreadyCountTv.setText("0");

                if(signInSummary == null) {
                    signSummaryCard.setVisibility(View.GONE);
                }else {
                    signSummaryCard.setVisibility(View.VISIBLE);
                    pcv.setCurrent(signInSummary.signInRate);
                    arriveCountTv.setText(String.valueOf(signInSummary.beArriveNum));
                    attendCountTv.setText(String.valueOf(signInSummary.signInNum));
                    alreadyCountTv.setText(String.valueOf(signInSummary.beArriveNum - signInSummary.signInNum));

                    signSummaryCard.setOnClickListener(v->workbenchVM.clickSigninSummary(mActivity));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Totals are reset to "0", then formatted with StringUtils.formatNum2 when data is present; a
     * null costInfo hides the card.
     */
    private void inflaterCost(WorkbenchBean.CostInfoBean costInfo) {
        try {
            MYLog.i(mTag, "inflaterCost(NewWorkbenchFragment.java:864)   开始渲染 成本统计");
            TextView costTotalTv = costCard.findViewById(R.id.cost_total_tv);
            TextView inTotalTv = costCard.findViewById(R.id.in_total_tv);
            TextView outTotalTv = costCard.findViewById(R.id.out_total_tv);
            costTotalTv.setText("0");
            inTotalTv.setText("0");
            outTotalTv.setText("0");

            if(costCard != null) {
                if(costInfo == null) {
                    costCard.setVisibility(View.GONE);
                }else {
                    costCard.setVisibility(View.VISIBLE);
                    costTotalTv.setText(StringUtils.formatNum2(costInfo.totalPayAmount));
                    inTotalTv.setText(StringUtils.formatNum2(costInfo.totalInAmount));
                    outTotalTv.setText(StringUtils.formatNum2(costInfo.totalOutAmount));

                    costCard.setOnClickListener(v->workbenchVM.clickCost(mActivity));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every map field is cleared first. With data, the card shows the weather (only when present),
     * name, address, circular map image and on-site count; a null location hides the card.
     */
    private void inflaterMap(WorkbenchBean.LocationBean location) {
        try {
            MYLog.i(mTag, "inflaterMap(NewWorkbenchFragment.java:894)   开始渲染 现场地图");
            if(mapCard != null) {
                ImageView weatherIv = mapCard.findViewById(R.id.weather_iv);
                TextView weatherTv = mapCard.findViewById(R.id.weather_tv);
                TextView prjNameTv = mapCard.findViewById(R.id.prj_name_tv);
                TextView locationTv = mapCard.findViewById(R.id.location_tv);
                ImageView prjMapIv = mapCard.findViewById(R.id.prj_map_iv);
                LinearLayout projectDesLl = mapCard.findViewById(R.id.project_des_ll);
                TextView localeCountTv = mapCard.findViewById(R.id.locale_count_tv);
                RecyclerView workerHeadRv = mapCard.findViewById(R.id.worker_head_rv);
                LinearLayout workerDesLl = mapCard.findViewById(R.id.worker_des_ll);
                weatherIv.setImageBitmap(null);
                weatherTv.setText("");
                prjNameTv.setText("");
                locationTv.setText("");
                prjMapIv.setImageBitmap(null);
                localeCountTv.setText("");

                if(location == null) {
                    mapCard.setVisibility(View.GONE);
                }else {
                    mapCard.setVisibility(View.VISIBLE);
                    if(location.weather != null) {
                        ImageLoadUtils.loadImage(mActivity, location.weather.imageUrl, weatherIv);
                        weatherTv.setText(location.weather.text + " " + location.weather.temperature + "℃");
                    }
                    prjNameTv.setText(location.name);
                    locationTv.setText(location.address);
                    ImageLoadUtils.loadCircleImage(mActivity, location.addressMap, prjMapIv);
                    localeCountTv.setText(String.valueOf(location.onWorkNum));
                    // The head row starts with a blank UserBean at index 0, then holds at most
                    // five users. When there are more than five, the first five are removed from
                    // location.userList itself: with 8 users the row gets the blank plus 5, and 3
                    // stay in the bean. With five or fewer, all are copied and the bean is
                    // unchanged.
                    if(location.userList == null || location.userList.isEmpty()){
                        workerHeadRv.setVisibility(View.GONE);
                    }else {
                        workerHeadRv.setVisibility(View.VISIBLE);
                        List<UserBean> userList = new ArrayList<>();
                        userList.add(new UserBean());
                        if(location.userList.size() > 5){
                            for (int i = 0; i < 5; i++) {
                                userList.add(location.userList.remove(0));
                            }
                        }else {
                            userList.addAll(location.userList);
                        }
                        // Horizontal layout with reverseLayout true, so items are laid out from
                        // the end. The manager, the overlap decoration and the adapter are each
                        // created once and then reused.
                        if(workerHeadRv.getLayoutManager() == null){
                            LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, true);
                            workerHeadRv.setLayoutManager(manager);
                        }
                        RecyclerView.Adapter adapter = workerHeadRv.getAdapter();
                        if(adapter instanceof WorkerHeadAdapter) {
                            List<UserBean> userBeanList = ((WorkerHeadAdapter) adapter).getData();
                            userBeanList.clear();
                            userBeanList.addAll(userList);
                            adapter.notifyDataSetChanged();
                        }else {
                            workerHeadRv.setAdapter(new WorkerHeadAdapter(userList));
                        }

                        if(workerHeadRv.getItemDecorationCount() == 0) {
                            workerHeadRv.addItemDecoration(new DecorationOverlay());
                        }
                        // The touch listener returns false, so touches on the head row are not
                        // consumed. On finger-up it clicks the worker description row, so tapping
                        // the heads opens the same map-worker screen.
                        workerHeadRv.setOnTouchListener((v, event)->{
                            if(event.getAction() == MotionEvent.ACTION_UP) {
                                workerDesLl.performClick();
                            }
                            return false;
                        });

                    }

                    projectDesLl.setOnClickListener(v->workbenchVM.clickMap(mActivity));
                    workerDesLl.setOnClickListener(v->workbenchVM.clickMapWorker(mActivity));

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Closing the notice asks the view model to dismiss it by messageId. The card is hidden only
     * on success; otherwise the returned message is shown. Tapping the body opens the announcement
     * by its own announcementId.
     */
    private void inflaterNotice(NoticeBean notice) {
        try {
            MYLog.i(mTag, "inflaterNotice(NewWorkbenchFragment.java:978)   开始渲染 通知公告");
            if(noticeCard != null) {
                TextView noticeTitleTv = noticeCard.findViewById(R.id.notice_title_tv);
                TextView noticeContentTv = noticeCard.findViewById(R.id.notice_content_tv);
                TextView noticeTimeTv = noticeCard.findViewById(R.id.notice_time_tv);
                ImageView noticeCloseIv = noticeCard.findViewById(R.id.notice_close_iv);
                LinearLayout noticeLl = noticeCard.findViewById(R.id.notice_ll);
                noticeTitleTv.setText("");
                noticeContentTv.setText("");
                noticeTimeTv.setText("");
                if(notice == null) {
                    noticeCard.setVisibility(View.GONE);
                }else {
                    noticeCard.setVisibility(View.VISIBLE);
                    noticeTitleTv.setText(notice.title);
                    noticeContentTv.setText(notice.content);
                    noticeTimeTv.setText(notice.getDeltaT());
                    noticeCloseIv.setOnClickListener(v-> workbenchVM.clickNoticeClose(mActivity, notice.messageId, (ok, code, msg) -> {
                        if(ok){
                            noticeCard.setVisibility(View.GONE);
                        }else {
                            ToastUtil.shortToast(msg);
                        }
                    }));
                    noticeLl.setOnClickListener(v->workbenchVM.clickNotice(mActivity, notice.announcementId));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void inflaterProgress(WorkbenchBean.ProjectProgressBean progress) {
        try {
            MYLog.i(mTag, "inflaterProgress(NewWorkbenchFragment.java:1018)   开始渲染 项目进度");
            if(progressCard != null) {
                TextView totalAttendTv = progressCard.findViewById(R.id.total_attend_tv);
                TextView currSalaryTv = progressCard.findViewById(R.id.curr_salary_tv);
                TextView currSalaryUnitTv = progressCard.findViewById(R.id.curr_salary_unit_tv);
                TextView currOutputTv = progressCard.findViewById(R.id.curr_output_tv);
                TextView currOutputUnitTv = progressCard.findViewById(R.id.curr_output_unit_tv);
                LinearLayout progressCardLl = progressCard.findViewById(R.id.progress_card_ll);
                if(progress == null) {
                    progressCard.setVisibility(View.GONE);
                }else {
                    progressCard.setVisibility(View.VISIBLE);
                    totalAttendTv.setText(String.valueOf(progress.totalWorkValue));

                    currSalaryTv.setText(StringUtils.formatMoneyNum(progress.currentCostAmount));
                    // The unit label switches at 10000.0 inclusive: 12500 shows 万元 and 9999.99
                    // shows 元. The number text comes from StringUtils.formatMoneyNum.
                    boolean over10k = progress.currentCostAmount >= 10000.0;
                    currSalaryUnitTv.setText(over10k ? "万元" : "元");

                    currOutputTv.setText(StringUtils.formatMoneyNum(progress.productionValueAmount));
                    boolean over10k2 = progress.productionValueAmount >= 10000.0;
                    currOutputUnitTv.setText(over10k2 ? "万元" : "元");

                    progressCardLl.setOnClickListener(v->workbenchVM.clickProgress(mActivity));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void inflaterTask(List<OrderBean> orders) {
        try {
            MYLog.i(mTag, "inflaterTask(NewWorkbenchFragment.java:1051)   开始渲染 今日任务 ");
            if(taskCard != null) {
                TextView taskCountTv = taskCard.findViewById(R.id.task_count_tv);
                LinearLayout taskJumpLl = taskCard.findViewById(R.id.task_jump_ll);
                Banner banner = taskCard.findViewById(R.id.banner_order);
                LinearLayout orderEmptyLl = taskCard.findViewById(R.id.order_empty_ll);
                // The card starts from its empty state: no count, banner hidden, empty hint shown.
                // Only a non-empty list changes that.
                taskCountTv.setText("");
                banner.setVisibility(View.GONE);
                orderEmptyLl.setVisibility(View.VISIBLE);
                if(orders == null || orders.isEmpty()) {
                    taskCard.setVisibility(View.GONE);
                }else {
                    taskCard.setVisibility(View.VISIBLE);
                    // Indicator text is computed on the orders before they are bound, so the
                    // adapter has it on first display.
                    OrderBean.calIndicatorText(orders);
                    banner.setVisibility(View.VISIBLE);
                    orderEmptyLl.setVisibility(View.GONE);
                    taskCountTv.setText("（" + orders.size() + "个）");

                    RecyclerView.Adapter adapter = banner.getAdapter();
                    if(adapter instanceof OrderCardWorkbenchAdapter) {
                        List<OrderBean> orderBeanList = ((OrderCardWorkbenchAdapter) adapter).getData();
                        orderBeanList.clear();
                        orderBeanList.addAll(orders);
                        adapter.notifyDataSetChanged();
                    }else {
                        banner.setAutoTurningTime(Constants.BANNER_TASK_INTERVAL)
                                .setAdapter(new OrderCardWorkbenchAdapter(mActivity, orders));
                    }
                }
                // Set whether or not there are orders.
                taskJumpLl.setOnClickListener(v->workbenchVM.clickTaskeMoreClass(mActivity));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Renders the punch card from SigninInfoBean. Every field is first reset to the not-punched
     * defaults. With a bean, each punch time shows its text and is selected when non-empty, the
     * tip is sized with setMultiSize for its bracketed part, and the policy icon follows
     * policySuccessFlag.
     */
    private void inflaterSignin(SigninInfoBean bean) {
        try {
            MYLog.i(mTag, "inflaterSignin(NewWorkbenchFragment.java:1090)   开始渲染 打卡");
            if(signinCard != null) {
                ImageView ondutyIv = signinCard.findViewById(R.id.onduty_iv);
                TextView titleOndutyTv = signinCard.findViewById(R.id.title_onduty_tv);
                TextView ondutyTv = signinCard.findViewById(R.id.onduty_tv);
                ImageView offdutyIv = signinCard.findViewById(R.id.offduty_iv);
                TextView titleOffdutyTv = signinCard.findViewById(R.id.title_offduty_tv);
                TextView offdutyTv = signinCard.findViewById(R.id.offduty_tv);
                TextView signinTv = signinCard.findViewById(R.id.signin_tv);
                LinearLayout lookMapLl = signinCard.findViewById(R.id.look_map_ll);
                TextView signinHelpTv = signinCard.findViewById(R.id.signin_help_tv);
                TextView signinMonthTv = signinCard.findViewById(R.id.signin_month_tv);
                LinearLayout signinLl = signinCard.findViewById(R.id.signin_ll);
                ImageView signinConditionIv = signinCard.findViewById(R.id.signin_condition_iv);
                TextView signinConditionTv = signinCard.findViewById(R.id.signin_condition_tv);
                TextView ondutyTimeTv = signinCard.findViewById(R.id.onduty_time_tv);
                ImageView policySignIv = signinCard.findViewById(R.id.policy_sign_iv);
                //打卡条件录入
                signinConditionIv.setVisibility(View.GONE);
                signinConditionTv.setVisibility(View.GONE);

                ondutyIv.setSelected(false);
                titleOndutyTv.setText("上班打卡：");
                ondutyTv.setText("");

                offdutyIv.setSelected(false);
                titleOffdutyTv.setText("下班打卡：");
                offdutyTv.setText("");

                signinTv.setText("上班打卡");
                if(bean == null) {
                    signinCard.setVisibility(View.GONE);
                }else {
                    signinCard.setVisibility(View.VISIBLE);
                    String ondutyTime = bean.getOndutyTime();
                    ondutyIv.setSelected(!TextUtils.isEmpty(ondutyTime));
                    titleOndutyTv.setText(bean.getOndutyTimeText());
                    ondutyTv.setText(!TextUtils.isEmpty(ondutyTime) ? ondutyTime : "未打卡");
                    ondutyTv.setSelected(!TextUtils.isEmpty(ondutyTime));

                    String offdutyTime = bean.getOffdutyTime();
                    offdutyIv.setSelected(!TextUtils.isEmpty(offdutyTime));
                    titleOffdutyTv.setText(bean.getOffdutyTimeText());
                    offdutyTv.setText(!TextUtils.isEmpty(offdutyTime) ? offdutyTime : "未打卡");
                    offdutyTv.setSelected(!TextUtils.isEmpty(offdutyTime));

                    signinTv.setText(StringUtils.setMultiSize(bean.tip, "(", ")", 12));
                    policySignIv.setVisibility(bean.policySuccessFlag ? View.VISIBLE : View.GONE);
                    ondutyTimeTv.setText(bean.getOndutyPeriod());
                    // A self punch needs a valid VIP project, the attend-self example permission
                    // and auth, in that order; the && chain stops at the first failed check.
                    // signinStauts is set to 1 before signinStart so that onGPS knows which flow
                    // it is in.
                    signinLl.setOnClickListener(v->{
                        if(ProjectHelper.checkVIPValid(activity)
                                && PermitHelper.exampleEnable("attend-self")
                                && LoginHelper.checkAuth(mActivity, true, "打卡之前")
                        ) {
                            signinStauts = 1;
                            signinStart();
                        }
                    });
                    // An assisted punch skips the auth check and sets signinStauts to 2, which
                    // later routes the GPS result to picking a workmate.
                    signinHelpTv.setOnClickListener(v->{
                        if(ProjectHelper.checkVIPValid(activity)
                                && PermitHelper.exampleEnable("attend-assist")
                        ) {
                            signinStauts = 2;
                            signinStart();
                        }
                    });
                    // When the bean asks for an automatic refresh, an exact alarm is set for
                    // autoRefreshTime, and its broadcast fetches punch info again.
                    if(bean.disposeRefresh()){
                        alertDelay(bean.autoRefreshTime);
                    }
                }
                // These two listeners are set even when the card is hidden.
                lookMapLl.setOnClickListener(v->workbenchVM.lookMapSignin(mActivity));
                signinMonthTv.setOnClickListener(v->workbenchVM.clickSigninMonth(mActivity));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void inflaterPolicyRetry(WorkbenchBean.ProjectPolicyBean projectPolicy) {
        try {
            MYLog.i(mTag, "inflaterPolicyRetry(NewWorkbenchFragment.java:1169)   开始渲染 保险模块 ");
            if(policyRetry != null) {
                TextView policyContentTv = policyRetry.findViewById(R.id.policy_content_tv);
                TextView policyButtonTv = policyRetry.findViewById(R.id.policy_button_tv);

                // Visible only when a policy exists and showPolicyFlag is true. The click listener
                // is attached either way; a retry shows the returned message and hides the card on
                // success.
                if(projectPolicy == null || !projectPolicy.showPolicyFlag) {
                    policyRetry.setVisibility(View.GONE);
                }else {
                    policyRetry.setVisibility(View.VISIBLE);
                    policyContentTv.setText(projectPolicy.policyTipMsg);
                    policyButtonTv.setText("去投保");
                }
                policyRetry.setOnClickListener(v->workbenchVM.retryPolitry(mActivity, (ok, code, msg) -> {
                    ToastUtil.shortToast(msg);
                    if(ok){
                        policyRetry.setVisibility(View.GONE);
                    }
                }));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * showEbankHint makes the bank advert dialog appear at most once per fragment instance.
     */
    private void inflaterEBank(MyBankAdvertiseBean bankAdvertiseData) {
        if(!showEbankHint){
            showEbankHint = true;
            DialogUtils.showEBank(mActivity, bankAdvertiseData);
        }
    }

    /**
     * Switches between the company web page and the card list. With an org, a new web view
     * replaces the old one in pageLl, gets the same settings and JavaScript bridge, and loads the
     * org's home URL. The header, duty view and home switching are then set for company mode. A
     * null org returns to the card list, and the early return covers calls after the views are
     * unbound.
     */
    private void inflaterCompanyMenu(OrgBean org){
        try {
            MYLog.i(mTag, "inflaterCompanyMenu(NewWorkbenchFragment.java:1198)   开始渲染 公司网页 " + (org != null ? org.homeH5Url : null));
            if(webview == null){
                return;
            }
            if(org != null) {
                showWorkbenchMode(false);
                pageLl.removeView(webview);
                // The field is reassigned, so showWorkbenchMode and later calls act on the new
                // instance; the old one is only detached.
                webview = new X5WebView(getActivity());
                pageLl.addView(webview);
                WebViewActivity.setWebViewSetting(webview, true, null);
                webview.addJavascriptInterface(new WebViewActivity.JsInteration(activity, webview),"android");
                WebViewActivity.loadURL(webview, org.homeH5Url);
                inflaterTitle2Org();
                inflaterWorkerStatus(false, false, "");
                requestFinally(null, false);
            }else {
                showWorkbenchMode(true);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The refresh layout and the web view are shown one at a time: true shows the cards, false
     * shows the web page.
     */
    private void showWorkbenchMode(boolean enable){
        easylayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        webview.setVisibility(enable ? View.GONE : View.VISIBLE);

    }


    /**
     * Receives the broadcast set up by alertDelay and fetches punch info for project 0, which
     * ProjectHelper.checkProjectNo then resolves.
     */
    private BroadcastReceiver refreshSigninBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MYLog.i(signinTag, "onReceive(NewWorkbenchFragment.java:1242)   收到强制刷新打卡模块广播： 刷新打卡数据");
            getSigninInfo(0L);
        }
    };
    /**
     * The receiver's filter and the alarm's intent both use this string, and the alarm only
     * reaches the receiver if they match.
     */
    public static final String ACTION_REFRESH_SIGNIN = "com.ellerel.usinglabor.REFRESH_SIGNIN";

    /**
     * Registers on the activity context; registerFlag records this so that unregisterBroadcast
     * runs only once.
     */
    private void registerBroadcast(){
        if(mActivity != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_REFRESH_SIGNIN);
            mActivity.registerReceiver(refreshSigninBroadcast, intentFilter);
            registerFlag = true;
        }

    }

    private void unregisterBroadcast(){
        if(mActivity != null && registerFlag) {
            mActivity.unregisterReceiver(refreshSigninBroadcast);
            registerFlag = false;
        }
    }

    /**
     * True between registerBroadcast and unregisterBroadcast, so a receiver that was never
     * registered is not unregistered.
     */
    public boolean registerFlag = false;
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
    }

    /**
     * Turns the time string into a Calendar with StringUtils.toCalendar and sets one exact wake-up
     * alarm for that time. A null calendar or a missing activity sets nothing.
     */
    private void alertDelay(String dateString){
        try {
            MYLog.i(signinTag, "alertDelay(NewWorkbenchFragment.java:1274)   设定强制刷新打卡模块时间： " + dateString);
            Calendar calendar = StringUtils.toCalendar(dateString, 6);
            if(mActivity != null && calendar != null) {
                // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time,
                // so setting a new alarm replaces the earlier one instead of adding a second.
                Intent intent = new Intent(ACTION_REFRESH_SIGNIN);
                //设置一个PendingIntent对象，发送广播
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                //获取AlarmManager系统服务
                AlarmManager alarmManager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
                //在指定时间点发送一次刷新广播
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only beans flagged showManhourDIY post the badge message, with dayWorkValue as its float
     * payload.
     */
    private void hintManhour(SigninInfoBean infoBean){
        if(infoBean.showManhourDIY) {//显示新增工天
            Message message = Message.obtain();
            message.what = SHOW_APPEND_MANHOUR;
            message.obj = infoBean.dayWorkValue;
            mHandler.sendMessage(message);
        }
    }
    /**
     * Writes the label, then either shows it and queues an empty SHOW_APPEND_MANHOUR for 3000 ms
     * later (non-zero value) or hides it (zero). When the queued message is handled, its first
     * step calls this method with 0, which hides the badge.
     */
    private void showManhour(float newMan){
        try{
            MYLog.i(mTag, "inflaterSignin(NewWorkbenchFragment.java:805)   显示新增工天 " + newMan);
            if (signinCard != null) {
                TextView addManhourTv = signinCard.findViewById(R.id.add_manhour_tv);
                LinearLayout addManhourLl = signinCard.findViewById(R.id.add_manhour_ll);
                addManhourTv.setText("工天+" + newMan);
                if(newMan != 0){
                    addManhourLl.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(SHOW_APPEND_MANHOUR, 3000);
                }else {
                    addManhourLl.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Updates the geofence hint on the punch card; the condition icon and text turn selected when
     * the user is outside the range. The off-site row is shown only when on duty, alerts are on,
     * the time is inside the punch window and the position is outside the fence. If location
     * services or the permission are off, the row is left unchanged.
     */
    private void inflaterSigninRange(SigninViewModel.SigninJudgeBean judgeBean){
        try{
            if (signinCard != null) {
                ImageView signinConditionIv = signinCard.findViewById(R.id.signin_condition_iv);
                TextView signinConditionTv = signinCard.findViewById(R.id.signin_condition_tv);
                LinearLayout hinkLl = signinCard.findViewById(R.id.signin_hint_ll);
                LinearLayout offsiteLl = signinCard.findViewById(R.id.offsite_ll);
                signinConditionIv.setVisibility(View.VISIBLE);
                signinConditionTv.setVisibility(View.VISIBLE);

                signinConditionIv.setSelected(!judgeBean.inSigninRange);
                signinConditionTv.setSelected(!judgeBean.inSigninRange);
                signinConditionTv.setText(judgeBean.inSigninRange ? "已进入打卡区域" : "当前不在打卡区域");

                boolean locationOpenSucceess = PermissionUtils.isLocationEnable(activity) && PermissionUtils.isLocationPermission(BaseApp.getContext());
                if(locationOpenSucceess){
                    offsiteLl.setVisibility(workbenchVM.isOnduty() && judgeBean.outFenceAlertFlag && judgeBean.inSigninTimeRange && !judgeBean.inSigninRange  ? View.VISIBLE : View.GONE);
                    offsiteLl.setOnClickListener(v->workbenchVM.lookMapOffsite(mActivity));
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Worker guide. Once MatteUtils.queryMatte reports ok with no next step, and while the tab is
     * visible with the task and punch cards present, three overlays run in a chain. Each one
     * starts only if the one before it was not shown.
     */
    private void showMatteWorker(){
        MatteUtils.queryMatte(mActivity, MatteUtils.API_WORKBENCH_WORKER, MatteUtils.LABEL_WORKBENCH_TASK, (ok, msg, hasNext) ->{
            if(ok && !hasNext && isShow && taskCard != null && signinCard != null){
                try {
                    showTaskMatte(0, (shown, controller) -> {
                        if(!shown){//往下顺延
                            showTaskSignin( 0, (shown1, controller1) -> {
                                if(!shown1){//往下顺延
                                    showTaskSigninMonth(0, null);
                                }
                            });
                        }
                    });
                }catch (Exception e){
                    MYLog.i("MatteUtils", "showMatte(NewWorkbenchFragment.java:1060)   ~~~~~~~~~~~~~~~~~~~~~ 工人引导异常 " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Scrolls until the task card leaves room below it for the hint. Free space is screen height
     * minus the card's window offset minus the hint's total height. While that is negative, the
     * page scrolls down by the shortfall and the check repeats 10 ms later; a shortfall of 120 px
     * scrolls 120 px further. limit stops this after four scrolls, and the guide is then shown
     * wherever the card is.
     */
    private void showTaskMatte(int limit, MatteUtils.MatteShowListener listener) {
        View cardLl = taskCard.findViewById(R.id.task_card_ll);
        int[] location = ViewUtils.getLocation2Window(cardLl);
        int arrowOffset = cardLl.getHeight() + ConstantsColor.dp_8;
        int hintOffset = location[1] - ConstantsColor.dp_4;
        int hintMargin = arrowOffset + ConstantsColor.dp_23 + ConstantsColor.dp_38 + ConstantsColor.dp_78 + ConstantsColor.dp_60;
        int emptyHeight = Constants.Height - hintOffset - hintMargin;
        if (emptyHeight < 0 && limit <= 3) {
            MYLog.i("MatteUtils", "showTaskMatte(NewWorkbenchFragment.java:974)   ~~~~~~~~ 今日任务 引导：滚动 " + emptyHeight);
            pageScroll(Math.abs(emptyHeight));
            mHandler.postDelayed(()->showTaskMatte(limit + 1, listener), 10);
        }else {
            MatteUtils.showGuide(mActivity, MatteUtils.LABEL_WORKBENCH_TASK, listener,
                    MatteUtils.getMatte(R.layout.matte_workbench_task)
                            .setHighLight(cardLl)
                            .setLayoutRes(R.id.go_tv)
                            .setHighLightShape(1, ConstantsColor.dp_10, 0)
                            .setAnchorMargins(R.id.dash_v, -1, arrowOffset, ConstantsColor.dp_12, hintOffset, ConstantsColor.dp_12, 0));
        }
    }

    /**
     * Same scroll-then-show loop for the punch button, with its own fixed hint height.
     */
    private void showTaskSignin(int limit, MatteUtils.MatteShowListener listener) {
        LinearLayout signinLl = signinCard.findViewById(R.id.signin_ll);
        int hintLeftMargin = ViewUtils.getLocation2Window(signinLl)[1] - ConstantsColor.dp_77;
        int cardHeight = ConstantsColor.dp_38 + ConstantsColor.dp_43 + ConstantsColor.dp_143 + ConstantsColor.dp_40 + ConstantsColor.dp_60;
        int emptyHeight = Constants.Height - hintLeftMargin - cardHeight;
        if (emptyHeight < 0 && limit <= 3) {
            MYLog.i("MatteUtils", "showTaskSignin(NewWorkbenchFragment.java:997)   ~~~~~~~~ 打卡 引导：滚动 " + emptyHeight);
            pageScroll(Math.abs(emptyHeight));
            mHandler.postDelayed(()->showTaskSignin(limit + 1, listener), 10);
        }else {
            MatteUtils.showGuide(mActivity, MatteUtils.LABEL_WORKBENCH_SIGNIN, listener,
                    MatteUtils.getMatte(R.layout.matte_workbench_signin)
                            .setHighLight(signinLl)
                            .setLayoutRes(R.id.go_tv)
                            .setHighLightShape(2, 0, ConstantsColor.dp_9)
                            .setAnchorMargins(R.id.hint_tv, ConstantsColor.dp_298, ConstantsColor.dp_38, 0, hintLeftMargin, 0, 0));
        }
    }

    /**
     * Same loop for the monthly-attendance and help buttons. Once placed, both overlays go to one
     * showGuide call, month first and then help, with the same anchor margins.
     */
    private void showTaskSigninMonth(int limit, MatteUtils.MatteShowListener listener) {
        TextView helpTv = signinCard.findViewById(R.id.signin_help_tv);
        TextView signinMonthTv = signinCard.findViewById(R.id.signin_month_tv);
        int hintLeftMargin = ViewUtils.getLocation2Window(signinMonthTv)[1] - ConstantsColor.dp_106;
        int cardHeight = ConstantsColor.dp_58 + ConstantsColor.dp_43 + ConstantsColor.dp_49 + ConstantsColor.dp_19 + ConstantsColor.dp_60;
        int emptyHeight = Constants.Height - hintLeftMargin - cardHeight;
        if (emptyHeight < 0 && limit <= 3) {
            MYLog.i("MatteUtils", "showTaskMatte(NewWorkbenchFragment.java:1021)   ~~~~~~~~ 打卡-我的考勤/协助打卡 引导：滚动 " + emptyHeight);
            pageScroll(Math.abs(emptyHeight));
            mHandler.postDelayed(()->showTaskSigninMonth(limit + 1, listener), 10);
        }else {
            MatteUtils.showGuide(mActivity, MatteUtils.LABEL_WORKBENCH_SIGNIN_MENU, listener,
                    MatteUtils.getMatte(R.layout.matte_workbench_signin_month)
                            .setHighLight(signinMonthTv)
                            .setLayoutRes(R.id.go_tv)
                            .setHighLightShape(1, ConstantsColor.dp_16, 0)
                            .setAnchorMargins(R.id.hint_tv, ConstantsColor.dp_327, ConstantsColor.dp_58, 0, hintLeftMargin, 0, 0),
                    MatteUtils.getMatte(R.layout.matte_workbench_signin_help)
                            .setHighLight(helpTv)
                            .setLayoutRes(R.id.go_tv)
                            .setHighLightShape(1, ConstantsColor.dp_16, 0)
                            .setAnchorMargins(R.id.hint_tv, ConstantsColor.dp_327, ConstantsColor.dp_58, 0, hintLeftMargin, 0, 0));
        }
    }

    /**
     * Leader guide for a given menu view. It runs only when the query reports no next step, the
     * tab is visible, the menu card exists and the VIP check passes. If the overlay is not shown,
     * the order screen opens instead.
     */
    private void showMatteLeader(View view){
        MatteUtils.queryMatte(mActivity, MatteUtils.API_WORKBENCH_ORDER, MatteUtils.LABEL_WORKBENCH_MENU_ORDER, (ok, msg, hasNext) ->{
            if(ok && !hasNext && isShow && menuCard != null && ProjectHelper.getVIPValid()){ //显示引导
                try {
                    // The view's window position is read once; it sets both the hint's top offset
                    // and the left margin of matte_rl.
                    int[] location = ViewUtils.getLocation2Window(view);
                    MatteUtils.showGuide(mActivity, MatteUtils.LABEL_WORKBENCH_MENU_ORDER, false, (shown, controller)-> {
                        if(!shown){//跳转
                            OrderActivity.start(mActivity);
                        }
                    }, null, (id, view1, controller)-> {
                        ViewUtils.setViewMargins(view1.findViewById(R.id.matte_rl), location[0] - ConstantsColor.dp_8, 0, 0, 0);
                        return true;
                    }, MatteUtils.getMatte(R.layout.matte_workbench_menu_order)
                            .setHighLight(view)
                            .setLayoutRes(R.id.dash_v)
                            .setHighLightShape(2, 0, ConstantsColor.dp_4)
                            .setAnchorMargins(R.id.hint_tv, ConstantsColor.dp_327, ConstantsColor.dp_58, 0, location[1] - ConstantsColor.dp_87, 0, 0));
                }catch (Exception e){
                    MYLog.i("MatteUtils", "showMatte(NewWorkbenchFragment.java:1174)   ~~~~~~~~~~~~~~~~~~~~~ 领导引导异常 " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The menu icon opens the activity's menu anchored on itself; the project row opens the
     * project picker anchored on the workbench layout.
     */
    @OnClick({R.id.menu_iv, R.id.pick_project_cl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_iv:
                activity.showMenu(menuIv);
                break;
            case R.id.pick_project_cl:
                activity.pickProjectDialog(workbenchLl, PickOrgPrjBean.TYPE_NOTHING, 0, false);
                break;
        }
    }

    /**
     * Punch flow state: 0 idle, 1 self punch, 2 assisted punch. The card buttons set it,
     * signinStart and onGPS read it, and it returns to 0 when a GPS result is handled or a
     * permission check fails.
     */
    private int signinStauts;
    /**
     * Starts a location fix for a punch. With location permission it shows a progress dialog and
     * starts the location service directly. Otherwise the view model checks permissions first,
     * told whether this is an assisted punch, and then either does the same or fails with its
     * message. The result comes back through onGPS.
     */
    public void signinStart(){
        if(PermissionUtils.isLocationPermission(getActivity())){
            DialogUtils.showMYDialog(mActivity, "获取定位...", true);
            LocationService.start(LocationService.FUNCTION_ONDUTY);
        }else {
            signinVM.checkSigninPermission(mActivity, signinStauts == 2, (ok, msg, data) -> {
                if(ok){
                    DialogUtils.showMYDialog(mActivity, "获取定位...", true);
                    LocationService.start(LocationService.FUNCTION_ONDUTY);
                }else {
                    signinFail(msg);
                }
            });
        }
    }

    /**
     * Resets the flow state so that a later GPS fix is not treated as a punch.
     */
    private void signinFail(String msg){
        signinStauts = 0;
        ToastUtil.shortToast(msg);
    }

    /**
     * Last address and altitude from onGPS; onSigninInfo reuses them when an assisted punch goes
     * on to the verify step.
     */
    private String address;
    private double altitude;
    //高德定位成功
    public void onGPS(LatLng gps, double altitude, String address) {
        // Every fix updates the stored position and the range check, even outside a punch, so the
        // range hint stays current.
        this.altitude = altitude;
        this.address = address;
        signinVM.checkGPSInRange(gps, null, true);//刷新范围
        // Only a fix that follows a punch tap continues the flow. A null distance means the
        // position passed the distance check, and the flow goes on as an assisted or a self punch.
        // A non-null distance shows the message and is passed to Limiter under ANCHOR_SIGNIN with
        // a ten-second window. The state returns to 0 in both cases, so each tap handles one fix.
        if(signinStauts == 1 || signinStauts == 2){
            DialogUtils.dismissMYDialog("获取定位完毕");
            signinVM.checkSignDistanceStep1(gps, null,  (ok, msg, distance) -> {
                if (distance == null) {
                    if (signinStauts == 2) {//协助打卡
                        signinVM.pickWorkmateStep1_1(mActivity);
                    }else {
                        signinVM.signinVerifyStep2(mActivity, address, altitude);
                    }
                } else {
                    ToastUtil.shortToast(msg);
                    Limiter.limiterTimeOnece("ANCHOR_SIGNIN", 1000 * 10, distance, true, null);
                }
                signinStauts = 0;
            });
        }
    }

    public void inGeoFence(boolean in) {

    }

    /**
     * The two LiveHelper request codes restart the punch flow on return from those screens; any
     * other result goes to the signin view model.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == LiveHelper.REQUEST_FLOATING_CODE || requestCode == LiveHelper.REQUEST_IBO_CODE){
            signinStart();
        }else {
            signinVM.disposeActivityResult(mActivity, requestCode, resultCode, data);
        }
    }


    /**
     * A bean marked isHelpDIY goes straight to the verify step with the last stored position; any
     * other bean just redraws the punch card.
     */
    private void onSigninInfo(SigninInfoBean infoBen) {
        if (infoBen.isHelpDIY) {
            signinVM.signinVerifyStep2(mActivity, address, altitude);
        }else {
            inflaterSignin(infoBen);
        }
    }


    /**
     * Turns a refresh key into module codes for getModuleData. A signin refresh covers summary,
     * punch and policy together, and page_data fetches every module in the current layout.
     * page_change scrolls to the top and toggles the project with an empty list, so the config is
     * read again; an unknown key also ends with the config being read again.
     */
    @Override
    public void onRefresh(String type) {
        try {
            List<Integer> codeList = new ArrayList<>();
            boolean needInitUIWorker = false;
            switch (type){
                case REFRESH_VISITOR:
                    needInitUIWorker = true;
                    break;
                case REFRESH_PAGE:
                    pageScrollTop();
                    workbenchVM.toggleProject();
                    break;
                case REFRESH_PAGE_DATA:
                    codeList.addAll(moduleCodeListCur);
                    break;
                case REFRESH_SIGNIN://刷新打卡
                    codeList.add(WorkbenchConfigBean.CONFIG_SIGN_SUMMARY);
                    codeList.add(WorkbenchConfigBean.CONFIG_SIGN);
                    codeList.add(WorkbenchConfigBean.CONFIG_POLICY_RETRY);
                    break;
                case REFRESH_NOTICE:
                    codeList.add(WorkbenchConfigBean.CONFIG_NOTICE);
                    break;
                case REFRESH_MENU:
                    codeList.add(WorkbenchConfigBean.CONFIG_MENU);
                    break;
                case REFRESH_TASK:
                    codeList.add(WorkbenchConfigBean.CONFIG_TASK);
                    break;
                case REFRESH_COST:
                    codeList.add(WorkbenchConfigBean.CONFIG_COST_SUMMARY);
                    break;
                case REFRESH_SIGN_SUMMARY:
                    codeList.add(WorkbenchConfigBean.CONFIG_SIGN_SUMMARY);
                    break;
            }
            MYLog.i(mTag, "onRefresh(NewWorkbenchFragment.java:1667)   刷新业务，读取模块 [" + type + "] 数据，是否强制访客模式：" + needInitUIWorker);
            getModuleData(codeList, needInitUIWorker);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns to the logged-out state: resets the project header, goes back to card mode, resets
     * the static leader fields and rebuilds the visitor layout.
     */
    public void logout() {
        inflaterTitle2Prj(null);
        showWorkbenchMode(true);
        isClassLeader = false;
        curPrjOnlyClassId = 0;

        getModuleData(null, true);
    }

    /**
     * Most events map onto onRefresh keys. The worker-manage event picks a screen by role, and the
     * org event redraws the header only when the view model is in org mode.
     */
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        try {
            switch (eventMessage.code) {
                case EventMessage.GET_ORG_PRJ_FIRST_EVENT:
                    if(workbenchVM != null && workbenchVM.isOrg()){//刷新画面
                        inflaterTitle2Org();
                    }
                    return;
                case EventMessage.APPROVAL_FINISH_EVENT:
                case EventMessage.MENU_REFRESH_EVENT:
                    onRefresh(REFRESH_MENU);
                    return;
                case EventMessage.ORDER_UPDATE_EVENT:
                    onRefresh(REFRESH_SIGN_SUMMARY);
                    return;
                case EventMessage.SIGNIN_TOGGLE_EVENT:
                    onRefresh(REFRESH_SIGNIN);
                    return;
                case EventMessage.COST_REFRESH_EVENT:
                    onRefresh(REFRESH_COST);
                    return;
                case EventMessage.WORKER_MANAGE_EVENT:
                    // A class-role user with a known class id opens that class's home; any other
                    // role, or class id 0, opens the project's worker list.
                    if(ProjectHelper.getCurPrjRole() == UserBean.ROLE_CLASS && curPrjOnlyClassId != 0){
                        ClassHomeActivity.start(mActivity, ProjectHelper.getCurPrjId(), curPrjOnlyClassId);
                    }else {
                        WorkerManageActivity.start(mActivity, ProjectHelper.getCurPrjId(), ProjectHelper.getCurProjectName());
                    }
                    return;
                case EventMessage.JUMP_SALARYMANAGE_EVENT:
                    SalaryManageActivity.start(mActivity);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
