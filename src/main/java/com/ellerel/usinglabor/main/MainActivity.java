/*
 * Hosts the app's main tab screen: a ViewPager2 of four fragments switched only by the bottom
 * TabItemViews, with a side bar of ad buttons and centre ad dialogs that appear only on page 0.
 * Callers reach it through the static start helpers, whose intent extras initIntent, onNewIntent
 * and handleBusiness read to pick the page, an install parameter or a notification action. Most
 * later work arrives as event-bus messages in onReceiveEvent and onReceiveStickyEvent, which
 * refresh fragments, reload ads, run the project picker and hand push payloads to disposeJPMsg or
 * disposeJPNotice. A Handler on the main thread carries the delayed and repeating work. pageIndex,
 * the ad lists and the picker's data and popup are shared by all of these paths.
 */
package com.ellerel.usinglabor.main;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.hyphenate.chat.EMPushManager;
import com.ellerel.usinglabor.OpenHelper;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.DataHelper;
import com.ellerel.usinglabor.common.api.helper.ActionHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SystemHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.bean.newbean.AdBean;
import com.ellerel.usinglabor.common.bean.newbean.JPushBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.PickOrgPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.WechatSubscribeBean;
import com.ellerel.usinglabor.common.bean.open.OpenBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.constants.ConstantsSPKey;
import com.ellerel.usinglabor.common.db.DBHelper;
import com.ellerel.usinglabor.common.ui.MYPopWindow;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.ui.TabItemView;
import com.ellerel.usinglabor.common.utils.AnimateUtils;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.MatteUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ScreenUtil;
import com.ellerel.usinglabor.common.utils.ScrollAnimateUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.UpdaterUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.eventbus.OtherLoginEvent;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.easeim.DemoHelper;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.AppLifecycle;
import com.ellerel.usinglabor.easeim.common.manager.HMSPushHelper;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.easeim.recruit.VideoCallHelper;
import com.ellerel.usinglabor.easeim.recruit.activity.RecruitIMListActivity;
import com.ellerel.usinglabor.easeim.section.chat.ChatPresenter;
import com.ellerel.usinglabor.easeim.section.chat.activity.ChatActivity;
import com.ellerel.usinglabor.easeim.section.me.viewmodels.PushStyleViewModel;
import com.ellerel.usinglabor.function.accounting.activity.SettlementDetailsActivity;
import com.ellerel.usinglabor.function.attendance.activity.AttendManageActivity;
import com.ellerel.usinglabor.function.attendance.activity.AttendModifyActivity;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;
import com.ellerel.usinglabor.function.clouds.activity.CloudsFilesDetailsActivity;
import com.ellerel.usinglabor.function.company.activity.PublishCompanyActivity;
import com.ellerel.usinglabor.function.cost.activity.BillDetailsActivity;
import com.ellerel.usinglabor.function.holiday.activity.HolidayApproveActivity;
import com.ellerel.usinglabor.function.holiday.activity.HolidayDetailsActivity;
import com.ellerel.usinglabor.function.holiday.adapter.HolidayAdapter;
import com.ellerel.usinglabor.function.jiguang.push.JPushHelper;
import com.ellerel.usinglabor.function.jiguang.push.PushMessageReceiver;
import com.ellerel.usinglabor.function.job.activity.JobDetailsActivity;
import com.ellerel.usinglabor.function.live.OnDutyHelper;
import com.ellerel.usinglabor.function.location.LocationUtils;
import com.ellerel.usinglabor.function.location.NotificationUtils;
import com.ellerel.usinglabor.function.member.activity.ModifySalaryRecordActivity;
import com.ellerel.usinglabor.function.order.activity.OrderActivity;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.publish.activity.ProjectPublishActivty;
import com.ellerel.usinglabor.function.qrcode.QRCodeUtils;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeCaptureActivity;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeF2FInviteActivity;
import com.ellerel.usinglabor.function.rating.activity.RatingOrderListActivity;
import com.ellerel.usinglabor.function.recruit.activity.RecruitMineActivity;
import com.ellerel.usinglabor.function.task.activity.TaskListActivity;
import com.ellerel.usinglabor.function.watermark.activity.WatermarkActivity;
import com.ellerel.usinglabor.login.activity.VisitorActivity;
import com.ellerel.usinglabor.main.job.fragment.JobFragment;
import com.ellerel.usinglabor.main.message.activity.MessageListActivity;
import com.ellerel.usinglabor.main.message.activity.MsgNoticeDesActivity;
import com.ellerel.usinglabor.main.message.activity.MsgSystemDesActivity;
import com.ellerel.usinglabor.main.message.fragment.MessageFragment;
import com.ellerel.usinglabor.main.mine.fragment.MineFragment;
import com.ellerel.usinglabor.main.workbench.adapter.PickOrgPrjDialogAdapter;
import com.ellerel.usinglabor.main.workbench.fragment.NewWorkbenchFragment;
import com.ellerel.usinglabor.main.workmate.fragment.WorkmateFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 主页
 */
public class MainActivity extends BaseActivity implements AppLifecycle.TopStackCallback, ScrollAnimateUtils.AnimateListener, AppLifecycle.ForegroundCallback {
   
   /**
    * 是否应用在前台运行
    */
   private boolean isForeground;
   
   /**
    * SHOW_PAGE_INDEX_KEY carries the requested page. STOP_INIT_SHOW_PAGE set to true makes
    * initIntent keep that page instead of forcing the workbench. It also makes onReceiveEvent
    * ignore a SWITCH_HOME_EVENT whose extendData is "stopInitShowPage".
    */
   public static final String SHOW_PAGE_INDEX_KEY = "pageIndex";
   public static final String STOP_INIT_SHOW_PAGE = "STOP_INIT_SHOW_PAGE";
   
   
   /**
    * start(context, index, openBean) writes MODE_OPENINSTALL only for a non-null bean and stores
    * the bean as JSON under OPENINSTALL_PARAM_KEY. initIntent parses it back only when both the
    * mode and a non-empty parameter are present.
    */
   public static final String ENTER_MODE_KEY = "mode";
   public static final String OPENINSTALL_PARAM_KEY = "param";
   public static final int MODE_NORMAL = 50200;
   public static final int MODE_OPENINSTALL = 50201;
   /**
    * Both are filled in initIntent and read once, in the autoLogin callback of initApp, which
    * passes openBean to OpenHelper.dispose only when mode is MODE_OPENINSTALL and the bean is
    * non-null.
    */
   private int mode;
   private OpenBean openBean;
   
   /**
    * Views are bound by ButterKnife from activity_main. pageLl is handed to
    * RecruitMineActivity.publish when a recruit publish event arrives.
    */
   @BindView(R.id.page_ll)
   FrameLayout pageLl;
   @BindView(R.id.container_vp)
   ViewPager2 mContainerVP;
   /**
    * Shows the unread total passed to setMessageUnread.
    */
   @BindView(R.id.redpoint)
   MYRedPoint redpoint;
   
   /**
    * switchTab toggles each tab by comparing the index with that tab's page constant. PAGE_JOB and
    * PAGE_WORKBENCH are both 0, so homeTiv and workbenchTiv always switch on and off together.
    */
   @BindView(R.id.home_tiv)
   TabItemView homeTiv;
   @BindView(R.id.workmate_tiv)
   TabItemView workmateTiv;
   @BindView(R.id.workbench_tiv)
   TabItemView workbenchTiv;
   @BindView(R.id.message_tiv)
   TabItemView messageTiv;
   @BindView(R.id.mine_tiv)
   TabItemView mineTiv;
   
   /**
    * The side bar uses a reversed vertical LinearLayoutManager, so its buttons are laid out from
    * the bottom edge upwards.
    */
   @BindView(R.id.side_bar_rv)
   RecyclerView sideBarRv;
   /**
    * The adapter is bound once to sideButtonShowList, so refreshADSideBar must refill that same
    * list in place; assigning a new list would leave the adapter on the old one.
    */
   private SideBarAdapter sideBarAdapter;
   /**
    * scrollAnimateUtils receives scroll state from the fragments' scroll events and calls back
    * onScrollAnimate. animator keeps the last side-bar slide so that a slide back can cancel it.
    */
   private ScrollAnimateUtils scrollAnimateUtils;
   private AnimatorSet animator;
   
   /**
    * handleBusiness reads this extra and acts only on the two values below; any other value, or
    * none, does nothing.
    */
   public static final String BUSINESS_TYPE_KEY = "BUSINESS_TYPE";
   /**
    * IM通知栏消息跳转
    */
   public static final String BUSINESS_NOTICE_CHAT = "noticeChatJump";
   /**
    * 透传 自定义消息转通知栏跳转
    */
   public static final String BUSINESS_NOTICE_JPUSH = "noticeJPush";
   
   
   /**
    * These are positions in the ViewPager2 built by initFragment2: 0 workbench, 1 workmate, 2
    * message, 3 mine. PAGE_JOB shares 0 with PAGE_WORKBENCH, so any request for the job page shows
    * the workbench fragment.
    */
   public static final int PAGE_JOB = 0;
   public static final int PAGE_WORKMATE = 1;
   public static final int PAGE_WORKBENCH = 0;
   public static final int PAGE_MESSAGE = 2;
   public static final int PAGE_MINE = 3;
   
   /**
    * The current page. Besides driving the pager, it chooses the ad owner in
    * getCurFragment2ADFlag, so it must be updated before the ad refreshes run.
    */
   private int pageIndex = PAGE_JOB;
   /**
    * Set from the launching intent, and forced to true by the "jobHome" jump in disposeCommon.
    */
   private boolean stopInitShowPage = false;
   
   /**
    * initFragment2 assigns every reference here except jobFragment. Event handlers that touch
    * these fragments null-check them, apart from the workbench calls in PROJECT_EXIT_EVENT, the
    * pending "logout" event and disposeJPMsg.
    */
   private JobFragment jobFragment;
   private WorkmateFragment workmateFragment;
   private NewWorkbenchFragment workbenchFragment;
   private MessageFragment messageFragment;
   /**
    * The project-picker popup. pickProjectDialog creates it the first time it has data and an
    * anchor, and reuses it on later calls.
    */
   MYPopWindow myPopWindow;
   
   /**
    * Static, so other classes can read the last total given to setMessageUnread without holding
    * this activity.
    */
   public static int messageUnread;
   
   /**
    * sideButtonList holds every side button from AD_SIDEBUTTON_EVENT, kept sorted.
    * sideButtonShowList holds only the buttons whose owner matches the current page.
    */
   private List<AdBean.SideButton> sideButtonList = new ArrayList<>();
   private List<AdBean.SideButton> sideButtonShowList = new ArrayList<>();
   /**
    * Centre cards waiting to be shown. A card leaves the list only when its dialog is dismissed or
    * on logout, so refreshADCenter shows it again on every page switch until then.
    */
   private List<AdBean.CenterCard> adCenterList = new ArrayList<>();
   
   
   /**
    * The Handler is created in a field initializer, so it uses the Looper of the thread that
    * constructs the activity. Returning false lets Handler.handleMessage run after this callback.
    */
   private Handler mHandler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
         switch (msg.what) {
            // Each update check reschedules itself. A zero APP_UPDATE_INTERVAL is first replaced
            // by 1000*60*60 = 3,600,000 ms, so by default the check repeats every hour. initApp
            // sends the first message after 5000 ms, and onDestroy stops the loop by removing all
            // messages.
            case WHAT_AUTO_UPADTE:
               UpdaterUtils.checkUpdates(BaseApp.getTopActivity(), true);
               // Writes to a static in Constants, so the one-hour default then applies to any
               // other code that reads the interval.
               Constants.APP_UPDATE_INTERVAL = Constants.APP_UPDATE_INTERVAL == 0
                  ? 1000 * 60 * 60
                  : Constants.APP_UPDATE_INTERVAL;
               mHandler.sendEmptyMessageDelayed(WHAT_AUTO_UPADTE, Constants.APP_UPDATE_INTERVAL);
               break;
            // Sent on every onResume.
            case WHAT_CACHE_AVATAR:
               ImageLoadUtils.cacheAvatar();
               break;
            // Re-posts PICK_ORG_PRJ_SUCCEED. While workbenchFragment is null, onReceiveEvent
            // answers by sending this message again after 100 ms, so the two form a retry loop
            // that ends once the fragment exists.
            case WHAT_GET_PROJECT_DATA:
               EventBusUtils.post(new EventMessage<>(EventMessage.PICK_ORG_PRJ_SUCCEED));
               break;
            default:
               break;
         }
         return false;
      }
   });
   
   /**
    * The "what" codes dispatched by mHandler's callback.
    */
   private static final int WHAT_AUTO_UPADTE = 10001;
   private static final int WHAT_CACHE_AVATAR = 10002;
   private static final int WHAT_GET_PROJECT_DATA = 10003;
   
   @Override
   protected boolean isRegisteredEventBus() {
      return true;
   }
   
   @Override
   protected String getAnalytivsName() {
      return "应用主页";
   }
   
   @Override
   protected int getLayoutId() {
      return R.layout.activity_main;
   }
   
   /**
    * 打开App
    */
   public static void startJob(Context context) {
      // Asks for page 0 with STOP_INIT_SHOW_PAGE true, so initIntent keeps page 0 even when a
      // project exists. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtra(SHOW_PAGE_INDEX_KEY, PAGE_JOB);
      intent.putExtra(STOP_INIT_SHOW_PAGE, true);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }
   
   public static void start(Context context) {
      // Opens page 0 with no install bean, so the mode is MODE_NORMAL.
      start(context, PAGE_JOB);
   }
   
   public static void start(Context context, int showPageIndex) {
      start(context, showPageIndex, null);
   }
   
   public static void start(Context context, int showPageIndex, OpenBean openBean) {
      // With a null openBean the mode is MODE_NORMAL, so initIntent ignores whatever
      // OPENINSTALL_PARAM_KEY contains.
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtra(SHOW_PAGE_INDEX_KEY, showPageIndex);
      intent.putExtra(ENTER_MODE_KEY, openBean != null ? MODE_OPENINSTALL : MODE_NORMAL);
      intent.putExtra(OPENINSTALL_PARAM_KEY, GsonUtils.toJson(openBean));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }
   
   /**
    * 打开消息详情
    */
   public static void startNoticeIM(Context context, String chatFrom) {
      // handleBusiness later opens a single chat with CHAT_FROM, or the recruit IM list when
      // CHAT_FROM is empty.
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtra(SHOW_PAGE_INDEX_KEY, PAGE_JOB);
      intent.putExtra(BUSINESS_TYPE_KEY, BUSINESS_NOTICE_CHAT);
      intent.putExtra("CHAT_FROM", chatFrom);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }
   
   /**
    * 透传消息转通知栏
    */
   public static void startNoticeJPush(Context context, String extras) {
      // The extras string is passed unchanged to PushMessageReceiver.clickNotifyMessage by
      // handleBusiness.
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtra(SHOW_PAGE_INDEX_KEY, PAGE_JOB);
      intent.putExtra(BUSINESS_TYPE_KEY, BUSINESS_NOTICE_JPUSH);
      intent.putExtra("extras", extras);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }
   
   @Override
   protected void initIntent(Intent intent) {
      // init later hands the pageIndex set here to switchFragment.
      pageIndex = intent.getIntExtra(SHOW_PAGE_INDEX_KEY, PAGE_JOB);
      stopInitShowPage = intent.getBooleanExtra(STOP_INIT_SHOW_PAGE, false);
      // Unless the stop flag is set, having a project overrides the requested page. For example,
      // index 2 with no stop flag and haveProject() true gives pageIndex 0.
      pageIndex = !stopInitShowPage && ConstantsSPKey.haveProject()
         ? PAGE_WORKBENCH : pageIndex;
      mode = intent.getIntExtra(ENTER_MODE_KEY, MODE_NORMAL);
      String OpenInstallParam = intent.getStringExtra(OPENINSTALL_PARAM_KEY);
      // The parameter is parsed only when both conditions hold; a normal launch leaves openBean
      // null.
      if (!TextUtils.isEmpty(OpenInstallParam) && mode == MODE_OPENINSTALL) {
         MYLog.i("OpenInstall", "initIntent(MainActivity.java:219) web跳转app " + OpenInstallParam);
         openBean = GsonUtils.toBean(OpenInstallParam, OpenBean.class);
      }
      // Launch intents from notification taps are also acted on the first time the activity is
      // created.
      handleBusiness(intent);
   }
   
   @Override
   protected void onNewIntent(Intent intent) {
      // A reused instance gets the new page directly: unlike initIntent, there is no project
      // override and no stop flag, and mode and openBean are not read again.
      super.onNewIntent(intent);
      if (intent != null) {
         pageIndex = intent.getIntExtra(SHOW_PAGE_INDEX_KEY, PAGE_JOB);
         switchFragment(pageIndex);
         handleBusiness(intent);
      }
   }
   
   @Override
   protected void init() {
      // The side-bar adapter must exist before switchFragment, because switchFragment calls
      // refreshADSideBar. The fragments must be built before the pager is moved to pageIndex.
      ScreenUtil.init(this);
      initView();
      
      initFragment2();
      switchFragment(pageIndex);
      LocationUtils.updatePrivacyShow(this, null);
      
      initApp();
      // These registrations are removed in onDestroy.
      BaseApp.addTopStackCallback(this);
      BaseApp.addForegroundCallback(this);
      loginVirtual();
   }
   
   private void loginVirtual() {
      // Opens VisitorActivity only when "LOGIN_VIRTUAL_KEY" is false and no login token exists.
      boolean haveShown = SPUtils.getBoolean("LOGIN_VIRTUAL_KEY");
      if (!haveShown && TextUtils.isEmpty(LoginHelper.getToken())) {
         VisitorActivity.start(this);
      }
   }
   
   private void initView() {
      sideBarAdapter = new SideBarAdapter(sideButtonShowList);
      sideBarRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
      sideBarRv.setAdapter(sideBarAdapter);
      // The ScrollAnimateUtils instance gets 1000 and this activity as its listener, so it calls
      // back onScrollAnimate.
      scrollAnimateUtils = ScrollAnimateUtils.newInstance(1000, this);
   }
   
   @Override
   public void onScrollAnimate(boolean state) {
      // true slides the side bar from 0 to dp_70 over 500 ms; false cancels any running slide and
      // moves it back from dp_70 to 0 over 500 ms.
      if (state) {
         animator = AnimateUtils.startTransXAnimation(sideBarRv, 0, ConstantsColor.dp_70, 500);
      } else {
         if (animator != null) {
            animator.cancel();
         }
         animator = AnimateUtils.startTransXAnimation(sideBarRv, ConstantsColor.dp_70, 0, 500);
      }
   }
   
   private String getCurFragment2ADFlag() {
      // Only page 0 maps to the non-empty owner "workbench". Every other page gives "", which
      // hides the side bar and skips centre ads.
      String page = "";
      switch (pageIndex) {
         case PAGE_WORKBENCH:
            page = "workbench";
            break;
         case PAGE_WORKMATE:
            page = "";
            break;
         case PAGE_MESSAGE:
            page = "";
            break;
         case PAGE_MINE:
            page = "";
            break;
      }
      return page;
   }
   
   private void refreshADSideBar() {
      // Exceptions are printed and swallowed, so a bad ad entry cannot stop a page switch.
      try {
         String owner = getCurFragment2ADFlag();
         if (!TextUtils.isEmpty(owner)) {
            // Refilled in place because the adapter holds this exact list. Sorting relies on the
            // SideButton ordering, as in AD_SIDEBUTTON_EVENT.
            sideButtonShowList.clear();
            for (AdBean.SideButton sideButton : sideButtonList) {
               if (TextUtils.equals(sideButton.owner, owner)) {
                  sideButtonShowList.add(sideButton);
               }
            }
            Collections.sort(sideButtonShowList);
            sideBarAdapter.notifyDataSetChanged();
            sideBarRv.setVisibility(View.VISIBLE);
         } else {
            sideBarRv.setVisibility(View.GONE);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   private void refreshADCenter() {
      // Shows at most one card per call: the first card that passes validPage and validField.
      try {
         String page = getCurFragment2ADFlag();
         if (!TextUtils.isEmpty(page)) {
            for (AdBean.CenterCard centerCard : adCenterList) {
               if (centerCard.validPage(page) && centerCard.validField()) {
                  // H5 cards use the web dialog and other cards use the native one. Either
                  // dialog's dismiss removes the card by owner, so the next refresh can show the
                  // next card.
                  if (centerCard.isH5()) {
                     DialogUtils.showCenterWebAD(context, centerCard, dialog -> {
                        deleteADCenter(centerCard.owner);
                     });
                  } else {
                     DialogUtils.showCenterAD(context, centerCard, dialog -> {
                        deleteADCenter(centerCard.owner);
                     });
                  }
                  break;
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   private void deleteADCenter(String owner) {
      try {
         // Removes only the first card with that owner. With cards A and B both owned by "x",
         // dismissing removes index 0 (A) and leaves B for the next refresh. The break also stops
         // the loop before indices shift.
         for (int i = 0; i < adCenterList.size(); i++) {
            if (TextUtils.equals(adCenterList.get(i).owner, owner)) {
               adCenterList.remove(i);
               break;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   private void initFragment() {
      List<Fragment> fragments = new ArrayList<>();
      //0 求职
      fragments.add(jobFragment = JobFragment.newInstance());
      //1 用工
      fragments.add(workmateFragment = WorkmateFragment.newInstance());
      //2 工作台
      fragments.add(workbenchFragment = NewWorkbenchFragment.newInstance());
      //3 消息
      fragments.add(messageFragment = MessageFragment.newInstance());
      //4 我的
      fragments.add(MineFragment.newInstance());
      BaseVP2Adapter adapter = new BaseVP2Adapter(this, fragments);
      mContainerVP.setAdapter(adapter);
      mContainerVP.setUserInputEnabled(false);
      mContainerVP.setOffscreenPageLimit(fragments.size());
      mContainerVP.setSaveEnabled(false);
   }
   
   private void initFragment2() {
      List<Fragment> fragments = new ArrayList<>();
      //0 工作台
      fragments.add(workbenchFragment = NewWorkbenchFragment.newInstance());
      //1 用工
      fragments.add(workmateFragment = WorkmateFragment.newInstance());
      //2 消息
      fragments.add(messageFragment = MessageFragment.newInstance());
      //3 我的
      fragments.add(MineFragment.newInstance());
      // List order defines the page constants. User swiping is turned off so only tab clicks and
      // events move the pager.
      BaseVP2Adapter adapter = new BaseVP2Adapter(this, fragments);
      mContainerVP.setAdapter(adapter);
      mContainerVP.setUserInputEnabled(false);
      // The offscreen limit of 4 keeps every page alive, and SWITCH_HOME_EVENT reuses
      // getOffscreenPageLimit() as the page count. setSaveEnabled(false) stops ViewPager2 from
      // saving and restoring its own state.
      mContainerVP.setOffscreenPageLimit(fragments.size());
      mContainerVP.setSaveEnabled(false);
   }
   
   @Override
   protected void onResume() {
      super.onResume();
      mHandler.sendEmptyMessage(WHAT_CACHE_AVATAR);
      // Events stored by Constants.pendingEvent while the activity was not resumed are replayed
      // here.
      onResumePendingEvent();
      // 请求开启通知权限
      DemoHelper.getInstance().showNotificationPermissionDialog();
   }
   
   @Override
   public void onTopStack(Activity activity, boolean isTop) {
      boolean isMain = activity instanceof MainActivity;
   }
   
   @Override
   public void foregroundCallback(boolean isForeground) {
      this.isForeground = isForeground;
   }
   
   @Override
   public void onDestroy() {
      super.onDestroy();
      // removeCallbacksAndMessages(null) drops every queued message and runnable, including the
      // hourly update loop and the delayed lambdas that capture this activity.
      OnDutyHelper.openLS(false, false);
      mHandler.removeCallbacksAndMessages(null);
      BaseApp.removeTopStackCallback(this);
      BaseApp.removeForegroundCallback(this);
   }
   
   /**
    * Home and workbench open without login. Workmate, message and mine need checkLogin, which is
    * called with true, and mine also needs PermitHelper.exampleAccount2ogin().
    * HOME_SCROLL_RESET_EVENT makes onReceiveEvent reset the side-bar scroll state.
    */
   @OnClick({R.id.home_tiv, R.id.workmate_tiv, R.id.workbench_tiv, R.id.message_tiv, R.id.mine_tiv, R.id.capture_tv})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.home_tiv:
            test1();
            switchFragment(PAGE_JOB);
            
            ActionHelper.clickHomeJob();
            
            EventBusUtils.post(new EventMessage<>(EventMessage.HOME_SCROLL_RESET_EVENT));
            break;
         case R.id.workmate_tiv:
            test2();
            if (LoginHelper.checkLogin(this, true)) {
               switchFragment(PAGE_WORKMATE);
            }
            break;
         case R.id.workbench_tiv:
            test3();
            switchFragment(PAGE_WORKBENCH);
            
            EventBusUtils.post(new EventMessage<>(EventMessage.HOME_SCROLL_RESET_EVENT));
            break;
         case R.id.message_tiv:
            test4();
            if (LoginHelper.checkLogin(this, true)) {
               switchFragment(PAGE_MESSAGE);
            }
            break;
         case R.id.mine_tiv:
            test5();
            if (LoginHelper.checkLogin(this, true)) {
               if (PermitHelper.exampleAccount2ogin()) {
                  switchFragment(PAGE_MINE);
               }
            }
            break;
         case R.id.capture_tv:
            WatermarkActivity.start(this);
            break;
      }
   }
   
   private void switchFragment(int index) {
      // pageIndex is set first because refreshADSideBar and refreshADCenter read it. Passing false
      // to setCurrentItem switches without a smooth scroll.
      pageIndex = index;
      switchTab(index);
      mContainerVP.setCurrentItem(index, false);
      
      refreshADSideBar();
      refreshADCenter();
   }
   
   private boolean checkPage(int page) {
      return pageIndex == page;
   }
   
   private void switchTab(int index) {
      homeTiv.setToggle(index == PAGE_JOB);
      workmateTiv.setToggle(index == PAGE_WORKMATE);
      workbenchTiv.setToggle(index == PAGE_WORKBENCH);
      messageTiv.setToggle(index == PAGE_MESSAGE);
      mineTiv.setToggle(index == PAGE_MINE);
   }
   
   /**
    * 设置消息数量
    */
   public void setMessageUnread(int total) {
      // Updates the static count, the red point and the launcher badge. LOGOUT_EVENT calls this
      // with 0.
      messageUnread = total;
      redpoint.setTotal(total);
      NotificationUtils.setBadgeNumber(this, total);
   }
   
   /**
    * 首页求职引导
    */
   public void showMatteJob() {
      // The window position of homeTiv is read before the guide is built, and the callback uses it
      // to place the guide text.
      int[] location = ViewUtils.getLocation2Window(homeTiv);
      MatteUtils.showGuide(this, MatteUtils.LABEL_HOME_JOB_TAB,
         (index, view, controller) -> {
            // On guide step 1, go_tv gets a top margin of location[1] minus its distance to dash_v
            // and dp_5. For homeTiv at y=1800 with a 300 gap and dp_5=15, the margin is
            // 1800-315=1485, which puts dash_v's end near the tab's top. Only step 1 returns
            // false.
            if (index == 1) {
               View dash_v = view.findViewById(R.id.dash_v);
               TextView go_tv = view.findViewById(R.id.go_tv);
               ViewUtils.showView(go_tv, () -> {
                  int space = ViewUtils.get2ViewYSpace(go_tv, dash_v) + ConstantsColor.dp_5;
                  ViewUtils.setViewMargins(go_tv, 0, location[1] - space, 0, 0);
               });
               return false;
            }
            return true;
         },
         MatteUtils.getMatte(R.layout.matte_home_job)
            .setHighLight(homeTiv).setLayoutRes(R.id.go_tv)
            .setHighLightShape(1,
               ConstantsColor.dp_5, 0));
   }
   
   private void loginInit() {
      // Runs only from the sticky LOGIN_EVENT, after loginIM.
      DBHelper.initUploadTaskData();
      DataHelper.initUserData(this);
      UserHelper.userPermission(this, null);
   }
   
   private void refreshUser() {
      LoginHelper.loginRefresh(this, (code, local, login, bean, type, msg) -> {
         if (code) {
            // onRefreshUser runs on mHandler's thread and only after a successful refresh.
            mHandler.post(() -> onRefreshUser());
         }
      });
   }
   
   /**
    * 首页标题栏的工友&项目工具弹出框
    *
    * @param view 箭头控件
    */
   public void showMenu(View view) {
      // The invite item is added only when the current project id is non-zero and the current role
      // is not 1. With no project the menu has four items.
      List<String> list = new ArrayList<>();
      list.add("扫工地码");
      if (ProjectHelper.getCurPrjId() != 0 && ProjectHelper.getCurPrjRole() != 1) {
         list.add("邀请工友");
      }
      list.add("创建项目");
      list.add("创建公司");
      list.add("水印相机");
      
      DialogUtils.showPopupWorkerSetting(this, view, ConstantsColor.dp_40, list, sel -> {
         // The chosen text is first mapped to an index. Text that matches none of the items leaves
         // index -1, which no case handles.
         int index = -1;
         switch (sel) {
            case "扫工地码":
               index = 0;
               break;
            case "邀请工友":
               index = 1;
               break;
            case "创建项目":
               index = 2;
               break;
            case "创建公司":
               index = 3;
               break;
            case "水印相机":
               index = 4;
               break;
         }
         switch (index) {
            case 0:
               // Scanning needs both PermitHelper.exampleAccountNotProject(true) and
               // LoginHelper.checkAuth, and scan() checks login again.
               if (PermitHelper.exampleAccountNotProject(true) && LoginHelper.checkAuth(this, true, "加入项目前")) {
                  scan();
               }
               break;
            case 1:
               if (ProjectHelper.checkVIPValidIntercept(this)) {
                  // The project id is read again after the VIP check; only a positive id opens the
                  // face-to-face invite, otherwise a toast is shown.
                  long cur = ProjectHelper.getCurPrjId();
                  if (cur > 0) {
                     QrcodeF2FInviteActivity.start(this, cur, 0L);
                  } else {
                     ToastUtil.shortToast("暂无项目");
                  }
               }
               break;
            case 2:
               ProjectPublishActivty.start(this);
               break;
            case 3:
               if (PermitHelper.exampleAccountNotProject(true)) {
                  PublishCompanyActivity.start(this, 0L);
               }
               break;
            case 4:
               WatermarkActivity.start(this);
               break;
         }
      });
   }
   
   /**
    * The last org/project list received and the adapter of the popup built from it, both shared
    * between calls to pickProjectDialog.
    */
   PickOrgPrjBean data;
   PickOrgPrjDialogAdapter dialogAdapter;
   
   /**
    * 查询所有项目
    *
    * @param forceRefresh 是否强制刷新
    */
   public void pickProjectDialog(View anchor, int type, long idOfType, boolean forceRefresh) {
      // A forced refresh checks login without the prompt flag, resets to an empty project and
      // queues WHAT_GET_PROJECT_DATA before fetching.
      if (LoginHelper.checkLogin(this, !forceRefresh)) {
         if (forceRefresh) {
            ProjectHelper.initEmptyProject();
            mHandler.sendEmptyMessage(WHAT_GET_PROJECT_DATA);
         }
         if (anchor != null) {
            // With no popup yet and cached data, the popup is built from the cache at once.
            // Otherwise an existing popup that is hidden is shown again under the anchor, and with
            // neither, nothing is shown until the fetch returns.
            if (myPopWindow == null && data != null && data.isNotEmpty()) {//刷新（本地）
               List<Object> list = DialogUtils.pickOrgPrjPopup(this, anchor, data, (itemId, itemType) -> {
                  return chooseProject(itemId, itemType);
               });
               myPopWindow = (MYPopWindow) list.get(0);
               dialogAdapter = (PickOrgPrjDialogAdapter) list.get(1);
            } else {//刷新（空白&本地）
               if (myPopWindow != null && !myPopWindow.isShowing()) {
                  myPopWindow.showAsDropDown(anchor, 0, 0);
               }
            }
         }
         // The third argument is true only while no popup exists. The callback's data shadows the
         // field, hence MainActivity.this.data.
         ProjectHelper.getOrgPrjList(this, forceRefresh, myPopWindow == null, (code, msg, data) -> {
            MainActivity.this.data = data;
            // A forced call only announces GET_ORG_PRJ_FIRST_EVENT and does not choose or show
            // anything. Otherwise, on success, a non-zero idOfType is chosen directly. For
            // example, PICK_PROJECT with 42 calls chooseProject(42, TYPE_PROJECT) without any
            // popup.
            if (forceRefresh) {
               EventBusUtils.post(new EventMessage(EventMessage.GET_ORG_PRJ_FIRST_EVENT));
            } else {
               if (code) {
                  if (idOfType != 0) {
                     chooseProject(idOfType, type);
                  } else {
                     if (data.isNotEmpty()) {
                        if (anchor != null) {
                           // The popup is built only when the adapter or the popup is missing;
                           // otherwise the existing adapter's data is replaced.
                           if (dialogAdapter == null || myPopWindow == null) {
                              List<Object> list = DialogUtils.pickOrgPrjPopup(this, anchor, data, (cur, curType) -> {
                                 return chooseProject(cur, curType);
                              });
                              myPopWindow = (MYPopWindow) list.get(0);
                              dialogAdapter = (PickOrgPrjDialogAdapter) list.get(1);
                           } else {
                              List prjBeans = new ArrayList<>();
                              prjBeans.add(data);
                              prjBeans.add(data);
                              dialogAdapter.replaceData(prjBeans);
                           }
                        }
                     } else {
                        ToastUtil.shortToast("没有可选项目");
                     }
                  }
               } else {
                  ToastUtil.shortToast(msg);
               }
            }
         });
      }
   }
   
   private boolean chooseProject(long prjId, int type) {
      MYLog.i("Workbench", "chooseProject(MainActivity.java:708)   >>>>>>>>>>>>>"
         + "自主选择 公司/项目 " + type);
      // When checkSelect is true, the selection is sent with pickOrgPrj and becomes the current
      // project only in its success callback, and the method returns false. Otherwise nothing is
      // sent and it returns true. The popup callback receives this value.
      boolean swit = ProjectHelper.checkSelect(prjId, type);
      if (swit) {
         ProjectHelper.pickOrgPrj(this, type, prjId, (code, resultType, msg) -> {
            if (code) {
               ProjectHelper.setCurPrj(this, type, prjId, true);
            } else {
               ToastUtil.shortToast(msg);
            }
         });
      } else {
         return true;
      }
      return false;
   }
   
   /**
    * 扫一扫
    */
   public void scan() {
      if (LoginHelper.checkLogin(this, true)) {
         QRCodeUtils.scanQRCode(this, QrcodeCaptureActivity.MODE_SELF);
      }
   }
   
   /**
    * 查询当前项目公告内容
    *
    * @param forceRefresh
    * @param callback
    */
   public void getProjectNotice(boolean forceRefresh, ProjectHelper.NoticeListCallback callback) {
      // Passes fixed arguments 1 and 1 together with the caller's forceRefresh and callback.
      ProjectHelper.annunciateList(this, 1, 1, forceRefresh, callback);
   }
   
   private void initApp() {
      SystemHelper.systemInfo(this, null);
      // The channel check runs after 1000 ms and the first update check after 5000 ms.
      mHandler.postDelayed(() -> NotificationUtils.checkChannelImportance(this), 1000);
      mHandler.sendEmptyMessageDelayed(WHAT_AUTO_UPADTE, 5000);
      LoginHelper.autoLogin(this, (code, local, login, bean, type, msg) -> {
         // The callback ignores the login result, so the install bean is handed to OpenHelper
         // whether autoLogin succeeded or not.
         if (mode == MODE_OPENINSTALL && openBean != null) {
            OpenHelper.getInstance(this).dispose(openBean);
         }
      });
   }
   
   private void onResumePendingEvent() {
      // "job_change" comes from disposeJPMsg when a job-adjust push arrives while the activity is
      // not resumed. disposeEvent returns its stored bean, which is handled again here.
      for (String key : Constants.getPendingEvent()) {
         switch (key) {
            case "job_change":
               Object obj = Constants.disposeEvent(key);
               if (obj instanceof JPushBean) {
                  disposeJPMsg((JPushBean) obj);
               }
               break;
            // The "logout" entry is cleared and the workbench fragment is refreshed as a visitor.
            case "logout":
               Constants.disposeEvent(key);
               workbenchFragment.onRefresh("visitor");
               break;
         }
      }
   }
   
   @Override
   public void onReceiveEvent(EventMessage event) {
      super.onReceiveEvent(event);
      MYLog.i("EventBusDIY", "onReceiveEvent(MainActivity.java:785)  " +
         "事件总线:收到 post（" + event.code + "）");
      // Each case runs inside one try, so an exception in any handler is printed and dropped and
      // the other cases are not affected.
      try {
         switch (event.code) {
            case EventMessage.LOCATION_EVENT:
               //定位
               if (event.data instanceof AMapLocation) {
                  AMapLocation location = (AMapLocation) event.data;
                  // String.valueOf turns a null extendData into "null" rather than throwing.
                  String address = String.valueOf(event.extendData);
                  LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                  if (workbenchFragment != null) {
                     workbenchFragment.onGPS(latLng, location.getAltitude(), address);
                  }
               }
               break;
            case EventMessage.GEOFENCE_IN_EVENT:
               //地理围栏变化通知
               if (event.data instanceof Boolean && workbenchFragment != null) {
                  workbenchFragment.inGeoFence((Boolean) event.data);
               }
               break;
            case EventMessage.RECRUIT_PUBLISH_EVENT:
               // Publishing opens only while the activity is resumed, and 200 ms later.
               if (isResume()) {
                  mHandler.postDelayed(() -> {
                     RecruitMineActivity.publish(this, pageLl, false);
                  }, 200);
               }
               break;
            case EventMessage.JOB_FRAGMENT_SCROLL_EVENT:
            case EventMessage.WORKBENCH_FRAGMENT_SCROLL_EVENT:
               // Both fragments' scroll states feed the same ScrollAnimateUtils, which calls back
               // onScrollAnimate to slide the side bar.
               if (event.data instanceof Boolean) {
                  scrollAnimateUtils.onScrollStateChanged((boolean) event.data);
               }
               break;
            case EventMessage.JOB_FRAGMENT_SCROLL_RESET_EVENT:
            case EventMessage.HOME_SCROLL_RESET_EVENT:
               scrollAnimateUtils.onScrollStateReset();
               break;
            case EventMessage.AD_SIDEBUTTON_EVENT:
               if (event.data instanceof String) {
                  sideButtonList.clear();
                  // The whole list is replaced from the JSON payload and sorted before the visible
                  // subset is rebuilt.
                  sideButtonList.addAll(GsonUtils.toList((String) event.data, AdBean.SideButton.class));
                  Collections.sort(sideButtonList);
                  refreshADSideBar();
               }
               break;
            case EventMessage.DELETE_AD_SIDEBUTTON_EVENT:
               if (event.data instanceof String) {
                  String id = (String) event.data;
                  // Removes only the first button with the given id.
                  for (int i = 0; i < sideButtonList.size(); i++) {
                     if (TextUtils.equals(id, sideButtonList.get(i).id)) {
                        sideButtonList.remove(i);
                        break;
                     }
                  }
                  refreshADSideBar();
               }
               break;
            case EventMessage.AD_CENTER_EVENT:
               if (event.data instanceof String) {
                  // After 500 ms, cards load only when the list is empty, so a second delivery
                  // while cards are still pending is ignored. LOGOUT_EVENT clears the list so the
                  // next login's cards can load.
                  mHandler.postDelayed(() -> {
                     if (adCenterList.isEmpty()) {
                        adCenterList.addAll(GsonUtils.toList((String) event.data, AdBean.CenterCard.class));
                        refreshADCenter();
                     }
                  }, 500L);
               }
               break;
            case EventMessage.PICK_PROJECT:
               if (event.data instanceof Long) {
                  // The picker runs with no anchor, so no popup appears; on a successful fetch the
                  // given id is chosen directly. If the pager is not on page 0, it switches there
                  // 10 ms later.
                  pickProjectDialog(null, PickOrgPrjBean.TYPE_PROJECT, (long) event.data, false);
                  if (!checkPage(PAGE_JOB)) {
                     mHandler.postDelayed(() -> {
                        switchFragment(PAGE_JOB);
                     }, 10);
                  }
               }
               break;
            case EventMessage.PICK_ORG:
               if (event.data instanceof Long) {
                  pickProjectDialog(null, PickOrgPrjBean.TYPE_ORG, (long) event.data, false);
                  if (!checkPage(PAGE_JOB)) {
                     mHandler.postDelayed(() -> {
                        switchFragment(PAGE_JOB);
                     }, 10);
                  }
               }
               break;
            case EventMessage.PICK_ORG_PRJ_SUCCEED:
               // Without the fragment this waits 100 ms and retries through WHAT_GET_PROJECT_DATA.
               if (workbenchFragment != null) {
                  workbenchFragment.onRefresh("page_change");
               } else {
                  mHandler.sendEmptyMessageDelayed(WHAT_GET_PROJECT_DATA, 100);
               }
               break;
            case EventMessage.PROJECT_EXIT_EVENT:
               if (event.data instanceof Long) {
                  ProjectHelper.removeProject((Long) event.data);
                  workbenchFragment.onRefresh("visitor");
               }
               break;
            case EventMessage.SWITCH_HOME_EVENT:
               if (event.data instanceof Integer) {
                  // Accepts 0 to getOffscreenPageLimit()-1, which is 0 to 3 here; 4 is ignored.
                  // extendData "stopInitShowPage" with the flag set returns from the whole method.
                  // Otherwise, for example, data 2 switches to the message page after 10 ms.
                  if ((Integer) event.data >= 0 && (Integer) event.data < mContainerVP.getOffscreenPageLimit()) {
                     if (event.extendData instanceof String) {
                        String string = (String) event.extendData;
                        switch (string) {
                           case "stopInitShowPage":
                              if (stopInitShowPage) {
                                 MYLog.i("JPush", "onReceiveEvent(MainActivity.java:735)   " +
                                    "初始化时切换页面  停止跳转");
                                 return;
                              }
                              break;
                        }
                     }
                     mHandler.postDelayed(() -> {
                        switchFragment((int) event.data);
                     }, 10);
                  }
               }
               break;
            case EventMessage.REFRESH_USER_INFO:
               refreshUser();
               break;
            case EventMessage.MAIN_PROJECT_PUBLISH_EVENT:
               // Brings this activity back on the workbench page and opens project publishing 200
               // ms later.
               start(this, MainActivity.PAGE_WORKBENCH);
               mHandler.postDelayed(() -> {
                  ProjectPublishActivty.start(this);
               }, 200);
               break;
            case EventMessage.OTHER_CODE_EVENT:
               // An OtherLoginEvent triggers loginOther only when otherModeType is 0; any other
               // payload always triggers it.
               if (event.data instanceof OtherLoginEvent) {
                  OtherLoginEvent oLE = (OtherLoginEvent) event.data;
                  if (oLE.otherModeType == 0) {
                     LoginHelper.loginOther(this, event);
                  }
               } else {
                  LoginHelper.loginOther(this, event);
               }
               break;
            case EventMessage.LOGOUT_EVENT:
               // Clears pending centre cards, has permissions refreshed, logs out each fragment
               // that exists, clears the message page and sets the unread count and badge to 0.
               adCenterList.clear();
               EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_PERMISSION_LIST));
               if (jobFragment != null) {
                  jobFragment.logout();
               }
               if (workmateFragment != null) {
                  workmateFragment.logout();
               }
               if (workbenchFragment != null) {
                  workbenchFragment.logout();
               }
               if (messageFragment != null) {
                  messageFragment.onRefresh("page_clean");
               }
               setMessageUnread(0);
               break;
            case EventMessage.LOGIN_IM_EVENT:
               HMSPushHelper.getInstance().openAutoInit(this);
               VMHelper.getVM(this, PushStyleViewModel.class).updateStyle(EMPushManager.DisplayStyle.MessageSummary);
               ChatPresenter.getInstance().init();
               HMSPushHelper.getInstance().getHMSToken(this);
               VideoCallHelper.pushCheckCall(this);
               break;
         }
      } catch (Exception e) {
         e.printStackTrace();
         
      }
   }
   
   @Override
   public void onReceiveStickyEvent(EventMessage event) {
      super.onReceiveStickyEvent(event);
      MYLog.i("EventBusDIY", "onReceiveStickyEvent(MainActivity.java:605)  " +
         "事件总线:收到 postSticky（" + event.code + "）");
      try {
         switch (event.code) {
            case EventMessage.LOGIN_EVENT:
               // Sticky LOGIN_EVENT drives the post-login setup in this order. The project picker
               // call is forced with TYPE_NOTHING and id 0, so it queues WHAT_GET_PROJECT_DATA and
               // fetches without any popup.
               MatteUtils.initKey();
               //登录IM服务器
               LoginHelper.loginIM(this);
               //初始化数据库信息
               loginInit();
               //更新个人信息
               refreshUser();
               //初始化一个空项目,适配各页面显示工作台
               pickProjectDialog(null, PickOrgPrjBean.TYPE_NOTHING, 0, true);
               //检查是否需要上传gps
               OnDutyHelper.checkUploadGPS();
               
               // Push registration waits 2000 ms and the ad check 500 ms.
               mHandler.postDelayed(() -> {
                  //注册极光推送
                  JPushHelper.register(true);
               }, 2000);
               
               mHandler.postDelayed(() -> {
                  //检查ad弹框
                  SystemHelper.ad(this);
               }, 500);
               break;
            case EventMessage.JPUSH_MSG_STICKY_EVENT:
               // The same sticky code carries either a JPushBean or a WechatSubscribeBean.
               if (event.data instanceof JPushBean) {
                  JPushBean jPushBean = (JPushBean) event.data;
                  disposeJPMsg(jPushBean);
               } else if (event.data instanceof WechatSubscribeBean) {
                  WechatSubscribeBean webC = (WechatSubscribeBean) event.data;
                  disposeWechatSubscribe(webC);
               }
               break;
            case EventMessage.JPUSH_NOTICE_STICKY_EVENT:
               if (event.data instanceof JPushBean) {
                  JPushBean jPushBean = (JPushBean) event.data;
                  disposeJPNotice(jPushBean);
               }
               break;
         }
      } catch (Exception e) {
         e.printStackTrace();
         
      }
   }
   
   /**
    * 处理极光推送消息
    */
   private void disposeJPMsg(JPushBean jPushBean) {
      // Reacts to a push message by refreshing fragments or showing dialogs by type and child
      // type. Whatever the type, the message fragment is refreshed at the end.
      if (jPushBean != null) {
         MYLog.i("JPush", "disposeJPMsg(MainActivity.java:841)  " +
            "收到极光推送 消息 " + jPushBean.toString());
         switch (jPushBean.type) {
            case MessageBean.TYPE_ANNOUNCEMENT:
               if (jPushBean.params != null) {
                  switch (jPushBean.params.childType) {
                     case MessageBean.TYPE_CHILD_CLOSE_PRJ:
                     case MessageBean.TYPE_CHILD_DELETE_WORKER:
                        // Long.parseLong throws for a non-numeric projectId; the exception goes
                        // back to the caller.
                        long prjId = Long.parseLong(jPushBean.params.projectId);
                        PrjBean prjBean = ProjectHelper.getProject(prjId);
                        String message = prjBean.name;
                        // A dialog is shown only when the project has a name, phrased by child
                        // type. Confirming acts only if that project is still the current one: a
                        // CEO closes it, anyone else has it removed and the workbench refreshed as
                        // a visitor.
                        if (!TextUtils.isEmpty(message)) {
                           switch (jPushBean.params.childType) {
                              case MessageBean.TYPE_CHILD_CLOSE_PRJ:
                                 message = "[" + message + "]项目已关闭";
                                 break;
                              case MessageBean.TYPE_CHILD_DELETE_WORKER:
                                 message = "您已被移出[" + message + "]项目";
                                 break;
                           }
                           DialogUtils.showTwoDialog(BaseApp.getTopActivity(), message,
                              "", new String[]{"确定"}, false,
                              confirmed -> {
                                 if (prjId == ProjectHelper.getCurPrjId()) {
                                    if (prjBean.isCEO()) {
                                       prjBean.closeProject();
                                    } else {
                                       ProjectHelper.removeProject(prjId);
                                       workbenchFragment.onRefresh("visitor");
                                    }
                                 }
                              });
                        }
                        break;
                     default:
                        // Every other announcement child type refreshes the workbench with
                        // "notice".
                        workbenchFragment.onRefresh("notice");
                        break;
                  }
               }
               break;
            case MessageBean.TYPE_PROJECT:
               if (jPushBean.params != null) {
                  // Only a job adjustment for the current project is handled. While resumed, a
                  // dialog asks for confirmation and then selects the project again; otherwise the
                  // bean is stored as "job_change" for onResume. ROLE_CHANGE_EVENT is posted in
                  // both cases.
                  if (jPushBean.params.childType == MessageBean.TYPE_CHILD_JOB_ADJUST) {
                     long prjId = Long.parseLong(jPushBean.params.projectId);
                     if (prjId == ProjectHelper.getCurPrjId()) {
                        if (isResume()) {
                           DialogUtils.showTwoDialog(this, jPushBean.params.content,
                              "", new String[]{"确定"}, false,
                              confirmed -> {
                                 pickProjectDialog(null, PickOrgPrjBean.TYPE_PROJECT, prjId, false);
                              });
                        } else {
                           //统一到onResume再处理
                           Constants.pendingEvent("job_change", jPushBean);
                        }
                        EventBusUtils.post(new EventMessage(EventMessage.ROLE_CHANGE_EVENT, jPushBean.params.content));
                     }
                  }
               }
               break;
            case MessageBean.TYPE_TASK:
               // The class-setting child type posts ORDER_SETTING_CHANGE. Any other task push,
               // including one without params, refreshes the workbench with "task".
               if (jPushBean.params != null && jPushBean.params.childType == MessageBean.TYPE_CHILD_CLASS_SETTING) {
                  EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_SETTING_CHANGE));
               } else {
                  workbenchFragment.onRefresh("task");
               }
               break;
            case MessageBean.TYPE_WORK:
               // Any child type except TYPE_ORG_ADD_PRJ picks the pushed project when no project
               // is current, and posts F2F_APPLY_EVENT when the current user sent the invite.
               if (jPushBean.params != null && jPushBean.params.childType != MessageBean.TYPE_ORG_ADD_PRJ) {
                  if (ProjectHelper.getCurPrjId() == 0) {
                     EventBusUtils.post(new EventMessage(EventMessage.PICK_PROJECT, Long.parseLong(jPushBean.params.projectId)));
                  }
                  if (LoginHelper.isSelf(jPushBean.params.inviteUserId)) {
                     EventBusUtils.post(new EventMessage(EventMessage.F2F_APPLY_EVENT));
                  }
               }
               break;
         }
         if (messageFragment != null) {
            messageFragment.onRefresh("page_refresh");
         }
      }
   }
   
   /**
    * 处理极光推送通知
    */
   private void disposeJPNotice(JPushBean jPushBean) {
      // Turns a tapped push notification into a screen to open. Only some branches set isReadMsg,
      // and the message is marked read only when params is non-null.
      if (jPushBean != null) {
         try {
            MYLog.i("JPush", "disposeJPNotice(MainActivity.java:994)  " +
               "处理 极光推送 通知 跳转 " + jPushBean.toString());
            boolean isReadMsg = false;
            switch (jPushBean.type) {
               case MessageBean.TYPE_SYSTEM:
                  if (jPushBean.params != null) {
                     // isReadMsg is set even when params is null, but the read call below still
                     // needs params.
                     MsgSystemDesActivity.startNotice(this, jPushBean.params.messageId);
                  }
                  isReadMsg = true;
                  break;
               case MessageBean.TYPE_ANNOUNCEMENT:
                  if (jPushBean.params != null) {
                     switch (jPushBean.params.childType) {
                        // For announcements, isReadMsg is set for any child type, including those
                        // that open nothing.
                        case 0:
                           MsgNoticeDesActivity.start(this, jPushBean.params.announcementId);
                           break;
                        case MessageBean.TYPE_CHILD_CLOSE_PRJ:
                        case MessageBean.TYPE_CHILD_DELETE_WORKER:
                           MessageListActivity.start(this,
                              Long.parseLong(jPushBean.params.projectId), jPushBean.type);
                           break;
                     }
                     isReadMsg = true;
                  }
                  break;
               case MessageBean.TYPE_FRIEND:
                  if (jPushBean.params != null) {
                     MessageListActivity.start(this,
                        Long.parseLong(jPushBean.params.projectId), jPushBean.type);
                  }
                  break;
               case MessageBean.TYPE_CONTRACT:
                  if (jPushBean.params != null) {
                     MessageListActivity.start(this,
                        Long.parseLong(jPushBean.params.projectId), jPushBean.type);
                  }
                  break;
               case MessageBean.TYPE_PROJECT:
                  if (jPushBean.params != null) {
                     switch (jPushBean.params.childType) {
                        case MessageBean.TYPE_CHILD_LEAVE_LOACL:
                           MessageListActivity.start(this,
                              Long.parseLong(jPushBean.params.projectId), jPushBean.type);
                           break;
                        case MessageBean.TYPE_CHILD_HOLIDAY:
                           // Users with worker permission see their own leave in worker mode;
                           // others get the project's approval list.
                           if (UserBean.haveWorkerPermission(jPushBean.params.memberType)) {
                              HolidayDetailsActivity.start(this, jPushBean.params.leaveId, HolidayAdapter.MODE_WORKER);
                           } else {
                              HolidayApproveActivity.start(this, Long.parseLong(jPushBean.params.projectId));
                           }
                           isReadMsg = true;
                           break;
                        case MessageBean.TYPE_CHILD_BILL_AUDIT:
                           BillDetailsActivity.start(this, Long.parseLong(jPushBean.params.relatedId),
                              false);
                           isReadMsg = true;
                           break;
                        case MessageBean.TYPE_CHILD_LEAVE_JOB:
                           MessageListActivity.start(this,
                              Long.parseLong(jPushBean.params.projectId), jPushBean.type);
                           isReadMsg = true;
                           break;
                        default:
                           break;
                        
                     }
                  }
                  break;
               case MessageBean.TYPE_TASK:
                  if (jPushBean.params != null) {
                     switch (jPushBean.params.childType) {
                        case 0:
                           TaskListActivity.startSelf(this, Long.parseLong(jPushBean.params.projectId), false);
                           isReadMsg = true;
                           break;
                        case MessageBean.TYPE_CHILD_EVALUATE:
                           RatingOrderListActivity.start(this, Long.parseLong(jPushBean.params.projectId));
                           isReadMsg = true;
                           break;
                        case MessageBean.TYPE_CHILD_ATTEND:
                           AttendManageActivity.start(this,
                              Long.parseLong(jPushBean.params.projectId),
                              StringUtils.formatDate(jPushBean.params.workDay, 8), true);
                           isReadMsg = true;
                           break;
                        case MessageBean.TYPE_CHILD_ATTEND_INITIATIVE_ADJUST:
                           WorkerAttendDetailsActivity.start(this,
                              Long.parseLong(jPushBean.params.projectId), LoginHelper.getUserID(),
                              LoginHelper.getUserName(), jPushBean.params.workDay);
                           isReadMsg = true;
                           break;
                        case MessageBean.TYPE_CHILD_ATTEND_UNUSUAL_CONFIRM:
                           WorkerAttendDetailsActivity.start(this,
                              Long.parseLong(jPushBean.params.projectId), LoginHelper.getUserID(),
                              LoginHelper.getUserName(),
                              StringUtils.formatDate(jPushBean.params.workDay, 8));
                           isReadMsg = true;
                           break;
                        case MessageBean.TYPE_CHILD_ATTEND_UNUSUAL_NOTICE:
                           AttendModifyActivity.startConfirm(this, Long.parseLong(jPushBean.params.projectId),
                              StringUtils.formatDate(jPushBean.params.workDay, 8));
                           isReadMsg = true;
                           break;
                        case MessageBean.TYPE_CHILD_ORDER_THINING:
                           OrderActivity.start(this);
                           isReadMsg = true;
                           break;
                        default:
                           break;
                        
                     }
                  }
                  break;
               case MessageBean.TYPE_WORK:
                  if (jPushBean.params != null) {
                     // Users with worker permission are sent to this activity's message page (page
                     // 2); others get the project's message list.
                     if (UserBean.haveWorkerPermission(jPushBean.params.memberType)) {
                        start(this, PAGE_MESSAGE);
                     } else {
                        MessageListActivity.start(this,
                           Long.parseLong(jPushBean.params.projectId), jPushBean.type);
                     }
                  }
                  break;
               case MessageBean.TYPE_PAY:
                  if (jPushBean.params != null) {
                     // Payment pushes open the matching screen but never mark the message read.
                     switch (jPushBean.params.childType) {
                        case MessageBean.TYPE_CHILD_SALARY_ADJUST:
                           ModifySalaryRecordActivity.start(this, Long.parseLong(jPushBean.params.projectId), LoginHelper.getUserID());
                           break;
                        case MessageBean.TYPE_CHILD_SETTLEMENT:
                           SettlementDetailsActivity.start(this, Long.parseLong(jPushBean.params.settlementId));
                           break;
                        default:
                           MessageListActivity.start(this,
                              Long.parseLong(jPushBean.params.projectId), jPushBean.type);
                           break;
                        
                     }
                  }
                  break;
               case MessageBean.TYPE_CLOUDS:
                  if (jPushBean.params != null) {
                     CloudsFilesDetailsActivity.start(this, StringUtils.string2Long(jPushBean.params.relatedId));
                  }
                  break;
               case JPushBean.TYPE_COMMON:
                  // Common pushes carry a jump URL and are routed by disposeCommon.
                  disposeCommon(jPushBean);
                  break;
            }
            
            if (isReadMsg && jPushBean.params != null) {
               MessageHelper.read(jPushBean.params.messageId, true);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
   
   
   private void disposeCommon(JPushBean jPushBean) {
      try {
         if (jPushBean != null && !TextUtils.isEmpty(jPushBean.jumpUrl)) {
            Uri uri = Uri.parse(jPushBean.jumpUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            MYLog.i("JPush", "disposeCommon(MainActivity.java:1130)  " +
               " (scheme => " + scheme + ") (host => " + host + ")");
            if ("app".equals(scheme)) {
               if (!TextUtils.isEmpty(host)) {
                  switch (host) {
                     case "jobHome":
                        // The flag is set so that a later SWITCH_HOME_EVENT marked
                        // "stopInitShowPage" cannot move away from page 0. The task is then
                        // brought to the foreground.
                        stopInitShowPage = true;
                        if (pageIndex != PAGE_JOB) {
                           switchFragment(PAGE_JOB);
                        }
                        moveTaskToFront();
                        break;
                     case "jobDetails":
                        JobDetailsActivity.start(this,
                           StringUtils.string2Long(uri.getQueryParameter("workId")), false);
                        break;
                     case "order":
                        OrderActivity.start(this);
                        break;
                  }
               }
            } else {
               WebViewActivity.start(this, "", jPushBean.jumpUrl);
            }
            // When childType is 201, the push's batchNum is reported through
            // ActionHelper.clicPushAd, whatever the URL was.
            if (jPushBean.params.childType == 201) {
               ActionHelper.clicPushAd(jPushBean.params.batchNum);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   private void moveTaskToFront() {
      try {
         ActivityManager activityManager = (ActivityManager) context.
            getSystemService(Context.ACTIVITY_SERVICE);
         // Moves the first running task whose top activity is from this package to the front,
         // together with home. If none is found, MainActivity is started as a launcher intent with
         // NEW_TASK and RESET_TASK_IF_NEEDED. Any exception is printed and swallowed.
         List<ActivityManager.RunningTaskInfo> recentTaskInfos = activityManager.getRunningTasks(100);
         for (ActivityManager.RunningTaskInfo runningTaskInfo : recentTaskInfos) {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
               activityManager.moveTaskToFront(runningTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
               return;
            }
         }
         Intent launchIntent = new Intent(context, MainActivity.class);
         launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
         launchIntent.setAction(Intent.ACTION_MAIN);
         launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
         context.startActivity(launchIntent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   /**
    * 处理微信订阅消息
    */
   private void disposeWechatSubscribe(WechatSubscribeBean wechatSubscribeBean) {
      // Only a subscription named "wx-mp" triggers a user refresh.
      if ("wx-mp".equals(wechatSubscribeBean.name)) {
         refreshUser();
      }
   }
   
   private void handleBusiness(Intent intent) {
      if (intent != null) {
         try {
            // A chat tap first resets the notifier when both DemoHelper and its notifier exist,
            // then opens the chat for CHAT_FROM or, when that is empty, the recruit IM list. A
            // push tap passes the "extras" string on.
            String businessType = intent.getStringExtra(BUSINESS_TYPE_KEY);
            if (!TextUtils.isEmpty(businessType)) {
               switch (businessType) {
                  case BUSINESS_NOTICE_CHAT:
                     if (DemoHelper.getInstance() != null && DemoHelper.getInstance().getNotifier() != null) {
                        DemoHelper.getInstance().getNotifier().reset();
                     }
                     String chatFrom = intent.getStringExtra("CHAT_FROM");
                     if (!TextUtils.isEmpty(chatFrom)) {
                        ChatActivity.startSingle(this, chatFrom);
                     } else {
                        RecruitIMListActivity.start(this);
                     }
                     break;
                  case BUSINESS_NOTICE_JPUSH:
                     String extras = intent.getStringExtra("extras");
                     PushMessageReceiver.clickNotifyMessage(extras);
                     break;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
   
   private void test1() {
   }
   
   private void test2() {
   }
   
   private void test3() {
   }
   
   private void test4() {
   }
   
   private void test5() {
   }
}
