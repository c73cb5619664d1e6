package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.amap.api.services.district.DistrictItem;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.ProvinceBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYPopWindow;
import com.ajguan.library.EasyRefreshLayout;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoanHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.CityBean;
import com.ellerel.usinglabor.common.bean.JobBean;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.ProjectDes;
import com.ellerel.usinglabor.common.bean.newbean.AdBean;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudFilterBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CostTypeInBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeBannerBean;
import com.ellerel.usinglabor.common.bean.newbean.MyBankAdvertiseBean;
import com.ellerel.usinglabor.common.bean.newbean.OperateMenuBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.bean.newbean.PickOrgPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectSigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementPreCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.TagGroupBean;
import com.ellerel.usinglabor.common.bean.newbean.UnitBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.MyDialog;
import com.ellerel.usinglabor.common.ui.UnitView;
import com.ellerel.usinglabor.common.ui.WaveView;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.media.AudioUtils;
import com.ellerel.usinglabor.common.utils.media.RecordUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.account.activity.AddEBankAccountActivity;
import com.ellerel.usinglabor.function.account.activity.PaymentAccountListActivity;
import com.ellerel.usinglabor.function.account.activity.ReceiptAccountListActivity;
import com.ellerel.usinglabor.function.accounting.adapter.SettlementDuplicateAdapter;
import com.ellerel.usinglabor.function.attendance.activity.SigninHintActivity;
import com.ellerel.usinglabor.function.attendance.adapter.OtherAttendAdapter;
import com.ellerel.usinglabor.function.attendance.fragment.MonthAdapter;
import com.ellerel.usinglabor.function.blacklist.adapter.BlacklistDetailsAdapter;
import com.ellerel.usinglabor.function.blacklist.adapter.BlacklistUserSimpleAdapter;
import com.ellerel.usinglabor.function.clouds.punch.QaAddImgAdapter;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.cost.adapter.CostCategoryAdapter;
import com.ellerel.usinglabor.function.cost.adapter.CostReportCategoryUserAdapter;
import com.ellerel.usinglabor.function.cost.adapter.TextSelectedAdapter;
import com.ellerel.usinglabor.function.member.adapter.ModifyTypeAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderClassThiningAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskAdapter;
import com.ellerel.usinglabor.function.order.adapter.PickTaskGroupAdapter;
import com.ellerel.usinglabor.function.order.adapter.TaskAttendAdapter;
import com.ellerel.usinglabor.function.order.adapter.WorkersAdapter;
import com.ellerel.usinglabor.function.order.adapter.WorkersOrderDetailsAdapter;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.other.activity.X5PreviewActivity;
import com.ellerel.usinglabor.function.pay.activity.PayAccountCustomAddActivity;
import com.ellerel.usinglabor.function.pay.activity.PayAccountCustomManageActivity;
import com.ellerel.usinglabor.function.pay.activity.PayActivity;
import com.ellerel.usinglabor.function.pay.adapter.WorkerSalaryAdapter;
import com.ellerel.usinglabor.function.rating.activity.RatingOrderActivity;
import com.ellerel.usinglabor.function.skill.activity.SkillHomeActivity;
import com.ellerel.usinglabor.function.skill.adapter.PickSkillLevelAdapter;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;
import com.ellerel.usinglabor.function.vip.activity.VIPRechargeActivity;
import com.ellerel.usinglabor.function.watermark.activity.WaterHotAdapter;
import com.ellerel.usinglabor.function.watermark.activity.mark.MarkEnum;
import com.ellerel.usinglabor.function.watermark.adapter.WatermarkDBAdapter;
import com.ellerel.usinglabor.function.watermark.adapter.WatermarkSubTypeAdapter;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;
import com.ellerel.usinglabor.main.job.activity.PickCityActivity;
import com.ellerel.usinglabor.main.mine.activity.AuthActivity;
import com.ellerel.usinglabor.main.workbench.adapter.PickOrgPrjDialogAdapter;
import com.ellerel.usinglabor.project.activity.ProjectCheckActivity;
import com.ellerel.usinglabor.project.activity.ProjectQueryActivity;
import com.ellerel.usinglabor.project.adapter.BannerADAdapter;
import com.ellerel.usinglabor.project.adapter.QueryProjectAdapter;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 弹出框
 *
 */
@SuppressWarnings("all")
public class DialogUtils {

  public static final String mTag = "DialogUtils";

  public static LoadingTimeOut ltt;

  private static MYPopWindow myPopWindow;

  static Activity mContext;
  private static AlertDialog faceCompareDialog;
  public static Dialog progressDialog;
  private static Dialog pd;
  private static String NetWorkType;
  private static TimerTask timerTask;// 到时的操作
  private static Timer timer;// 定时计时

  private static final int CHANGE_TIPS_TIMER_INTERVAL = 100;

  public static AlertDialog talk2TextDialog; // 文本输入栏
  private static ArrayList<String> empty = new ArrayList<String>();
  // 下面是弹出省市区map变量
  private static Map<Integer, List<DistrictItem>> districtShowList =
      new HashMap<Integer, List<DistrictItem>>();
  private static Map<String, List<DistrictItem>> districtCache =
      new HashMap<String, List<DistrictItem>>();
  private static DistrictItem currentDistrict;
  private static int currentLevel = 1;
  private static final int MODEL_PROVINCE = 101;
  private static final int MODEL_CITY = 102;
  private static final int MODEL_DISTRICT = 103;
  static List<ProvinceBean> provinceBeans = new ArrayList<>();
  private static Handler mHandler = new Handler(Looper.getMainLooper());
  static String name = null;

  public static boolean showWaitDialog(final Context context, String mes, long mill) {
    // With no network the dialog is not shown and false is returned.
    NetWorkType = NetWorkUtil.GetNetworkType(context);
    if (NetWorkType == null || NetWorkType.equals("")) {
      Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
      return false;
    }
    pd = MyLoadingDialog.createLoadingDialog(context, mes);
    pd.setCancelable(true);
    pd.setCanceledOnTouchOutside(false);
    //-1的时候就无法去取消
    if (mill != -1) {
      timer = new Timer();
      timerTask = new TimerTask() {
        @Override
        public void run() {

          // Runs on the Timer thread, not the main thread, and only acts if the dialog is still
          // showing, so a dialog closed early never triggers the timeout.
          if (isShowWaitDialog()) {
            dismissDialog();
            // The ltt listener is cleared by cleanModeTimerTask inside dismissDialog, so a
            // listener set before the call is notified only when no dismissal happened first.
            if (ltt != null) {
              ltt.loadTimeout();
            }
          }
        }
      };

      timer.schedule(timerTask, mill);
    }
    try {
      if (null != pd) {
        if (!pd.isShowing()) {
          pd.show();
        }
      }
    } catch (Exception e) {

    }

    return true;
  }

  public static Dialog getPD() {
    return pd;
  }

  public static boolean showWaitDialog(final Context context, String mes) {
    NetWorkType = NetWorkUtil.GetNetworkType(context);
    if (NetWorkType == null || NetWorkType.equals("")) {
      Toast.makeText(context, "网络连接已断开", Toast.LENGTH_SHORT).show();
      return false;
    }
    try {

      pd = MyLoadingDialog.createLoadingDialog(context, mes);
      pd.setCancelable(true);
      pd.setCanceledOnTouchOutside(false);
      pd.show();
    } catch (Exception e) {
    }
    return true;
  }

  public static boolean showWaitDialog(Context context, String mes, LoadingTimeOut loadTimeOut,
      long mill) {

    NetWorkType = NetWorkUtil.GetNetworkType(context);
    if (NetWorkType == null || NetWorkType.equals("")) {
      Toast.makeText(context, "网络连接已断开", Toast.LENGTH_SHORT).show();
      return false;
    } else {

      pd = MyLoadingDialog.createLoadingDialog(context, mes);
      pd.setCancelable(true);
      pd.setCanceledOnTouchOutside(false);

      // timer
      if (mill != -1) {
        timer = new Timer();
        timerTask = new TimerTask() {
          @Override
          public void run() {

            // Here the listener is notified before dismissal, so it still sees the dialog as
            // showing.
            if (isShowWaitDialog()) {
              if (loadTimeOut != null) {
                loadTimeOut.loadTimeout();
              }
              dismissDialog();

            }
          }
        };
        timer.schedule(timerTask, mill);
      }

      pd.show();

      return true;
    }
  }

  /**
   * 隐藏等待框
   */
  public static void dismissDialog() {


    try {
      if (pd != null && pd.isShowing()) {
        // Timers are cancelled only when a visible dialog is dismissed. A scheduled task left over
        // from a dialog that was never shown keeps running.
        cleanModeTimerTask();
        pd.dismiss();
        pd = null;

      }
    } catch (Exception e) {
    }


  }

  public static boolean isShowWaitDialog() {

    return pd == null ? false : pd.isShowing();

  }

  /**
   * description :清除定时
   */
  private static void cleanModeTimerTask() {
    // The task is cancelled before the timer, and purge drops cancelled tasks from the queue.
    if (timerTask != null) {
      timerTask.cancel();
      timerTask = null;
    }
    if (timer != null) {
      timer.cancel();
      timer.purge();
      timer = null;
    }
    // Clearing ltt here means every timeout listener is used for a single dialog only.
    ltt = null;
  }






  /**
   * describe : 消息推送设置的浮层弹窗
   *
   * @param context
   */
  public static void showFloatingDialog(Context context, final DialogCallBack dialogCallBack) {
    AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
    dialog.setCancelable(false);
    // The dialog is shown before its window content is set, so the layout replaces the default
    // AlertDialog content.
    showDialog(context, dialog);
    final AlertDialog finalDialog = dialog;
    Window window = dialog.getWindow();
    if (window == null) {
      return;
    }
    window.setContentView(R.layout.send_dialog);
    TextView mTitle = (TextView) window.findViewById(R.id.tv_title);
    mTitle.setText("消息推送设置");
    mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    TextView mContent = (TextView) window.findViewById(R.id.tv_content);
    mContent.setVisibility(View.VISIBLE);
    mContent.setText("为了提高用户体验，请前往设置中心开启消息通知");
    mContent.setTextColor(ConstantsColor.hometab_p);
    TextView bt1 = (TextView) window.findViewById(R.id.tv_cancel);
    bt1.setTextColor(ConstantsColor.hometab_p);
    bt1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finalDialog.dismiss();
      }
    });
    TextView bt2 = (TextView) window.findViewById(R.id.tv_ok);
    bt2.setText("去设置");
    bt2.setTextColor(ConstantsColor.hometab_p);
    bt2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialogCallBack.result(true);
        finalDialog.dismiss();
      }
    });

  }

  public static void showMYDialog(Activity context) {
    showMYDialog(context, "", false);
  }

  public static void showMYDialog(Activity context, String title) {
    showMYDialog(context, title, false);
  }

  public static void showMYDialog(Activity context, String title, boolean isCanBack) {
    showMYDialog(context, title, isCanBack, null);
  }

  public static void showMYDialog(Activity mContext, String title, boolean dialogCanClickBack,
      DialogInterface.OnKeyListener onKeyListener) {
    showMYDialog(mContext, title, dialogCanClickBack, "", onKeyListener);
  }

  public static void showMYDialog(Activity context, String title, boolean isCanBack,
      String setTitleAndMsg, DialogInterface.OnKeyListener onKeyListener) {


    // When the same Activity is already showing the spinner, the call is ignored so the title and
    // listeners are not replaced.
    if (context.equals(mContext) && progressDialog != null && progressDialog.isShowing()) {
      //判断将要显示的父Activity是否一样,不一样的话可以先清屏,一样的话就不能清屏.
      //否则使用一个Activity显示Dialog的时候,另外一个Activity也会调用菊花显示,导致疯狂移除菊花
      return;
    }
    mContext = context;


    // Any spinner owned by another Activity is removed before mContext's new one is shown.
    dismissMYDialog("显示前清屏");

    // A dialog is never shown for an Activity that is finishing or destroyed, because the window
    // could not be attached.
    if (context.isFinishing() || context.isDestroyed()) {
      return;
    }
    progressDialog = MyLoadingDialog.createLoadingDialog(context, title);

    progressDialog.setCancelable(isCanBack);
    progressDialog.setCanceledOnTouchOutside(isCanBack);
    progressDialog.show();
    // The key listener is set after show, so it replaces any listener installed by the loading
    // dialog.
    if (onKeyListener != null && progressDialog != null) {
      progressDialog.setOnKeyListener(onKeyListener);
    }
  }

  public static void dismissMYDialog() {
    dismissMYDialog("");
  }


  public static void dismissMYDialog(String tip) {
    try {
      if (progressDialog != null && progressDialog.isShowing()) {

        // This assumes the dialog's context wraps an Activity; any other context causes a
        // ClassCastException, which is caught and printed.
        Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
        if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
          //如果Activity已经要结束了,不再关闭,只释放引用
          progressDialog = null;
          return;
        }


        progressDialog.dismiss();
        progressDialog = null;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 是否正在显示中
   *
   * @return
   */
  public static boolean isShowMYDialog() {

    return progressDialog == null ? false : progressDialog.isShowing();
  }




  /**
   * 底部删除/取消弹窗
   */
  public static void showBottomDialog2(final Context context,
      final Object obj, final ICallBack callBack) {


    final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style)
        .create();
    alertDialog.setCancelable(false);
    showDialog(context, alertDialog);
    Window window = alertDialog.getWindow();
    // Without a window the dialog stays visible with no content or buttons.
    if (window == null) {
      return;
    }

    if (window != null) {
      window.setContentView(R.layout.dialog_bottom);
    }
    WindowManager.LayoutParams params = window.getAttributes();
    // The bottom sheet is stretched to the full screen width.
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    TextView dialog_1 = window.findViewById(R.id.dialog_1);
    TextView dialog_cancel = window.findViewById(R.id.dialog_cancel);
    TextView dialog_2 = window.findViewById(R.id.dialog_2);
    dialog_2.setVisibility(View.GONE);

    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.dialog_1:
            // The callback receives the same obj with an action of "delete" or "cancel".
            callBack.OnCallBackDispath("delete", obj);
            alertDialog.dismiss();
            break;
          case R.id.dialog_cancel:
            callBack.OnCallBackDispath("cancel", obj);
            alertDialog.dismiss();
            break;
        }
      }
    };

    dialog_1.setOnClickListener(onClickListener);
    dialog_cancel.setOnClickListener(onClickListener);
  }



  public static void showTimeSelection(final Context context,
      String title,
      int[] currentTime,
      TimeSelectionCallBack timeSelectionCallBack) {

    // The default limits, 00:00 to 23:59, allow every time of day.
    showTimeSelection(context, title, new int[]{0, 0, 23, 59}, new int[]{0, 0, 23, 59},
        currentTime, timeSelectionCallBack);

  }


  public static void showTimeSelection(final Context context,
      String title,
      int[] startTime,
      int[] endTime,
      int[] currentTime,
      TimeSelectionCallBack timeSelectionCallBack) {

    final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style)
        .create();
    alertDialog.setCancelable(true);
    alertDialog.setCanceledOnTouchOutside(true);
    showDialog(context, alertDialog);
    Window window = alertDialog.getWindow();
    if (window == null) {
      return;
    }

    window.setContentView(R.layout.dialog_time);
    window.setGravity(Gravity.BOTTOM);
    TextView titleTextView = window.findViewById(R.id.title);
    titleTextView.setText(title);

    // compareTime is read here as true when the current start is before the allowed start, so the
    // start is raised to the limit before the wheels are built. This mutates the caller's array.
    if (startTime != null && startTime.length > 1 && currentTime != null && currentTime.length > 1
        && StringUtils
        .compareTime(currentTime[0], currentTime[1], startTime[0], startTime[1])) {
      currentTime[0] = startTime[0];
      currentTime[1] = startTime[1];
    }
    // In the same way, an end later than the allowed end is lowered to it.
    if (endTime != null && endTime.length > 3 && currentTime != null && currentTime.length > 3
        && StringUtils.compareTime(endTime[2], endTime[3], currentTime[2], currentTime[3])) {
      currentTime[2] = endTime[2];
      currentTime[3] = endTime[3];
    }

    final List<String> startHs = new ArrayList<>();
    final List<String> startMs = new ArrayList<>();
    final List<String> endHs = new ArrayList<>();
    final List<String> endMs = new ArrayList<>();

    int startHindex =
        getHours(startTime, startHs, currentTime != null && currentTime.length > 0 ? currentTime[0]
            : -1);
    int startMindex = getMinutes(startTime, startMs,
        currentTime != null && currentTime.length > 0 ? currentTime[0] : -1,
        currentTime != null && currentTime.length > 1 ? currentTime[1] : -1);
    int endHindex =
        getHours(endTime, endHs, currentTime != null && currentTime.length > 2 ? currentTime[2]
            : -1);
    int endMindex = getMinutes(endTime, endMs,
        currentTime != null && currentTime.length > 2 ? currentTime[2] : -1,
        currentTime != null && currentTime.length > 3 ? currentTime[3] : -1);

    final WheelView startHWvTv = window.findViewById(R.id.start_h_wv_tv);
    final WheelView startMWvTv = window.findViewById(R.id.start_m_wv_tv);
    final WheelView endHWvTv = window.findViewById(R.id.end_h_wv_tv);
    final WheelView endMWvTv = window.findViewById(R.id.end_m_wv_tv);

    startHWvTv.setCyclic(false);
    startMWvTv.setCyclic(false);
    endHWvTv.setCyclic(false);
    endMWvTv.setCyclic(false);

    startHWvTv.setAdapter(new ArrayWheelAdapter(startHs));
    startMWvTv.setAdapter(new ArrayWheelAdapter(startMs));
    endHWvTv.setAdapter(new ArrayWheelAdapter(endHs));
    endMWvTv.setAdapter(new ArrayWheelAdapter(endMs));

    startHWvTv.setCurrentItem(startHindex);
    startMWvTv.setCurrentItem(startMindex);
    endHWvTv.setCurrentItem(endHindex);
    endMWvTv.setCurrentItem(endMindex);

    // Holds the zero-padded strings handed to the callback, in the order start hour, start minute,
    // end hour, end minute.
    final String[] time = {"00", "00", "00", "00"};
    if (currentTime != null && currentTime.length > 1) {
      time[0] = getTimeString(currentTime[0]);
      time[1] = getTimeString(currentTime[1]);
    }
    if (currentTime != null && currentTime.length > 3) {
      time[2] = getTimeString(currentTime[2]);
      time[3] = getTimeString(currentTime[3]);
    }

    startHWvTv.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        time[0] = startHs.get(index);
        //解决联动问题
        if (startTime != null && startTime.length > 3) {
          try {
            int position = getMinutes(startTime, startMs, Integer.parseInt(time[0]),
                Integer.parseInt(time[1]));
            startMWvTv.setAdapter(new ArrayWheelAdapter(startMs));
            // The result of getMinutes is always inside the list unless the list is empty, which
            // an inverted minute range would produce.
            if (position < startMs.size()) {
              startMWvTv.setCurrentItem(position);
              time[1] = startMs.get(position);//double string
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
    startMWvTv.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        if (index < startMs.size()) {
          time[1] = startMs.get(index);
        }
      }
    });
    endHWvTv.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        time[2] = endHs.get(index);
        //解决联动问题
        if (endTime != null && endTime.length > 3) {
          try {
            int position = getMinutes(endTime, endMs, Integer.parseInt(time[2]),
                Integer.parseInt(time[3]));
            endMWvTv.setAdapter(new ArrayWheelAdapter(endMs));
            if (position < endMs.size()) {
              endMWvTv.setCurrentItem(position);
              time[3] = endMs.get(position);//double string
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
    endMWvTv.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        if (index < endMs.size()) {
          time[3] = endMs.get(index);
        }
      }
    });

    window.findViewById(R.id.cancel_tv).setOnClickListener((v) -> {
      alertDialog.dismiss();
    });

    window.findViewById(R.id.confirm_tv).setOnClickListener((v) -> {
      // The dialog stays open when the callback returns true, so the callback can reject a
      // selection without closing it.
      if (!timeSelectionCallBack.onTime(time)) {
        alertDialog.dismiss();
      }
    });
  }

  /**
   * describe : 返回int[0] 起始小时 int[1] 起始分钟 int[2] 结束小时 int[3]结束分钟
   */
  public static int[] syncTime(String[] time, int[] currentTime) {
    if (time != null) {
      if (currentTime == null) {
        // A missing target is sized to the input. A supplied array shorter than time throws, and
        // that is caught like a parse failure, so earlier entries stay converted and later ones
        // keep their old values.
        currentTime = new int[time.length];
      }
      try {
        for (int i = 0; i < time.length; i++) {
          currentTime[i] = Integer.valueOf(time[i]);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else {
      currentTime = null;
    }
    return currentTime;
  }

  private static String getTimeString(int time) {
    // Pads single digits to two, e.g. 7 becomes "07". Negative values would also get the prefix.
    if (time < 10) {
      return "0" + time;
    } else {
      return String.valueOf(time);
    }
  }

  private static int getHours(int[] times, List<String> current, int flag) {
    int result = 0;
    int begin = 0;
    int end = 24;
    // 23:00 2:00没有联动必要
    if (times != null && times.length > 2) {
      begin = times[0];
      end = times[2];
      // 如果是00:00 23:59；
      if (times[0] < 0 || times[0] > times[2]) {
        begin = 0;
        end = 24;
      }
    }

    current.clear();

    int n = 0;
    // The end hour is inclusive, so the default range yields 25 entries, from 00 to 24.
    for (int i = begin; i <= end; i++) {
      current.add(getTimeString(i));
      // The returned index is 0 when flag is not in the range (including the -1 passed for a
      // missing current time), so the wheel starts at the first entry.
      if (flag == i) {
        result = n;
      }
      n++;
    }

    return result;
  }

  private static int getMinutes(int[] times, List<String> current, int lastSelectTime,
      int currSelectTime) {
    int result = 0;
    int begin = 0;
    int end = 59;
    int n = 0;
    current.clear();
    // lastSelectTime 为所选小时, currSelectTime 为所选分钟
    if (times != null && times.length > 3) {

      // When the start and end fall in the same hour, both minute limits apply. Example: {9, 15,
      // 9, 45} lists 15 through 45.
      if (times[0] == times[2]) {
        begin = times[1];
        end = times[3];
      } else {
        // Across different hours only the boundary hour is trimmed. Example: with {9, 15, 11, 30},
        // hour 9 lists 15 to 59, hour 11 lists 00 to 30, and hour 10 lists all 60 minutes.
        if (lastSelectTime == times[0]) {
          begin = times[1];
        } else if (lastSelectTime == times[2]) {
          end = times[3];
        }
      }

    }
    // The returned position counts from begin, not from zero minutes. Example: with begin 15 and a
    // selected minute of 20, the result is 5.
    for (int i = begin; i <= end; i++) {
      current.add(getTimeString(i));
      if (currSelectTime == i) {
        result = n;
      }
      n++;
    }
    return result;
  }






    /**
     * <p> 说明: 常用的自定义对话框
     */

    /**
     * (通过互联网)省市区三级联动选择器
     */
    public static void showLocationSelection(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        /*禁用返回键*/
        alertDialog.setCancelable(false);

        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_location);
            // empty is static and gains another "" on every call, so after three openings the
            // wheels show three blank rows.
            empty.add("");
            // Keys are the province, city and district levels used by
            // currentLevel and getNextModel.
            districtShowList.put(MODEL_PROVINCE, new ArrayList<>());
            districtShowList.put(MODEL_CITY, new ArrayList<>());
            districtShowList.put(MODEL_DISTRICT, new ArrayList<>());

            WheelView provinceWheelView = window.findViewById(R.id.province_wv);
            provinceWheelView.setCyclic(false);
            provinceWheelView.setAdapter(new ArrayWheelAdapter<String>(empty));

            WheelView cityWheelView = window.findViewById(R.id.city_wv);
            cityWheelView.setCyclic(false);
            cityWheelView.setAdapter(new ArrayWheelAdapter<String>(empty));

            WheelView districtWheelView = window.findViewById(R.id.district_wv);
            districtWheelView.setCyclic(false);
            districtWheelView.setAdapter(new ArrayWheelAdapter<String>(empty));

            // The listener below runs the result handling on a new thread and writes to the static
            // provinceBeans, which is never cleared. Opening the dialog again appends a second set
            // of provinces.
            try {
                querySubDistrict(context, "中国", new DistrictSearch.OnDistrictSearchListener() {
                    @Override
                    public void onDistrictSearched(DistrictResult districtResult) {
                        // 在新线程中处理检索结果
                        new Thread(() -> {
                            if (districtResult != null) {
                                String keyword = districtResult.getQuery().getKeywords();
                                // CODE_AMAP_SUCCESS is the only error code treated as success; any
                                // other code skips the result silently here, while downloadCity logs it
                                // as a network failure.
                                if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                                    List<DistrictItem> districtItemList = districtResult.getDistrict();

                                    // The same listener serves every level, so the query keyword
                                    // is the only way to tell which level a result belongs to.
                                    // "中国" marks the top query, and any other keyword is matched
                                    // by name against the collected provinces and then their
                                    // cities.
                                    if (!"中国".equals(keyword)) {

                                        // 当前搜索的是省级或市级地区的下属地区
                                        ProvinceBean superProvince = null;
                                        ProvinceBean.CityBean superCity = null;
                                        boolean flagCity = false;
                                        // The loop stops at the first province or city whose name
                                        // equals the keyword. If a city shares its name with a
                                        // province listed later, the earlier match wins.
                                        for (ProvinceBean proTemp : provinceBeans) {
                                            if (keyword.equals(proTemp.getName())) {
                                                superProvince = proTemp;
                                                break;
                                            } else {
                                                if (proTemp.getCityList() != null) {
                                                    for (ProvinceBean.CityBean cityTemp : proTemp.getCityList()) {
                                                        if (keyword.equals(cityTemp.getName())) {
                                                            superCity = cityTemp;
                                                            flagCity = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // The inner break only leaves the city loop, so this
                                            // flag is needed to stop the province loop as well.
                                            if (flagCity) {
                                                break;
                                            }
                                        }

                                        if (superProvince != null) {
                                            // 省级地区可操作
                                            List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                            MYLog.i("DialogUtils", "onDistrictSearched(DialogUtils.java:632) " +
                                                    "  检索结果 （" + keyword + "）省份所属市 - " + subDistrictItemList.size());

                                            // The province's city list is replaced as a whole
                                            // after the loop. Sub-queries are already in flight by
                                            // then, so a city result that arrives before
                                            // setCityList finds no match and is dropped.
                                            List<ProvinceBean.CityBean> cityBeans = new ArrayList<>();
                                            for (DistrictItem item : subDistrictItemList) {
                                                ProvinceBean.CityBean itemTemp = new ProvinceBean.CityBean();
                                                itemTemp.adcode = item.getAdcode();
                                                itemTemp.setName(item.getName());
                                                cityBeans.add(itemTemp);
                                                // 递归检索市所属区
                                                querySubDistrict(context, item.getName(), this);
                                            }
                                            // 执行下级别的数据装载
                                            superProvince.setCityList(cityBeans);

                                        } else {
                                            // City-level results are only logged here. Their
                                            // districts are never stored, so provinceBeans holds
                                            // two levels at most.
                                            if (superCity != null) {
                                                // 二级别的地区可操作
                                                List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                                MYLog.i("DialogUtils", "onDistrictSearched(DialogUtils.java:632) " +
                                                        "  检索结果 （" + keyword + "）市所属区 - " + subDistrictItemList.size());
                                            }
                                        }

                                    } else {
                                        // 当前搜索的是国家级地区---------------------------------
                                        List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                        MYLog.i("DialogUtils", Thread.currentThread().getName()
                                                + " + onDistrictSearched(DialogUtils.java:632) " +
                                                "  检索中国省份 - " + subDistrictItemList.size());
                                        // Each province is added before its sub-query is sent, so
                                        // the matching step above can find it when the reply
                                        // arrives.
                                        for (int i = 0; i < subDistrictItemList.size(); i++) {
                                            /*装载省级别地区*/
                                            ProvinceBean province = new ProvinceBean();
                                            province.adcode = subDistrictItemList.get(i).getAdcode();
                                            province.setName(subDistrictItemList.get(i).getName());
                                            provinceBeans.add(province);

                                            /*延时操作*/
                                            try {
                                                // The 6 s pause between provinces spaces out the
                                                // search requests, but it blocks this worker thread.
                                                // For n provinces the loop runs about 6·n seconds,
                                                // for example 34 provinces take about 204 s.
                                                Thread.sleep(6000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            MYLog.i("DialogUtils", "onDistrictSearched(DialogUtils.java:638) " +
                                                    "  开始检索 第(" + i + ")个 " + subDistrictItemList.get(i).getName());
                                            /*递归检索省级地区所属市*/
                                            DialogUtils.querySubDistrict(context, subDistrictItemList.get(i).getName(), this);
                                        }

                                    }
                                }
                            }
                        }
                        ).start();

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            window.findViewById(R.id.cancel_tv).setOnClickListener(view -> {
                releaseDialog(alertDialog);
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                // The JSON result is discarded. Confirm only closes the dialog, just like cancel.
                GsonUtils.toJson(provinceBeans);

                releaseDialog(alertDialog);
            });
        }
    }

    /**
     * 刷新下级别数据
     */
    private static void refreshSubDistrict(Context context,
                                           DistrictSearch.OnDistrictSearchListener districtSearchListener,
                                           String[] selection, List<DistrictItem> districtItems,
                                           WheelView province, WheelView city, WheelView district) {
        // currentLevel picks which wheel receives districtItems. It is reset to 1 on release, and
        // 1 matches no case, so nothing is shown until it is set to one of the MODEL_ levels.
        switch (currentLevel) {
            case MODEL_PROVINCE:
                // 级别点击，刷新市、区级别
                province.setAdapter(new ArrayWheelAdapter<>(convertDistrict(districtItems)));
                province.setCurrentItem(0);
                city.setAdapter(new ArrayWheelAdapter<>(empty));
                district.setAdapter(new ArrayWheelAdapter<>(empty));
                /*尝试更新默认选项*/
                currentDistrict = getClickDistrict(0);
                if (currentDistrict != null) {
                    selection[0] = currentDistrict.getName();
                    /*递归操作*/
                    clickItem(context, districtSearchListener, selection, province, city, district);
                }
                break;
            case MODEL_CITY:
                // 级别点击，刷新区级别
                city.setAdapter(new ArrayWheelAdapter<>(convertDistrict(districtItems)));
                city.setCurrentItem(0);
                district.setAdapter(new ArrayWheelAdapter<>(empty));
                /*尝试更新默认选项*/
                currentDistrict = getClickDistrict(0);
                if (currentDistrict != null) {
                    selection[1] = currentDistrict.getName();
                    /*递归操作*/
                    clickItem(context, districtSearchListener, selection, province, city, district);
                }
                break;
            case MODEL_DISTRICT:
                // 级别点击，刷新无
                district.setAdapter(new ArrayWheelAdapter<>(convertDistrict(districtItems)));
                district.setCurrentItem(0);
                /*尝试更新默认选项*/
                currentDistrict = getClickDistrict(0);
                if (currentDistrict != null) {
                    selection[2] = currentDistrict.getName();
                }
                break;
        }

    }

    /**
     * Returns the name of currentDistrict, or "" when none is selected. Cached children are shown
     * at once, and otherwise a search is started whose listener must deliver them.
     */
    private static String clickItem(Context context,
                                    DistrictSearch.OnDistrictSearchListener districtSearchListener,
                                    String[] selection, WheelView province, WheelView city, WheelView district) {
        String pick = "";
        if (currentDistrict != null) {
            pick = currentDistrict.getName();
            /*优先从缓存中读取地区*/
            List<DistrictItem> cacheDistrict = districtCache.get(currentDistrict.getAdcode());
            if (cacheDistrict != null) {
                /*从缓存中读取数据来展示*/
                refreshSubDistrict(context, districtSearchListener, selection, cacheDistrict, province, city, district);
            } else {
                /*缓存无数据，需要请求数据*/
                querySubDistrict(context, pick, districtSearchListener);
            }
        }
        return pick;
    }

    private static DistrictItem getClickDistrict(int pos) {
        DistrictItem district = null;
        // pos must be below the size of the current level's list, or null is returned. A null list
        // for currentLevel also gives null.
        if (districtShowList.get(currentLevel) != null && pos < districtShowList.get(currentLevel).size()) {
            district = districtShowList.get(currentLevel).get(pos);
        }
        return district;
    }

    /**
     * Cycles MODEL_PROVINCE → MODEL_CITY → MODEL_DISTRICT → MODEL_PROVINCE. Any other value,
     * including the reset value 1, starts again at MODEL_PROVINCE.
     */
    private static void getNextModel(int loop) {
        switch (loop) {
            case MODEL_PROVINCE:
                currentLevel = MODEL_CITY;
                break;
            case MODEL_CITY:
                currentLevel = MODEL_DISTRICT;
                break;
            case MODEL_DISTRICT:
                currentLevel = MODEL_PROVINCE;
                break;
            default:
                currentLevel = MODEL_PROVINCE;
                break;
        }
    }

    /**
     * The static maps are replaced instead of cleared, so a listener still holding the old
     * references cannot touch the new ones. provinceBeans and empty are left as they are.
     */
    private static void releaseDialog(AlertDialog alertDialog) {
        currentLevel = 1;
        currentDistrict = null;
        districtCache = new HashMap<>();
        districtShowList = new HashMap<>();
        alertDialog.dismiss();
    }

    /**
     * 查询地址级别信息
     */
    private static void querySubDistrict(Context context, String keyWord,
                                         DistrictSearch.OnDistrictSearchListener districtSearchListener) {
        // A fresh DistrictSearch is made for every query, so many requests can be in flight at
        // once. Exceptions are only printed, and the listener is then never called for that
        // keyword.
        try {
            DistrictSearch districtSearch = new DistrictSearch(context);
            districtSearch.setOnDistrictSearchListener(districtSearchListener);
            // 2.创建地区查询条件
            DistrictSearchQuery query = new DistrictSearchQuery();
            // 设置查询关键字
            query.setKeywords(keyWord);
            // 3.设置地区查询条件
            districtSearch.setQuery(query);
            // 4.异步查询
            districtSearch.searchDistrictAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null gives an empty list. Otherwise names keep their input order.
     */
    private static List<String> convertDistrict(List<DistrictItem> districtItems) {
        List<String> re = new ArrayList<>();
        if (districtItems != null) {
            for (DistrictItem item : districtItems) {
                re.add(item.getName());
            }
        }
        return re;
    }

    public static void downloadCity(Context context) {
        // Local to this call and filled by the worker threads below. It is sorted and written out
        // only when confirm is pressed, so pressing early saves a partial tree.
        List<ProvinceBean> provinceList = new ArrayList<>();
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_add_class);
            TextView contentTv = window.findViewById(R.id.content_tv);
            contentTv.setText("下载高德城市数据...");


            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                Collections.sort(provinceList);
                // The JSON is appended to the file, not written over it, so every download adds a
                // further array to the same file.
                FileUtils.appendContent(GsonUtils.toJson(provinceList), Constants.UOLOAD_TEST_PATH);
                alertDialog.dismiss();
            });
            querySubDistrict(context, "中国", new DistrictSearch.OnDistrictSearchListener() {
                @Override
                public void onDistrictSearched(DistrictResult districtResult) {
                    // 在新线程中处理检索结果
                    new Thread(() -> {
                        if (districtResult != null) {
                            String keyword = districtResult.getQuery().getKeywords();
                            if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                                List<DistrictItem> districtItemList = districtResult.getDistrict();

                                if (!"中国".equals(keyword)) {

                                    // 当前搜索的是省级或市级地区的下属地区
                                    ProvinceBean superProvince = null;
                                    ProvinceBean.CityBean superCity = null;
                                    boolean flagCity = false;
                                    for (ProvinceBean proTemp : provinceList) {
                                        if (keyword.equals(proTemp.getName())) {
                                            superProvince = proTemp;
                                            break;
                                        } else {
                                            if (proTemp.getCityList() != null) {
                                                for (ProvinceBean.CityBean cityTemp : proTemp.getCityList()) {
                                                    if (keyword.equals(cityTemp.getName())) {
                                                        superCity = cityTemp;
                                                        flagCity = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (flagCity) {
                                            break;
                                        }
                                    }

                                    if (superProvince != null) {
                                        // 省级地区可操作
                                        List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                        MYLog.i("downloadCity", "downloadCity(DialogUtils.java:863)                           （"
                                                + keyword + "）省 -> 市 总计： " + subDistrictItemList.size());

                                        for (DistrictItem item : subDistrictItemList) {
                                            ProvinceBean.CityBean itemTemp = new ProvinceBean.CityBean();
                                            itemTemp.adcode = item.getAdcode();
                                            itemTemp.setName(item.getName());
                                            // Cities are appended one by one, unlike in
                                            // showLocationSelection. Each city is therefore
                                            // findable by name before its own sub-query goes out.
                                            superProvince.appendCity(itemTemp);

                                            try {
                                                // A 200 ms pause between city queries. A province
                                                // with 20 cities blocks this thread for about 4 s.
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            MYLog.i("downloadCity", "downloadCity(DialogUtils.java:876)                         开始检索 （"
                                                    + keyword + " -> " + item.getName() + "）");
                                            // 递归检索市所属区
                                            querySubDistrict(context, item.getName(), this);
                                        }
                                        // Sorting takes place after every sub-query has been sent.
                                        // District results may arrive while the list is being
                                        // reordered on another thread, because nothing here
                                        // synchronizes provinceList.
                                        superProvince.sort();

                                    } else {
                                        if (superCity != null) {
                                            // 二级别的地区可操作
                                            List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                            MYLog.i("downloadCity", "downloadCity(DialogUtils.java:863)                                              （"
                                                    + keyword + "）市 -> 区总计： " + subDistrictItemList.size());

                                            for (DistrictItem item : subDistrictItemList) {
                                                superCity.appendDistrict(new ProvinceBean.CityBean
                                                        .DistrictBean(item.getAdcode(), item.getName()));
                                            }
                                            // Districts are attached directly from this result, so
                                            // the tree ends at district level.
                                            superCity.sort();
                                        }
                                    }

                                } else {
                                    // 当前搜索的是国家级地区---------------------------------
                                    List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                    MYLog.i("downloadCity", "downloadCity(DialogUtils.java:826) " +
                                            "检索中国省份总计： " + subDistrictItemList.size());
                                    for (int i = 0; i < subDistrictItemList.size(); i++) {
                                        /*装载省级别地区*/
                                        ProvinceBean province = new ProvinceBean();
                                        province.adcode = subDistrictItemList.get(i).getAdcode();
                                        province.setName(subDistrictItemList.get(i).getName());
                                        provinceList.add(province);

                                        /*延时操作*/
                                        try {
                                            // A 10 s pause between provinces. With 34 provinces
                                            // the download takes at least about 340 s before the
                                            // last province query is sent.
                                            Thread.sleep(10000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        MYLog.i("downloadCity", "downloadCity(DialogUtils.java:838) " +
                                                "  开始检索 第(" + i + ")个省： " + subDistrictItemList.get(i).getName());
                                        /*递归检索省级地区所属市*/
                                        DialogUtils.querySubDistrict(context, subDistrictItemList.get(i).getName(), this);
                                    }

                                }
                            } else {
                                // 网络异常
                                MYLog.e("downloadCity", "downloadCity(DialogUtils.java:894) " +
                                        "  检索结果：网络异常，请稍后再试");
                            }
                        }


                    }
                    ).start();

                }
            });

        }
    }

    /**
     * 本地城市数据关联的地区选择器
     *
     * @param context                   上下文
     * @param locationSelectionCallBack 回调
     */
    public static void showLocationSelectionOffline(Context context
            , LocationSelectionCallBack locationSelectionCallBack) {
        // 加载本地城市数据，省 -> 市 -> 县区
        PickCityActivity.getCityList2Gaode(context, cityData -> {
            if (cityData != null) {
                // This local list shadows the static provinceBeans field.
                List<ProvinceBean> provinceBeans = cityData;
                List<List<ProvinceBean.CityBean>> detailProvinceBeans;
                List<List<List<ProvinceBean.CityBean.DistrictBean>>> detailChildProvinceBeans;

                List<List<ProvinceBean.CityBean>> cityList = new ArrayList<>();
                List<List<List<ProvinceBean.CityBean.DistrictBean>>> districtList = new ArrayList<>();
                for (int i = 0; i < provinceBeans.size(); i++) {
                    // 该省的城市列表（第二级）
                    ArrayList<ProvinceBean.CityBean> cityList1 = new ArrayList<>();
                    // 该省的所有地区列表（第三级）
                    List<List<ProvinceBean.CityBean.DistrictBean>> districtList1 = new ArrayList<>();

                    // getCityList() must not be null for any province here, or a
                    // NullPointerException follows. The offline data is expected to hold all three
                    // levels.
                    for (int c = 0; c < provinceBeans.get(i).getCityList().size(); c++) {
                        ProvinceBean.CityBean city = provinceBeans.get(i).getCityList().get(c);
                        cityList1.add(city);

                        // The copy keeps the picker's third-level lists apart from the bean's own
                        // area list.
                        ArrayList<ProvinceBean.CityBean.DistrictBean> qu = new ArrayList<>(city.getArea());
                        districtList1.add(qu);
                    }

                    cityList.add(cityList1);
                    districtList.add(districtList1);
                }
                detailProvinceBeans = cityList;
                detailChildProvinceBeans = districtList;

                OptionsPickerView pvOptions = new OptionsPickerBuilder(context
                        , (OnOptionsSelectListener) (options1, option2, options3, view) -> {
                    //返回的分别是三个级别的选中位置
                    ProvinceBean provinceBean = provinceBeans.size() > 0 ? provinceBeans.get(options1) : null;
                    String provinceName = "";
                    String province = "";
                    String adcode = "";
                    if (provinceBean != null) {
                        // 将当前点击省级别的名称赋值（北京市、江苏省、香港、新疆）
                        provinceName = provinceBean.getName();
                        province = provinceBean.getName();
                        adcode = provinceBean.adcode;
                    }
                    // 无城市或直辖区、直辖县时使用省级名称
                    String cityName = provinceName;
                    String originalCityName = "";
                    // adcode is overwritten by the most specific level found, so a selected
                    // district yields the district adcode.
                    ProvinceBean.CityBean cityBean = (detailProvinceBeans.size() > 0 && detailProvinceBeans.get(options1).size() > 0
                            ? detailProvinceBeans.get(options1).get(option2) : null);
                    if (cityBean != null) {
                        originalCityName = cityBean.getName();
                        adcode = cityBean.adcode;
                        if (!TextUtils.equals("直辖区", originalCityName) && !TextUtils.equals("直辖县", originalCityName)) {
                            cityName = originalCityName;
                        }
                    }

                    String districtName = "";
                    // The first check tests detailProvinceBeans, not detailChildProvinceBeans.
                    // Both lists have one entry per province, so the two tests agree.
                    ProvinceBean.CityBean.DistrictBean districtBean = (detailProvinceBeans.size() > 0
                            && detailChildProvinceBeans.get(options1).size() > 0
                            && detailChildProvinceBeans.get(options1).get(option2).size() > 0
                            ? detailChildProvinceBeans.get(options1).get(option2).get(options3) : null);
                    if (districtBean != null) {
                        districtName = districtBean.name;
                        adcode = districtBean.adcode;
                    }

                    // 回调数据
                    if (locationSelectionCallBack != null) {
                        locationSelectionCallBack.onLocation(cityName,
                                province,
                                originalCityName,
                                districtName,
                                adcode);
                    }

                }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20).build();
                pvOptions.setPicker(provinceBeans, detailProvinceBeans, detailChildProvinceBeans);
                pvOptions.show();
            } else {
                // Reached when the local city data loads as null. The picker is not shown in that
                // case.
                ToastUtil.shortToast("获取城市数据失败");
            }
        });
    }


    /**
     * 城市选择，二级名称为【直辖区】/【直辖县】时第一个返回值使用一级名称
     * @param callBack 返回选中的省市区
     */
    public static void showLocationSelectionAPI(Context context, LocationSelectionCallBack callBack) {
        // The list sits in a one-element array so the callback below can replace it with the
        // loaded data. Captured locals must be effectively final.
        List[] options1Items = {
                new ArrayList<CityBean>(),
        };

        List<List<CityBean>> options2Items = new ArrayList<>();
        PickCityActivity.getCityList2Api(context, (data, error)->{
            // The data from the callback is used without a null check, and the error argument is
            // ignored. Only a non-empty list opens the picker.
            if(data.size()>0) {
                options1Items[0] = data;
                for (int i = 0; i < data.size(); i++) {
                    options2Items.add(data.get(i).getSubList());
                }

                OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Both columns are guarded by the list sizes. An empty level yields null,
                        // and the matching fields stay empty strings.
                        CityBean pickedP = options1Items[0].size()>0 ? ((CityBean) options1Items[0].get(options1)) : null;
                        String province = "";
                        String city = "";
                        String district = "";
                        String town = "";
                        String districtCode = "";
                        if(pickedP!=null){
                            province = pickedP.areaName;
                            // province and city both start with the first-level name. province is
                            // then replaced by the second-level name unless that name is 直辖区 or
                            // 直辖县. city is never changed after this.
                            city = pickedP.areaName;
                            districtCode = pickedP.areaCode;
                        }
                        CityBean pickedC = (options2Items.size()>0&&options2Items.get(options1).size()>0) ? options2Items.get(options1).get(option2) : null;
                        if(pickedC!=null){
                            if(!TextUtils.equals("直辖区", pickedC.areaName) && !TextUtils.equals("直辖县", pickedC.areaName)){
                                province = pickedC.areaName;
                            }
                            district = pickedC.areaName;
                            // When a second-level entry exists, its code overrides the first-level
                            // code, so districtCode holds the finest level picked. town is always
                            // returned empty.
                            districtCode = pickedC.areaCode;
                        }

                        if(callBack!=null) callBack.onLocation(province, city, district, town, districtCode);
                    }
                }).setTitleText("城市选择").
                        setDividerColor(Color.BLACK).
                        setTextColorCenter(Color.BLACK).
                        setContentTextSize(20).
                        build();
                pvOptions.setPicker(options1Items[0], options2Items);
                pvOptions.show();
            }else{
                ToastUtil.shortToast("获取城市数据失败");
            }
        });
    }

    /**
     * 日期选择
     * @param type 显示的列数，依次为 年 月 日 时 分 秒
     * @param result 返回按精度格式化后的时间
     */
    public static void showDatePicker(Context context, int type, StringCallBack result) {
        showDatePicker(context, type,null,result);
    }
    public static void showDatePicker(Context context, int type, String nowDate, StringCallBack result) {
        showDatePicker(context, type,nowDate,null,null,result);
    }
    /**
     * minDate and maxDate are accepted but not applied to this picker.
     */
    public static void showDatePicker(Context context, int type, String nowDate, String minDate, String maxDate, StringCallBack result) {
        // Turning on the first type entries shows year, month, day, hour, minute and second in
        // that order. A type above 6 throws ArrayIndexOutOfBoundsException.
        boolean[] types = {false,false,false,false,false,false};
        for (int i = 0; i < type; i++) {
            types[i] = true;
        }
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(result!=null){
                    result.onResult(StringUtils.getAssignTime(StringUtils.getDateFormat(type, true), date));// 时间格式化，根据最大精度显示
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(types).isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setItemVisibleCount(5).//可见条目数
            setLineSpacingMultiplier(2.0f).//选项中两横线间的距离倍数
            isAlphaGradient(true);
        // nowDate is parsed with the same precision pattern as the output, so it must be in that
        // format.
        if(!TextUtils.isEmpty(nowDate)) {
            builder.setDate(StringUtils.string2Calendar(nowDate, StringUtils.getDateFormat(type, false)));// 默认选中的时间
        }
        TimePickerView time = builder.build();
        Dialog mDialog = time.getDialog();
        if (mDialog != null) {

            // The container is stretched to full width with the dialog window at the bottom, so
            // the picker is shown as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            time.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        time.show();
    }

    public static void showDatePickerAll(Context context, String  all, int type, String nowDate, StringCallBack result){
        showDatePickerAll(context, all, type, nowDate, null, null, result);
    }
    public static void showDatePickerAll(Context context, String  all, int type, String nowDate, int[] limitYear, int[] limitMonth, StringCallBack result) {
        final AlertDialog dialog = new AlertDialog.Builder(context,R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        showDialog(context,dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_date);
            window.setGravity(Gravity.BOTTOM);
            if (!TextUtils.isEmpty(all)) {
                TextView title = window.findViewById(R.id.title);
                title.setText(all);
            }
            // "全部" or an empty value cannot be parsed into a year and month, so today's date is
            // used to preselect the wheels.
            if(TextUtils.isEmpty(nowDate) || "全部".equals(nowDate)) {
                nowDate = StringUtils.getToday();
            }

            WheelView wv1 = (WheelView) window.findViewById(R.id.wv1);
            WheelView wv2 = (WheelView) window.findViewById(R.id.wv2);
            final String[] lastShowDate = {StringUtils.getYear(nowDate), StringUtils.getMonth(nowDate)};

            LinearLayout content2 = (LinearLayout) window.findViewById(R.id.content2_ll);

            //第1列为年，第2列为月
            List<String> years = getYear(limitYear);
            wv1.setCyclic(false);
            wv1.setAdapter(new ArrayWheelAdapter<String>(years));
            // The years are preselected only if nowDate's year is in the list, so an out-of-range
            // year leaves the wheel's default item.
            if (years.indexOf(lastShowDate[0]) >= 0) {
                wv1.setCurrentItem(years.indexOf(lastShowDate[0]));
            }
            // Only reached when type > 1. The first parse throws NumberFormatException if
            // lastShowDate[0] is empty or not numeric, so the try block below never gets the
            // chance to fall back to limitYear[0].
            if (type > 1) {
                int selectYear = Integer.parseInt(lastShowDate[0]);
                try{
                    selectYear = !TextUtils.isEmpty(lastShowDate[0]) ? Integer.parseInt(lastShowDate[0]) : limitYear[0];
                }catch (Exception e){
                    e.printStackTrace();
                }

                List<String> months = getCurMonth(limitYear, limitMonth, selectYear);
                wv2.setCyclic(false);
                wv2.setAdapter(new ArrayWheelAdapter<String>(months));
                if (months.indexOf(lastShowDate[1]) >= 0) {
                    wv2.setCurrentItem(months.indexOf(lastShowDate[1]));
                }
            } else {
                content2.setVisibility(View.GONE);
            }


            wv1.setOnItemSelectedListener(index -> {
                lastShowDate[0] = years.get(index);
                // Months are only rebuilt when both limits have two entries. Without limits the
                // month list does not depend on the year, so the old list stays and the selected
                // month is kept.
                if(limitYear!=null&&limitYear.length>1) {
                    if (limitMonth != null && limitMonth.length > 1) {
                        List<String> months = getCurMonth(limitYear, limitMonth, Integer.parseInt(lastShowDate[0]));
                        wv2.setAdapter(new ArrayWheelAdapter<String>(months));
                        // After a rebuild the wheel jumps to the first allowed month.
                        // lastShowDate[1] is reset to match, so confirm never returns a month
                        // outside the new range.
                        wv2.setCurrentItem(0);
                        if(months.size()>0) lastShowDate[1] = months.get(0);
                    }
                }
            });
            wv2.setOnItemSelectedListener(index -> {
                try {
                    lastShowDate[1] = String.valueOf(wv2.getAdapter().getItem(index));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });
            if ("全部".equals(all)) {
                window.findViewById(R.id.title).setOnClickListener(v -> {
                    if (result != null) {
                        result.onResult(all);
                    }
                    dialog.dismiss();
                });
            }
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (result != null) {
                    // Only year and month are picked here, so the day is always "-01". The result
                    // has the form year-month-01, e.g. "2023-05-01" when the month list holds
                    // "05".
                    result.onResult(lastShowDate[0] + "-" + lastShowDate[1] + "-01");
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * 获取可选的月份
     * @param lYear [0] 开始的年份  [1] 结束的年份
     * @param lMonth [0] 开始的月份  [1] 结束的月份
     * @param curY 当前显示的年份
     * @return 月份列表
     */
    private static List<String> getCurMonth(int[] lYear, int[] lMonth, int curY){
        List<String> months;
        if(lYear!=null&&lYear.length>1 && lMonth!=null&&lMonth.length>1){
            // With the same start and end year, the month range is lMonth[0]..lMonth[1] whatever
            // curY is.
            if(lYear[0] == lYear[1]){
                //开始年份与结束年份相同
                months = getMonth(lMonth);
            }else{
                // Otherwise only the start year is cut at lMonth[0] and only the end year at
                // lMonth[1]. Years in between get the full year.
                if(curY == lYear[0]){
                    months = getMonth(new int[]{lMonth[0],12});
                }else{
                    if(curY == lYear[1]){
                        months = getMonth(new int[]{1,lMonth[1]});
                    }else{
                        months = getMonth(null);
                    }
                }
            }
        }else{
            months = getMonth(null);
        }
        return months;
    }

    /**
     * 日期选择
     *
     * @param type 列数 1 年 2 月 3 日 4 小时 5 分钟，默认范围 1949-10-01 至 2050-10-01
     * @param result 返回 yyyy-MM-dd 或 yyyy-MM-dd HH:mm:00
     * @param lookBack 不为空时接收结果，返回false时关闭对话框
     */
    public static void datePicker(Context context, String all, int  type, String nowDate, String minDate, String maxDate, StringCallBack result, StringResultCallBack lookBack) {
        final AlertDialog dialog = new AlertDialog.Builder(context,R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        showDialog(context,dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_date);
            window.setGravity(Gravity.BOTTOM);
            if (!TextUtils.isEmpty(all)) {
                TextView title = window.findViewById(R.id.title);
                title.setText(all);
            }
            // A nowDate equal to the title text stands for the "all" choice rather than a real
            // date, so it is replaced by today like an empty value.
            if(TextUtils.isEmpty(nowDate) || TextUtils.equals(all,nowDate)) {
                nowDate = StringUtils.getToday();
            }

            WheelView wv1 = (WheelView) window.findViewById(R.id.wv1);
            WheelView wv2 = (WheelView) window.findViewById(R.id.wv2);

            ((LinearLayout)window.findViewById(R.id.content2_ll)).setVisibility(type > 1 ? View.VISIBLE : View.GONE);
            WheelView wv3 = (WheelView) window.findViewById(R.id.wv3);
            ((LinearLayout)window.findViewById(R.id.content3_ll)).setVisibility(type > 2 ? View.VISIBLE : View.GONE);
            WheelView wv4 = (WheelView) window.findViewById(R.id.wv4);
            ((LinearLayout)window.findViewById(R.id.content4_ll)).setVisibility(type > 3 ? View.VISIBLE : View.GONE);
            WheelView wv5 = (WheelView) window.findViewById(R.id.wv5);
            ((LinearLayout)window.findViewById(R.id.content5_ll)).setVisibility(type > 4 ? View.VISIBLE : View.GONE);

            wv1.setCyclic(false);wv2.setCyclic(false);wv3.setCyclic(false);wv4.setCyclic(false);wv5.setCyclic(false);

            List<Integer> minDatedList = new ArrayList<>();
            List<Integer> maxDatedList = new ArrayList<>();
            List<Integer> dateList = new ArrayList<>();
            if(TextUtils.isEmpty(minDate)) minDate = "1949-10-01";
            if(TextUtils.isEmpty(maxDate)) maxDate = "2050-10-01";
            minDatedList.addAll(StringUtils.parseDate(minDate,type));
            maxDatedList.addAll(StringUtils.parseDate(maxDate,type));
            if(!TextUtils.isEmpty(nowDate)) {
                // nowDate is clamped into [minDate, maxDate] before it is parsed. With min
                // "2020-01-01", max "2022-12-31" and now "2025-03-01", the start value becomes
                // max. The string compare only orders correctly if both dates share one
                // zero-padded format.
                if(!TextUtils.isEmpty(minDate)&&StringUtils.compare(nowDate,minDate)<0){
                    nowDate = minDate;
                }
                dateList.addAll(StringUtils.parseDate(TextUtils.isEmpty(maxDate) || StringUtils.compare(maxDate,nowDate)>=0 ? nowDate : maxDate,type));
            }else{for (int i = 0; i < type; i++) {dateList.add(0);}}

            List<String> years = new ArrayList<>();
            List<String> months = new ArrayList<>();
            List<String> days = new ArrayList<>();
            List<String> hours = new ArrayList<>();
            List<String> miniutes = new ArrayList<>();
            if (type > 0) {
                int select = getYear(years,minDatedList,maxDatedList, dateList);
                wv1.setAdapter(new ArrayWheelAdapter<String>(years));
                wv1.setCurrentItem(select);
                // The selection is written back from the list because getYear falls back to index
                // 0. dateList then holds a year that is really on the wheel before months are
                // built from it.
                dateList.set(0, Integer.parseInt(years.get(select)));
                // Changing a column rebuilds every finer column in order: month, day, hour,
                // minute. Each refresh reads the values already written by the coarser ones, so
                // this order must be kept.
                wv1.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(0, Integer.parseInt(years.get(index)));
                        if (type > 1) refreshMonth(wv2, months,minDatedList,maxDatedList, dateList);
                        if (type > 2) refreshDay(wv3, days,minDatedList,maxDatedList, dateList);
                        if (type > 3) refreshHour(wv4, hours,minDatedList,maxDatedList, dateList);
                        if (type > 4) refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            // The initial fills run in the same coarse-to-fine order as the listeners, because
            // each one depends on dateList entries set by the ones before it.
            if (type > 1) {
                refreshMonth(wv2, months,minDatedList,maxDatedList, dateList);
                wv2.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(1, Integer.parseInt(months.get(index)));
                        if (type > 2) refreshDay(wv3, days,minDatedList,maxDatedList, dateList);
                        if (type > 3) refreshHour(wv4, hours,minDatedList,maxDatedList, dateList);
                        if (type > 4) refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            if( type > 2) {
                refreshDay(wv3, days,minDatedList,maxDatedList, dateList);
                wv3.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(2, Integer.parseInt(days.get(index)));
                        if (type > 3) refreshHour(wv4, hours,minDatedList,maxDatedList, dateList);
                        if (type > 4) refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            if(type > 3) {
                refreshHour(wv4, hours,minDatedList,maxDatedList, dateList);
                wv4.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(3, Integer.parseInt(hours.get(index)));
                        if (type > 4) refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            if(type > 4) {
                refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                wv5.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(4, Integer.parseInt(miniutes.get(index)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            TextView tvcancel = window.findViewById(R.id.cancel_tv);
            tvcancel.setVisibility(View.VISIBLE);
            tvcancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            // Tapping the title returns the title text itself instead of a date, e.g. "全部", and
            // closes the dialog.
            if(!TextUtils.isEmpty(all)){
                window.findViewById(R.id.title).setOnClickListener(v -> {
                    if(result!=null){
                        result.onResult(all);
                    }
                    dialog.dismiss();
                });
            }
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if(dateList!=null){
                    String date = "";
                    if(type>=1&&dateList.size()>0) date += dateList.get(0);
                    if(type>=2&&dateList.size()>1) date += "-"+StringUtils.formatLength2(dateList.get(1));
                    if(type>=3&&dateList.size()>2) date += "-"+StringUtils.formatLength2(dateList.get(2));
                    // Hours and minutes are appended only when type >= 5, so type 4 returns just
                    // the date. Seconds are always "00".
                    if(type>=5&&dateList.size()>4) date += " "+StringUtils.formatLength2(dateList.get(3))+":"+StringUtils.formatLength2(dateList.get(4))+":00";
                    // When lookBack is set it replaces result. The dialog closes only when
                    // lookBack returns false, and result is not called.
                    if(lookBack!=null) {
                        if(!lookBack.onResult(date)){
                            dialog.dismiss();
                        }
                    }else {
                        if(result!=null) result.onResult(date);
                        dialog.dismiss();
                    }
                }else{
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 刷新月份
     */
    private static void refreshMonth(WheelView wv, List<String> months, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> date) {
        if (wv != null) {
            int select = getMonth(months,minDatedList,maxDatedList, date);
            wv.setAdapter(new ArrayWheelAdapter<String>(months));
            wv.setCurrentItem(select);
            // The month at the fallback index is written back, so day, hour and minute are
            // computed from a month that is on the wheel. The three refresh methods below follow
            // the same rule.
            date.set(1, Integer.parseInt(months.get(select)));
        }
    }

    /**
     * 刷新日
     */
    private static void refreshDay(WheelView wv, List<String> days, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> date) {
        if (wv != null) {
            int select = getDay(days,minDatedList,maxDatedList, date);
            wv.setAdapter(new ArrayWheelAdapter<String>(days));
            wv.setCurrentItem(select);
            date.set(2, Integer.parseInt(days.get(select)));
        }
    }

    /**
     * 刷新小时
     */
    private static void refreshHour(WheelView wv, List<String> hours, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> date) {
        if (wv != null) {
            int select = getHour(hours,minDatedList,maxDatedList, date);
            wv.setAdapter(new ArrayWheelAdapter<String>(hours));
            wv.setCurrentItem(select);
            date.set(3, Integer.parseInt(hours.get(select)));
        }
    }

    /**
     * 刷新分钟
     */
    private static void refreshMinute(WheelView wv, List<String> miniutes, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> date) {
        if (wv != null) {
            int select = getMinute(miniutes, minDatedList, maxDatedList, date);
            wv.setAdapter(new ArrayWheelAdapter<String>(miniutes));
            wv.setCurrentItem(select);
            date.set(4, Integer.parseInt(miniutes.get(select)));
        }
    }


    /**
     * 按最小、最大日期填充可选的年份
     * @param years 填充后的年份列表
     * @param minDatedList 最小日期，minDatedList.get(0)为最小的年
     * @param maxDatedList 最大日期，maxDatedList.get(0)为最大的年
     * @param select 被选中的日期，select.get(0)为被选中的年
     * @return 返回years中的当前的年份的索引，找不到时为0
     */
    private static int getYear(List<String> years, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> select) {
        int[] show = new int[2];
        if(minDatedList!=null && minDatedList.size() > 0 && maxDatedList!=null && maxDatedList.size() > 0) {
            // The limits are applied only when compareDateList accepts min against max at year
            // precision. Otherwise show stays {0, 0}, and what getYear(int[]) builds from that
            // decides the year list.
            if (StringUtils.compareDateList(minDatedList, maxDatedList, 1, true)) {
                show[0] = minDatedList.get(0);
                show[1] = maxDatedList.get(0);
            }
        }
        years.clear();
        years.addAll(getYear(show));
        // If the selected year is not in the list, the first year is used instead of -1.
        return Math.max(years.indexOf(String.valueOf(select.get(0))), 0);
    }

    /**
     * 按最小、最大日期和被选中的年份填充可选的月份
     * @param months 填充后的月份列表
     * @param minDatedList 最小日期，minDatedList.get(0)为最小的年，minDatedList.get(1)为最小月
     * @param maxDatedList 最大日期，maxDatedList.get(0)为最大的年，maxDatedList.get(1)为最大月
     * @param select 被选中的日期，select.get(0)为被选中的年，select.get(1)为被选中的月
     * @return 返回months中的当前的月份的索引，找不到时为0
     */
    private static int getMonth(List<String> months, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> select) {
        int[] show = new int[2];
        if(minDatedList!=null && minDatedList.size() > 1 && maxDatedList!=null && maxDatedList.size() >1) {
            // Month limits apply only at the min or max year. Years in between get all twelve
            // months, e.g. min 2020-03 and max 2022-06 give 03..12 for 2020, 01..12 for 2021 and
            // 01..06 for 2022.
            if (StringUtils.compareDateList(minDatedList, maxDatedList, 2, true)) {
                if (minDatedList.get(0).equals(maxDatedList.get(0))) {
                    //最小日期与最大日期同年
                    show[0] = minDatedList.get(1);
                    show[1] = maxDatedList.get(1);
                } else {
                    if (select.get(0).equals(minDatedList.get(0))) {
                        //被选中的是和最小日期同年
                        show[0] = minDatedList.get(1);
                        show[1] = 12;
                    } else {
                        if (select.get(0).equals(maxDatedList.get(0))) {
                            //被选中的是和最大日期同年
                            show[0] = 1;
                            show[1] = maxDatedList.get(1);
                        } else {
                            show[0] = 1;
                            show[1] = 12;
                        }
                    }
                }
            }
        }
        months.clear();
        months.addAll(getMonth(show));
        // Months are stored zero-padded, so the selected month is padded the same way before
        // lookup, e.g. 5 becomes "05". Otherwise indexOf would miss it.
        return Math.max(months.indexOf(StringUtils.formatLength2(select.get(1))), 0);
    }


    /**
     * Fills items with the selectable days for current's year and month, bounded by startNum and
     * endNum, and returns the index of current's day in that list. If the bounds are missing,
     * shorter than three fields, or out of order, nums stays {0, 0}, so getDay(int[]) falls back
     * to days 01 to 30.
     */
    private static int getDay(List<String> items, List<Integer> startNum, List<Integer> endNum, List<Integer> current) {
        int[] nums = new int[2];
        if (startNum != null && startNum.size() > 2 && endNum != null && endNum.size() > 2 && StringUtils.compareDateList(startNum, endNum, 3, true)) {
            // When the range starts and ends in the same month, only the days between the two
            // bound days are offered. For example, start 2023-05-10 and end 2023-05-20 give 10 to
            // 20.
            if (StringUtils.equalsDateList(startNum, endNum, 2)) {
                nums[0] = startNum.get(2);
                nums[1] = endNum.get(2);
            } else if (StringUtils.equalsDateList(current, startNum, 2)) {
                nums[0] = startNum.get(2);
                nums[1] = StringUtils.getLastNum(startNum);
            } else if (StringUtils.equalsDateList(current, endNum, 2)) {
                nums[0] = 1;
                nums[1] = endNum.get(2);
            } else {
                nums[0] = 1;
                nums[1] = StringUtils.getLastNum(current);
            }
        }
        items.clear();
        items.addAll(getDay(nums));//item
        // If current's day is not in the list, for example after the month got shorter, index 0 is
        // returned so the wheel never gets -1.
        return Math.max(items.indexOf(StringUtils.formatLength2(current.get(2))), 0);//cur index
    }

    /**
     * @param current 当前 "yyyy-MM-dd"
     */
    private static int getDay(List<String> items, String[] current) {
        int[] nums = new int[2];
        nums[0] = 1;
        nums[1] = StringUtils.getLastNum(current[0] + "-" + current[1] + "-" + current[2]);
        items.clear();
        items.addAll(getDay(nums));//item
        return Math.max(items.indexOf(current[2]), 0);//cur index
    }

    /**
     * Same rule as the day version, one field deeper: index 3 is the hour. Boundary hours are cut
     * to the start or end hour, and all other days get 0 to 23. If the bounds are missing or out
     * of order, nums stays {0, 0}, which gives only hour 00 here, because getHour(int[]) accepts 0
     * as a real bound.
     */
    private static int getHour(List<String> items, List<Integer> startNum, List<Integer> endNum, List<Integer> current) {
        int[] nums = new int[2];
        if (startNum != null && startNum.size() > 3 && endNum != null && endNum.size() > 3 && StringUtils.compareDateList(startNum, endNum, 4, true)) {
            if (StringUtils.equalsDateList(startNum, endNum, 3)) {
                nums[0] = startNum.get(3);
                nums[1] = endNum.get(3);
            } else if (StringUtils.equalsDateList(current, startNum, 3)) {
                nums[0] = startNum.get(3);
                nums[1] = 23;
            } else if (StringUtils.equalsDateList(current, endNum, 3)) {
                nums[0] = 0;
                nums[1] = endNum.get(3);
            } else {
                nums[0] = 0;
                nums[1] = 23;
            }
        }
        items.clear();
        items.addAll(getHour(nums));//item
        return Math.max(items.indexOf(StringUtils.formatLength2(current.get(3))), 0);//cur index
    }

    /**
     * Same rule for minutes at index 4, with 59 as the full-hour maximum. If the bounds are
     * missing or out of order, nums stays {0, 0}, so only minute 00 is offered.
     */
    private static int getMinute(List<String> items, List<Integer> startNum, List<Integer> endNum, List<Integer> current) {
        int[] nums = new int[2];
        if (startNum != null && startNum.size() > 4 && endNum != null && endNum.size() > 4 && StringUtils.compareDateList(startNum, endNum, 5, true)) {
            if (StringUtils.equalsDateList(startNum, endNum, 4)) {
                nums[0] = startNum.get(4);
                nums[1] = endNum.get(4);
            } else if (StringUtils.equalsDateList(current, startNum, 4)) {
                nums[0] = startNum.get(4);
                nums[1] = 59;
            } else if (StringUtils.equalsDateList(current, endNum, 4)) {
                nums[0] = 0;
                nums[1] = endNum.get(4);
            } else {
                nums[0] = 0;
                nums[1] = 59;
            }
        }
        items.clear();
        items.addAll(getMinute(nums));//item
        return Math.max(items.indexOf(StringUtils.formatLength2(current.get(4))), 0);//cur index
    }

    private static List<String> getYear(int[] nums) {
        int start = 1950;
        int end = 2100;
        // A bound of 0 or less is treated as unset and keeps the default of 1950 or 2100.
        if (nums != null) {
            if (nums.length > 0 && nums[0] > 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] > 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private static List<String> getMonth(int[] nums) {
        int start = 1;
        int end = 12;
        if (nums != null) {
            if (nums.length > 0 && nums[0] > 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] > 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(StringUtils.formatLength2(i));
        }
        return list;
    }

    /**
     * A bound of 0 or less is unset, so the default upper bound is 30, not the month length.
     * Callers that want the real month end pass it in nums[1].
     */
    private static List<String> getDay(int[] nums) {
        int start = 1;
        int end = 30;
        if (nums != null) {
            if (nums.length > 0 && nums[0] > 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] > 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(StringUtils.formatLength2(i));
        }
        return list;
    }


    /**
     * Unlike year, month and day, 0 is a valid bound here, so only negative values fall back to
     * the defaults. The default end of 24 makes the list run from 00 to 24.
     */
    private static List<String> getHour(int[] nums) {
        int start = 0;
        int end = 24;
        if (nums != null) {
            // The >= 0 test means an all-zero nums gives the single item "00", not the default
            // range.
            if (nums.length > 0 && nums[0] >= 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] >= 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(StringUtils.formatLength2(i));
        }
        return list;
    }

    /**
     * As with hours, 0 counts as a real bound, so {0, 0} gives just "00".
     */
    private static List<String> getMinute(int[] nums) {
        int start = 0;
        int end = 59;
        if (nums != null) {
            if (nums.length > 0 && nums[0] >= 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] >= 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(StringUtils.formatLength2(i));
        }
        return list;
    }

    /**
     * 日期控件
     *
     * @param act  context
     * @param type 小于0 只选年月 大于0 显示区间信息 1：记账区间 2：考勤日期
     */
    public static void dateTwoPicker(Context act, int type, String min, String max, DialogUtils.ReportPickerCallBack callBack) {
        dateTwoPicker(act, type, min, max, null, null, callBack);
    }

    /**
     * 日期控件
     *
     * @param act             context
     * @param type            小于0 只选年月 大于0 显示区间信息 1：记账区间 2：考勤日期
     * @param min             最小值
     * @param max             最大值
     * @param currentMinTimes 初始值
     * @param currentMaxTimes 初始值
     */
    public static void dateTwoPicker(Context act, int type, String min, String max, String currentMinTimes, String currentMaxTimes, DialogUtils.ReportPickerCallBack callBack) {
        // Builds a bottom-anchored, full-width dialog with two year/month/day wheels: wv1 to wv3
        // edit currentMin and wv4 to wv6 edit currentMax. Both wheels are limited to the range
        // from min to max.
        AlertDialog mTokenErrDialog = new AlertDialog.Builder(act, R.style.dialog_default_style).create();
        mTokenErrDialog.setCancelable(true);
        // The dialog is shown before the window is configured; setContentView and findViewById are
        // only used after that call.
        DialogUtils.showDialog(act, mTokenErrDialog);
        Window window = mTokenErrDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_report_picker);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);//设置dialog宽度全屏
        window.setGravity(Gravity.BOTTOM);
        TextView min_date_tv = window.findViewById(R.id.min_date_tv);
        TextView max_date_tv = window.findViewById(R.id.max_date_tv);
        TextView head_tv = window.findViewById(R.id.head_tv);

        LinearLayout report_info_ll = window.findViewById(R.id.report_info_ll);
        // Only a positive type shows the range header. Type 1 and type 2 pick the header text, and
        // other positive values keep the layout's default text.
        report_info_ll.setVisibility(type > 0 ? View.VISIBLE : View.GONE);
        if (type == 1) {
            head_tv.setText("您的记账区间为");
        } else if (type == 2) {
            head_tv.setText("您查看的考勤日期为");
        }

        WheelView wv_year1 = window.findViewById(R.id.wv1);
        wv_year1.setCyclic(false);
        WheelView wv_month1 = window.findViewById(R.id.wv2);
        wv_month1.setCyclic(false);
        WheelView wv_day1 = window.findViewById(R.id.wv3);
        wv_day1.setCyclic(false);

        WheelView wv_year2 = window.findViewById(R.id.wv4);
        wv_year2.setCyclic(false);
        WheelView wv_month2 = window.findViewById(R.id.wv5);
        wv_month2.setCyclic(false);
        WheelView wv_day2 = window.findViewById(R.id.wv6);
        wv_day2.setCyclic(false);

        // A negative type picks only year and month. The day wheels are hidden, and the result
        // always uses day 01.
        if (type < 0) {//没有日
            wv_day1.setVisibility(View.GONE);
            wv_day2.setVisibility(View.GONE);
        }

        // Empty bounds fall back to fixed defaults, so the parsing below always gets a date
        // string.
        if (TextUtils.isEmpty(min)) {
            min = "1949-10-01";
        }
        if (TextUtils.isEmpty(max)) {
            max = "2050-10-01";
        }
        if (!TextUtils.isEmpty(currentMinTimes)) {
            // The initial start is raised to min and the initial end is lowered to max. The check
            // does not make start no later than end; that is only enforced when the user confirms.
            if (StringUtils.compare(min, currentMinTimes) > 0) {//最小值不能小于传入的min
                currentMinTimes = min;
            }
        } else {
            currentMinTimes = min;
        }
        if (!TextUtils.isEmpty(currentMaxTimes)) {
            if (StringUtils.compare(currentMaxTimes, max) > 0) {//最大值不能大于传入的max
                currentMaxTimes = max;
            }
        } else {
            currentMaxTimes = max;
        }

        min_date_tv.setText(min);
        max_date_tv.setText(max);
        // Each date is parsed into [year, month, day]. The lists are copied into new ArrayLists so
        // the listeners can change them with set().
        List<Integer> minNum = new ArrayList<>(StringUtils.parseDate(min, 3));
        List<Integer> maxNum = new ArrayList<>(StringUtils.parseDate(max, 3));
        List<Integer> currentMin = new ArrayList<>(StringUtils.parseDate(currentMinTimes, 3));
        List<Integer> currentMax = new ArrayList<>(StringUtils.parseDate(currentMaxTimes, 3));
        //wv1
        List<String> yearList1 = new ArrayList<>();
        List<String> monthList1 = new ArrayList<>();
        List<String> dayList1 = new ArrayList<>();
        int curYear1 = DialogUtils.getYear(yearList1, minNum, maxNum, currentMin);
        wv_year1.setAdapter(new ArrayWheelAdapter(yearList1));
        wv_year1.setCurrentItem(curYear1);
        // The current year is written back from the list, so a year outside the range is snapped
        // to the entry the wheel actually shows.
        currentMin.set(0, Integer.parseInt(yearList1.get(curYear1)));
        // Changing the year must refresh the month first and then the day, because the day range
        // depends on the month chosen after the refresh.
        wv_year1.setOnItemSelectedListener((index) -> {
            currentMin.set(0, Integer.parseInt(yearList1.get(index)));
            refreshMonth(wv_month1, monthList1, minNum, maxNum, currentMin);//刷新月
            refreshDay(wv_day1, dayList1, minNum, maxNum, currentMin);//刷新日
        });
        // The month and day wheels are filled in the same year, month, day order at startup, so
        // each one sees the fields above it already set.
        refreshMonth(wv_month1, monthList1, minNum, maxNum, currentMin);//刷新月
        wv_month1.setOnItemSelectedListener((index) -> {
            currentMin.set(1, Integer.parseInt(monthList1.get(index)));
            refreshDay(wv_day1, dayList1, minNum, maxNum, currentMin);//刷新日
        });
        refreshDay(wv_day1, dayList1, minNum, maxNum, currentMin);//刷新日
        wv_day1.setOnItemSelectedListener((index) -> {
            currentMin.set(2, Integer.parseInt(dayList1.get(index)));
        });

        //wv2 设置数据
        List<String> yearList2 = new ArrayList<>();
        List<String> monthList2 = new ArrayList<>();
        List<String> dayList2 = new ArrayList<>();
        // The end wheels repeat the same setup against currentMax, using the same minNum and
        // maxNum bounds.
        int curYear2 = DialogUtils.getYear(yearList2, minNum, maxNum, currentMax);
        wv_year2.setAdapter(new ArrayWheelAdapter(yearList2));
        wv_year2.setCurrentItem(curYear2);
        currentMax.set(0, Integer.parseInt(yearList2.get(curYear2)));
        wv_year2.setOnItemSelectedListener((index) -> {
            currentMax.set(0, Integer.parseInt(yearList2.get(index)));
            refreshMonth(wv_month2, monthList2, minNum, maxNum, currentMax);//刷新月
            refreshDay(wv_day2, dayList2, minNum, maxNum, currentMax);//刷新日
        });

        refreshMonth(wv_month2, monthList2, minNum, maxNum, currentMax);//刷新月
        wv_month2.setOnItemSelectedListener((index) -> {
            currentMax.set(1, Integer.parseInt(monthList2.get(index)));
            refreshDay(wv_day2, dayList2, minNum, maxNum, currentMax);//刷新日
        });

        refreshDay(wv_day2, dayList2, minNum, maxNum, currentMax);//刷新日
        wv_day2.setOnItemSelectedListener((index) -> {
            currentMax.set(2, Integer.parseInt(dayList2.get(index)));
        });

        // Confirming checks that start is not after end. If it is, a toast is shown and the dialog
        // stays open. The callback always gets type 3, not the type passed in. If callBack is
        // null, the dialog just closes.
        window.findViewById(R.id.confirm_tv).setOnClickListener((v) -> {
            if (callBack != null) {
                String minDate;
                String maxDate;
                if (type < 0) {
                    minDate = currentMin.get(0) + "-" + StringUtils.formatLength2(currentMin.get(1)) + "-" + "01";
                    maxDate = currentMax.get(0) + "-" + StringUtils.formatLength2(currentMax.get(1)) + "-" + "01";
                } else {
                    minDate = currentMin.get(0) + "-" + StringUtils.formatLength2(currentMin.get(1)) + "-" + StringUtils.formatLength2(currentMin.get(2));
                    maxDate = currentMax.get(0) + "-" + StringUtils.formatLength2(currentMax.get(1)) + "-" + StringUtils.formatLength2(currentMax.get(2));
                }
                // Both strings are built as zero-padded yyyy-MM-dd, for example 2023-05-01.
                if (StringUtils.compare(minDate, maxDate) > 0) {
                    ToastUtil.shortToast("请选择合理的时间范围");
                    return;
                }
                callBack.onResult(3, minDate, maxDate);
            }
            mTokenErrDialog.dismiss();
        });
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the cancel button or the OK
     * button. Cancel does not call the callback.
     */
    public static void showEditDialog(Context context, StringCallBack callBack) {
        AlertDialog mEditDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        mEditDialog.setCancelable(false);
        // An EditText is set as the view before the dialog is shown; after show, the content is
        // replaced by R.layout.dialog_edit.
        mEditDialog.setView(new EditText(context));
        DialogUtils.showDialog(context, mEditDialog);
        Window window = mEditDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_edit);
            EditText et_content = window.findViewById(R.id.et_content);
            window.findViewById(R.id.tv_cancel).setOnClickListener((v) -> mEditDialog.dismiss());
            window.findViewById(R.id.tv_ok).setOnClickListener((v) -> {
                callBack.onResult(et_content.getText().toString());
                mEditDialog.dismiss();
            });
        }
    }

    /**
     * sex 0 selects male and 1 selects female for the icons. The callback gets the Chinese label
     * for the selected sex, or the value from UserBean.getSexT(sex) if the user never taps an
     * icon.
     */
    public static void showSexDialog(Context context, int sex, StringCallBack callBack) {
        AlertDialog mSexDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        mSexDialog.setCancelable(true);
        mSexDialog.setCanceledOnTouchOutside(true);
        DialogUtils.showDialog(context, mSexDialog);
        Window window = mSexDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_sex);
            ImageView male_iv = window.findViewById(R.id.male_iv);
            ImageView female_iv = window.findViewById(R.id.female_iv);
            // This is a one-element array so the click listener, which cannot reassign a local
            // variable, can change the value.
            String[] sexStr = new String[]{UserBean.getSexT(sex)};
            setSexUI(sex, male_iv, female_iv);
            View.OnClickListener sexListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.female_iv:
                            setSexUI(1, male_iv, female_iv);
                            sexStr[0] = "女";
                            break;
                        case R.id.male_iv:
                            setSexUI(0, male_iv, female_iv);
                            sexStr[0] = "男";
                            break;
                    }
                }
            };
            male_iv.setOnClickListener(sexListener);
            female_iv.setOnClickListener(sexListener);
            window.findViewById(R.id.tv_ok).setOnClickListener((v) -> {
                callBack.onResult(sexStr[0]);
                mSexDialog.dismiss();
            });
        }
    }

    /**
     * Any sex value other than 0 or 1 shows both icons in their unselected state.
     */
    private static void setSexUI(int sex, ImageView maleView, ImageView femaleView) {
        if (maleView != null) {
            maleView.setImageResource(sex == 0 ? R.drawable.male_p : R.drawable.male_n);
        }
        if (femaleView != null) {
            femaleView.setImageResource(sex == 1 ? R.drawable.female_p : R.drawable.female_n);
        }
    }

    /**
     * The dialog cannot be cancelled, so the callback is always called exactly once: true from the
     * bind button, false from the close button.
     */
    public static void showBinding(Context context, BoolenCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(false);
        DialogUtils.showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_binding);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);//设置dialog宽度全屏
            TextView binding_content_tv = window.findViewById(R.id.binding_content_tv);
            TextView binding_tv = window.findViewById(R.id.binding_tv);
            TextView dialog_close_iv = window.findViewById(R.id.dialog_close_iv);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.binding_tv://绑定
                            callBack.onResult(true);
                            alertDialog.dismiss();
                            break;
                        case R.id.dialog_close_iv://关闭
                            callBack.onResult(false);
                            alertDialog.dismiss();
                            break;
                    }
                }
            };
            binding_tv.setOnClickListener(listener);
            dialog_close_iv.setOnClickListener(listener);
        }
    }

    /**
     * 提交成功
     */
    public static void showSucceed(Context activity, String content, DialogInterface.OnDismissListener listener) {
        try {
            AlertDialog succeedDialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
            succeedDialog.setCancelable(true);
            succeedDialog.setCanceledOnTouchOutside(true);
            succeedDialog.setOnDismissListener(listener);
            // The dialog is shown only for a live Activity. Any other Context leaves it unshown,
            // and the window setup that follows still runs. Any exception is caught and only
            // printed.
            if (activity instanceof Activity && !((Activity) activity).isFinishing() && !((Activity) activity).isDestroyed()) {
                succeedDialog.show();
            }
            Window window = succeedDialog.getWindow();
            window.setContentView(R.layout.dialog_succeed);
            TextView content_tv = window.findViewById(R.id.content_tv);
            content_tv.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上班/下班 打卡 成功/失败 识别 成功/失败
     *
     * @param activity      context
     * @param hasType       是否是考勤
     * @param onDuty        是否是上班
     * @param overTime      是否是加班
     * @param time          考勤时间
     * @param success       考勤是否成功
     * @param failHint      考勤失败原因
     * @param result        考勤结果 可为null
     * @param showFailHint  显示重试问题提示
     * @param listener      关闭dialog监听
     * @param operateResult 操作结果 true 成功
     */
    public static void showSignin(Context activity, boolean hasType, boolean onDuty, boolean overTime, String time, boolean success, String failHint, SigninInfoBean.SignInResultDetail result, boolean showFailHint, DialogInterface.OnDismissListener listener, BoolenCallBack operateResult) {
        // Failures, such as a null window, are caught and printed, so callers never see an
        // exception from here.
        try {
            if (faceCompareDialog != null) {
                faceCompareDialog.dismiss();
            }
            faceCompareDialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
            faceCompareDialog.setCancelable(false);
            faceCompareDialog.setCanceledOnTouchOutside(false);
            faceCompareDialog.setOnDismissListener(listener);
            if (activity instanceof Activity && !((Activity) activity).isFinishing() && !((Activity) activity).isDestroyed()) {
                faceCompareDialog.show();
            }
            Window window = faceCompareDialog.getWindow();
            window.setContentView(R.layout.dialog_signin);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);//设置dialog宽度全屏
            window.setGravity(Gravity.CENTER);//设置居中显示
            TextView title_tv = window.findViewById(R.id.signin_title_tv);
            ImageView iv = window.findViewById(R.id.signin_iv);
            TextView time_tv = window.findViewById(R.id.signin_time_tv);
            TextView result_tv = window.findViewById(R.id.signin_result_tv);
            TextView fail_hint_tv = window.findViewById(R.id.fail_hint_tv);
            TextView hint_tv = window.findViewById(R.id.hint_tv);
            TextView bt_tv = window.findViewById(R.id.bt_tv);
            LinearLayout operate_ll = window.findViewById(R.id.operate_ll);
            ImageView overtime_flag_iv = window.findViewById(R.id.overtime_flag_iv);
            title_tv.setSelected(success);
            if (hasType) {
                title_tv.setText(success ? (onDuty ? "上班打卡成功！" : "下班打卡成功！") : "打卡失败！");
            } else {
                title_tv.setText(success ? "识别成功" : "识别失败");
            }
            iv.setSelected(success);
            if (!TextUtils.isEmpty(time)) {
                time_tv.setText(time);
            }
            if (!success) {
                time_tv.setVisibility(View.GONE);
                if (showFailHint) {
                    fail_hint_tv.setVisibility(View.VISIBLE);
                }
                ViewUtils.setViewMargins(operate_ll, 0, ConstantsColor.dp_16, 0, 0);
            }

            result_tv.setSelected(success);
            // A non-null result overrides both the selected state and the text with the server's
            // status and msg. Status 1 marks it as selected.
            result_tv.setText(success ? "正常出勤" : failHint);
            if (result != null) {
                result_tv.setSelected(result.status == 1);
                result_tv.setText(result.msg);
            }
            hint_tv.setVisibility(!success && showFailHint ? View.VISIBLE : View.GONE);
            bt_tv.setSelected(success);
            bt_tv.setText(success ? "完成" : "返回重试");

            // The hint opens SigninHintActivity and reports false; the main button reports true.
            // Both buttons then dismiss faceCompareDialog, which is the current static dialog and
            // may not be the one that was shown.
            hint_tv.setOnClickListener((v) -> {
                SigninHintActivity.start(activity);
                if (operateResult != null) {
                    operateResult.onResult(false);
                }
                faceCompareDialog.dismiss();
            });

            bt_tv.setOnClickListener((v) -> {
                if (operateResult != null) {
                    operateResult.onResult(true);
                }
                faceCompareDialog.dismiss();
            });

            // The overtime flag is shown only when overTime and success are both true.
            overtime_flag_iv.setVisibility(overTime && success ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹框工具类
     */

    public static void showRequestResult(Context context, boolean isNetworkError, String content, String jumpContent, IntCallBack back) {
        // Toasts are suppressed while this dialog is visible. The dismiss listener below turns
        // them back on, so every way of closing must go through dismiss.
        ToastUtil.isShow = false;
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        // The dialog is shown before the window content is set. AlertDialog builds its own layout
        // when it is first shown, so calling setContentView afterwards replaces that layout with
        // the custom one. Setting it earlier would be overwritten.
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_request_error);
            window.findViewById(R.id.error_iv).setVisibility(isNetworkError ? View.VISIBLE : View.GONE);
            ((TextView) window.findViewById(R.id.content_tv)).setText(content);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                dlg.dismiss();
                if (back != null) {
                    back.onResult(1);
                }
            });
            if (!TextUtils.isEmpty(jumpContent)) {
                LinearLayout jumpLl = (LinearLayout) window.findViewById(R.id.jump_ll);
                TextView jumpTv = (TextView) window.findViewById(R.id.jump_tv);
                jumpTv.setText(StringUtils.setUnderline(jumpContent));
                jumpLl.setVisibility(View.VISIBLE);
                jumpLl.setOnClickListener(v -> {
                    dlg.dismiss();
                    if (back != null) {
                        back.onResult(2);
                    }
                });
                // The spacer height changes only when the jump row is shown.
                ViewUtils.setViewHeight(window.findViewById(R.id.space_v), ConstantsColor.dp_5);
            }
            // This listener runs on every dismissal, including the ones triggered by the buttons.
            // A confirm therefore reports 1 and then -1, and the jump link reports 2 and then -1.
            dlg.setOnDismissListener(dialog -> {
                ToastUtil.isShow = true;
                if (back != null) {
                    back.onResult(-1);
                }
            });
        }
    }

    /**
     * 底部弹出提示框
     */
    public static void showBottomHintDialog(Context context, String title, String hint) {
        ToastUtil.isShow = false;
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_hint);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            ((TextView) window.findViewById(R.id.title_tv)).setText(title);
            TextView hintTv = (TextView) window.findViewById(R.id.hint_tv);
            hintTv.setText(hint);
            // Long hint text scrolls inside the TextView instead of growing the dialog.
            hintTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            window.findViewById(R.id.close_iv).setOnClickListener(view -> dlg.dismiss());
            // Toasts are restored on any close: the button, a tap outside, or back.
            dlg.setOnDismissListener(dialog -> ToastUtil.isShow = true);
        }
    }

    /**
     * 添加好友提示弹框
     */
    public static void showAddFriend(Context context, final BoolenCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        // Back cannot close this dialog. Only the confirm button does, and it calls callBack, so
        // callBack must not be null.
        alertDialog.setCancelable(false);
        showDialog(context,alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_add_friend);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            ((TextView) window.findViewById(R.id.confirm_tv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.confirm_tv) {
                        callBack.onResult(true);
                        alertDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 发布工程对方方式选择
     */
    public static void showProjectType(Context context, BoolenCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_project_type);

            window.findViewById(R.id.publish_signed_tv).setOnClickListener(view -> {
                // back is called without a null check here, so callers must pass one. Touching
                // outside closes the dialog without calling back at all.
                back.onResult(true);
                dlg.dismiss();
            });
            window.findViewById(R.id.publish_probation_tv).setOnClickListener(view -> {
                back.onResult(false);
                dlg.dismiss();
            });
        }
    }

    /**
     * 中心广告位-广告弹窗
     *
     * @param centerCard 卡券数据
     */
    public static void showCenterAD(Context context, AdBean.CenterCard centerCard, BoolenCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();

        // The card decides whether back or a tap outside may close the ad. When it is false, only
        // the close icon, a tap on the image or the timer can close it.
        dlg.setCancelable(centerCard.closeOnClickOverlay);
        dlg.setCanceledOnTouchOutside(centerCard.closeOnClickOverlay);


        // The listener is attached before showing, so back receives true for every kind of close,
        // including the timer and a click on the image.
        dlg.setOnDismissListener(dialog -> {
            if (back != null) {
                back.onResult(true);
            }
        });

        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_center_ad);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);

            ImageView adIv = (ImageView) window.findViewById(R.id.ad_iv);
            // centerCard.width is a percentage of Constants.Width. For example, 80 on a 1080 px
            // width gives 864 px.
            ViewUtils.setViewWidth(adIv, (int) (Constants.Width * centerCard.width / 100f));
            ImageLoadUtils.loadImage(context, centerCard.coverUrl, adIv);

            adIv.setOnClickListener(v -> {
                // The card handles its own click action before the dialog closes.
                centerCard.click(context);
                dlg.dismiss();
            });
            window.findViewById(R.id.close_iv).setOnClickListener(v -> dlg.dismiss());
            if (centerCard.autoCloseSeconds > 0) {
                // autoCloseSeconds is converted to milliseconds, so 5 gives 5000. The shared
                // handler runs on the main looper, and the dismiss is posted even if the user has
                // already closed the dialog. Zero or a negative value turns auto-close off.
                mHandler.postDelayed(dlg::dismiss, centerCard.autoCloseSeconds * 1000);
            }
        }
    }

    /**
     * 中心广告位-H5弹窗
     *
     * @param centerCard 卡券数据
     */
    public static void showCenterWebAD(BaseActivity context, AdBean.CenterCard centerCard, BoolenCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();

        dlg.setCancelable(centerCard.closeOnClickOverlay);
        dlg.setCanceledOnTouchOutside(centerCard.closeOnClickOverlay);


        dlg.setOnDismissListener(dialog -> {
            MYLog.i("WebViewActivity", "弹窗关闭   ");
            if (back != null) {
                back.onResult(true);
            }
        });

        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_center_ad_web);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);

            X5WebView webView = (X5WebView) window.findViewById(R.id.ad_wv);
            int width = (int) (Constants.Width * centerCard.width / 100f);
            // centerCard.height is used as a height-to-width ratio, not a percentage. For example,
            // width 864 and ratio 1.5 give 1296 px.
            int hight = (int) (width * centerCard.height);
            ViewUtils.setViewSzie(webView, width, hight);
            //初始化Webview设置
            WebViewActivity.setWebViewSetting(webView, false, null);
            //取消 webView 白色蒙层
            webView.setBackgroundColor(0);
            //H5与APP的交互协议
            webView.addJavascriptInterface(new WebViewActivity.JsInteration(context, webView, dlg), "android");
            // Inline HTML takes priority. The URL is loaded only when the card is not H5 code.
            if (centerCard.isH5Code()) {
                //本地H5代码
                WebViewActivity.loadHtmlCode(webView, centerCard.contentHtml);
            } else {
                //H5 地址
                WebViewActivity.loadURL(webView, centerCard.contentUrl);
            }
            window.findViewById(R.id.close_iv).setOnClickListener(v -> dlg.dismiss());
        }
    }

    /**
     * This overload has no validation callback, so confirm always closes the dialog.
     */
    public static void showInput(Context context, String title, String hint, String content, String jumpContent, int length, StringCallBack back) {
        showInput(context, title, hint, content, jumpContent, length, back, null);
    }


    /**
     * 通用输入框
     *
     * @param title       输入框标题，不需要标题则可不传
     * @param hint        输入框提示，不需要提示则可不传
     * @param content     输入框已有内容，不需要已有内容则可不传
     * @param jumpContent 说明，不需要说明则可不传
     * @param length      输入框长度限制
     */
    public static void showInput(Context context, String title, String hint, String content, String jumpContent, int length, StringCallBack back, StringResultCallBack resultCallBack) {
        final MyDialog dlg = new MyDialog(context, R.style.dialog_default_style);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_input);
            TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
            EditText inputEt = (EditText) window.findViewById(R.id.class_et);
            View underlineView = window.findViewById(R.id.underlineview);
            TextView jumpTv = (TextView) window.findViewById(R.id.content_tv);
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }
            // The input field and its underline appear only when a hint or existing content is
            // given. Otherwise the dialog shows just the title and note.
            if (!TextUtils.isEmpty(hint)) {
                inputEt.setHint(hint);
                inputEt.setVisibility(View.VISIBLE);
                underlineView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(content)) {
                inputEt.setText(content);
                inputEt.setVisibility(View.VISIBLE);
                underlineView.setVisibility(View.VISIBLE);
            }
            // A length of 0 or less means no limit is applied.
            if (length > 0) {
                ViewUtils.setInputLength(inputEt, length);
            }
            if (!TextUtils.isEmpty(jumpContent)) {
                jumpTv.setText(jumpContent);
                jumpTv.setVisibility(View.VISIBLE);
            }

            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                // Surrounding spaces are trimmed, so input made only of spaces arrives as an empty
                // string.
                String text = inputEt.getText().toString().trim();
                if (resultCallBack != null) {
                    // When resultCallBack is present, back is ignored. A true result means the
                    // check failed, so the dialog and keyboard stay open for correction.
                    if (!resultCallBack.onResult(text)) {
                        InputMethodUtils.hide(context, inputEt);
                        dlg.dismiss();
                    }
                } else {
                    if (back != null) {
                        back.onResult(text);
                    }
                    InputMethodUtils.hide(context, inputEt);
                    dlg.dismiss();
                }
            });
            // The keyboard is requested right away so the user can type without tapping the field.
            InputMethodUtils.show(context, inputEt);
        }
    }


    /**
     * 通用确认提示弹框
     *
     * @param title       标题
     * @param content     提示
     * @param jumpContent 可选跳转链接
     */
    public static void showOrderChangeHint(Context context, String title, String content, String jumpContent, BoolenCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        // The placeholder EditText gives the AlertDialog a focusable input, so the soft keyboard
        // is not blocked for this window.
        dlg.setView(new EditText(context));
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_order_change_hint);
            TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
            TextView contentTv = (TextView) window.findViewById(R.id.content_tv);
            TextView jumpTv = (TextView) window.findViewById(R.id.hint_tv);
            View jumpLL = window.findViewById(R.id.hint_ll);

            titleTv.setText(title);
            contentTv.setText(content);
            contentTv.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
            jumpTv.setText(jumpContent);
            jumpLL.setVisibility(!TextUtils.isEmpty(jumpContent) ? View.VISIBLE : View.GONE);
            // The jump row reports false but leaves the dialog open. Closing it is left to cancel
            // or confirm.
            jumpLL.setOnClickListener(v -> {
                if (back != null) {
                    back.onResult(false);
                }
            });
            // Cancel closes the dialog without calling back.
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dlg.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (back != null) {
                    back.onResult(true);
                }
                dlg.dismiss();
            });

        }
    }

    /**
     * 拒绝交单弹框
     */
    public static void showReject(Context context, StringDialogCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        // Without an input view AlertDialog would keep the soft keyboard from showing for the
        // custom EditText in this layout.
        dlg.setView(new EditText(context));
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_reject);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            MYEditText inputEt = (MYEditText) window.findViewById(R.id.content_et);
            ViewUtils.setInputLength(inputEt, Constants.BILL_REJECT_LIMITE);
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dlg.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                String content = ViewUtils.getText(inputEt);
                // An empty reason is rejected with a toast and the dialog stays open.
                if (content.isEmpty()) {
                    ToastUtil.shortToast("请填写与原因");
                    return;
                }
                // With a callback, closing is left to it, so it can keep the dialog open if
                // submission fails. Without one, the dialog just closes.
                if (back != null) {
                    back.onResult(content, dlg);
                } else {
                    dlg.dismiss();
                }
            });

        }

    }

    /**
     * 验证码输入弹框
     *
     * @param back callback
     */
    public static void showVerifyCode(Context context, StringMyDialogCallBack back) {
        final MyDialog dlg = new MyDialog(context, R.style.dialog_default_style);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_verify_code);
            EditText quantityEt = (EditText) window.findViewById(R.id.input_et);
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dlg.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                String quantity = quantityEt.getText().toString().trim();
                // Empty or blank codes are rejected before the keyboard is hidden.
                if (TextUtils.isEmpty(quantity)) {
                    ToastUtil.shortToast("请输入验证码");
                    return;
                }
                InputMethodUtils.hide(context, quantityEt);
                // The callback receives the dialog and must dismiss it itself. Confirm never
                // closes it here.
                if (back != null) {
                    back.onResult(quantity, dlg);
                }
            });
        }
    }


    /**
     * 更新订单信息，输入框
     *
     * @param order 订单
     */
    public static void showOrderInput(Context context, OrderBean order) {
        final MyDialog dlg = new MyDialog(context, R.style.dialog_default_style);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        // When order is null the dialog is still shown, but no layout or listeners are installed.
        if (window != null && order != null) {
            window.setContentView(R.layout.dialog_order_input);
            TextView totalHintTv = (TextView) window.findViewById(R.id.total_hint_tv);
            TextView currentHintTv = (TextView) window.findViewById(R.id.current_hint_tv);
            TextView inputTitleTv = (TextView) window.findViewById(R.id.input_title_tv);
            MYEditText input1Et = (MYEditText) window.findViewById(R.id.input1_et);
            TextView unitTv = (TextView) window.findViewById(R.id.unit_tv);
            TextView inputHintTv = (TextView) window.findViewById(R.id.input_hint_tv);
            TextView totalTv = (TextView) window.findViewById(R.id.total_tv);
            TextView totalHintCommentTv = (TextView) window.findViewById(R.id.hint_tv);

            // Piece-work orders take today's amount in 元, and the total equals that input. Other
            // orders take a quantity in order.unit, and the total is computed from the unit price.
            if (order.isPiece()) {
                totalHintTv.setVisibility(View.GONE);
                currentHintTv.setText("今日产值：" + StringUtils.formatMoney(order.productionValueAmount));
                inputTitleTv.setText("今日产值");
                unitTv.setText("元");
                //在包工下，输入的是今日金额，累计最终为该数值
                inputHintTv.setText("说明：今日产值仅以当天最后一次输入有效");
                totalHintCommentTv.setText("说明：累计产值=今日产值");
            } else {
                totalHintTv.setText("累计产值：" + StringUtils.formatMoney(order.totalProductionValueAmount));
                currentHintTv.setText("当前产量：" + order.totalProductionValue + order.unit + " 今日产量：" + order.productionValue + order.unit);
                inputTitleTv.setText("今日产量");
                unitTv.setText(order.unit);
                //在非包下，输入的是今日产量，因此需要计算
                inputHintTv.setText("说明：今日产量仅以当天最后一次输入有效");
                totalHintCommentTv.setText("说明：累计产值=单价*当前产量");
            }

            input1Et.setTextChangedListener(new MYEditText.EditTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    double currentDouble;
                    try {
                        // Empty or non-numeric input, including a lone ".", falls back to 0 here
                        // and the total shows "0元" instead of an error.
                        currentDouble = Double.parseDouble(input1Et.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        currentDouble = 0.0d;
                    }
                    // Negative input is not caught here. It is previewed like any other number,
                    // and only the confirm button rejects it.
                    if (currentDouble == 0) {
                        totalTv.setText("0元");
                    } else {
                        if (order.isPiece()) {
                            //在包工下，输入的是今日金额，累计最终为该数值
                            totalTv.setText(StringUtils.formatMoney(currentDouble));
                        } else {
                            //在非包下，输入的是今日产量，因此需要计算
                            totalTv.setText(StringUtils.formatMoney(((order.totalProductionValue - order.productionValue + currentDouble) * order.unitPrice)));
                        }
                    }
                }
            });

            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dlg.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                double currentDouble;
                try {
                    currentDouble = Double.parseDouble(input1Et.getText().toString());
                    // Only positive values are sent. Zero, negatives and unparsable text all end
                    // in the same "请报量" toast.
                    if (currentDouble > 0) {
                        // The dialog stays open until the server reports success. On failure the
                        // user sees the returned message and can edit and retry.
                        TaskHelper.orderUpdateValue(context, order.projectOrderId, order.isPiece(), currentDouble, (isSuccess, result, data) -> {
                            ToastUtil.shortToast(result);
                            if (isSuccess) {
                                // Event 5034 is posted only after a successful update, so
                                // listeners can refresh order data.
                                EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_INPUT_EVENT));
                                InputMethodUtils.hide(context, input1Et);
                                dlg.dismiss();
                            }
                        });
                    } else {
                        ToastUtil.shortToast("请报量");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shortToast("请报量");
                }

            });
            InputMethodUtils.show(context, input1Et);
        }
    }


    /**
     * 输入弹框
     */
    public static void showOrderInput2(Context context, OrderBean orderBean) {
        MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        showDialog(context, dialog);

        Window window = dialog.getWindow();
        // The dialog is shown before its content is set. With a null order the window stays empty
        // but the dialog is still visible.
        if (window != null && orderBean != null) {
            window.setContentView(R.layout.dialog_order_input2);

            TextView totalHintTv = (TextView) window.findViewById(R.id.total_hint_tv);
            TextView currentHintTv = (TextView) window.findViewById(R.id.current_hint_tv);
            TextView inputTitleTv = (TextView) window.findViewById(R.id.input_title_tv);
            MYEditText input1Et = (MYEditText) window.findViewById(R.id.input1_et);
            TextView unitTv = (TextView) window.findViewById(R.id.unit_tv);
            TextView inputHintTv = (TextView) window.findViewById(R.id.input_hint_tv);
            TextView totalTv = (TextView) window.findViewById(R.id.total_tv);
            TextView hintTv = (TextView) window.findViewById(R.id.hint_tv);
            EditText remarkEt = (EditText) window.findViewById(R.id.remark_et);

            RecyclerView rvImg = (RecyclerView) window.findViewById(R.id.rvImg);
            TextView tvBl = (TextView) window.findViewById(R.id.tvBl);
            TextView tvLast = (TextView) window.findViewById(R.id.tvLast);

            rvImg.setLayoutManager(new GridLayoutManager(context, 3));
            QaAddImgAdapter imgAdapter = new QaAddImgAdapter(context);
            imgAdapter.setImgSize(60);
            rvImg.setAdapter(imgAdapter);
            tvBl.setText("累计报量:" + (orderBean.totalProductionValue) + "平方");
            tvLast.setText("剩余:" + (orderBean.workAmount - orderBean.totalProductionValue) + "平方");

            if (orderBean.isPiece()) {
                totalHintTv.setVisibility(View.GONE);
                currentHintTv.setText("今日产值：" + StringUtils.formatMoney(orderBean.productionValueAmount));
                inputTitleTv.setText("累计报量");
                unitTv.setText("元");
                inputHintTv.setText("说明：今日产值仅以当天最后一次输入有效");
                hintTv.setText("说明：累计产值=今日产值");
            } else {
                totalHintTv.setText("累计产值：" + StringUtils.formatMoney(orderBean.totalProductionValueAmount));
                currentHintTv.setText("当前产量：" + orderBean.totalProductionValue + orderBean.unit + " 今日产量：" + orderBean.productionValue + orderBean.unit);
                inputTitleTv.setText("累计报量");
                unitTv.setText(orderBean.unit);
                inputHintTv.setText("说明：今日产量仅以当天最后一次输入有效");
                hintTv.setText("说明：累计产值=单价*当前产量");
            }

            input1Et.setTextChangedListener(new MYEditText.EditTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Empty or non-numeric input leaves num at 0, so the total shows "0元" instead
                    // of throwing inside the text watcher.
                    double num = 0;
                    try {
                        num = Double.parseDouble(input1Et.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // In piece mode the entered number is already an amount in yuan and is shown
                    // as is. Otherwise it is a quantity that has to be priced.
                    if (num == 0) {
                        totalTv.setText("0元");
                    } else {
                        if (orderBean.isPiece()) {
                            totalTv.setText(StringUtils.formatMoney(num));
                        } else {
                            // The total is computed from the cumulative quantity with today's
                            // earlier entry replaced by the new one, then multiplied by the unit
                            // price. For example, a total of 100, today's 10 and an input of 15
                            // give (100 - 10 + 15) * unitPrice = 105 * unitPrice.
                            double rrr = (orderBean.totalProductionValue - orderBean.productionValue + num) * orderBean.unitPrice;
                            totalTv.setText(StringUtils.formatMoney(rrr));
                        }
                    }
                }
            });

            window.findViewById(R.id.ivToRemark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At most 6 images can be attached in total, so the picker is only allowed the
                    // remaining slots.
                    PickerUtils.openImage((Activity) context, 6 - imgAdapter.getData().size(), (ok, images, isOriginal) -> {
                        if (ok && images.size() > 0) {
                            imgAdapter.addNewImgs(images);
                        }
                    });
                }
            });

            View cancelTv = window.findViewById(R.id.cancel_tv);
            cancelTv.setOnClickListener(v -> {
                dialog.dismiss();

            });

            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                try {
                    // Empty, unparsable and non-positive input all give the same "请报量" prompt. The
                    // dialog stays open until a positive number is entered.
                    double num1 = Double.parseDouble(input1Et.getText().toString());
                    if (num1 > 0) {
                        // The dialog is dismissed only after the report has been handed to the
                        // order. A value such as 12 is passed on as "12.0" by String.valueOf.
                        orderBean.checkEnclosure((Activity) context, String.valueOf(num1), remarkEt.getText().toString(), imgAdapter.getData());
                        dialog.dismiss();
                    } else {
                        ToastUtil.shortToast("请报量");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shortToast("请报量");
                }
            });

            InputMethodUtils.show(context, input1Et);
        }
    }

    /**
     * 其他规则
     */
    public static void showOrderOtherOnduty(Context context, OrderBean orderBean, ProjectSigninRuleBean signinRuleBean, BoolenCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // An EditText is placed in the view first so the AlertDialog window accepts the soft
        // keyboard for the rate fields that are set up later.
        dialog.setView(new EditText(context));

        showDialog(context, dialog);

        Window window = dialog.getWindow();
        // Every dependency must be present before the content is built. Otherwise the dialog is
        // already showing with no content.
        if (window != null && orderBean != null && signinRuleBean != null && signinRuleBean.ruleList != null) {
            window.setContentView(R.layout.dialog_order_other_onduty);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            ImageView other1OnDutyIv = (ImageView) window.findViewById(R.id.other1_onduty_iv);
            TextView other1Time1Tv = (TextView) window.findViewById(R.id.other1_tiem1_tv);
            TextView other1Time2Tv = (TextView) window.findViewById(R.id.other1_tiem2_tv);
            MYEditText other1RateEt = (MYEditText) window.findViewById(R.id.other1_rate_et);
            View other1RateV = window.findViewById(R.id.other1_rate_v);

            ImageView other2OnDutyIv = (ImageView) window.findViewById(R.id.other2_onduty_iv);
            TextView other2Time1Tv = (TextView) window.findViewById(R.id.other2_tiem1_tv);
            TextView other2Time2Tv = (TextView) window.findViewById(R.id.other2_tiem2_tv);
            MYEditText other2RateEt = (MYEditText) window.findViewById(R.id.other2_rate_et);
            View other2RateV = window.findViewById(R.id.other2_rate_v);


            window.findViewById(R.id.close_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });

            boolean pickNoonTime = orderBean.pickNoon(signinRuleBean);
            // The order is fixed. Index 0 is always the overtime rule and index 1 is the noon
            // rule, and every listener below reads them by that index.
            List<OrderBean.CustomRule> rules = new ArrayList<>();
            OrderBean.CustomRule ruleJaaObj = orderBean.getOtherRule(OrderBean.WORK_OVERTIME);
            // If the order has no saved rule of that type, a default one is built from the project
            // sign-in rules. That lets the dialog edit it, and confirm then stores it.
            if (ruleJaaObj == null) {
                ruleJaaObj = OrderBean.newOvertimeRule(signinRuleBean);
            }
            OrderBean.CustomRule rule1Obj = orderBean.getOtherRule(OrderBean.WORK_NOON);
            if (rule1Obj == null) {
                rule1Obj = OrderBean.newNoonRule(signinRuleBean);
            }
            rules.add(ruleJaaObj);
            rules.add(rule1Obj);

            OrderBean.CustomRule ruleOneObj = rules.get(0);
            showTiemText(other1Time1Tv, other1Time2Tv, other1RateEt, other1OnDutyIv, other1RateV, ruleOneObj);
            // Toggling flips enableDIY and the highlight together. The overlay view is shown only
            // while the rule is disabled, which blocks edits to the rate.
            other1OnDutyIv.setOnClickListener(view -> {
                OrderBean.CustomRule rule1_ = rules.get(0);
                boolean selected = other1OnDutyIv.isSelected();

                rule1_.enableDIY = !selected;
                other1OnDutyIv.setSelected(!selected);
                other1Time1Tv.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                other1Time2Tv.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                other1RateEt.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                if (selected) {
                    other1RateEt.clearFocus();
                }
                other1RateV.setVisibility(!selected ? View.GONE : View.VISIBLE);
            });

            window.findViewById(R.id.other1_tiem1_fl).setOnClickListener(view -> {
                // Time ranges can be edited only while the rule is enabled. Taps on a disabled
                // rule are ignored with no message.
                if (rules.get(0).enableDIY) {
                    dateClick(context, rules.get(0), signinRuleBean, true, ok -> {
                        if (ok) {
                            showTiemText(other1Time1Tv, other1Time2Tv, other1RateEt, other1OnDutyIv, other1RateV, rules.get(0));
                        }
                    });
                }
            });
            window.findViewById(R.id.other1_tiem2_fl).setOnClickListener(view -> {
                if (rules.get(0).enableDIY) {
                    dateClick(context, rules.get(0), signinRuleBean, true, ok -> {
                        if (ok) {
                            showTiemText(other1Time1Tv, other1Time2Tv, other1RateEt, other1OnDutyIv, other1RateV, rules.get(0));
                        }
                    });
                }
            });

            other1RateEt.setTextChangedListener(new MYEditText.EditTextWatcher(other1RateEt, true) {
                @Override
                public void afterTextChanged(Editable s) {
                    // The rate is written to the rule on every edit. Cancelling through close_tv
                    // does not undo these changes to rule objects that came from the order,
                    // because only confirm calls updateOtherRule.
                    rules.get(0).setRuleRate(s);
                }
            });


            OrderBean.CustomRule ruleTwoObj = rules.get(1);
            showTiemText(other2Time1Tv, other2Time2Tv, other2RateEt, other2OnDutyIv, other2RateV, ruleTwoObj);
            View.OnClickListener other2Listener = view -> {
                // When the project has no noon period to pick from, both the toggle and the time
                // fields only show a toast and leave the rule unchanged.
                if (pickNoonTime) {
                    OrderBean.CustomRule rule2Deep = rules.get(1);
                    boolean selected = other2OnDutyIv.isSelected();
                    rule2Deep.enableDIY = !selected;
                    other2OnDutyIv.setSelected(!selected);
                    other2Time1Tv.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                    other2Time2Tv.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                    other2RateEt.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                    if (selected) {
                        other2RateEt.clearFocus();
                    }
                    other2RateV.setVisibility(!selected ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.shortToast("无时间段可选");
                }
            };
            other2OnDutyIv.setOnClickListener(other2Listener);

            window.findViewById(R.id.other2_tiem1_fl).setOnClickListener(view -> {
                if (rules.get(1).enableDIY) {
                    if (pickNoonTime) {
                        dateClick(context, rules.get(1), signinRuleBean, false, ok -> {
                            if (ok) {
                                showTiemText(other2Time1Tv, other2Time2Tv, other2RateEt, other2OnDutyIv, other2RateV, rules.get(1));
                            }
                        });
                    } else {
                        ToastUtil.shortToast("无时间段可选");
                    }
                }
            });
            window.findViewById(R.id.other2_tiem2_fl).setOnClickListener(view -> {
                if (rules.get(1).enableDIY) {
                    if (pickNoonTime) {
                        dateClick(context, rules.get(1), signinRuleBean, false, ok -> {
                            if (ok) {
                                showTiemText(other2Time1Tv, other2Time2Tv, other2RateEt, other2OnDutyIv, other2RateV, rules.get(1));
                            }
                        });
                    } else {
                        ToastUtil.shortToast("无时间段可选");
                    }
                }
            });

            other2RateEt.setTextChangedListener(new MYEditText.EditTextWatcher(other2RateEt, true) {
                @Override
                public void afterTextChanged(Editable s) {
                    rules.get(1).setRuleRate(s);
                }
            });

            window.findViewById(R.id.confirm_tv).setOnClickListener(
                    view -> {
                        // The rule list is handed to the order before the callback, so the caller
                        // sees the updated rules when it reacts.
                        orderBean.updateOtherRule(rules);

                        if (back != null) {
                            back.onResult(true);
                        }

                        dialog.dismiss();
                    }
            );
        }
    }

    private static void showTiemText(TextView tv1, TextView tv2, MYEditText rateEt, ImageView onDutyIv, View rateView, OrderBean.CustomRule customRule) {
        // Nothing is changed when either time view or the rule is missing. rateEt, onDutyIv and
        // rateView are assumed to be non-null.
        if (tv1 != null && tv2 != null) {
            if (customRule != null) {
                tv1.setText(customRule.startTime);
                tv2.setText(customRule.endTime);
                rateEt.setText(StringUtils.formatNum2(customRule.overtimeRatio));
                onDutyIv.setSelected(customRule.enableDIY);
                tv1.setTextColor(customRule.enableDIY ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                tv2.setTextColor(customRule.enableDIY ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                rateEt.setTextColor(customRule.enableDIY ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                rateView.setVisibility(customRule.enableDIY ? View.GONE : View.VISIBLE);
            }
        }
    }

    private static void dateClick(Context context, OrderBean.CustomRule ruleObj, ProjectSigninRuleBean signinRuleBean, boolean jiaban, BoolenCallBack back) {
        if (ruleObj != null && signinRuleBean != null && signinRuleBean.ruleList != null) {
            // If startTime or endTime cannot be parsed, the parsing stops at that point. Fields
            // already read keep their values and the rest stay 0, so the picker opens at 0:0
            // instead of failing.
            int[] times = new int[]{0, 0, 0, 0};

            SigninRuleBean noonRule = signinRuleBean.getNoonTime();
            SigninRuleBean amRule = signinRuleBean.getAMRule();
            SigninRuleBean pmRule = signinRuleBean.getPMRule();

            try {
                String[] strs = ruleObj.startTime.split(":");
                times[0] = Integer.parseInt(strs[0]);
                times[1] = Integer.parseInt(strs[1]);
                strs = ruleObj.endTime.split(":");
                times[2] = Integer.parseInt(strs[0]);
                times[3] = Integer.parseInt(strs[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback's return value tells the picker whether to stay open: true keeps it
            // open after a rejected range so the user can pick again, false lets it close once the
            // rule has been updated.
            showTimeSelection(context, "", times, formatTimes -> {

                // Each part is joined exactly as the picker returns it, with no zero padding added
                // here. The ordering checks below depend on that format matching the rule times.
                String start = formatTimes[0] + ":" + formatTimes[1];
                String end = formatTimes[2] + ":" + formatTimes[3];

                // Overtime ranges may not have either endpoint inside the AM or PM rule span,
                // endpoints included. Times are compared through StringUtils.compare on the "H:M"
                // text.
                if (jiaban) {
                    if ((StringUtils.compare(amRule.startTime, start) <= 0 && StringUtils.compare(start, amRule.endTime) <= 0) ||
                            (StringUtils.compare(pmRule.startTime, start) <= 0 && StringUtils.compare(start, pmRule.endTime) <= 0) ||
                            (StringUtils.compare(amRule.startTime, end) <= 0 && StringUtils.compare(end, amRule.endTime) <= 0) ||
                            (StringUtils.compare(pmRule.startTime, end) <= 0 && StringUtils.compare(end, pmRule.endTime) <= 0)
                    ) {
                        ToastUtil.shortToast("加班与正常上班时段重合，请重新设置");
                        return true;
                    } else {
                        ruleObj.setRuleTime(start, end);
                        back.onResult(true);
                    }
                } else {
                    // A noon range must be non-empty and lie strictly inside the noon rule span.
                    // An equal start and end is rejected, and so is touching either noon boundary.
                    if (StringUtils.compare(start, end) >= 0) {
                        ToastUtil.shortToast("结束时间不能小于开始时间");
                        return true;
                    } else if (StringUtils.compare(noonRule.startTime, start) >= 0 || StringUtils.compare(end, noonRule.endTime) >= 0) {
                        ToastUtil.shortToast("午休连班与正常上班时段重合，请重新设置");
                        return true;
                    } else {
                        ruleObj.setRuleTime(start, end);
                        back.onResult(true);
                    }
                }

                return false;
            });
        }
    }

    /**
     * 支付宝账号输入
     */
    public static void showSignAlipayInput(Context context, String account, StringCallBack inputCallback, BoolenCallBack dismissCallback) {
        MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // This is a one-element array so the lambda can change it. It records whether dismissal
        // came from a confirmed submit rather than cancel, back or an outside touch.
        final boolean[] submit = {false};
        // The dismiss listener reports for every way the dialog closes. The flag tells the caller
        // which case happened.
        if (dismissCallback != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissCallback.onResult(submit[0]);
                }
            });
        }

        showDialog(context, dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_sign_alipay);

            TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
            // An empty or null account is treated as adding a new one, anything else as editing
            // it.
            titleTv.setText(TextUtils.isEmpty(account) ? "添加账号" : "修改账号");

            EditText inputEt = (EditText) window.findViewById(R.id.input_et);
            if (!TextUtils.isEmpty(account)) {
                inputEt.setText(account);
            }

            window.findViewById(R.id.cancel_tv).setOnClickListener(view -> {
                dialog.dismiss();
            });

            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                try {
                    String input = inputEt.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        ToastUtil.shortToast("请输入账号");
                    } else {
                        // The input is delivered before dismiss. submit is set first so the
                        // dismiss callback reports true.
                        if (inputCallback != null) {
                            inputCallback.onResult(input);
                        }
                        InputMethodUtils.hide(context, inputEt);
                        submit[0] = true;
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }
    }

    /**
     * 考勤校正原因填写
     */
    public static void showAttendConfirmCauseInput(Context context, String tiemStr, String cause, StringCallBack back) {
        MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        showDialog(context, dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_attend_confirm_cause);

            TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
            titleTv.setText(tiemStr + "考勤校正原因");

            EditText inputEt = (EditText) window.findViewById(R.id.input_et);
            ViewUtils.setInputLength(inputEt, Constants.ATTEND_CORRECTION_LIMITE);

            if (!TextUtils.isEmpty(cause)) {
                inputEt.setText(cause);
            }

            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                try {
                    String input = inputEt.getText().toString().trim();
                    // Whitespace-only input is rejected because the text is trimmed before the
                    // check.
                    if (TextUtils.isEmpty(input)) {
                        ToastUtil.shortToast("请填写原因");
                    } else {
                        if (back != null) {
                            back.onResult(input);
                        }
                        InputMethodUtils.hide(context, inputEt);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 订单预警值设置
     *
     * @param context
     * @param id
     * @param threshold
     */
    public static void showWarningSetting(Context context, long id, int threshold) {
        MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
        // This dialog can be dismissed by back or by an outside tap, and those paths do not hide
        // the keyboard.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_order_warning);
            TextView currentHintTv = window.findViewById(R.id.current_hint_tv);
            MYEditText inputEt = window.findViewById(R.id.input_et);
            TextView hintTv = window.findViewById(R.id.hint_tv);

            currentHintTv.setText("当前预警值：" + threshold + "%");
            hintTv.setText("说明：产值进度-成本进度<预警值时进行预警提示");
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                try {
                    // Empty or non-numeric input throws NumberFormatException, which the catch
                    // below turns into the same prompt as a non-positive value. Zero and negatives
                    // are rejected before any request is sent.
                    int temThreshold = Integer.parseInt(inputEt.getText().toString());

                    if (temThreshold > 0) {
                        TaskHelper.orderUpdateThreshold(context, id, temThreshold, (ts, msg, orderBean) -> {
                            ToastUtil.shortToast(msg);

                            // The dialog closes only after the server accepts the value; on
                            // failure it stays open with the returned message shown. Event code
                            // 5034 is posted so listeners can refresh with the new threshold.
                            if (ts) {
                                EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_INPUT_EVENT));
                                InputMethodUtils.hide(context, inputEt);
                                dialog.dismiss();
                            }
                        });
                    } else {
                        ToastUtil.shortToast("请输入预警值");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shortToast("请输入预警值");
                }
            });
        }
    }

    /**
     * 输入工龄
     *
     * @param context
     * @param callBack
     */
    public static void showInputWorkingYear(Context context, IntCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Giving the AlertDialog an EditText view before it is shown lets the soft keyboard appear
        // for inputs in the custom content set afterwards. The same pattern recurs in the other
        // dialogs.
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_input_workingyear);
            EditText yearEt = window.findViewById(R.id.class_et);

            // Input is limited to WORKINGYEAR_LENG_LIMITE digits, capping the years entered.
            ViewUtils.setInputLength(yearEt, Constants.WORKINGYEAR_LENG_LIMITE);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {

                // Unparseable or empty input throws inside the try, so the callback is skipped,
                // but the dialog still closes below without any message.
                if (callBack != null) {
                    try {
                        callBack.onResult(Integer.parseInt(yearEt.getText().toString().trim()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                InputMethodUtils.hide(context, yearEt);
                dialog.dismiss();
            });
            InputMethodUtils.show(context, yearEt);
        }
    }

    /**
     * 展示有两个按钮的提示Dialog
     *
     * @param context
     * @param title
     * @param content
     * @param bts
     * @param cancelAble 是否可取消（含点击外部关闭）
     * @param callBack   按钮事件监听(可为null)
     */
    public static void showTwoDialog(Context context, String title, CharSequence content, String[] bts, boolean cancelAble, BoolenCallBack callBack) {
        showTwoDialog(context, title, content, bts, cancelAble, callBack, null);
    }

    public static void showTwoDialog(Context context, String title, CharSequence content, String[] bts, boolean cancelAble, BoolenCallBack boolenCallBack, BoolenDialogCallBack callBack) {
        // Sets a global flag that stays false while the dialog is open and is set back to true by
        // the dismiss listener. If the window is null, no content is shown, but the listener still
        // restores the flag.
        ToastUtil.isShow = false;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(cancelAble);
        dialog.setCanceledOnTouchOutside(cancelAble);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        dialog.setOnDismissListener(dialog1 -> ToastUtil.isShow = true);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_input);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView contentTv = window.findViewById(R.id.content_tv);
            TextView exitTv = window.findViewById(R.id.cancel_tv);
            TextView agreeTv = window.findViewById(R.id.confirm_tv);

            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(content)) {
                contentTv.setText(content);
                contentTv.setVisibility(View.VISIBLE);
            }

            // The bts array must be non-null. With two or more entries, the first labels the
            // cancel button and the last labels confirm; a single entry only relabels confirm. An
            // empty array keeps the layout's default confirm text and leaves cancel hidden.
            if (bts.length > 1) {
                exitTv.setVisibility(View.VISIBLE);
                exitTv.setText(bts[0]);
                exitTv.setOnClickListener(v -> {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(false);
                    }

                    dialog.dismiss();
                });
            }

            if (bts.length > 0) {
                agreeTv.setText(bts[bts.length - 1]);
            }

            // If a BoolenDialogCallBack is given, it takes precedence and the dialog is not
            // dismissed here. The callback then owns the dialog and must dismiss it itself.
            // Otherwise the boolean callback gets true and the dialog closes.
            agreeTv.setOnClickListener(v -> {

                if (callBack != null) {
                    callBack.onResult(true, dialog);
                } else {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(true);
                    }

                    dialog.dismiss();
                }
            });
        }
    }

    public static void showThreeDialog(Context context, String dialogTitle, String title, String hint, String[] bts, boolean cancelAble, BoolenCallBack boolenCallBack, BoolenDialogCallBack callBack) {
        // Same toast flag handling as showTwoDialog. Here the restoring listener is attached at
        // the end, outside the window check, so it is registered whatever the window state.
        ToastUtil.isShow = false;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(cancelAble);
        dialog.setCanceledOnTouchOutside(cancelAble);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_vip_hint);
            TextView dialogTitleTv = window.findViewById(R.id.dialog_title_tv);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView hintTv = window.findViewById(R.id.hint_tv);
            TextView exitTv = window.findViewById(R.id.details_tv);
            TextView agreeTv = window.findViewById(R.id.confirm_tv);

            if (!TextUtils.isEmpty(dialogTitle)) {
                dialogTitleTv.setText(dialogTitle);
                dialogTitleTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(hint)) {
                hintTv.setText(hint);
                hintTv.setVisibility(View.VISIBLE);
            }

            // The button layout follows the same rules as showTwoDialog, but the first label goes
            // on details_tv as the secondary button.
            if (bts.length > 1) {
                exitTv.setVisibility(View.VISIBLE);
                exitTv.setText(bts[0]);
                exitTv.setOnClickListener(v -> {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(false);
                    }

                    dialog.dismiss();
                });
            }

            if (bts.length > 0) {
                agreeTv.setText(bts[bts.length - 1]);
            }

            // A BoolenDialogCallBack overrides the simple callback and leaves dismissal to the
            // caller.
            agreeTv.setOnClickListener(v -> {

                if (callBack != null) {
                    callBack.onResult(true, dialog);
                } else {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(true);
                    }

                    dialog.dismiss();
                }
            });
        }
        // Attached after the dialog is already shown. It still fires on a later dismiss, which
        // returns isShow to true.
        dialog.setOnDismissListener(dialog1 -> ToastUtil.isShow = true);
    }

    /**
     * 展示引导视频Dialog
     *
     * @param context
     * @param menuBean
     */
    public static void showVideoGuideDialog(Context context, MenuBean menuBean, BoolenCallBack boolenCallBack) {

        // With a null menuBean nothing is shown and the callback is never invoked.
        if (menuBean != null) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setView(new EditText(context));
            showDialog(context, dialog);
            Window window = dialog.getWindow();

            if (window != null) {
                window.setContentView(R.layout.dialog_video_guide);
                TextView titleTv = window.findViewById(R.id.title_tv);
                ImageView imageIv = window.findViewById(R.id.image_iv);
                View cancelTv = window.findViewById(R.id.cancel_tv);
                View playTv = window.findViewById(R.id.play_tv);

                titleTv.setText("即将播放" + menuBean.name + "操作视频");
                ImageLoadUtils.loadImage(context, menuBean.videoCover, imageIv);
                // Cancelling reports true and playing reports false, so true means the video was
                // skipped.
                cancelTv.setOnClickListener(v -> {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(true);
                    }

                    dialog.dismiss();
                });
                playTv.setOnClickListener(v -> {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(false);
                    }

                    // The callback runs before the player is opened and the dialog is closed.
                    WebViewActivity.start(context, menuBean.name, menuBean.videoUrl);
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * 展示提示Dialog
     *
     * @param context
     */
    public static void showHint(Context context, String title, String content, String bt) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_hint);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView contentTv = window.findViewById(R.id.content_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);

            titleTv.setText(title);
            contentTv.setText(content);
            confirmTv.setText(bt);
            confirmTv.setOnClickListener(v -> dialog.dismiss());
        }
    }

    public static void showCreditTask(Context context, int value) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_credit_task);
            TextView scoreTv = window.findViewById(R.id.score_tv);
            TextView scoreHintTv = window.findViewById(R.id.score_hint_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);

            scoreTv.setText(String.valueOf(value));
            scoreHintTv.setText("获得" + value + "个工分");
            confirmTv.setOnClickListener(v -> dialog.dismiss());
        }
    }

    public static void showOpenEbankPhoneHint(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(new EditText(activity));
        showDialog(activity, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_hint_phone);
            TextView phoneTv = window.findViewById(R.id.phone_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);

            String str = "0000-12345678";
            phoneTv.setText(str);
            // Tapping the number starts a call with the displayed string and closes the hint.
            phoneTv.setOnClickListener(v -> {
                CallUtils.call(activity, str);
                dialog.dismiss();
            });
            phoneTv.setMovementMethod(LinkMovementMethod.getInstance());
            confirmTv.setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * 施工海拔/工程高度
     *
     * @param context
     * @param stringDoubleCallBack
     */
    public static void showAltitude(Context context, StringDoubleCallBack stringDoubleCallBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_altitude);
            TextView noneContractTv = window.findViewById(R.id.none_contract_tv);

            // The tag is set to "+" but never read back. The toggle and the result both use the
            // displayed text, so the layout's initial text decides the starting sign.
            noneContractTv.setTag("+");
            noneContractTv.setOnClickListener(v -> {

                if ("+".equals(noneContractTv.getText().toString())) {
                    noneContractTv.setText("-");
                } else {
                    noneContractTv.setText("+");
                }
            });
            EditText altitudeEt = window.findViewById(R.id.altitude_et);
            EditText heightEt = window.findViewById(R.id.height_et);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                String noneContractTvInput = noneContractTv.getText().toString();
                String altitudeStr = altitudeEt.getText().toString().trim();
                String heightStr = heightEt.getText().toString().trim();
                // The sign is prefixed only when an altitude was typed. For example, "-" with
                // "120" gives "-120", while an empty altitude yields "" whatever the sign. Height
                // is passed trimmed and may be empty. The callback is called without a null check,
                // so it must be non-null.
                stringDoubleCallBack.onResult(!TextUtils.isEmpty(altitudeStr) ? noneContractTvInput + altitudeStr : "", heightStr);
                dialog.dismiss();
            });
        }
    }

    /**
     * 确认对话框
     *
     * @param context
     * @param title
     * @param boolenCallBack
     */
    public static void showConfirm(Context context, String title, BoolenCallBack boolenCallBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_input);
            // The dialog_input layout is reused, with its input field, underline and content
            // hidden, so only the title and confirm button remain.
            View inputContainer = window.findViewById(R.id.class_et);
            View underlineView = window.findViewById(R.id.underlineview);
            View contentTv = window.findViewById(R.id.content_tv);
            TextView titleTv = window.findViewById(R.id.title_tv);

            inputContainer.setVisibility(View.GONE);
            underlineView.setVisibility(View.GONE);
            contentTv.setVisibility(View.GONE);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {

                if (boolenCallBack != null) {
                    boolenCallBack.onResult(true);
                }

                dialog.dismiss();
            });
        }
    }

    /**
     * 自定义提示对话框
     *
     * @param context
     * @param label
     * @param boolenCallBack
     */
    public static void showCustomWhiteTV(Context context, String label, BoolenCallBack boolenCallBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_custom_white);
            // The input field and underline in this layout are hidden so the label is the only
            // content.
            View inputContainer = window.findViewById(R.id.class_et);
            View underlineView = window.findViewById(R.id.underlineview);
            TextView contentTv = window.findViewById(R.id.content_tv);

            inputContainer.setVisibility(View.GONE);
            underlineView.setVisibility(View.GONE);
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(label);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {

                if (boolenCallBack != null) {
                    boolenCallBack.onResult(true);
                }

                dialog.dismiss();
            });
        }
    }

    /**
     * 更新应用版本弹窗展示
     *
     * @param context
     * @param version
     * @param isNeed
     * @param isForce
     * @param title
     * @param content
     * @param size
     * @param cancelable
     * @param showMarket   是否显示前往应用市场按钮
     * @param showDownload 是否显示下载按钮
     * @param callBack
     */
    public static void showUpdate(Context context, String version, boolean isNeed, int isForce, String title, String content,
                                  int size, boolean cancelable, boolean showMarket, boolean showDownload, UpdateCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_update);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView contentTv = window.findViewById(R.id.content_tv);
            LinearLayout btLl = window.findViewById(R.id.bt_ll);
            TextView update1Tv = window.findViewById(R.id.update_1_tv);
            TextView update2Tv = window.findViewById(R.id.update_2_tv);
            LinearLayout progressLl = window.findViewById(R.id.progress_ll);
            // Held in AtomicReference holders so the dismiss listener below can clear them from
            // inside a lambda. After dismissal the update callback receives null for the progress
            // bar and text instead of detached views.
            AtomicReference<ProgressBar> progressBar = new AtomicReference<>(window.findViewById(R.id.down_pb));
            AtomicReference<TextView> progressTv = new AtomicReference<>(window.findViewById(R.id.progress_tv));
            TextView bgTv = window.findViewById(R.id.bg_down_tv);
            TextView ignoreTv = window.findViewById(R.id.ignore_tv);

            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(content)) {
                contentTv.setText(content);
                // Makes long release notes scrollable within the fixed dialog height.
                contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                contentTv.setVisibility(View.VISIBLE);
            }

            // A non-cancelable prompt also loses the "ignore this version" link, so the user
            // cannot dismiss it that way either.
            if (!cancelable) {
                ignoreTv.setVisibility(View.GONE);
            }

            // Only when an update is needed do the market and download buttons follow the
            // showMarket and showDownload flags.
            if (isNeed) {
                update1Tv.setVisibility(showMarket ? View.VISIBLE : View.GONE);
                update2Tv.setVisibility(showDownload ? View.VISIBLE : View.GONE);
            } else {
                update1Tv.setText("确定");
                update2Tv.setVisibility(View.GONE);
                ignoreTv.setVisibility(View.GONE);
            }

            update1Tv.setOnClickListener(v -> {

                if (isNeed) {
                    // Passes an empty string to toMarket.
                    UpdaterUtils.toMarket(context, "");
                }

                dialog.dismiss();
            });
            update2Tv.setOnClickListener(v -> {
                // Type 1 is passed when the download button is pressed. The button row is then
                // swapped for the progress row, and "ignore" is hidden so the version cannot be
                // skipped mid-download.
                callBack.onResult(1, dialog, progressBar.get(), progressTv.get());
                btLl.setVisibility(View.GONE);
                progressLl.setVisibility(View.VISIBLE);
                ignoreTv.setVisibility(View.GONE);
            });
            // Type -1 is passed for the background-download button. The dialog stays open here, so
            // dismissing it is left to the callback.
            bgTv.setOnClickListener(v -> callBack.onResult(-1, dialog, progressBar.get(), progressTv.get()));
            // Replaces any dismiss listener on this dialog. Once it runs, progressBar.get() and
            // progressTv.get() return null, so callbacks that outlive the dialog must check for
            // null before updating progress.
            dialog.setOnDismissListener(dialog1 -> {
                progressBar.set(null);
                progressTv.set(null);
            });
            ignoreTv.setOnClickListener(v -> {
                // Stores this version under UPDATE_IGNORE_VERSION_KEY. Only this one version
                // string is kept, and each new ignore overwrites the previous one.
                SPUtils.setString("UPDATE_IGNORE_VERSION_KEY", version);
                dialog.dismiss();
            });
        }
    }

    /**
     * 完善资质
     * 是否完成认证
     *
     * @param context
     * @param type
     */
    public static void gotoAuth(Context context, int type, String hintStr, String[] bts, BoolenCallBack callBack) {
        // Clears the global toast flag. It is restored only by the listener inside the window
        // check, so if the window is null the flag stays false.
        ToastUtil.isShow = false;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_auth_hint);
            TextView contentTv = window.findViewById(R.id.content_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);
            TextView ignoreTv = window.findViewById(R.id.ignore_tv);

            contentTv.setText(TextUtils.isEmpty(hintStr) ? "" : hintStr);

            // The bts array must be non-null. An empty array hides the confirm button, and a
            // second entry, if present, becomes the underlined skip link.
            if (bts.length > 0) {
                confirmTv.setText(bts[0]);
                confirmTv.setVisibility(View.VISIBLE);
            } else {
                confirmTv.setVisibility(View.GONE);
            }

            confirmTv.setOnClickListener(v -> {

                // Type 1 opens authentication and type 2 opens the receipt account list. Any other
                // type only dismisses and reports true.
                switch (type) {
                    case 1:
                        AuthActivity.start(context);
                        break;

                    case 2:
                        ReceiptAccountListActivity.start(context);
                        break;
                }

                // Dismissal happens before the callback, so the dismiss listener has already
                // restored the toast flag when the caller is notified.
                dialog.dismiss();

                if (callBack != null) {
                    callBack.onResult(true);
                }
            });

            if (bts.length > 1) {
                ignoreTv.setText(StringUtils.setUnderline(bts[1]));
                ignoreTv.setVisibility(View.VISIBLE);
            } else {
                ignoreTv.setVisibility(View.GONE);
            }

            // Dismissal happens before the callback, which receives false for "skip".
            ignoreTv.setOnClickListener(v -> {
                dialog.dismiss();

                if (callBack != null) {
                    callBack.onResult(false);
                }
            });
            dialog.setOnDismissListener(dialog1 -> {
                ToastUtil.isShow = true;
            });
        }
    }


    public static void gotoActivity(Activity activity, boolean isVip, int type) {
        gotoActivity(activity, isVip, type, null, null);
    }

    /**
     * 绑定账户弹框
     */
    public static void gotoActivity(Activity activity, boolean cancelable, int bindType, BoolenCallBack callBack, BoolenCallBack dismisCallBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        alertDialog.setCancelable(cancelable);
        // A one-element array lets the lambdas change the flag. The dismiss listener reports true
        // only after the go button was pressed; back or cancel reports false.
        final boolean[] flag = {false};
        if (dismisCallBack != null)
            alertDialog.setOnDismissListener(dialog -> dismisCallBack.onResult(flag[0]));
        // The dialog is shown before its content is set because AlertDialog installs its own
        // layout when first shown and would replace earlier content. If the activity is finishing,
        // nothing is shown, but the views are still wired.
        showDialog(activity, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_binding_alipay);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView goTv = window.findViewById(R.id.go_tv);
            // Any other bindType leaves the layout's default texts, and the button then only runs
            // the callback and closes.
            switch (bindType) {
                case 1:
                    titleTv.setText("请先绑定付款账号");
                    goTv.setText("前往签约");
                    break;
                case 2:
                    titleTv.setText("请先绑定收款支付宝");
                    goTv.setText("前往绑定");
                    break;
                case 30010:
                    titleTv.setText("当前未到达所需职业认证要求");
                    goTv.setText("请前往认证");
                    break;
            }
            goTv.setOnClickListener(v -> {
                switch (bindType) {
                    case 1:
                        PaymentAccountListActivity.start(activity);
                        break;
                    case 2:
                        ReceiptAccountListActivity.start(activity);
                        break;
                    case 30010:
                        SkillHomeActivity.start(activity);
                        break;
                }
                if (callBack != null) {
                    callBack.onResult(true);
                }
                // The flag is set before dismiss() so the dismiss listener sees true for this
                // path.
                flag[0] = true;
                alertDialog.dismiss();
            });
        }
    }


    /**
     * 是否延用上次发放人员与发放金额
     */
    public static void showContinueUseDialog(final Activity context, int bizType, boolean cancelable, BoolenCallBack callBack, BoolenCallBack msgCallBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(cancelable);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        // PayActivity.TYPE_INPUT selects the 录入 wording; every other value gets the 发放 wording.
        String title = bizType == PayActivity.TYPE_INPUT ? "是否延用上次录入人员与录入金额？" : "是否延用上次发放人员与发放金额？";
        if (window != null) {
            window.setContentView(R.layout.dialog_continue_use);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView goTv = window.findViewById(R.id.go_tv);
            TextView cancelTv = window.findViewById(R.id.cancel_tv);
            TextView msgTv = window.findViewById(R.id.msg_tv);
            titleTv.setText(title);
            goTv.setText("延用");
            goTv.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(true);
                }
                alertDialog.dismiss();
            });
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onResult(false);
                    }
                    alertDialog.dismiss();
                }
            });
            // Tapping the message does not close the dialog; only the go and cancel buttons
            // dismiss it.
            msgTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgCallBack.onResult(true);
                }
            });
        }
    }

    /**
     * The dialog is shown only when the context is an Activity that is neither finishing nor
     * destroyed; any other Context skips show() silently.
     */
    private static void showDialog(final Context context, Dialog alertDialog) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                alertDialog.show();
            }
        }
    }


    /**
     * 选择技能等级
     */
    public static void showShillLevelPick(Context context, List<SkillBean> list, SkillCallBack callBack) {
        // A null or empty list shows nothing, and the callback never fires.
        if (list == null || list.size() <= 0) return;
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        // Giving AlertDialog a focusable EditText keeps it from blocking the soft keyboard for
        // inputs in the custom layout set later.
        alertDialog.setView(new EditText(context));
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_shill_level);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
            PickSkillLevelAdapter adapter = new PickSkillLevelAdapter(list);
            RecyclerView allRv = window.findViewById(R.id.content_rv);
            allRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            allRv.setAdapter(adapter);
            adapter.setOnItemClickListener((ada, view, position) -> {
                // The bounds check skips stale positions. With no callback, a tap leaves the
                // dialog open.
                if (position < list.size() && callBack != null) {
                    callBack.onResult(list.get(position));
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * 退出项目弹框
     */
    public static void showExitProject(final Context context, String projectName, BoolenCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(new EditText(context));
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_exit_project);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView contentTv = window.findViewById(R.id.content_tv);
            // projectName is placed inside HTML and shown bold in orange.
            titleTv.setText(StringUtils.getHtml("确定退出 <b> <font color='#FE9C22'>" + projectName + "</font> </b> 吗？"));
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(true);
                }
                alertDialog.dismiss();
            });
        }
    }


    /**
     * 加入项目弹框
     */
    public static void showJoinProject(final Context context, long projectId) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(new EditText(context));
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_join_project);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                ProjectCheckActivity.signContract(context, projectId, null);
                alertDialog.dismiss();
            });
        }
    }


    /**
     * 查看工资
     */
    public static void showWorkersSalary(Context context, List<UserBean> list) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_worker_salary);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
            WorkerSalaryAdapter adapter = new WorkerSalaryAdapter(list);
            RecyclerView allRv = window.findViewById(R.id.content_rv);
            allRv.setLayoutManager(new LinearLayoutManager(context));
            allRv.setAdapter(adapter);
            window.findViewById(R.id.close_tv).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
    }


    /**
     * 删除技工或者新增人员
     */
    public static void showDeleteOrAddWorkers(final Context context, boolean add, UserBean bean, BoolenCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_delete_worker);
            TextView titleTv = window.findViewById(R.id.title_tv);
            LinearLayout cancelLl = window.findViewById(R.id.cancel_ll);
            RadioGroup radioGroup = window.findViewById(R.id.rg);
            // The departure options are hidden by default and shown only when removing a worker
            // who is not a class lead.
            radioGroup.setVisibility(View.GONE);
            RadioButton rbOther = window.findViewById(R.id.rb_other);
            RadioButton rbSelf = window.findViewById(R.id.rb_self);
            if (add) {
                titleTv.setText("再次入场后，工资将按照离场前的工资进行计算，确定再次入场吗？");
            } else {
                if (!bean.isClassLead()) {
                    titleTv.setTextColor(context.getResources().getColor(R.color.em_color_common_text_black));
                    cancelLl.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.VISIBLE);
                }
                titleTv.setText(bean.isClassLead() ? "此成员是班组长，请先解散班组！" : "工人离场后仍可结算工资，但不可派工、打卡，确定操作离场？");
            }

            // 工人列表
            List<UserBean> list = new ArrayList<>();
            list.add(bean);
            // The adapter gets a one-element list holding just this worker.
            WorkersAdapter adapter = new WorkersAdapter(list, WorkersAdapter.SIZE_NORMAL);
            adapter.setAdd(add);
            RecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.setAdapter(adapter);


            LinearLayout comfirmLl = window.findViewById(R.id.confirm_ll);
            comfirmLl.setSelected(true);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);
            TextView tvNotice = window.findViewById(R.id.tv_notice);

            // Removing a class lead is informational only: the button reads 知道了 and the callback
            // is skipped.
            confirmTv.setText(bean.isClassLead() && !add ? "知道了" : "确定");
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any new choice hides the "choose an option" notice.
                    tvNotice.setVisibility(View.GONE);
                }
            });

            comfirmLl.setOnClickListener(v -> {
                // Removing a worker needs one of the two radio options. Without one, the notice
                // shows and the dialog stays open. The add path skips this check.
                if (!add && !rbOther.isChecked() && !rbSelf.isChecked()) {
                    tvNotice.setVisibility(View.VISIBLE);
                    return;
                }
                if (!bean.isClassLead() && callBack != null) {
                    if (!add) {
                        //传递离场选项：rbOther 是否选中
                        callBack.onResult(rbOther.isChecked());
                    } else {
                        callBack.onResult(true);
                    }
                }
                alertDialog.dismiss();
            });
            cancelLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }
    }


    /**
     * 评价
     */
    public static void showEvaluate(final Context context, String name, int qualityStatus, int efficiencyStatus, IntDoubleCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_evaluate);

            // [0] 质量，[1] 效率；取值 1 一般、2 合格、3 好
            int[] status = new int[]{qualityStatus, efficiencyStatus};
            TextView tvName = window.findViewById(R.id.name_tv);
            TextView quality_general = window.findViewById(R.id.quality_general);
            TextView quality_qualified = window.findViewById(R.id.quality_qualified);
            TextView quality_good = window.findViewById(R.id.quality_good);
            TextView efficiency_general = window.findViewById(R.id.efficiency_general);
            TextView efficiency_qualified = window.findViewById(R.id.efficiency_qualified);
            TextView efficiency_good = window.findViewById(R.id.efficiency_good);
            TextView confirm_tv = window.findViewById(R.id.confirm_tv);

            tvName.setText(name);

            switchQuality(status[0], quality_general, quality_qualified, quality_good);
            switchQuality(status[1], efficiency_general, efficiency_qualified, efficiency_good);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.quality_general:
                            status[0] = 1;
                            switchQuality(status[0], quality_general, quality_qualified, quality_good);
                            break;
                        case R.id.quality_qualified:
                            status[0] = 2;
                            switchQuality(status[0], quality_general, quality_qualified, quality_good);
                            break;
                        case R.id.quality_good:
                            status[0] = 3;
                            switchQuality(status[0], quality_general, quality_qualified, quality_good);
                            break;
                        case R.id.efficiency_general:
                            status[1] = 1;
                            switchQuality(status[1], efficiency_general, efficiency_qualified, efficiency_good);
                            break;
                        case R.id.efficiency_qualified:
                            status[1] = 2;
                            switchQuality(status[1], efficiency_general, efficiency_qualified, efficiency_good);
                            break;
                        case R.id.efficiency_good:
                            status[1] = 3;
                            switchQuality(status[1], efficiency_general, efficiency_qualified, efficiency_good);
                            break;
                        case R.id.confirm_tv:
                            // It reports the current pair, which is still the initial values if
                            // nothing was tapped.
                            callBack.onResult(status[0], status[1]);
                            alertDialog.dismiss();
                            break;
                    }
                }
            };
            quality_general.setOnClickListener(onClickListener);
            quality_qualified.setOnClickListener(onClickListener);
            quality_good.setOnClickListener(onClickListener);
            efficiency_general.setOnClickListener(onClickListener);
            efficiency_qualified.setOnClickListener(onClickListener);
            efficiency_good.setOnClickListener(onClickListener);
            confirm_tv.setOnClickListener(onClickListener);
        }
    }

    /**
     * Any value outside 1..3, such as 0, leaves all three options unselected.
     */
    private static void switchQuality(int value, TextView general, TextView qualified, TextView good) {
        general.setSelected((1 == value));
        qualified.setSelected((2 == value));
        good.setSelected((3 == value));
    }


    /**
     * 录音弹框
     */
    public static void showRecorder(final Context context, StringDoubleCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_recorder);
            // The time is kept in milliseconds and grows by 100 per tick. After 25 ticks it is
            // 2500, displayed from 2500/1000 = 2.5 s. It is reported as String.valueOf(float), for
            // example "2500.0".
            float[] time = {0f};
            TextView timewait_tv = window.findViewById(R.id.timewait_tv);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    time[0] += 100;
                    timewait_tv.setText(StringUtils.formatNum1(time[0] / 1000) + " s");
                    // The runnable reposts itself every 100 ms.
                    mHandler.postDelayed(this, 100);
                }
            };
            mHandler.postDelayed(runnable, 100);
            // Recording starts right after the timer is scheduled, so the shown time tracks the
            // recording length.
            AudioUtils.getInstance(context).startRecord();
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                // The isRecording check makes the result arrive once. Confirm stops the recording
                // first, so the dismiss listener that follows finds it stopped and does not report
                // again.
                if (AudioUtils.getInstance(context).isRecording()) {
                    callBack.onResult(AudioUtils.getInstance(context).stopRecord(), String.valueOf(time[0]));
                }
                alertDialog.dismiss();
            });
            // This covers dismissal by any other path, which still delivers the recording if it is
            // running.
            alertDialog.setOnDismissListener(arg -> {
                if (AudioUtils.getInstance(context).isRecording()) {
                    callBack.onResult(AudioUtils.getInstance(context).stopRecord(), String.valueOf(time[0]));
                }
                alertDialog.dismiss();
            });
        }
    }

    /**
     * 录音转文字弹窗
     */
    public static void showTalk2Text(final Context context, StringDialogCallBack callBack) {
        // The keyboard is hidden before the bottom-anchored voice panel appears.
        InputMethodUtils.hide(context);
        PermissionUtils.checkAudio(context, "语音转写", ((isAllGranted, grantedList, deniedList) -> {
            // The dialog is built inside the permission callback, so it appears only after the
            // audio check responds.
            talk2TextDialog = new AlertDialog.Builder(context, R.style.dialog_transparent_style).create();
            talk2TextDialog.setCancelable(false);
            talk2TextDialog.setCanceledOnTouchOutside(false);
            showDialog(context, talk2TextDialog);
            Window window = talk2TextDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_voice2text);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setGravity(Gravity.BOTTOM);

                WaveView waveview = window.findViewById(R.id.waveview);


                window.findViewById(R.id.finish_tv).setOnClickListener(v -> {
                    if (talk2TextDialog != null) {
                        talk2TextDialog.dismiss();
                    }
                });

                // Every dismiss path, including finish, a failed transcription and closeTalk2Text,
                // ends the recording.
                talk2TextDialog.setOnDismissListener((dialog) -> {
                    RecordUtils.getInstance(context).finishRecord();
                });


                RecordUtils.getInstance(context).startRecord(new RecordUtils.RecordListener() {
                    @Override
                    public void onRecording(long time, int value) {
                        if (waveview != null)
                            waveview.setValue(value);
                    }

                    @Override
                    public void onTranslate(boolean isSuccess, String value) {
                        MYLog.i("RTAsrUtil", "onTranslate(DialogUtils.java:3627)   转写（" + isSuccess + "） " + value);
                        if (isSuccess) {
                            if (callBack != null) {
                                // The dialog is handed to the caller, which decides when to close
                                // it after a successful result; success alone does not close it.
                                callBack.onResult(value, talk2TextDialog);
                            }
                        } else {
                            // Posting through the view runs the toast and dismiss on the view's UI
                            // thread, whatever thread delivers the failure.
                            waveview.post(() -> {
                                ToastUtil.shortToast(value);
                                if (talk2TextDialog != null)
                                    talk2TextDialog.dismiss();
                            });
                        }
                    }
                });
            }
        }));
    }


    public static void closeTalk2Text() {
        if (talk2TextDialog != null) {
            talk2TextDialog.dismiss();
            // The reference is cleared so repeated calls do nothing.
            talk2TextDialog = null;
        }
    }


    public static void showVisitorInvite(Context context, BoolenCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(false);
        attendDia.setCanceledOnTouchOutside(false);
        // A placeholder EditText is set as the view before showing. An AlertDialog with no
        // editable view keeps the soft keyboard from appearing for inputs in the later replaced
        // content.
        EditText et = new EditText(context);
        attendDia.setView(et);
        // The content is replaced only after the dialog is shown, because the window's decor must
        // already be created for setContentView and findViewById to act on it. The same order is
        // kept in every method here.
        showDialog(context, attendDia);
        // getWindow can be null, and then the dialog stays shown with no custom content or
        // listeners.
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_visitor_invite);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v->{
                if(call != null) call.onResult(true);
                attendDia.dismiss();
            });
        }
    }

    /**
     * This shows a single-column wheel of units that cannot be dismissed by back. Confirm passes
     * the picked unit to call twice, and cancel closes the dialog without a callback.
     */
    public static void showOneWheel(Context context,String title,String name, List<UnitBean> list, StringDoubleCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(false);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_wheel);
            if(!TextUtils.isEmpty(title)) ((TextView) window.findViewById(R.id.title)).setText(title);
            if(!TextUtils.isEmpty(name)) ((TextView) window.findViewById(R.id.wheel_name_tv)).setText(name);
            // This is a one-element array so the selection listener lambda can update it. It
            // starts at 0, matching the wheel's first item when the user never scrolls.
            int[] ids = new int[]{0};
            WheelView wv = window.findViewById(R.id.wv);
            wv.setCyclic(false);
            // With a null or empty list the wheel has no adapter, and confirm only closes the
            // dialog.
            if(list != null && list.size() > 0){
                List<String> names = new ArrayList<>();
                for (UnitBean unitBean : list) {
                    //对数字进行拆分使其数字部分放在上角标中
                    names.add(StringUtils.flaterSupStr(unitBean.unit).toString());
                }
                ArrayWheelAdapter<String> day = new ArrayWheelAdapter<>(names);
                wv.setAdapter(day);
                wv.setOnItemSelectedListener(position -> ids[0] = position);
            }
            window.findViewById(R.id.cancel_tv).setOnClickListener(v-> attendDia.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v->{
                // The index is checked against the list size because an empty or null list leaves
                // the wheel without an adapter. Both result strings are the raw unit, not the
                // superscript display text.
                if(call != null && list != null && ids[0] < list.size()) call.onResult(list.get(ids[0]).unit, list.get(ids[0]).unit);
                attendDia.dismiss();
            });
        }
    }

    /**
     * The list argument is not used. The adapter starts empty, and any row opens
     * ProjectQueryActivity with id 0 and then closes.
     */
    public static void showQueryProject(Context context, List<ProjectDes> list){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_transparent_style)
                .create();
        attendDia.setCancelable(false);
        // Back cannot close this dialog, but a tap outside can.
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_query);
            WindowManager.LayoutParams ps = window.getAttributes();
            // The dialog is anchored to the top and offset down by dp_45, at full width.
            ps.y = ConstantsColor.dp_45;
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.TOP);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            QueryProjectAdapter adapter = new QueryProjectAdapter(null);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                ProjectQueryActivity.start(context,0L);
                attendDia.dismiss();
            });
        }
    }

    /**
     * The callback receives the element of list at the tapped position, so the adapter must show
     * that same list in the same order.
     */
    public static void pikcTaskGroup(Context context, List<RatingOrderActivity.TaskGroup> list, TaskGroupCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_task_group);
            PickTaskGroupAdapter adapter = new PickTaskGroupAdapter(list);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // This relies on list being the adapter's data, so position indexes it directly.
                if(call != null) call.onResult(list.get(position));
                attendDia.dismiss();
            });
        }
    }

    /**
     * The caller keeps ownership of the adapter, including its click handling. This method only
     * lays it out in a full-width list.
     */
    public static void showList(Context context, BaseQuickAdapter adapter){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_list);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
        }
    }

    /**
     * bgColor chooses the white background when true and the gray one when false. Taps are left to
     * the caller's adapter.
     */
    public static void showBottomListView(Context context, String title, boolean bgColor, MYBaseQuickAdapter adapter){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_list2);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            window.findViewById(R.id.bg_ll).setBackgroundResource(bgColor ? R.drawable.shape_white_miss_bottom_bg_10 : R.drawable.shape_gray2_miss_bottom_bg_10);
            ((TextView)window.findViewById(R.id.title_tv)).setText(title);
            MYRecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
            window.findViewById(R.id.close_iv).setOnClickListener(v-> attendDia.dismiss());
        }
    }

    /**
     * This wraps the array with Arrays.asList, which gives a fixed-size view over it. There is no
     * empty check here, unlike the List overloads.
     */
    public static void showBottomList(Context context, String[] list, IntCallBack call){
        showBottomList(context, new TextSimpleAdapter(Arrays.asList(list)), false, call, null);
    }

    /**
     * A null or empty list shows nothing and never calls back.
     */
    public static void showBottomList(Context context, List list, IntCallBack call){
        if(list != null && !list.isEmpty()) showBottomList(context, list, false, call);
    }

    public static void showBottomList(Context context, List list, boolean showCancel, IntCallBack call){
        if(list != null && !list.isEmpty()) showBottomList(context, new TextSimpleAdapter(list), showCancel, call, null);
    }

    public static void showBottomList(Context context, BaseQuickAdapter adapter, boolean showCancel, IntCallBack call, IntResultCallBack call1){
        // This form uses no confirm bar, the default linear layout and no margins.
        showBottomList(context, false, 0, 0, adapter, showCancel, call, call1);
    }

    /**
     * Backs every bottom list overload. With top set, a row tap only records its position, and the
     * confirm button reports it. With top clear, a tap reports at once and closes the dialog. The
     * returned dialog lets callers dismiss it themselves.
     */
    public static AlertDialog showBottomList(Context context, boolean top, int grid, int margin, BaseQuickAdapter adapter, boolean showCancel, IntCallBack call, IntResultCallBack call1){
        InputMethodUtils.hide(context);
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_list);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            // This holds the last tapped position. It is final so the lambdas can write it, and it
            // starts at 0, so pressing confirm without a tap reports the first row.
            AtomicInteger position_pick = new AtomicInteger();
            LinearLayout top_ll = window.findViewById(R.id.top_ll);
            if(top){
                top_ll.setVisibility(View.VISIBLE);
                window.findViewById(R.id.cancel_tv).setOnClickListener(v-> attendDia.dismiss());
                window.findViewById(R.id.confirm_tv).setOnClickListener(v->{
                    if(call != null) call.onResult(position_pick.get());
                    attendDia.dismiss();
                });
            }else{
                top_ll.setVisibility(View.GONE);
            }
            LinearLayout cancel_ll = window.findViewById(R.id.cancel_ll);
            cancel_ll.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            cancel_ll.setOnClickListener(v-> attendDia.dismiss());
            RecyclerView rv = window.findViewById(R.id.content_rv);
            // A positive grid value gives that many columns. Zero or a negative value gives a
            // single list.
            if(grid > 0){
                rv.setLayoutManager(new GridLayoutManager(context,grid));
            }else{
                rv.setLayoutManager(new LinearLayoutManager(context));
            }
            rv.setAdapter(adapter);
            // The margin is applied only to left and right. The top and bottom are left unchanged.
            if(margin > 0) ViewUtils.setViewMargins(rv,margin,0,margin,0);
            // The position is stored before any callback so that confirm reports the last tapped
            // row even when call1 handles the tap.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                position_pick.set(position);
                if(call1 != null){
                    // When call1 is given it replaces call for taps. Returning true keeps the
                    // dialog open, and returning false closes it unless top is set, where confirm
                    // closes it instead.
                    if(!call1.onResult(position) && !top) attendDia.dismiss();
                }else{
                    if(call != null) call.onResult(position);
                    if(!top) attendDia.dismiss();
                }
            });
        }
        return attendDia;
    }

    /**
     * dataPosition is the row marked as already chosen. The top bar and the cancel row are hidden,
     * so only a row tap or a tap outside closes this dialog.
     */
    public static void showBottomModifyType(Context context,int dataPosition, String name, IntCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_list);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            window.findViewById(R.id.top_ll).setVisibility(View.GONE);
            window.findViewById(R.id.cancel_ll).setVisibility(View.GONE);
            ModifyTypeAdapter adapter = new ModifyTypeAdapter(name);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
            adapter.setPickPosition(dataPosition);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if(call != null) call.onResult(position);
                attendDia.dismiss();
            });
            // These margins add vertical spacing of dp_12 above and below the list.
            ViewUtils.setViewMargins(rv, 0, ConstantsColor.dp_12, 0, ConstantsColor.dp_12);
        }
    }

    public static void showCostCategoryMore(Activity context, List<CostCategoryBean> list, LongCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_list);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            // This holds the chosen bookkeepingTypeId across taps. It starts at 0, so confirm with
            // no tap reports id 0.
            AtomicLong al = new AtomicLong();
            window.findViewById(R.id.cancel_ll).setVisibility(View.GONE);
            CostCategoryAdapter adapter = new CostCategoryAdapter(context, list);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            // The layout is a five-column grid of categories.
            rv.setLayoutManager(new GridLayoutManager(context, 5));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The id is read from the adapter's current data, not from the passed list, so it
                // follows whatever the adapter holds after any change.
                al.set(adapter.getData().get(position).bookkeepingTypeId);
                // The picked id is passed back so the grid can mark the selection. The dialog
                // stays open until confirm or cancel.
                adapter.pickRefresh(al.get());
            });

            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> attendDia.dismiss());
            ((TextView) window.findViewById(R.id.title_tv)).setText("支出类型");
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if(call != null) call.onResult(al.get());
                attendDia.dismiss();
            });
        }
    }

    /**
     * The modify flag switches every label from the operation wording to the modification wording.
     * It also reveals the second reason line, which is otherwise hidden.
     */
    public static void showBottomCause(Context context, boolean modify, String mName, String time, String cause, String cause1){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_cause);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            TextView name_tv = window.findViewById(R.id.name_tv);
            TextView time_tv = window.findViewById(R.id.time_tv);
            TextView conent_tv = window.findViewById(R.id.conent_tv);
            TextView conent1_tv = window.findViewById(R.id.conent1_tv);
            name_tv.setText(new StringBuilder(modify ? "修改人：" : "操作人：").append(mName).toString());
            time_tv.setText(new StringBuilder(modify ? "修改时间：" : "操作时间：").append(time).toString());
            // An empty or null reason is shown as a dash instead of blank text.
            conent_tv.setText(new StringBuilder(modify ? "白班原因：" : "变动原因：").append(TextUtils.isEmpty(cause) ? "——" : cause).toString());
            conent1_tv.setText(new StringBuilder("加班原因：").append(TextUtils.isEmpty(cause1) ? "——" : cause1).toString());
            conent1_tv.setVisibility(modify ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null bean returns before any dialog is created. The single bean is wrapped in a one-item
     * list because the adapter takes a list.
     */
    public static void showBottomAttend(Context context, SigninMonthlyBean.TimeDetailBean bean, float deductRate) {
        if(bean == null) return;
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){

            window.setContentView(R.layout.dialog_bottom_attend);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);

            List<SigninMonthlyBean.TimeDetailBean> beans = new ArrayList<>();
            beans.add(bean);
            TextView title_tv = window.findViewById(R.id.title_tv);
            window.findViewById(R.id.close_tv).setOnClickListener(v->attendDia.dismiss());
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            OtherAttendAdapter attendAdapter = new OtherAttendAdapter(beans,deductRate);
            rv.setAdapter(attendAdapter);
        }
    }

    /**
     * Unlike showBottomAttend, bean is not checked for null here.
     */
    public static void showBottomAttendOrder(Context context, OrderBean bean) {
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_attend_order);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            TextView title_tv = window.findViewById(R.id.title_tv);
            window.findViewById(R.id.close_tv).setOnClickListener(v -> attendDia.dismiss());

            TextView otext1_tv = window.findViewById(R.id.text1_tv);
            TextView otext2_tv = window.findViewById(R.id.text2_tv);
            TextView ntext3_tv = window.findViewById(R.id.text3_tv);
            TextView ntext4_tv = window.findViewById(R.id.text4_tv);
            // The overtime and noon rules are looked up. A row appears only when the
            // order reports that feature and the rule exists.
            OrderBean.CustomRule overtime = bean.getOtherRule(OrderBean.WORK_OVERTIME);
            OrderBean.CustomRule nooon = bean.getOtherRule(OrderBean.WORK_NOON);
            if(overtime != null) {
                otext1_tv.setText(overtime.getTimeText());
                otext2_tv.setText(overtime.getRateText());
            }
            window.findViewById(R.id.text1_ll).setVisibility((bean.haveOvertime() && overtime != null) ? View.VISIBLE : View.GONE);
            window.findViewById(R.id.text2_ll).setVisibility((bean.haveOvertime() && overtime != null) ? View.VISIBLE : View.GONE);
            if(nooon != null) {
                ntext3_tv.setText(nooon.getTimeText());
                ntext4_tv.setText(nooon.getRateText());
            }
            window.findViewById(R.id.text3_ll).setVisibility((bean.haveNoon() && nooon != null) ? View.VISIBLE : View.GONE);
            window.findViewById(R.id.text4_ll).setVisibility((bean.haveNoon() && nooon != null) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This only shows a static explanation of the cost rules. The sixth hint is set in code, not
     * in the layout.
     */
    public static void showBottomCostRule(Context context) {
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_cost_rule);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);

            TextView hint_tv = window.findViewById(R.id.hint6_tv);
            hint_tv.setText("6. 预警规则：当产量进度-成本进度<预设值时（默认20%），将进行超出成本预警提示；注意：成本进度小于5%时，则不会预警");
        }
    }



    /**
     * 项目成本统计规则说明
     */
    public static void showBottomPrjCostRule(Context mContext) {
        // Every bottom dialog here repeats the same setup order. First it is shown, then the
        // content view is set, then full width and bottom gravity are applied. The window
        // attributes are changed after showDialog.
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_cost_rule);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            TextView hint1Tv = window.findViewById(R.id.hint1_tv);
            TextView hint2Tv = window.findViewById(R.id.hint2_tv);
            TextView hint3Tv = window.findViewById(R.id.hint3_tv);
            // The rule text is fixed here. Only three of the six hint rows in the shared layout
            // are used.
            hint1Tv.setText("1. 累计考勤=全部工人实际考勤累计");
            hint2Tv.setText("2. 累计工资=全部工人基本工资累计");
            hint3Tv.setText("3. 累计产值=所有派工单累计产值总和");
            //隐藏4-6
            window.findViewById(R.id.hint4_tv).setVisibility(View.GONE);
            window.findViewById(R.id.hint5_tv).setVisibility(View.GONE);
            window.findViewById(R.id.hint6_tv).setVisibility(View.GONE);
        }
    }

    /**
     * 云盘筛选
     */
    public static void showBottomCloudsFilter(Context mContext, CloudFilterBean bean, BoolenCallBack back) {
        // Returns without showing anything for a null bean or one that fails valid(). The caller
        // gets no callback in that case.
        if (bean == null || !bean.valid()){
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_clouds_filter);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            ImageView allIv = window.findViewById(R.id.all_user_iv);
            LinearLayout allLL = window.findViewById(R.id.all_user_ll);
            MYRecyclerView userRv = window.findViewById(R.id.user_rv);
            // The second argument is true here, while the order filter passes false. The flag is
            // passed through to the adapter as is.
            TextSelectedAdapter adapter = new TextSelectedAdapter(null, true);
            allIv.setSelected(bean.allPick());
            userRv.setLayoutManager(new GridLayoutManager(mContext, 4));
            userRv.setAdapter(adapter);
            adapter.setNewData(bean.userList);

            // The list is refreshed only when the adapter reports fromPos == 1, and then the "all"
            // icon is rebuilt from bean.allPick(). Other fromPos values leave the icon as it is.
            adapter.setItemChangeListener((fromPos, toPos) -> {
                if (fromPos == 1) {
                    allIv.setSelected(bean.allPick());
                }
            });

            // Toggling "all" flips the icon and the bean flag. It also always marks the first user
            // as selected, whichever way the toggle went. This assumes userList has at least one
            // entry, otherwise get(0) throws.
            allLL.setOnClickListener(v -> {
                boolean selected = allIv.isSelected();
                allIv.setSelected(!selected);
                bean.setAllPick(!selected);
                bean.userList.get(0).setSelected(true);
                adapter.notifyDataSetChanged();
            });

            TextView date1Tv = window.findViewById(R.id.date1_tv);
            TextView date2Tv = window.findViewById(R.id.date2_tv);

            date1Tv.setText(!TextUtils.isEmpty(bean.date1DIY) ? bean.date1DIY : "");
            date2Tv.setText(!TextUtils.isEmpty(bean.date2DIY) ? bean.date2DIY : "");
            // When no custom range is set, the picker opens on today for both ends. The chosen
            // start and end are written back to the bean and shown at once, before confirm is
            // pressed.
            window.findViewById(R.id.date_ll).setOnClickListener(v -> {
                String today = StringUtils.getToday();
                String time1 = !TextUtils.isEmpty(bean.date1DIY) ? bean.date1DIY : today;
                String time2 = !TextUtils.isEmpty(bean.date2DIY) ? bean.date2DIY : today;

                dateTwoPicker(mContext, 0, null, null, time1, time2,
                        (pos, startTime, lastTime) -> {
                            bean.date1DIY = startTime;
                            date1Tv.setText(startTime);
                            bean.date2DIY = lastTime;
                            date2Tv.setText(lastTime);
                        });
            });
            //重置
            window.findViewById(R.id.reset_tv).setOnClickListener(v -> {
                bean.setAllPick(true);
                allIv.setSelected(true);
                date1Tv.setText("");
                date2Tv.setText("");
                adapter.notifyDataSetChanged();
            });

            //确定
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (back != null) back.onResult(true);
                dialog.dismiss();
            });
        }
    }

    /**
     * 借调弹窗
     */
    public static void showBottomLoan(Context mContext, UserBean userBean) {
        if (userBean == null) {return;}

        // The dialog is built inside the loan-detail callback, so it appears only after the
        // request returns. It is also skipped silently when the detail has no createUser. A failed
        // request shows the message as a toast instead.
        LoanHelper.loanDetail(mContext, userBean.projectMemberBorrowId, (isSuc, msg, bean) -> {
            if (isSuc) {
                if (bean.createUser != null) {
                    AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    showDialog(mContext, dialog);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setContentView(R.layout.dialog_bottom_loan);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        //宽度铺满屏幕
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        window.setAttributes(lp);
                        window.setGravity(Gravity.BOTTOM);

                        ImageView headIv = window.findViewById(R.id.head_iv);
                        TextView nameTv = window.findViewById(R.id.name_tv);
                        TextView titleTv = window.findViewById(R.id.title_tv);
                        TextView sourceTv = window.findViewById(R.id.source_tv);
                        TextView workersTv = window.findViewById(R.id.workers_tv);
                        TextView timeTv = window.findViewById(R.id.time_tv);

                        ImageLoadUtils.loadHead(mContext, userBean.avatar, headIv);
                        nameTv.setText(userBean.getName());
                        // With borrowStatus 2 the row shows the borrowing person (createUser).
                        // Every other status shows the source group name.
                        if (userBean.borrowStatus == 2) {
                            titleTv.setText("借调人：");
                            sourceTv.setText(bean.createUser.getName());
                        } else {
                            titleTv.setText("借调来源班组：");
                            sourceTv.setText(bean.fromGroupName);
                        }
                        workersTv.setText(bean.getWorkerName());
                        timeTv.setText(bean.startDate + " 至 " + bean.endDate);
                    }

                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * 从列表底部向上滑动滚轮
     */
    public static void showBottomList2Top(Context mContext, List<String> datas, IntCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_wheel);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            window.findViewById(R.id.top_ll).setVisibility(View.VISIBLE);
            window.findViewById(R.id.cancel_ll).setVisibility(View.GONE);

            // A one-element array holds the selection so the lambdas can update it. It starts at
            // 0, so confirming without scrolling returns index 0.
            int[] checkPos = {0};
            WheelView wv = window.findViewById(R.id.wv);
            wv.setCyclic(false);//不循环滚动
            // An empty or null list gives the wheel nothing to show, yet confirm still reports
            // index 0.
            wv.setAdapter(new ArrayWheelAdapter<>(datas));
            wv.setCurrentItem(checkPos[0]);
            wv.setOnItemSelectedListener(index -> checkPos[0] = index);

            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (back != null) back.onResult(checkPos[0]);
                dialog.dismiss();
            });
        }
    }

    /**
     * 招聘item展开
     */
    public static void showBottomRecruitItem(Context mContext, String workCategory,
                                             BaseQuickAdapter adapter) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_recruit_item);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            RecyclerView contentRv = window.findViewById(R.id.content_rv);

            contentRv.setLayoutManager(new LinearLayoutManager(mContext));
            contentRv.setAdapter(adapter);

            TextView titleTv = window.findViewById(R.id.title_tv);
            titleTv.setText("招聘：" + workCategory);
            window.findViewById(R.id.close_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * 订单筛选弹窗
     */
    public static void showBottomOrderFilter(Context mContext, OrderFilterInfoBean bean, int filterType,
                                             BoolenResultCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        // showDialog runs before the bean check. A null bean therefore still opens the dialog, but
        // without any content.
        if (window != null && bean != null) {
            window.setContentView(R.layout.dialog_order_filter);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            ImageView item11Iv = window.findViewById(R.id.item11_all_pick_iv);
            TextView item11Tv = window.findViewById(R.id.item11_all_pick_tv);
            LinearLayout item11AllLL = window.findViewById(R.id.item11_all_pick_ll);

            // Each of the four sections (11, 13, 1, 2) follows the same pattern. If the bean has
            // data for the section, it wires an adapter and an "all" toggle. Otherwise the whole
            // section is hidden. The all-pick label reads "取消全选" when everything is selected and
            // "全选" otherwise.
            MYRecyclerView item11Rv = window.findViewById(R.id.item11_rv);
            LinearLayout item11LL = window.findViewById(R.id.item11_ll);

            // The adapter is created even when the section is hidden, because reset below calls
            // notifyDataSetChanged on every adapter.
            TextSelectedAdapter Adapter11 = new TextSelectedAdapter(null, false);
            if (bean.haveItem11()) {
                item11Iv.setSelected(bean.allPickItem11());
                item11Tv.setText(bean.allPickItem11() ? "取消全选" : "全选");
                item11Rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                item11Rv.setAdapter(Adapter11);
                Adapter11.setNewData(bean.orderTypeBeans);

                Adapter11.setItemChangeListener((fromPos, toPos) -> {
                    if (fromPos == 1) {
                        item11Iv.setSelected(bean.allPickItem11());
                        item11Tv.setText(bean.allPickItem11() ? "取消全选" : "全选");
                    }
                });

                // The "all" toggle sets every item to the new state directly. The icon's current
                // state is the source of truth for the flip.
                item11AllLL.setOnClickListener(v -> {
                    boolean selected = item11Iv.isSelected();
                    item11Iv.setSelected(!selected);
                    item11Tv.setText(!selected ? "取消全选" : "全选");
                    for (OrderFilterInfoBean.OrderTypeBean b : bean.orderTypeBeans) {
                        b.setSelected(!selected);
                    }
                    Adapter11.notifyDataSetChanged();
                });
            } else {
                item11LL.setVisibility(View.GONE);
            }
            //13
            ImageView item13Iv = window.findViewById(R.id.item13_all_pick_iv);
            TextView item13Tv = window.findViewById(R.id.item13_all_pick_tv);
            LinearLayout item13AllLL = window.findViewById(R.id.item13_all_pick_ll);

            MYRecyclerView item13Rv = window.findViewById(R.id.item13_rv);
            LinearLayout item13LL = window.findViewById(R.id.item13_ll);

            TextSelectedAdapter Adapter13 = new TextSelectedAdapter(null, false);
            if (bean.haveItem13()) {
                item13Iv.setSelected(bean.allPickItem13());
                item13Tv.setText(bean.allPickItem13() ? "取消全选" : "全选");
                item13Rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                item13Rv.setAdapter(Adapter13);
                Adapter13.setNewData(bean.signFlagBeans);

                Adapter13.setItemChangeListener((fromPos, toPos) -> {
                    if (fromPos == 1) {
                        item13Iv.setSelected(bean.allPickItem13());
                        item13Tv.setText(bean.allPickItem13() ? "取消全选" : "全选");
                    }
                });

                item13AllLL.setOnClickListener(v -> {
                    boolean selected = item13Iv.isSelected();
                    item13Iv.setSelected(!selected);
                    item13Tv.setText(!selected ? "取消全选" : "全选");
                    for (OrderFilterInfoBean.SignFlagBean b : bean.signFlagBeans) {
                        b.setSelected(!selected);
                    }
                    Adapter13.notifyDataSetChanged();
                });
            } else {
                item13LL.setVisibility(View.GONE);
            }
            //1
            ImageView item1Iv = window.findViewById(R.id.item1_all_pick_iv);
            TextView item1Tv = window.findViewById(R.id.item1_all_pick_tv);
            LinearLayout item1AllLL = window.findViewById(R.id.item1_all_pick_ll);

            MYRecyclerView item1Rv = window.findViewById(R.id.item1_rv);
            LinearLayout item1LL = window.findViewById(R.id.item1_ll);

            TextSelectedAdapter Adapter1 = new TextSelectedAdapter(null, false);
            if (bean.haveItem1()) {
                item1Iv.setSelected(bean.allPickItem1());
                item1Tv.setText(bean.allPickItem1() ? "取消全选" : "全选");
                item1Rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                item1Rv.setAdapter(Adapter1);
                Adapter1.setNewData(bean.workProcessList);

                Adapter1.setItemChangeListener((fromPos, toPos) -> {
                    if (fromPos == 1) {
                        item1Iv.setSelected(bean.allPickItem1());
                        item1Tv.setText(bean.allPickItem1() ? "取消全选" : "全选");
                    }
                });

                item1AllLL.setOnClickListener(v -> {
                    boolean selected = item1Iv.isSelected();
                    item1Iv.setSelected(!selected);
                    item1Tv.setText(!selected ? "取消全选" : "全选");
                    for (OrderProcessBean b : bean.workProcessList) {
                        b.setSelected(!selected);
                    }
                    Adapter1.notifyDataSetChanged();
                });
            } else {
                item1LL.setVisibility(View.GONE);
            }
            //类型1和3不显示11、13两项
            if (filterType == 1 || filterType == 3) {
                item11LL.setVisibility(View.GONE);
                item13LL.setVisibility(View.GONE);
            }

            ImageView item2Iv = window.findViewById(R.id.item2_all_pick_iv);
            TextView item2Tv = window.findViewById(R.id.item2_all_pick_tv);
            LinearLayout item2AllLL = window.findViewById(R.id.item2_all_pick_ll);

            MYRecyclerView item2Rv = window.findViewById(R.id.item2_rv);
            LinearLayout item2LL = window.findViewById(R.id.item2_ll);

            TextSelectedAdapter Adapter2 = new TextSelectedAdapter(null, false);
            if (bean.haveItem2()) {
                item2Iv.setSelected(bean.allPickItem2());
                item2Tv.setText(bean.allPickItem2() ? "取消全选" : "全选");
                item2Rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                item2Rv.setAdapter(Adapter2);
                Adapter2.setNewData(bean.userList);

                Adapter2.setItemChangeListener((fromPos, toPos) -> {
                    if (fromPos == 1) {
                        item2Iv.setSelected(bean.allPickItem2());
                        item2Tv.setText(bean.allPickItem2() ? "取消全选" : "全选");
                    }
                });

                item2AllLL.setOnClickListener(v -> {
                    boolean selected = item2Iv.isSelected();
                    item2Iv.setSelected(!selected);
                    item2Tv.setText(!selected ? "取消全选" : "全选");
                    for (OrderFilterInfoBean.UserShortBean b : bean.userList) {
                        b.setSelected(!selected);
                    }
                    Adapter2.notifyDataSetChanged();
                });
            } else {
                item2LL.setVisibility(View.GONE);
            }

            //重置
            View resetTv = window.findViewById(R.id.reset_tv);
            // bean.reset() defines the default selection. The icons and labels are then re-read
            // from the bean rather than set to fixed values, so they match whatever reset chose.
            resetTv.setOnClickListener(v -> {
                bean.reset();

                item11Iv.setSelected(bean.allPickItem11());
                item11Tv.setText(bean.allPickItem11() ? "取消全选" : "全选");
                item13Iv.setSelected(bean.allPickItem13());
                item13Tv.setText(bean.allPickItem13() ? "取消全选" : "全选");

                item1Iv.setSelected(bean.allPickItem1());
                item1Tv.setText(bean.allPickItem1() ? "取消全选" : "全选");

                item2Iv.setSelected(bean.allPickItem2());
                item2Tv.setText(bean.allPickItem2() ? "取消全选" : "全选");

                Adapter11.notifyDataSetChanged();
                Adapter13.notifyDataSetChanged();
                Adapter1.notifyDataSetChanged();
                Adapter2.notifyDataSetChanged();
            });

            //确定，回调返回false时关闭弹窗
            View confirmTv = window.findViewById(R.id.confirm_tv);
            // The callback's return value decides whether the dialog stays open: true keeps it
            // open, false closes it. With a null callback the confirm button does nothing, and the
            // dialog stays up until the user cancels it.
            confirmTv.setOnClickListener(v -> {
                if (back != null) {
                    if (!back.onResult(true)) {
                        dialog.dismiss();
                    }
                }
            });
        }

    }

    /**
     * 脸识别提醒
     */
    public static void showBottomFaceHint(Context mContext) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_face_hint);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            window.findViewById(R.id.close_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * 考勤调整提醒
     */
    public static void showBottomAttendAdjustHint(Context mContext) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_attend_adjust_hint);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            window.findViewById(R.id.close_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }


    public static void showBottomAttendConfirmationHint(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_attend_confirm_hint);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.findViewById(R.id.close_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * Shows a bottom sheet for picking a watermark: sub-type tabs, a two-column grid of watermarks
     * and a search mode with hot keywords. Returns null and shows nothing when subTypeBeans is
     * null or empty, so callers must check the result.
     */
    public static AlertDialog showBottomWatermarkDB(Context context, List<WatermarkTypeBean> subTypeBeans, long watermarkTemplateTypeId, long selectWatermarkDBId, WatermarkDBAdapter.OnPickWatermarkListener pickListener, ShowCallBack showCallBack) {
        if (subTypeBeans == null || subTypeBeans.isEmpty()) {
            return null;
        }

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // an EditText in the view lets the soft keyboard show inside the dialog
        dialog.setView(new EditText(context));
        // If the window is null, this listener stays in place. Otherwise the listener set further
        // down replaces it.
        dialog.setOnDismissListener(dialog1 -> {
            if(showCallBack != null) {
                showCallBack.onShowDialog(false);
            }
        });
        showDialog(context, dialog);
        // The callback is told "shown" only if showDialog actually displayed the dialog.
        if(dialog.isShowing() && showCallBack != null) {
            showCallBack.onShowDialog(true);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            window.setDimAmount(0);
            window.setContentView(R.layout.dialog_bottom_water_db);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);

            LinearLayout llChoose = window.findViewById(R.id.llChoose);
            LinearLayout llSearch = window.findViewById(R.id.llSearch);
            LinearLayout llHot = window.findViewById(R.id.llHot);
            EditText etSearch = window.findViewById(R.id.etSearch);
            
            RecyclerView subTypeRv = window.findViewById(R.id.sub_type_rv);
            RecyclerView watermarkRv = window.findViewById(R.id.watermark_rv);
            EasyRefreshLayout easylayout = window.findViewById(R.id.easylayout);

            WatermarkSubTypeAdapter subTypeAdapter = new WatermarkSubTypeAdapter(subTypeBeans, 2);
            subTypeRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            subTypeRv.setAdapter(subTypeAdapter);

            WatermarkDBAdapter watermarkAdapter = new WatermarkDBAdapter(null,  selectWatermarkDBId);
            watermarkRv.setLayoutManager(new GridLayoutManager(context, 2));
            watermarkRv.setAdapter(watermarkAdapter);
            watermarkAdapter.setOnPickWatermarkListener((type, watermark) -> {
                if(pickListener != null) {
                    pickListener.pickWatermark(type, watermark);
                }
                // Only a pick of type 2 closes the sheet. Other types are passed to pickListener
                // and the sheet stays open.
                if(type == 2) {
                    dialog.dismiss();
                }
            });

            // Holds the currently selected sub-type so the request lambda reads the latest tab. It
            // starts with the first sub-type.
            AtomicReference<WatermarkTypeBean> watermarkTypeBean = new AtomicReference<>(subTypeBeans.get(0));
            PageHelper pageHelper = PageHelper.init().setView(easylayout, watermarkAdapter).setRequest((helper, type, loadType, pageIndex, pageSize) ->
                    WatermarkHelper.watermarkList(context, watermarkTypeBean.get().watermarkTemplateTypeId, name, pageIndex, 100, (success, msg, data) -> {
                        if (success) {
                            if (data != null && data.rows != null && data.rows.size() > 0) {
                                List<WatermarkBean> list = new ArrayList<>();
                                // Uses the first row that has a template JSON to choose the
                                // MarkEnum list, falling back to the first row.
                                WatermarkBean watermarkBean = data.rows.get(0);
                                for (WatermarkBean bean : data.rows) {
                                    if (bean.watermarkTemplateJson != null) {
                                        watermarkBean = bean;
                                        break;
                                    }
                                }
                                List<MarkEnum> markEnumList = MarkEnum.getMarkEnumList((int) watermarkBean.watermarkTemplateTypeId);
                                // Each row gets the mark code at its own position. Rows beyond the
                                // enum list fall back to the first enum. For example, with 3 enums
                                // and 5 rows, rows 3 and 4 both get enum 0's code.
                                for (WatermarkBean bean : data.rows) {
                                    MarkEnum markEnum = markEnumList.get(0);
                                    int index = data.rows.indexOf(bean);
                                    if(markEnumList.size() > index) {
                                        markEnum = markEnumList.get(index);
                                    }
                                    bean.markCode = markEnum.getMarkCode();
                                    list.add(bean);
                                }

                                data.rows = list;
                                // CODE_SUCCEED passes the rows on. CODE_NONE means a successful but
                                // empty result, and CODE_FAIL means the request failed. Both of
                                // those also show the "no such watermark" toast.
                                helper.onResult(type, PageHelper.CODE_SUCCEED, data.rows, loadType, msg);
                            } else {
                                helper.onResult(type, PageHelper.CODE_NONE, null, loadType, msg);
                                ToastUtil.shortToast("暂无此水印");
                            }
                        } else {
                            helper.onResult(type, PageHelper.CODE_FAIL, null, loadType, msg);
                            ToastUtil.shortToast("暂无此水印");
                        }
                    }));
            // Switching tabs stores the new type and then reloads from the first page.
            subTypeAdapter.setOnPickWatermarkTypeListener(bean -> {
                watermarkTypeBean.set(bean);
                pageHelper.startLoadFrist();
            });
            subTypeAdapter.setPickItem(watermarkTemplateTypeId, true);

            RecyclerView rvHot = window.findViewById(R.id.rvHot);
            rvHot.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            WaterHotAdapter hotAdapter = new WaterHotAdapter();
            rvHot.setAdapter(hotAdapter);
            hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a hot keyword fills the search box. Since the search bar is visible
                    // at that point, the text watcher stores it as the keyword and reloads.
                    etSearch.setText(hotAdapter.getItem(position));
                }
            });
            WatermarkHelper.watermarkHotList(context, new WatermarkHelper.WatermarkHotCallback() {
                @Override
                public void onResult(boolean success, String msg, List<String> data) {
                    // Hot keywords are replaced only when data is non-empty. A failed or empty
                    // response leaves the list as it was.
                    if(data!= null && data.size()>0){
                        hotAdapter.replaceData(data);
                    }
                }
            });

            window.findViewById(R.id.tab2_tv).setVisibility(View.GONE);
            window.findViewById(R.id.close_iv).setOnClickListener(v -> dialog.dismiss());


            // Switches to search mode. The grid stays hidden until text is typed.
            window.findViewById(R.id.llChangeSearch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llChoose.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    llHot.setVisibility(View.VISIBLE);
                    watermarkRv.setVisibility(View.GONE);
                }
            });
            // The search bar is hidden before the box is cleared. Because of that order, the
            // watcher ignores the empty text and does not trigger a second reload.
            window.findViewById(R.id.tvCancelSearch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llChoose.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                    llHot.setVisibility(View.GONE);
                    watermarkRv.setVisibility(View.VISIBLE);
                    pageHelper.startLoadFrist();
                    etSearch.setText("");
                    name = null;
                }
            });
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text changes count only in search mode. This keeps setText("") from
                    // overwriting the keyword or reloading when the bar is hidden.
                    if (llSearch.getVisibility() == View.VISIBLE) {
                        name = s.toString();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (llSearch.getVisibility() == View.VISIBLE) {
                        pageHelper.startLoadFrist();
                        watermarkRv.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Returns the sheet to choose mode, so the next time this same dialog is shown it
            // starts from the tab view with no keyword.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    llChoose.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                    llHot.setVisibility(View.GONE);
                    watermarkRv.setVisibility(View.VISIBLE);
                    pageHelper.startLoadFrist();
                    etSearch.setText("");
                    name = null;
                    // this listener replaces the first one, so report the close here too
                    if (showCallBack != null) {
                        showCallBack.onShowDialog(false);
                    }
                }
            });
        }
        return dialog;
    }




    /**
     * Asks whether to continue despite the listed duplicate settlements. The dialog cannot be
     * cancelled, so it closes only through a button, and the callback receives false for cancel
     * and true for confirm.
     */
    public static void showSettlementDuplicate(Context context, List<SettlementPreCheckBean> list, BoolenCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_settlement_duplicate_hint);
            MYRecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.setAdapter(new SettlementDuplicateAdapter(list));

            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(false);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * Bottom sheet with three item types that report 1, 2 or 3. Cancel closes it without calling
     * the callback.
     */
    public static void showBottomSettlementItemType(Context context, IntCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_settlement_item_type);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);

            TextView title_tv = window.findViewById(R.id.title_tv);

            window.findViewById(R.id.item1_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(1);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.item2_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(2);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.item3_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(3);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    /**
     * Edits a settlement item's remark and images. Nothing is shown when bean is null. The dialog
     * cannot be cancelled by back or outside taps.
     */
    public static void showSettlementAddRemark(Activity context, SettlementBean.SettlementItemBean bean, BoolenCallBack callBack) {
        if (bean != null) {
            MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            showDialog(context, dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_settlement_add_remark);
                TextView name_tv = window.findViewById(R.id.name_tv);
                MYEditText remark_et = window.findViewById(R.id.remark_et);
                RecyclerView content_rv = window.findViewById(R.id.content_rv);

                name_tv.setText(bean.getTitle() + "备注：");
                remark_et.setText(bean.remark);
                ViewUtils.setInputLength(remark_et, Constants.SETTLEMENT_ITEM_REMARK_LIMITE);
                List list = new ArrayList<>();
                // "add" is a placeholder that occupies the first grid cell. It is removed before
                // the list is saved, so only real image entries reach setRemark.
                list.add("add");
                list.addAll(bean.getAllImages());
                content_rv.setLayoutManager(new GridLayoutManager(context, 4));
                ImagePickAdapter pickAdapter = new ImagePickAdapter(context, ImagePickAdapter.MAX_43_9, list);
                content_rv.setAdapter(pickAdapter);

                window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                    String content = ViewUtils.getText(remark_et);
                    // This removes the first element equal to "add".
                    list.remove("add");
                    // The bean is updated in place, and the callback only signals that it changed.
                    bean.setRemark(content, list);
                    if (callBack != null) {
                        callBack.onResult(true);
                    }
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * Read-only bottom sheet showing an item's remark. Nothing is shown when bean is null.
     */
    public static void showSettlementRemark(Context context, SettlementBean.SettlementItemBean bean) {
        if (bean != null) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            showDialog(context, dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_settlement_remark);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                window.setGravity(Gravity.BOTTOM);

                TextView remark_tv = window.findViewById(R.id.remark_tv);
                ImageView remark_iv = window.findViewById(R.id.remark_iv);
                TextView remark_total_tv = window.findViewById(R.id.remark_total_tv);
                FrameLayout remark_fl = window.findViewById(R.id.remark_fl);
                remark_tv.setText(bean.remark);
                // With images present, it shows the count and the first image as a thumbnail, and
                // a tap opens all images. Without images, the whole image frame is hidden.
                if (bean.getAllImages().size() > 0) {
                    remark_total_tv.setText("共" + bean.getAllImages().size() + "张");
                    ImageLoadUtils.loadCornersImage(context, bean.getAllImages().get(0), remark_iv, 5);
                    remark_iv.setOnClickListener(v -> {
                        PhotoActivity.start(context, bean.getAllImages());
                    });
                } else {
                    remark_fl.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Form for recording a payment against a settlement. It is prefilled with the pay amount and
     * today's date. Nothing is shown when bean is null.
     */
    public static void showSettlementUploadBill(Activity context, SettlementBean bean, MapMyDialogCallBack callBack) {
        if (bean != null) {
            MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            showDialog(context, dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_settlement_upload_bill);
                TextView name_tv = window.findViewById(R.id.name_tv);
                MYEditText input_et = window.findViewById(R.id.input_et);
                TextView date_tv = window.findViewById(R.id.date_tv);
                RecyclerView content_rv = window.findViewById(R.id.content_rv);
                MYEditText remark_et = window.findViewById(R.id.remark_et);

                name_tv.setText(bean.getName());
                input_et.setText(StringUtils.formatNum2(bean.getPayMoney()));
                input_et.setTextChangedListener(new MYEditText.EditTextWatcher(input_et, true) {
                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                date_tv.setText(StringUtils.getToday());
                List list = new ArrayList<>();
                // "add" is the placeholder cell for picking images.
                list.add("add");
                content_rv.setLayoutManager(new GridLayoutManager(context, 3));
                ImagePickAdapter pickAdapter = new ImagePickAdapter(context, ImagePickAdapter.MAX_43_9, list);
                content_rv.setAdapter(pickAdapter);
                ViewUtils.setInputLength(remark_et, Constants.SETTLEMENT_PAY_REMARK_LIMITE);

                window.findViewById(R.id.date_ll)
                        .setOnClickListener(v -> {
                            // The chosen date is written straight into date_tv, which is read
                            // again on confirm.
                            datePicker(context, null, 3, null, null, null, date_tv::setText, null);
                        });

                window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                    float payMoney = StringUtils.string2Float(ViewUtils.getText(input_et));
                    // Amounts of zero or less are refused with a toast, and the dialog stays open.
                    if (payMoney <= 0) {
                        ToastUtil.shortToast("请输入付款金额");
                        return;
                    }
                    // Request parameters: settlementId, amount, payDate, remark and paths.
                    HashMap<String, Object> hashMap = HttpMap.getMap(params -> {
                        params.put("settlementId", bean.settlementId);
                        params.put("amount", payMoney);
                        params.put("payDate", ViewUtils.getText(date_tv));
                        params.put("remark", ViewUtils.getText(remark_et));
                        params.put("paths", list);
                    });
                    // Confirm never closes the dialog itself. The dialog is handed to the
                    // callback, so the caller can keep it open, for example while a request runs,
                    // or dismiss it.
                    if (callBack != null) {
                        callBack.onResult(dialog, hashMap);
                    }
                });
            }
        }
    }

    /**
     * Payment-method sheet. isPay switches the wording between settling in full and paying in
     * advance. Items report 0 or 1, and cancel closes the sheet without calling the callback.
     */
    public static void showBottomSettlementPay(Context context, boolean isPay, IntCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_settlement_pay);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);

            TextView title1_tv = window.findViewById(R.id.title1_tv);
            TextView title2_tv = window.findViewById(R.id.title2_tv);
            title1_tv.setText(isPay ? "选择结清方式" : "选择预付方式");
            title2_tv.setText(isPay ? "一次性支付完成" : "分批次进行支付");
            TextView time_tv = window.findViewById(R.id.time_tv);

            window.findViewById(R.id.item1_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(0);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.item2_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(1);
                }
                dialog.dismiss();
            });
            TextView item3_tv = window.findViewById(R.id.item3_tv);
            // The third option is hidden, so its handler, which reports 2, is not reachable while
            // the item stays gone.
            item3_tv.setVisibility(View.GONE);
            item3_tv.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(2);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    /**
     * Static helpers that build and show app dialogs. Each method creates its own AlertDialog, shows
     * it through showDialog, and only then fills the window, so every view lookup sits inside the
     * window null check.
     */

    public static void showBottomSettlementPayRecord(Context context, SettlementBean.SettlementPayBean settlementPayBean, boolean isDel, String outReason) {
        if (settlementPayBean == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before setContentView because the window content is set after show;
        // moving this call below the view setup would leave the lookups working on a window whose
        // layout was not yet applied.
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_settlement_pay_record);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            TextView payMoneyTv = window.findViewById(R.id.pay_money_tv);
            ImageView photoIv = window.findViewById(R.id.signature_iv);
            TextView photoTv = window.findViewById(R.id.signature_tv);
            LinearLayout photoLl = window.findViewById(R.id.signature_ll);
            TextView payDateTv = window.findViewById(R.id.pay_date_tv);
            TextView remarkTv = window.findViewById(R.id.pay_remark_tv);
            TextView refuseTv = window.findViewById(R.id.refusal_cause_tv);
            ImageView refuseIv = window.findViewById(R.id.refusal_cause_iv);
            TextView refuseNumTv = window.findViewById(R.id.refusal_cause_total_tv);
            FrameLayout refuseFl = window.findViewById(R.id.refusal_cause_fl);
            LinearLayout refuseLl = window.findViewById(R.id.refusal_cause_ll);
            TextView deleteTv = window.findViewById(R.id.button_tv);
            FrameLayout deleteFl = window.findViewById(R.id.button_fl);
            // The delete button appears only when deletion is allowed and the record is not
            // cleared. A cleared record never offers delete, even when isDel is true.
            deleteFl.setVisibility((isDel && !settlementPayBean.isClearedDIY) ? View.VISIBLE : View.GONE);

            payMoneyTv.setText(StringUtils.formatNum2(settlementPayBean.amount));

            // Without attachments the whole photo row is hidden. With attachments a count of zero
            // keeps the row but hides the thumbnail as INVISIBLE, so the layout does not shift.
            if (settlementPayBean.haveAttachment()) {
                int count = settlementPayBean.getAttachmentCount();
                photoTv.setText("共" + count + "张");
                photoIv.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
                ImageLoadUtils.loadCornersImage(context, settlementPayBean.getAttachment(), photoIv, 5);
                photoIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Image attachments open in the photo viewer with the full list. Anything
                        // else opens the first attachment in the web preview under the "Pay" tag.
                        if (settlementPayBean.isAttachmentImage()) {
                            PhotoActivity.start(context, settlementPayBean.attachmentList);
                        } else {
                            X5PreviewActivity.start(context, settlementPayBean.getAttachment(), "Pay");
                        }
                    }
                });
            } else {
                photoLl.setVisibility(View.GONE);
            }
            payDateTv.setText(settlementPayBean.createTime);
            // The outReason passed by the caller takes precedence over the record's own remark.
            // When both are empty the fallback text "无" is shown instead of a blank field.
            remarkTv.setText(!TextUtils.isEmpty(outReason) ? outReason : (!TextUtils.isEmpty(settlementPayBean.remark) ? settlementPayBean.remark : "无"));
            if (settlementPayBean.haveRefuse()) {
                refuseTv.setText(settlementPayBean.refuseReason);
                // The refusal text row is shown whenever haveRefuse is true. Only the attachment
                // frame is hidden when the list is null or empty, and the thumbnail always shows
                // item 0.
                if (settlementPayBean.refuseReasonAttachmentList != null && settlementPayBean.refuseReasonAttachmentList.size() > 0) {
                    refuseNumTv.setText("共" + settlementPayBean.refuseReasonAttachmentList.size() + "张");
                    ImageLoadUtils.loadCornersImage(context, settlementPayBean.refuseReasonAttachmentList.get(0), refuseIv, 5);
                    refuseIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoActivity.start(context, settlementPayBean.refuseReasonAttachmentList);
                        }
                    });
                } else {
                    refuseFl.setVisibility(View.GONE);
                }
            } else {
                refuseLl.setVisibility(View.GONE);
            }
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This check repeats isDel even though the button is hidden when it is false,
                    // so a click can never delete in read-only mode.
                    if (isDel) {
                        showTwoDialog(context, "", "删除后则不记入当前结算单中，确认删除当前支付明细吗？", new String[]{"取消", "确认"}, true, new BoolenCallBack() {
                            @Override
                            public void onResult(boolean isSure) {
                                if (isSure) {
                                    // The server message is toasted on both success and failure.
                                    // Only on success is event 51004 posted and the record dialog
                                    // closed, so a failed delete leaves it open for retry.
                                    SettlementHelper.settlementPayDelete(context, settlementPayBean.settlementPayId, (isSuccess, debugMsg, data) -> {
                                        ToastUtil.shortToast(debugMsg);
                                        if (isSuccess) {
                                            EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_PAY_DELETE));
                                            dialog.dismiss();
                                        }
                                    });

                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The map may hold a "paths" list of local files. Empty strings and the "add" placeholder
     * entry are skipped. The list is treated as strings only when its first element is a String;
     * otherwise nothing is uploaded.
     */
    public static void uploadImage(Activity activity, HashMap<String, Object> map, MyDialog dialog, MapMyDialogUploadUrlCallBack back) {
        List<String> urls = new ArrayList<>();
        List<YFile> images = new ArrayList<>();
        Object pathObj = map.get("paths");
        if (pathObj instanceof List) {
            List<?> imagePaths = (List<?>) pathObj;
            if (imagePaths.size() > 0 && imagePaths.get(0) instanceof String) {
                for (String path : (List<String>) imagePaths) {
                    if (!TextUtils.isEmpty(path) && !"add".equals(path)) {
                        images.add(new YFile(path));
                    }
                }
            }
        }
        // With no files to upload, the callback runs at once with an empty URL list and the map
        // unchanged, so "paths" is still present.
        if (images.size() > 0) {
            MYHttp.uploadFile(activity, images, "SettlementPayBillEreceipt", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    // "paths" is removed only after a successful upload with data. A null data
                    // field, an error or onNull never invoke the callback, so the caller gets no
                    // result in those cases and only a toast is shown.
                    if (bean.data != null) {
                        for (UploadBean uploadBean : bean.data) {
                            urls.add(uploadBean.path);
                        }
                        map.remove("paths");
                        if (back != null) {
                            back.onResult(dialog, map, urls);
                        }
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> bean) {
                    super.onResultError(bean);
                    ToastUtil.shortToast(bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            if (back != null) {
                back.onResult(dialog, map, urls);
            }
        }
    }

    /**
     * Bottom sheet listing work orders for one worker and project, using paged loading. The helper
     * requests each page and passes the result straight to the default page handling.
     */
    public static void showProgressOrderList(Activity context, long mWorkerId, long mProjectId) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_title_rv_paging);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            View closeTv = window.findViewById(R.id.close_tv);
            closeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView titleTv = window.findViewById(R.id.title_tv);
            titleTv.setText("派工单");
            EasyRefreshLayout easyRefreshLayout = window.findViewById(R.id.easylayout);
            MYRecyclerView recyclerView = window.findViewById(R.id.content_rv);
            // The adapter starts with a null list. Data arrives only through the first load
            // triggered by startLoadFrist below.
            OrderTaskAdapter adapter = new OrderTaskAdapter(context, null, 0, 2);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.initEmptyView(context, recyclerView);
            PageHelper.init().setView(easyRefreshLayout, adapter)
                    .setRequest((helper, loadMode, loadState, page, size) -> TaskHelper.processOrderList(context, mWorkerId, mProjectId, page, size,
                            (isSuccess, debugMsg, data) -> helper.loadResultDefault(loadMode, loadState, isSuccess, debugMsg, data)))
                    .startLoadFrist();
        }
    }

    /**
     * The callback is never invoked here; the confirm button only dismisses the dialog.
     */
    public static void showPMHint(Context context, StringDoubleCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_pm_setting);
            View confirmTv = window.findViewById(R.id.confirm_tv);
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the bank promotion at most bean.totalCount times per user. The counter key is prefixed
     * with the logged-in user ID, so each account on the device has its own count.
     */
    public static void showEBank(Context context, MyBankAdvertiseBean bean) {
        if (bean == null) {
            return;
        }
        String key = "EBANK_COUNT_KEY" + LoginHelper.getUserID();
        int count = SPUtils.getInt(key);
        // When totalCount is zero or negative the prompt never shows.
        if (count >= bean.totalCount) {
            return;
        }
        // delayedTime is in seconds. For example, 3 gives a 3000 ms delay. The count is read
        // before the delay, so two calls within the delay both read the same value and both show
        // the dialog.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                showDialog(context, dialog);
                Window window = dialog.getWindow();
                if (window != null) {
                    boolean isWorker = UserBean.isWorkerRole(bean.roleType);
                    window.setContentView(R.layout.dialog_open_ebank);
                    TextView titleTv = window.findViewById(R.id.title_tv);
                    // Worker roles see the general bank wording and icon2. Other roles see the
                    // other title and icon1.
                    titleTv.setText(isWorker ? "工地通支持银行收付工资啦" : "工地通支持网商银行发工资啦");
                    window.findViewById(R.id.icon1_iv).setVisibility(isWorker ? View.GONE : View.VISIBLE);
                    window.findViewById(R.id.icon2_iv).setVisibility(isWorker ? View.VISIBLE : View.GONE);
                    window.findViewById(R.id.bind_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddEBankAccountActivity.start(context, isWorker);
                            dialog.dismiss();
                        }
                    });
                }
                // The count is increased once the dialog has been shown, even if the window was
                // null and no content was set.
                SPUtils.setInt(key, count + 1);
            }
        }, bean.delayedTime * 1000);
    }

    public static void showEBankError(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_ebank_error);
            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows name, bank and account for confirmation. back receives only true on confirm; cancel
     * dismisses the dialog without calling back.
     */
    public static void showBankInfo(Context context, String userName, String bankAddress, String bankCode, BoolenCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bank_info);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            TextView userNameTv = window.findViewById(R.id.name_tv);
            TextView bankAddressTv = window.findViewById(R.id.bank_name_tv);
            TextView bankCodeTv = window.findViewById(R.id.bank_account_tv);
            userNameTv.setText(userName);
            bankAddressTv.setText(bankAddress);
            bankCodeTv.setText(bankCode);
            window.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (back != null) {
                        back.onResult(true);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Export options dialog. The startTime and endTime arguments go only to the date picker and
     * never pre-fill the result. The user must pick a range, or confirm is blocked with a toast.
     */
    public static void showExport(final Context context, String startTime, String endTime, final ExportAttendCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_export_attend);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            TextView timeTv = window.findViewById(R.id.time_tv);
            TextView order1Tv = window.findViewById(R.id.sort1_tv);
            TextView order2Tv = window.findViewById(R.id.sort2_tv);
            TextView select1Tv = window.findViewById(R.id.show_tv);
            TextView select2Tv = window.findViewById(R.id.show_not_tv);
            // Single-element arrays let the anonymous listeners change this state. The defaults
            // are sort type 1 and showType false, which match the preselected sort1 and show_not
            // views.
            final String[] times = new String[2];
            final int[] orderByType = {1};
            final boolean[] showType = {false};
            order1Tv.setSelected(true);
            select2Tv.setSelected(true);
            // One month before today, in yyyy-MM-dd format, passed to the picker for both of its
            // last two bounds.
            String lastMonth = StringUtils.getBeforeMonth(StringUtils.getToday(), "yyyy-MM-dd");
            window.findViewById(R.id.time_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateTwoPicker(context, -1, startTime, endTime, lastMonth, lastMonth, (type, date1, date2) -> {
                        times[0] = date1;
                        times[1] = date2;
                        timeTv.setText(StringUtils.formatDate(date1, 2) + "~" + StringUtils.formatDate(date2, 2));
                    });
                }
            });
            order1Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderByType[0] = 1;
                    order1Tv.setSelected(true);
                    order2Tv.setSelected(false);
                }
            });
            order2Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderByType[0] = 2;
                    order1Tv.setSelected(false);
                    order2Tv.setSelected(true);
                }
            });

            select1Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showType[0] = true;
                    select1Tv.setSelected(true);
                    select2Tv.setSelected(false);
                }
            });
            select2Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showType[0] = false;
                    select1Tv.setSelected(false);
                    select2Tv.setSelected(true);
                }
            });

            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(times[0]) || TextUtils.isEmpty(times[1])) {
                        ToastUtil.shortToast("请选择时间范围");
                        return;
                    }
                    if (back != null) {
                        back.onResult(times[0], times[1], orderByType[0], showType[0]);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    public static void showHintAddClass(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_add_class);
            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Reuses the add-class layout but replaces its content text with title.
     */
    public static void showHintTest(Context context, String title) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_add_class);
            TextView contentTv = window.findViewById(R.id.content_tv);
            contentTv.setText(title);
            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * canUseVIP and projectId are accepted but not used; the call always goes straight to the
     * invite sheet.
     */
    public static void showBottomProjectInviteCheck(Activity activity, boolean canUseVIP, long projectId, String projectName, boolean enableF2F, IntCallBack back) {
        showBottomProjectInvite(activity, projectName, enableF2F, back);
    }

    /**
     * A non-cancelable bottom sheet. It closes only through an item, cancel or the matte. back
     * receives 0 for the scan-code option and 1 for inviting past coworkers.
     */
    private static void showBottomProjectInvite(Activity activity, String projectName, boolean enableF2F, IntCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_invite);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            TextView content1Tv = window.findViewById(R.id.content1_tv);
            TextView content2Tv = window.findViewById(R.id.content2_tv);
            content1Tv.setText("工人扫描工地码，加入" + projectName);
            content2Tv.setText("邀请曾经一起工作过的工友加入" + projectName);
            LinearLayout item1Ll = window.findViewById(R.id.item1_ll);
            LinearLayout item2Ll = window.findViewById(R.id.item2_ll);
            item1Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (back != null) {
                        back.onResult(0);
                    }
                    dialog.dismiss();
                }
            });
            item2Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (back != null) {
                        back.onResult(1);
                    }
                    dialog.dismiss();
                }
            });
            window.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The first-use matte covers the sheet until it is tapped once. Tapping it stores the
            // flag so it never shows again and acts like choosing option 0.
            if (enableF2F && !SPUtils.getBoolean(MatteUtils.LABEL_INVITE_F2F_ITEM)) {
                TextView content3Tv = window.findViewById(R.id.content3_tv);
                content3Tv.setText("工人扫描工地码，加入" + projectName);
                FrameLayout mateFl = window.findViewById(R.id.matte_fl);
                // An empty listener still consumes touches, so the items under the visible matte
                // cannot be clicked.
                mateFl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // swallow clicks so they don't reach the views below the matte
                    }
                });
                mateFl.setVisibility(View.VISIBLE);
                FrameLayout clickMateFl = window.findViewById(R.id.click_matte_fl);
                clickMateFl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.setBoolean(MatteUtils.LABEL_INVITE_F2F_ITEM, true);
                        mateFl.setVisibility(View.INVISIBLE);
                        if (back != null) {
                            back.onResult(0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        }
    }


    // ==================== 会员相关对话框 ====================
    /**
     * 会员提示弹窗
     *
     * @param ignoreState 忽略项目是否被禁用
     * @param hideFree    为 true 时不提示免费版相关状态
     */
    public static void showVIPHint(Context context, boolean ignoreState, boolean hideFree, long projectId, String projectName, int vipType, String expirationDate, boolean isRenew, int maxPerson) {
        if (ignoreState || ProjectHelper.checkShowVIPDialog(projectId)) {
            // State codes: 1 free version, 2 not purchased, 3 expired, 4 expiring soon, 5 active,
            // 6 refunded. Any other vipType leaves state 0, which gets a dialog with the layout's
            // default texts.
            int state = 0;
            if (vipType == 0) {
                state = 1;// 您尚未购买套餐，是否需要购买
            } else if (vipType == 1) {
                // This relies on compare ordering the two date strings. A negative result means
                // expiry is before today.
                if (StringUtils.compare(expirationDate, StringUtils.getToday()) < 0) {
                    state = 3;// 当前项目已过期，请及时续费
                } else if (isRenew) {
                    state = 4;// 您的XX项目即将到期，请及时续费！
                } else {
                    state = 5;
                }
            } else if (vipType == 2) {
                state = 2;// 您还未购买套餐，是否需要购买？
            } else if (vipType == 3) {
                state = 6;// 当前项目已退款，请重新购买！
            }
            // Return before any dialog is built, so callers that hide the free version see nothing
            // at all for these states.
            if (hideFree && (state == 1 || state == 4 || state == 5)) {
                return;// 暂不提示免费版
            }
            // showDialog runs before setContentView. Views are looked up from the window after the
            // dialog is shown, so the steps must stay in this order.
            AlertDialog dialogVIPHint = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
            dialogVIPHint.setCancelable(true);
            dialogVIPHint.setCanceledOnTouchOutside(true);
            showDialog(context, dialogVIPHint);
            Window window = dialogVIPHint.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_vip_hint);
                TextView titTv = window.findViewById(R.id.title_tv);
                TextView hintTv = window.findViewById(R.id.hint_tv);
                TextView leftTv = window.findViewById(R.id.details_tv);
                TextView rightTv = window.findViewById(R.id.confirm_tv);
                switch (state) {
                    case 1:
                        titTv.setText("您还未购买套餐，是否需要购买？");
                        // A maxPerson of zero or below falls back to 20 in the shown limit.
                        hintTv.setText("免费版仅支持添加" + (maxPerson > 0 ? maxPerson : 20) + "个人员，且不支持报表导出");
                        leftTv.setText("取消");
                        rightTv.setText("购买");
                        break;
                    case 2:
                        titTv.setText("您还未购买套餐，是否需要购买？");
                        hintTv.setText("购买即可使用");
                        leftTv.setText("取消");
                        rightTv.setText("立即购买");
                        break;
                    case 3:
                        titTv.setText("当前项目已过期，请及时续费！");
                        hintTv.setText("续费即可使用");
                        leftTv.setText("取消");
                        rightTv.setText("立即续费");
                        break;
                    case 4:
                        titTv.setText("您的" + projectName + "项目即将于" + StringUtils.formatDate(expirationDate, 8) + "到期，请及时续费！");
                        hintTv.setVisibility(View.GONE);
                        leftTv.setText("取消");
                        rightTv.setText("立即续费");
                        break;
                    // State 5 sets no text, so the layout defaults show. Both buttons still get
                    // listeners below.
                    case 5:

                        break;
                    case 6:
                        titTv.setText("当前项目已退款，请重新购买！");
                        hintTv.setText("购买即可使用");
                        leftTv.setText("取消");
                        rightTv.setText("立即购买");
                        break;
                }
                leftTv.setOnClickListener(v -> dialogVIPHint.dismiss());
                rightTv.setOnClickListener(v -> {
                    VIPRechargeActivity.start(context, projectId);
                    dialogVIPHint.dismiss();
                });
            }
        } else {
            ToastUtil.shortToast("当前项目已过期，请联系管理员");
        }
    }

    public static void showVIPRefund(Activity activity) {
        //退款页面---弹窗
        AlertDialog dialogVIPRefund = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        dialogVIPRefund.setCancelable(true);
        dialogVIPRefund.setCanceledOnTouchOutside(true);
        showDialog(activity, dialogVIPRefund);
        Window refundWindow = dialogVIPRefund.getWindow();
        if (refundWindow != null) {
            refundWindow.setContentView(R.layout.dialog_vip_hint);
            TextView titTv = refundWindow.findViewById(R.id.title_tv);
            TextView hintTv = refundWindow.findViewById(R.id.hint_tv);
            TextView leftTv = refundWindow.findViewById(R.id.details_tv);
            TextView rightTv = refundWindow.findViewById(R.id.confirm_tv);
            titTv.setText("退款请联系客服");
            hintTv.setText("电话：000-0000-0000");
            leftTv.setText("取消");
            rightTv.setText("联系客服");
            leftTv.setOnClickListener(v -> dialogVIPRefund.dismiss());
            rightTv.setOnClickListener(v -> {
                CallUtils.call(activity, "000-0000-0000");
                dialogVIPRefund.dismiss();
            });
        }
    }

    /**
     * 会员功能提示弹窗
     *
     * @param code http code
     */
    public static void showVIPError(Context context, int code, String title, String hint, long projectId) {
        // Toasts are suppressed while this dialog is up. The dismiss listener restores them, and
        // dismiss covers cancel and outside touches too. If getWindow returns null, no listener is
        // set and the flag stays false.
        ToastUtil.isShow = false;// 弹窗显示期间不弹Toast
        AlertDialog dialogVIP = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialogVIP.setCancelable(true);
        dialogVIP.setCanceledOnTouchOutside(true);
        showDialog(context, dialogVIP);
        Window window = dialogVIP.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_vip_hint);
            TextView titTv = window.findViewById(R.id.title_tv);
            TextView hintTv = window.findViewById(R.id.hint_tv);
            TextView leftTv = window.findViewById(R.id.details_tv);
            TextView rightTv = window.findViewById(R.id.confirm_tv);
            // Code 60000 turns the left button into "continue inviting". That button posts event
            // 52003 before dismissing.
            boolean isInvite = code == 60000;
            titTv.setText(title);
            hintTv.setText(hint);
            hintTv.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
            leftTv.setText(isInvite ? "继续邀请" : "取消");
            rightTv.setText("升级");
            leftTv.setOnClickListener(v -> {
                if (isInvite) {
                    // 继续邀请
                    EventBusUtils.post(new EventMessage<>(52003));
                }
                dialogVIP.dismiss();
            });
            rightTv.setOnClickListener(v -> {
                VIPRechargeActivity.start(context, projectId);
                dialogVIP.dismiss();
            });
            dialogVIP.setOnDismissListener(dialog -> ToastUtil.isShow = true);// 重置Toast提示
        }
    }

    /**
     * 数据导出付费弹窗
     */
    public static void showVIPExport(Context context, long projectId, double price, DialogUtils.BoolenCallBack call) {
        AlertDialog dialogVIP = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialogVIP.setCancelable(true);
        dialogVIP.setCanceledOnTouchOutside(true);
        showDialog(context, dialogVIP);
        Window window = dialogVIP.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_vip_hint);
            TextView tilTv = window.findViewById(R.id.dialog_title_tv);
            TextView titTv = window.findViewById(R.id.title_tv);
            TextView hintTv = window.findViewById(R.id.hint_tv);
            TextView leftTv = window.findViewById(R.id.details_tv);
            TextView rightTv = window.findViewById(R.id.confirm_tv);
            tilTv.setText("付费提示");
            titTv.setText("数据导出" + price + "元/次，确定导出吗？");
            hintTv.setText("可购买套餐享受导出次数不限与项目人数不限权益");
            // The hint text is set but then hidden, so only the title and buttons show.
            hintTv.setVisibility(View.GONE);
            leftTv.setText("购买本次");
            rightTv.setText("升级套餐");
            // The left button pays for this export once and reports false. The right button opens
            // the upgrade page and does not call the callback.
            leftTv.setOnClickListener(v -> {
                if (call != null) {
                    call.onResult(false);
                }
                dialogVIP.dismiss();
            });
            rightTv.setOnClickListener(v -> {
                VIPRechargeActivity.start(context, projectId);
                dialogVIP.dismiss();
            });
        }
    }

    // ==================== 政策对话框 ====================
    /**
     * 投保确认
     */
    public static void showPolicyInfo(Context context, DialogUtils.BoolenCallBack call) {
        AlertDialog dialogProjectMember = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialogProjectMember.setCancelable(true);
        dialogProjectMember.setCanceledOnTouchOutside(true);
        showDialog(context, dialogProjectMember);
        Window window = dialogProjectMember.getWindow();
        if (window != null) {
            // Only the confirm button is wired. Dismissing any other way never calls the callback.
            window.setContentView(R.layout.dialog_policy_publish_projecet);
            TextView tv4 = window.findViewById(R.id.confirm_tv);
            tv4.setOnClickListener(v -> {
                if (call != null) {
                    call.onResult(true);
                }
                dialogProjectMember.dismiss();
            });
        }
    }

    /**
     * 保费说明
     */
    public static void showPolicyRemark(Context context, DialogUtils.BoolenCallBack call) {
        AlertDialog dialogProjectMember = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialogProjectMember.setCancelable(true);
        dialogProjectMember.setCanceledOnTouchOutside(true);
        showDialog(context, dialogProjectMember);
        Window window = dialogProjectMember.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_policy_remark);
            TextView hint1Tv = window.findViewById(R.id.hint1_tv);
            TextView hint2Tv = window.findViewById(R.id.hint2_tv);
            TextView tv = window.findViewById(R.id.confirm_tv);
            hint1Tv.setText(StringUtils.getHtml("本产品是由<font color='#135CF3'>众安保险公司</font>承保"));
            hint2Tv.setText(StringUtils.getHtml("本产品针对1-5类职业足额保障，<font color='#135CF3'>超过五类职业投保，本产品暂不承保，详见《1-7类职业》。</font>"));
            tv.setOnClickListener(v -> {
                if (call != null) {
                    call.onResult(true);
                }
                dialogProjectMember.dismiss();
            });
        }
    }

    /**
     * 报表参保日期选择器
     */
    public static void showPolicyPickDate(Context context, String beginDate, String endDate, int type, String defaultDate, DialogUtils.ReportPickerCallBack call) {
        // With no bounds given, the pickers span a wide fixed range. The strings must match the
        // yyyy-MM-dd form that parseDate and formatDate use.
        String begin = TextUtils.isEmpty(beginDate) ? "1949-10-01" : beginDate;
        String end = TextUtils.isEmpty(endDate) ? "2050-10-01" : endDate;
        // Any type outside 1..3 falls back to 1 (the whole range). The confirm switch's default
        // also treats unknown values as 1.
        type = type < 1 || type > 3 ? 1 : type;// 默认范围
        String defaultD = TextUtils.isEmpty(defaultDate) ? StringUtils.getToday() : defaultDate;
        AlertDialog pickerDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        pickerDialog.setCancelable(true);
        showDialog(context, pickerDialog);
        Window window = pickerDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_policy_date_picker);
            // 设置 dialog 宽度
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);

            // A one-element array so the click lambdas can change the mode that the confirm lambda
            // reads later. A plain local would have to be effectively final.
            final int[] pickType = {type};
            final TextView type1Tv = window.findViewById(R.id.type1_tv);
            final TextView type2Tv = window.findViewById(R.id.type2_tv);
            final TextView type3Tv = window.findViewById(R.id.type3_tv);
            final TextView dateTv = window.findViewById(R.id.date_tv);
            final TextView dateHintTv = window.findViewById(R.id.hint_tv);
            final WheelView wv1 = window.findViewById(R.id.wv1);
            wv1.setCyclic(false);
            final WheelView wv2 = window.findViewById(R.id.wv2);
            wv2.setCyclic(false);
            String rangeDate = begin + "-" + end;
            // Each list holds year, month and day as integers, index 0..2. The confirm code reads
            // all three indices, so parseDate must return at least three values.
            final List<Integer> beginDateList = new ArrayList<>(StringUtils.parseDate(begin, 3));
            final List<Integer> endDateList = new ArrayList<>(StringUtils.parseDate(end, 3));
            final List<Integer> nowDateList = new ArrayList<>(StringUtils.parseDate(defaultD, 3));
            // =========选择年开始=========
            final List<String> yearList = new ArrayList<>();
            final List<String> monthList = new ArrayList<>();
            int yearPos = getYear(yearList, beginDateList, endDateList, nowDateList);
            wv1.setAdapter(new ArrayWheelAdapter(yearList));
            wv1.setCurrentItem(yearPos);
            // The stored year is replaced with the one the wheel actually shows. The default date
            // may lie outside the range, and getYear then picks a clamped position. Confirm reads
            // nowDateList, so it must match the wheel before any scrolling happens.
            nowDateList.set(0, Integer.parseInt(yearList.get(yearPos)));
            wv1.setOnItemSelectedListener(index -> {
                nowDateList.set(0, Integer.parseInt(yearList.get(index)));
                refreshMonth(wv2, monthList, beginDateList, endDateList, nowDateList);
            });
            // The month wheel is filled once up front for the initial year. After that it refills
            // on every year change, because the months allowed depend on whether the year is the
            // range's first or last.
            refreshMonth(wv2, monthList, beginDateList, endDateList, nowDateList);
            // Only the month is updated here. The day slot keeps the default date's day until
            // confirm overwrites it, so the type 3 label can show that stale day.
            wv2.setOnItemSelectedListener(index -> nowDateList.set(1, Integer.parseInt(monthList.get(index))));
            // =========选择年结束=========
            type1Tv.setOnClickListener(v -> {
                pickType[0] = 1;
                pickPolicyPickDateMode(pickType[0], nowDateList, rangeDate, type1Tv, type2Tv, type3Tv, dateTv, dateHintTv, wv1, wv2);
            });
            type2Tv.setOnClickListener(v -> {
                pickType[0] = 2;
                pickPolicyPickDateMode(pickType[0], nowDateList, rangeDate, type1Tv, type2Tv, type3Tv, dateTv, dateHintTv, wv1, wv2);
            });
            type3Tv.setOnClickListener(v -> {
                pickType[0] = 3;
                pickPolicyPickDateMode(pickType[0], nowDateList, rangeDate, type1Tv, type2Tv, type3Tv, dateTv, dateHintTv, wv1, wv2);
            });
            pickPolicyPickDateMode(pickType[0], nowDateList, rangeDate, type1Tv, type2Tv, type3Tv, dateTv, dateHintTv, wv1, wv2);// 按初始类型显示
            // The start and end dates are derived from the wheel state when confirm is pressed,
            // not while picking. Type 1 returns the whole range unchanged. Type 2 spans the chosen
            // year, clipped to the range bounds when that year is the first or last. Type 3 spans
            // the chosen month, clipped in the same way.
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (call != null) {
                    String beginD, endD;
                    Integer nowYear = nowDateList.get(0);
                    Integer nowMonth = nowDateList.get(1);
                    boolean isBeginYear = nowYear.equals(beginDateList.get(0));
                    boolean isBeginMonth = nowMonth.equals(beginDateList.get(1));
                    boolean isEndYear = nowYear.equals(endDateList.get(0));
                    boolean isEndMonth = nowMonth.equals(endDateList.get(1));
                    switch (pickType[0]) {
                        case 1:
                        default:// 参保范围
                            beginD = begin;
                            endD = end;
                            break;
                        case 2:// 参保月份
                            // These writes change nowDateList, which the wheels and
                            // pickPolicyPickDateMode also read. After confirm the list holds the
                            // last end date computed, not the wheel selection. This is harmless
                            // only because the dialog is dismissed next.
                            nowDateList.set(1, isBeginYear ? beginDateList.get(1) : 1);
                            nowDateList.set(2, isBeginYear ? beginDateList.get(2) : 1);
                            beginD = formatDate(nowDateList);
                            // When the chosen year is not the end year, the end is December 31.
                            // That date is always valid, so no day-before step is needed here,
                            // unlike the month case.
                            nowDateList.set(1, isEndYear ? endDateList.get(1) : 12);
                            nowDateList.set(2, isEndYear ? endDateList.get(2) : 31);
                            endD = formatDate(nowDateList);
                            break;
                        case 3:// 参保日期
                            // Day 1 is used unless the chosen month is the range's first month.
                            // Then the range's own start day is kept, so the result never starts
                            // before begin.
                            nowDateList.set(2, (isBeginYear && isBeginMonth) ? beginDateList.get(2) : 1);
                            beginD = formatDate(nowDateList);
                            if (isEndYear && isEndMonth) {
                                nowDateList.set(2, endDateList.get(2));
                                endD = formatDate(nowDateList);
                            } else if (nowMonth == 12) {
                                nowDateList.set(2, 31);
                                endD = formatDate(nowDateList);
                            } else {
                                nowDateList.set(1, nowMonth + 1);
                                nowDateList.set(2, 1);
                                // Example: for 2024-02, the month becomes 03 and the day 01,
                                // giving 2024-03-01. The day before is 2024-02-29.
                                endD = StringUtils.getBeforeDay(formatDate(nowDateList), "yyyy-MM-dd");
                            }
                            break;
                    }
                    call.onResult(pickType[0], beginD, endD);
                }
                pickerDialog.dismiss();
            });
        }
    }

    private static void pickPolicyPickDateMode(int pickType, List<Integer> nowDateList, String rangeDate, TextView type1Tv, TextView type2Tv, TextView type3Tv, TextView dateTv, TextView dateHintTv, WheelView wv1, WheelView wv2) {
        type1Tv.setSelected(pickType == 1);
        type2Tv.setSelected(pickType == 2);
        type3Tv.setSelected(pickType == 3);
        switch (pickType) {
            case 1:
                dateTv.setText(rangeDate);
                break;
            case 2:
                dateTv.setText(String.valueOf(nowDateList.get(0)));
                break;
            case 3:
                dateTv.setText(StringUtils.formatDate(formatDate(nowDateList), 2));
                break;
        }
        // Mode 1 hides both wheels and shows only the range text. Mode 2 shows only the year
        // wheel. Mode 3 shows both. wv2 uses GONE rather than INVISIBLE so it takes no space in
        // mode 2.
        dateHintTv.setVisibility(pickType == 1 ? View.VISIBLE : View.INVISIBLE);
        wv1.setVisibility(pickType == 1 ? View.INVISIBLE : View.VISIBLE);
        wv2.setVisibility(pickType == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs at least year, month and day. For shorter or null input it falls back to today's date
     * rather than throwing. Example: [2024, 3, 5] gives "2024-03-05".
     */
    private static String formatDate(List<Integer> date) {
        if (date != null && date.size() > 2) {
            return date.get(0) + "-" + StringUtils.formatLength2(date.get(1)) + "-" + StringUtils.formatLength2(date.get(2));
        }
        return StringUtils.getToday();
    }

    // ==================== 订单相关对话框 ====================
    /**
     * 筛选班组
     */
    public static void showOrderClassThining(Context context, List<ClassBean> classList, DialogUtils.IntCallBack call) {
        AlertDialog orderClassThining = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        orderClassThining.setCancelable(true);
        orderClassThining.setCanceledOnTouchOutside(true);
        showDialog(context, orderClassThining);
        Window window = orderClassThining.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_order_class_thining);
            window.setGravity(Gravity.CENTER);// 居中显示
            RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.content_rv);
            OrderClassThiningAdapter adapter = new OrderClassThiningAdapter(classList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> orderClassThining.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (call != null) {
                    // The result is whatever index the adapter reports as picked. The callback
                    // also runs when nothing was picked.
                    call.onResult(adapter.getPickIndex());// 点击确认
                }
                orderClassThining.dismiss();
            });
        }
    }

    /**
     * 展示人员列表
     */
    public static void showOrderMember(Activity activity, String className, List<UserBean> memberList, int type, boolean isAll) {
        AlertDialog workerDialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        workerDialog.setCancelable(true);
        workerDialog.setCanceledOnTouchOutside(true);
        showDialog(activity, workerDialog);
        Window window = workerDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_worker);
            TextView titTv = window.findViewById(R.id.title_tv);
            TextView classTv = window.findViewById(R.id.class_tv);
            titTv.setText("全部人员");
            if (!TextUtils.isEmpty(className)) {
                classTv.setText("班组：" + className);
            } else {
                classTv.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = window.findViewById(R.id.content_visitor_rv);
            // Members are shown in two columns. The adapter receives type and isAll as given.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            recyclerView.setAdapter(new WorkersOrderDetailsAdapter(memberList, type, isAll));
            window.findViewById(R.id.close_tv).setOnClickListener(v -> workerDialog.dismiss());
        }
    }

    /**
     * Static helpers that build and show dialogs with the shared dialog_default_style theme. Each one
     * shows the dialog first and only then sets the window's content view and wires its views. Every
     * lookup runs inside a null check on getWindow(), so if there is no window the dialog shows but
     * stays unconfigured.
     */

    @UiThread
    public static void showOrderAttendMember(Activity activity, List<UserBean> attendData) {
        AlertDialog dialog = new AlertDialog
                .Builder(activity, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // showDialog runs before setContentView because an AlertDialog only installs its own
        // layout when it is first shown. Setting the content before that point would let show()
        // replace it.
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_worker_attend);
            // A float is used because totalWorkValue is summed as a fraction of a work day. If the
            // list is null or empty the label reads "共计0.0个工天".
            float count = 0F;
            if (attendData != null){
                for (UserBean bean : attendData) {
                    count += bean.totalWorkValue;
                }
            }
            ((TextView)window.findViewById(R.id.tvAttend)).setText("共计" + count + "个工天");
            RecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new GridLayoutManager(activity, 2));
            // The adapter gets attendData as passed, so a null list reaches the adapter unchanged.
            TaskAttendAdapter adapter = new TaskAttendAdapter(attendData);
            contentRv.setAdapter(adapter);
            ImageView ivClose = window.findViewById(R.id.ivClose);
            ivClose.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showAuthHint(Context context) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_auth_head_hint);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }


    @UiThread
    public static void showAuthAnomaly(Context context, String name, String phone, IntCallBack callBack) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_auth_hint_anomaly);
            // The first three and last four digits are kept in groups 1 and 2. For an 11-digit
            // phone such as 13812345678, the middle four are hidden.
            String maskedPhone = RegexUtils.hideString(phone, "(\\d{3})\\d{4}(\\d{4})");
            TextView titleTv = window.findViewById(R.id.title_tv);
            // The masked number is wrapped in a font tag so getHtml can color it. The same masked
            // text is reused as the first button's label.
            String text = "该身份证已被 <font color='#FE2222'>" + maskedPhone + "</font> 实名使用";
            titleTv.setText(StringUtils.getHtml(text));
            TextView bt1Tv = window.findViewById(R.id.bt1_tv);
            bt1Tv.setText("使用" + maskedPhone + "登录");
            bt1Tv.setOnClickListener(v -> {
                if (callBack != null){
                    // Index 0 means "log in with the masked phone". Index 1, from the second
                    // button, is the other choice. The dialog closes after either one, even when
                    // callBack is null.
                    callBack.onResult(0);
                }
                dialog.dismiss();
            });
            View bt2Tv = window.findViewById(R.id.bt2_tv);
            bt2Tv.setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(1);
                }
                dialog.dismiss();
            });
        }
    }

    @UiThread
    public static void showAttendHint(Context context) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_attend_hint);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            View cardLl = window.findViewById(R.id.hint_card_ll);
            cardLl.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showOpenBjnews(Activity activity, List<Integer> bannerRes, List<String> textData
            , boolean wxpay, @Nullable BoolenCallBack callBack) {
        AlertDialog dialog = new AlertDialog
                .Builder(activity, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A throwaway EditText set as the view makes the dialog window able to take focus and show
        // the soft keyboard. Without it, AlertDialog leaves the window flagged as not focusable.
        dialog.setView(new EditText(activity));
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_focus_bjnews);
            // Each resource id becomes one banner page. A null bannerRes gives an empty banner
            // rather than an exception.
            List<HomeBannerBean> data = new ArrayList<>();
            if (bannerRes != null){
                for (Integer res : bannerRes) {
                    data.add(new HomeBannerBean(res.intValue()));
                }
            }
            Banner banner = window.findViewById(R.id.banner);
            banner.setIndicator(ViewUtils.getIndicator(activity))
                    .setAutoTurningTime(2000L)
                    .setAdapter(new BannerADAdapter(data)) ;
            TextView hintTv = window.findViewById(R.id.hint_tv);
            // The hint text only follows the pages when textData is non-empty. Pages past the end
            // of textData keep whatever text was last shown.
            if (textData != null && textData.size() > 0){
                hintTv.setText(textData.get(0));
                banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // This bound keeps a banner with more pages than texts from going out of
                        // range.
                        if (position < textData.size()){
                            hintTv.setText(textData.get(position));
                        }
                    }
                });
            }
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);
            // wxpay switches both labels together. The confirm button reports true and then
            // closes, and nothing reports a plain dismissal.
            titleTv.setText(wxpay ? "开启微信通知" : "如何开通网商银行");
            confirmTv.setText(wxpay ? "调起微信" : "调起支付宝");
            confirmTv.setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * Slot 0 of the result array is the name and slot 1 is the total. Slots 2 and 3 hold the unit
     * id and unit text, which start out null when subitem is null.
     */
    @Deprecated
    @UiThread
    public static void addProjectSubitem(Context context, JobBean subitem, CharSequence remain
            , @Nullable StringArrayCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_subitem);
            // The array is shared with the unit callback below so the latest unit choice is still
            // there when confirm is pressed.
            String[] texts = new String[4];
            EditText nameTv = window.findViewById(R.id.subitem_name_tv);
            EditText totalTv = window.findViewById(R.id.total_et);
            UnitView unitUv = window.findViewById(R.id.unit_uv);
            TextView remainTv = window.findViewById(R.id.remain_tv);
            if (subitem != null){
                texts[2] = subitem.unitid;
                texts[3] = subitem.unit;
                unitUv.setUnitText(StringUtils.flaterSupStr(texts[3]));
                remainTv.setText(remain);
            }
            unitUv.resetOnClickListener(context);
            // A unit picked here overwrites both slots with the entered text, so after any pick
            // the id and the label are the same string.
            unitUv.setUnitCallback(texts[3], (customize, if_repeat, fill_in_the_text) -> {
                texts[2] = fill_in_the_text;
                texts[3] = fill_in_the_text;
            });
            // Input is read and checked only when a callback exists. With no callback, confirm
            // closes the dialog at once.
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    texts[0] = nameTv.getText().toString().trim();
                    texts[1] = totalTv.getText().toString().trim();
                    // An empty name shows a toast and returns before dismiss, so the dialog stays
                    // open for correction. The total is not checked.
                    if (TextUtils.isEmpty(texts[0])) {
                        ToastUtil.shortToast("请填写分项名称");
                        return;
                    }
                    callBack.onResult(texts);
                }
                dialog.dismiss();
            });
        }
    }

    @UiThread
    public static void showClean(Context context, String hint, BoolenCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        // Back press does not close this dialog, but a touch outside still does, and that path
        // calls neither callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_clean);
            ((TextView)window.findViewById(R.id.title_tv)).setText("是否确定" + hint +"？");
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(false);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }

    @UiThread
    public static void showNothing(Context context) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        // This dialog can only be closed through its confirm button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_nothing);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showOrder(Activity activity,
                              List<OrderBean> topLimitDatas,
                              IntCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(activity, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_copy_order);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // The adapter gets the same list used below for index lookups and grouping. The 0 and
            // 3 arguments are passed as they are.
            OrderTaskAdapter orderTopLimitAdapter = new OrderTaskAdapter(activity, topLimitDatas, 0, 3);
            RecyclerView popupRv = window.findViewById(R.id.popup_rv);
            popupRv.setLayoutManager(new LinearLayoutManager(activity));
            popupRv.setAdapter(orderTopLimitAdapter);
            // The raw List cast lets the order list be handed to the grouping callback. This
            // decoration draws the group headers over each item.
            popupRv.addItemDecoration(new DecorationDate(new GroupSimpleCallback((List) topLimitDatas), 16));
            orderTopLimitAdapter.setOnItemClickListener((adapter, view, position) -> {
                // This guards against a click position that is past the end of the list.
                if (position < topLimitDatas.size()) {
                    OrderBean bean = topLimitDatas.get(position);
                    // 计件或已完成的派工单直接复制，其余先确认
                    if (bean.isPiece() || bean.finsh()){
                        if (callBack != null){
                            callBack.onResult(position);
                        }
                        dialog.dismiss();
                    }else {
                        // Closing the confirm dialog with "取消" leaves this list dialog open, so
                        // the user can pick another order.
                        showTwoDialog(activity, "", "派工单【" + bean.orderTitle + "】明日将自动生成，确定复制吗?"
                                , new String[]{"取消", "确定"}, true, status -> {
                                    if (status) {
                                        if (callBack != null){
                                            callBack.onResult(position);
                                        }
                                        // The list dialog closes only after a confirmed copy.
                                        // Canceling leaves it as it was.
                                        dialog.dismiss();
                                    }
                                });
                    }
                }
            });
        }
    }

    @UiThread
    public static void showPayAccountCustomListAPI(Context context, long employerId, PayHelper.PayAccountCallBack callBack){
        // API_ADDMODE_INPUT picks the account list type requested from PayHelper. A failed request
        // shows the message as a toast. A successful but empty result shows nothing at all.
        PayHelper.payAccountList(context, PayAccountBean.API_ADDMODE_INPUT, employerId, (result, msg, listApr) -> {
            if (result){
                if (listApr != null && !listApr.isEmpty()){
                    showPayAccountCustomList(context, employerId, listApr, index -> {
                        // The index is checked against the fetched list because this dialog's
                        // adapter reports raw positions. A null callBack makes selection a no-op.
                        if (index < 0 || index >= listApr.size() || callBack == null){
                            return;
                        }
                        // The list is untyped here, so the elements are expected to be
                        // PayAccountBean.
                        PayAccountBean accountBean = listApr.get(index);
                        callBack.onResult(true, null, accountBean.initName());
                    });
                }
            }else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @UiThread
    public static void showPayAccountCustomList(Context context, long employerId, @Nullable List listApr, IntCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_pay_account_custom);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // Full width plus bottom gravity makes this a bottom sheet.
            window.setGravity(Gravity.BOTTOM);

            TextSimpleAdapter adapter = new TextSimpleAdapter<>(listApr);
            MYRecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (callBack != null){
                    callBack.onResult(position);
                }
                dialog.dismiss();
            });

            View addTv = window.findViewById(R.id.add_tv);
            addTv.setOnClickListener(v -> {
                // The add and manage buttons start their screens and close the dialog without
                // calling the callback.
                PayAccountCustomAddActivity.start(context);
                dialog.dismiss();
            });

            View mangerTv = window.findViewById(R.id.manger_tv);
            mangerTv.setOnClickListener(v -> {
                PayAccountCustomManageActivity.start(context, employerId);
                dialog.dismiss();
            });

            View closeIv = window.findViewById(R.id.close_iv);
            closeIv.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }


    @UiThread
    public static void showPayAccountCustomDetails(Context context, @Nullable PayAccountBean bean, BoolenCallBack callBack){
        // A null bean shows no dialog at all.
        if (bean == null){
            return;
        }
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_pay_account_custom_details);

            TextView accountTv = window.findViewById(R.id.account_tv);
            TextView nameTv = window.findViewById(R.id.name_tv);
            TextView dateTv = window.findViewById(R.id.date_tv);
            accountTv.setText("银行卡账号：" + bean.accountNo);
            nameTv.setText("开户银行：" + bean.getNameInput());
            dateTv.setText("添加日期：" + bean.createTime);

            // false means delete and true means edit. The close icon dismisses without calling the
            // callback.
            window.findViewById(R.id.delete_tv).setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(false);
                }
                dialog.dismiss();
            });

            window.findViewById(R.id.edit_tv).setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });

            window.findViewById(R.id.close_iv).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    @UiThread
    public static void showPayFeedback(Context context, String title, String content, String cancel, String ok, BoolenCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        // This dialog cannot be cancelled by back or an outside touch. If callBack is null,
        // neither button has a listener, so the dialog can never be closed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_pay);

            TextView titleTv = window.findViewById(R.id.title_tv);
            // Any empty string hides its view, so a caller can drop the title, the content or
            // either button by passing null or "".
            if (TextUtils.isEmpty(title)){
                titleTv.setVisibility(View.GONE);
            }else {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            TextView contentTv = window.findViewById(R.id.content_tv);
            if (TextUtils.isEmpty(content)){
                contentTv.setVisibility(View.GONE);
            }else {
                contentTv.setText(content);
                contentTv.setVisibility(View.VISIBLE);
            }

            TextView cancelTv = window.findViewById(R.id.cancel_tv);
            if (TextUtils.isEmpty(cancel)){
                cancelTv.setVisibility(View.GONE);
            }else {
                cancelTv.setText(cancel);
                cancelTv.setVisibility(View.VISIBLE);
            }

            TextView okTv = window.findViewById(R.id.ok_tv);
            if (TextUtils.isEmpty(ok)){
                okTv.setVisibility(View.GONE);
            }else {
                okTv.setText(ok);
                okTv.setVisibility(View.VISIBLE);
            }

            if (callBack != null){
                cancelTv.setOnClickListener(v -> {
                    callBack.onResult(false);
                    dialog.dismiss();
                });

                okTv.setOnClickListener(v -> {
                    callBack.onResult(true);
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * 在锚点视图处弹出列表选择框
     * @param activity 所在Activity
     * @param anchorView anchor
     * @param adapter 适配器
     * @param callBack 返回点击的位置
     */
    @UiThread
    public static void showQuery(Activity activity,
                                 View anchorView,
                                 BaseQuickAdapter adapter,
                                 IntCallBack callBack){
        // A null argument means no dialog is shown and no callback is made.
        if (activity == null || anchorView == null || adapter == null){
            return;
        }
        AlertDialog dialog = new AlertDialog
                .Builder(activity, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_query);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // The dialog is pinned to the top and shown at full width. setViewAnchor then uses
            // anchorView to place the pointer image and size the top spacer, so the list appears
            // next to the anchor.
            window.setGravity(Gravity.TOP);

            View topView = window.findViewById(R.id.top_v);
            ViewUtils.setViewAnchor(anchorView, (ImageView) window.findViewById(R.id.anchor_iv), topView);

            RecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(activity));
            contentRv.setAdapter(adapter);

            // This replaces any item click listener the caller had already set on the adapter.
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                if (callBack != null){
                    callBack.onResult(i);
                }
                dialog.dismiss();
            });

            // The spacer above the list covers the area over the anchor, so tapping it closes the
            // dialog the way an outside touch would.
            topView.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showBlacklistRemark(Context context) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_blacklist_remark);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showBlacklistUserList(Context context, List<UserBean> list, BoolenCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        // This list can only be closed through close_tv, which always reports true. It reuses the
        // salary layout with its title changed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_worker_salary);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);

            TextView titleTv = window.findViewById(R.id.title_tv);
            titleTv.setText("拉黑人员");

            RecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.setAdapter(new BlacklistUserSimpleAdapter(list));

            window.findViewById(R.id.close_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * 弹出式窗口
     */

    public static void showBottomBlacklistCause(Context context, int type, TagGroupBean tagGroupBean
            , BoolenCallBack callBack){
        // Nothing is shown without a tag group, since its title and items fill the dialog.
        if(tagGroupBean==null){
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window content is set, so the window exists and is ready
        // to take the layout.
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if(window !=null){
            window. setContentView(R.layout.dialog_bottom_blacklist_cause);

            // Full width with bottom gravity makes the dialog sit as a bottom sheet across the
            // screen.
            WindowManager.LayoutParams layoutParams= window.getAttributes();
            layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);

            TextView title_tv=window.findViewById(R.id.title_tv);
            MYRecyclerView content_rv=window.findViewById(R.id.content_rv);
            content_rv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(context));
            content_rv.setAdapter(new BlacklistDetailsAdapter.BlacklistCauseItemAdapter(type, tagGroupBean, tagGroupBean.tagItemList,true));
            title_tv.setText(tagGroupBean.categoryName);

            // The callback always receives true; the dialog closes after it returns.
            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                if(callBack!=null){
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * Returns the popup and its adapter, in that order, so the caller can update or close it
     * later; returns null when activity or anchor is null.
     */
    public static List<Object> pickOrgPrjPopup(Activity activity, View view, PickOrgPrjBean pickOrgPrjBean,PickOrgPrjClickListener clickListener) {
        if(activity==null||view==null){
            return null;
        }
        MYPopWindow sortPop=null;
        PickOrgPrjDialogAdapter adapter=null;

        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_pick_orgprj, null);
        layout.findViewById(R.id.top_v).setVisibility(View.GONE);
        EditText editQuery = layout.findViewById(R.id.query);
        View bottom_v = layout.findViewById(R.id.bottom_v);

        sortPop = new MYPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(WindowManager.LayoutParams.MATCH_PARENT, 0)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                })
                .create();

        // An effectively final copy of the popup so the lambdas below can capture it.
        MYPopWindow finalSortPop = sortPop;
        bottom_v.setOnClickListener(v -> {
            if (finalSortPop != null)
                finalSortPop.dissmiss();
        });

        LinearLayout tab_ll= layout.findViewById(R.id.tab_ll);
        FrameLayout tab1_fl= layout.findViewById(R.id.tab1_fl);
        TextView tab1_tv= layout.findViewById(R.id.tab1_tv);
        View tab1_v= layout.findViewById(R.id.tab1_v);
        FrameLayout tab2_fl= layout.findViewById(R.id.tab2_fl);
        TextView tab2_tv= layout.findViewById(R.id.tab2_tv);
        View tab2_v= layout.findViewById(R.id.tab2_v);

        ViewPager2 vp=layout.findViewById(R.id.vp);
        if(pickOrgPrjBean.orgList==null||pickOrgPrjBean.orgList.isEmpty()){
            tab_ll.setVisibility(View.GONE);
        }
        // The first entry of the selected ids picks the starting tab, so findSelected must return
        // at least one element.
        int[] selectedIds = pickOrgPrjBean.findSelected();
        List<PickOrgPrjBean> headerViewList=new ArrayList<>();
        // The same bean is added twice so the pager has two pages, one for each tab, both backed
        // by one data object.
        headerViewList.add(pickOrgPrjBean);
        headerViewList.add(pickOrgPrjBean);
        adapter=new PickOrgPrjDialogAdapter(headerViewList,selectedIds);
        vp.setAdapter(adapter);
        // Swiping is turned off; pages change only through the tab buttons.
        vp.setUserInputEnabled(false);
        // Keeping both pages alive avoids rebuilding a page each time the tabs switch.
        vp.setOffscreenPageLimit(headerViewList.size());
        // State saving is turned off for the pager, as it lives inside a popup rather than the
        // activity's view tree.
        vp.setSaveEnabled(false);
        pickTab(selectedIds[0],tab1_tv,tab1_v,tab2_tv,tab2_v,vp);
        tab1_fl.setOnClickListener(v -> {
            pickTab(0,tab1_tv,tab1_v,tab2_tv,tab2_v,vp);
        });
        tab2_fl.setOnClickListener(v -> {
            pickTab(1,tab1_tv,tab1_v,tab2_tv,tab2_v,vp);
        });
        // Returning true from the click listener keeps the popup open; otherwise it closes after
        // the pick.
        adapter.setItemClickListener((aLong, position) -> {
            if(clickListener.onclick(aLong, position)){
                return;
            }
            MYPopWindow finalSortPop2 = finalSortPop;
            if (finalSortPop2 != null)
                finalSortPop2.dissmiss();
        });

        // The anchor stays unclickable until the dismiss listener above runs.
        view.setClickable(false);
        sortPop.showAsDropDown(view, 0, 0);

        List<Object> returnList=new ArrayList<>();
        returnList.add(sortPop);
        returnList.add(adapter);
        return returnList;
    }

    /**
     * Highlights the chosen tab with a larger text size and its underline, and moves the pager to
     * the matching page without animation; positions other than 0 and 1 leave both tabs
     * unselected.
     */
    private static void pickTab(int position, TextView tab1_tv, View tab1_v, TextView tab2_tv, View tab2_v, ViewPager2 vp) {
        if(tab1_tv==null||tab1_v==null||tab2_tv==null||tab2_v==null||vp==null){
            return;
        }
        tab1_tv.setSelected(position==0);
        tab1_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,position==0? ConstantsColor.dp_17:ConstantsColor.dp_15);
        tab1_v.setVisibility(position==0? View.VISIBLE:View.GONE);
        tab2_tv.setSelected(position==1);
        tab2_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,position==1? ConstantsColor.dp_17:ConstantsColor.dp_15);
        tab2_v.setVisibility(position==1? View.VISIBLE:View.GONE);
        vp.setCurrentItem(position,false);
    }

    public static void pickListPopupWindow(Activity activity, View view, BaseQuickAdapter adapter,int currentIndex, IntResultCallBack resultCallBack) {
        if(activity==null||view==null||adapter==null){
            return;
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_query, null);
        View bottom_v = layout.findViewById(R.id.bottom_v);
        // These listeners read the shared static field at click time, so they close whichever
        // popup was shown last through this class, not necessarily this one.
        bottom_v.setOnClickListener(view1 -> {
            if (myPopWindow != null) {
                myPopWindow.dissmiss();
            }
        });
        RecyclerView content_rv= layout.findViewById(R.id.content_rv);
        content_rv.setLayoutManager(new LinearLayoutManager(activity));
        content_rv.setAdapter(adapter);
        // Replaces any item click listener already on the adapter; with no callback, a click
        // neither reports nor closes the popup.
        adapter.setOnItemClickListener((QuickAdapter, view12, position) -> {
            if(resultCallBack!=null) {
                if(resultCallBack.onResult(position)){
                    return;
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });
        // Scrolls so the current selection is in view when the list opens.
        content_rv.scrollToPosition(currentIndex);

        myPopWindow = new MYPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(WindowManager.LayoutParams.MATCH_PARENT, 0)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                })
                .create()
                .showAsDropDown(view, 0, 0);
        // The anchor is made unclickable while the popup is open so a second tap cannot open
        // another one; the dismiss listener restores it.
        view.setClickable(false);
    }

    public static void showTagsPopup(Activity activity, View view, List<TagGroupBean> list_tag, IntResultCallBack resultCallBack){
        if(activity==null||view==null){
            return;
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_query, null);
        View bottom_v = layout.findViewById(R.id.bottom_v);
        bottom_v.setOnClickListener(view1 -> {
            if (myPopWindow != null) {
                myPopWindow.dissmiss();
            }
        });

        // This popup shows the query layout with no list adapter set; the tag list and callback
        // are not used.
        myPopWindow = new MYPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(WindowManager.LayoutParams.MATCH_PARENT, 0)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                })
                .create()
                .showAsDropDown(view, 0, 0);
        view.setClickable(false);
    }

    //支出报表分类筛选
    public static void costReportPopup(Activity activity, View view, CostCategoryProjectBean costCategoryProjectBean
            , BoolenResultCallBack callBack){
        // Nothing is shown when there is no data at all; each section is further hidden on its own
        // when its list is empty.
        if(activity==null||view==null||costCategoryProjectBean==null||!costCategoryProjectBean.haveData()){
            return;
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_cost_report, null);

        ImageView all_in_iv = layout.findViewById(R.id.all_in_iv);
        LinearLayout all_in_ll = layout.findViewById(R.id.all_in_ll);
        MYRecyclerView in_rv = layout.findViewById(R.id.in_rv);
        LinearLayout in_ll = layout.findViewById(R.id.in_ll);
        TextSelectedAdapter adapterIn = new TextSelectedAdapter(null, false);
        if (costCategoryProjectBean.haveIn()) {
            all_in_iv.setSelected(costCategoryProjectBean.allPickIn());
            in_rv.setLayoutManager(new GridLayoutManager(activity, 4));
            in_rv.setAdapter(adapterIn);
            adapterIn.setNewData(costCategoryProjectBean.bookkeepingTypeInList);
            // Only changes reported with from==1 recompute the select-all icon; other sources
            // leave it as it is.
            adapterIn.setItemChangeListener((from, position) -> {
                if(from==1){
                    all_in_iv.setSelected(costCategoryProjectBean.allPickIn());
                }
            });
            // Select-all flips the icon and forces every item in the list to the new state, then
            // redraws the whole grid.
            all_in_ll.setOnClickListener(view1 -> {
                boolean temp = all_in_iv.isSelected();
                all_in_iv.setSelected(!temp);
                for (CostCategoryBean costCategoryBean : costCategoryProjectBean.bookkeepingTypeInList) {
                    costCategoryBean.setSelected(!temp);
                }
                adapterIn.notifyDataSetChanged();
            });
        } else {
            in_ll.setVisibility(View.GONE);
        }

        ImageView all_out_iv = layout.findViewById(R.id.all_out_iv);
        LinearLayout all_out_ll = layout.findViewById(R.id.all_out_ll);
        MYRecyclerView out_rv = layout.findViewById(R.id.out_rv);
        LinearLayout out_ll = layout.findViewById(R.id.out_ll);
        TextSelectedAdapter adapterOut = new TextSelectedAdapter(null, false);
        if (costCategoryProjectBean.haveOut()) {
            all_out_iv.setSelected(costCategoryProjectBean.allPickOut());
            out_rv.setLayoutManager(new GridLayoutManager(activity, 4));
            out_rv.setAdapter(adapterOut);
            adapterOut.setNewData(costCategoryProjectBean.bookkeepingTypeOutList);
            adapterOut.setItemChangeListener((from, position) -> {
                if(from==1){
                    all_out_iv.setSelected(costCategoryProjectBean.allPickOut());
                }
            });
            all_out_ll.setOnClickListener(view1 -> {
                boolean temp = all_out_iv.isSelected();
                all_out_iv.setSelected(!temp);
                for (CostCategoryBean costCategoryBean : costCategoryProjectBean.bookkeepingTypeOutList) {
                    costCategoryBean.setSelected(!temp);
                }
                adapterOut.notifyDataSetChanged();
            });
        } else {
            out_ll.setVisibility(View.GONE);
        }

        ImageView all_intype_iv = layout.findViewById(R.id.all_intype_iv);
        LinearLayout all_intype_ll = layout.findViewById(R.id.all_intype_ll);
        MYRecyclerView intype_rv = layout.findViewById(R.id.intype_rv);
        LinearLayout intype_ll = layout.findViewById(R.id.intype_ll);
        TextSelectedAdapter adapterInType = new TextSelectedAdapter(null, false);
        if (costCategoryProjectBean.haveInType()) {
            all_intype_iv.setSelected(costCategoryProjectBean.allPickInType());
            intype_rv.setLayoutManager(new GridLayoutManager(activity, 4));
            intype_rv.setAdapter(adapterInType);
            adapterInType.setNewData(costCategoryProjectBean.bookkeepingTypeInTypeList);
            adapterInType.setItemChangeListener((from, position) -> {
                if(from==1){
                    all_intype_iv.setSelected(costCategoryProjectBean.allPickInType());
                }
            });
            all_intype_ll.setOnClickListener(view1 -> {
                boolean temp = all_intype_iv.isSelected();
                all_intype_iv.setSelected(!temp);
                for (CostTypeInBean costTypeInBean : costCategoryProjectBean.bookkeepingTypeInTypeList) {
                    costTypeInBean.setSelected(!temp);
                }
                adapterInType.notifyDataSetChanged();
            });
        } else {
            intype_ll.setVisibility(View.GONE);
        }

        ImageView all_user_iv = layout.findViewById(R.id.all_user_iv);
        LinearLayout all_user_ll = layout.findViewById(R.id.all_user_ll);
        MYRecyclerView user_rv = layout.findViewById(R.id.user_rv);
        LinearLayout user_ll = layout.findViewById(R.id.user_ll);
        CostReportCategoryUserAdapter adapterUser = new CostReportCategoryUserAdapter(null);
        if (costCategoryProjectBean.haveUser()) {
            all_user_iv.setSelected(costCategoryProjectBean.allPickUser());
            user_rv.setLayoutManager(new GridLayoutManager(activity, 4));
            user_rv.setAdapter(adapterUser);
            adapterUser.setNewData(costCategoryProjectBean.userList);
            adapterUser.setItemChangeListener((from, position) -> {
                if(from==1){
                    all_user_iv.setSelected(costCategoryProjectBean.allPickUser());
                }
            });
            all_user_ll.setOnClickListener(view1 -> {
                boolean temp = all_user_iv.isSelected();
                all_user_iv.setSelected(!temp);
                for (UserBean userBean : costCategoryProjectBean.userList) {
                    userBean.setSelected(!temp);
                }
                // After a select-all toggle the first user is always selected again, so clearing
                // all users still leaves the first one picked; userList is non-empty here because
                // haveUser() passed.
                costCategoryProjectBean.userList.get(0).setSelected(true);
                adapterUser.notifyDataSetChanged();
            });
        } else {
            user_ll.setVisibility(View.GONE);
        }

        // Reset refreshes the in, out and user sections only; the income-type section keeps its
        // current select-all icon and item views.
        layout.findViewById(R.id.reset_tv).setOnClickListener(view1 -> {
            costCategoryProjectBean.reset();
            all_in_iv.setSelected(costCategoryProjectBean.allPickIn());
            all_out_iv.setSelected(costCategoryProjectBean.allPickOut());
            all_user_iv.setSelected(costCategoryProjectBean.allPickUser());
            adapterIn.notifyDataSetChanged();
            adapterOut.notifyDataSetChanged();
            adapterUser.notifyDataSetChanged();
        });
        // With no callback the confirm button does nothing and the popup stays open; returning
        // true from the callback also keeps it open.
        layout.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            if(callBack!=null){
                if(callBack.onResult(true)){
                    return;
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });

        View bottom_v = layout.findViewById(R.id.bottom_v);
        bottom_v.setOnClickListener(view1 -> {
            if (myPopWindow != null) {
                myPopWindow.dissmiss();
            }
        });

        myPopWindow = new MYPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(WindowManager.LayoutParams.MATCH_PARENT, 0)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                })
                .create()
                .showAsDropDown(view, 0, 0);
        view.setClickable(false);
    }

    public static void showPopupProjectSetting(Activity mActivity, View view, IntCallBack callBack) {
        View layout = LayoutInflater.from(mActivity)
                .inflate(R.layout.popup_project_set, null);
        // Each menu row reports its own code: 0 for worker, 1 for class group, 2 for admin; the
        // popup closes after any tap, even without a callback.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    switch (v.getId()) {
                        case R.id.add_class_ll: {
                            //添加班组
                            callBack.onResult(1);
                            break;
                        }
                        case R.id.add_admin_ll: {
                            //添加管理员
                            callBack.onResult(2);
                            break;
                        }
                        case R.id.add_worker_ll: {
                            //添加工人
                            callBack.onResult(0);
                            break;
                        }
                    }
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        };
        layout.findViewById(R.id.add_worker_ll).setOnClickListener(onClickListener);
        layout.findViewById(R.id.add_class_ll).setOnClickListener(onClickListener);
        layout.findViewById(R.id.add_admin_ll).setOnClickListener(onClickListener);

        myPopWindow = new MYPopWindow.PopupWindowBuilder(mActivity)
                .setView(layout)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                }).create()
                .showAsDropDown(view, -20, 0);
        view.setClickable(false);
    }

    public static void showPopupHint(Activity mActivity, View view) {
        View layout = LayoutInflater.from(mActivity)
                .inflate(R.layout.popup_bubble_hint, null);
        myPopWindow = new MYPopWindow.PopupWindowBuilder(mActivity)
                .setView(layout)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                }).create()
                .showAsDropDown(view, -20, 0);
        view.setClickable(false);
    }

    public static void showPopupHint2(Activity mActivity, View view) {
        View layout = LayoutInflater.from(mActivity)
                .inflate(R.layout.popup_bubble_hint2, null);
        myPopWindow = new MYPopWindow.PopupWindowBuilder(mActivity)
                .setView(layout)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                }).create()
                .showAsDropDown(view, -ConstantsColor.dp_72, -ConstantsColor.dp_39);

        view.setClickable(false);
    }

    /**
     * Wraps each plain string as a menu entry and passes no menu callback, so selections reach the
     * string callback by option name.
     */
    public static void showPopupWorkerSetting(Activity mActivity, View view, int dp_14, List<String> list, StringCallBack callBack) {
        List<OperateMenuBean> list2=new ArrayList<>();
        for (String s : list) {
            list2.add(OperateMenuBean.newInstance(s,true));
        }
        showPopupSetting(mActivity,view,dp_14,list2,callBack,null);
    }

    public static void showPopupSetting(Activity mActivity, View view, int dp_14, List<OperateMenuBean> list, StringCallBack callBack
            , OperateMenuCallBack operateMenuCallBack) {
        if (list == null) {
            return;
        }

        // The anchor's on-screen position decides both the arrow direction and the popup's y
        // coordinate, so it is read before the layout is built.
        int[] outLocation = new int[2];
        view.getLocationOnScreen(outLocation);
        // show the popup above the anchor when it sits near the bottom of the screen
        boolean top = outLocation[1] > Constants.Height - ConstantsColor.dp_150;

        View layout = LayoutInflater.from(mActivity)
                .inflate(R.layout.popup_worker_setting, null);

        TextSimpleAdapter<OperateMenuBean> adapter=new TextSimpleAdapter<>(list,ConstantsColor.dp_38,true, false);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Guards against a click position past the end of the list, which would make list.get
            // throw.
            if (position < list.size()) {
                // When a menu callback is given it takes priority and the string callback is never
                // called; returning true keeps the popup open.
                if(operateMenuCallBack!=null){
                    if(operateMenuCallBack.onResult(list.get(position))){
                        return;
                    }
                    if (myPopWindow != null) {
                        myPopWindow.dissmiss();
                    }
                }else if(callBack != null) {
                    callBack.onResult(list.get(position).optionName);
                    if (myPopWindow != null) {
                        myPopWindow.dissmiss();
                    }
                }
            }
        });
        RecyclerView content_rv = layout.findViewById(R.id.content_rv);
        content_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        content_rv.setAdapter(adapter);

        // Only one arrow is visible: when the popup goes above the anchor the lower arrow points
        // down at it, otherwise the upper arrow points up.
        layout.findViewById(R.id.up_v).setVisibility(top ? View.GONE : View.VISIBLE);
        layout.findViewById(R.id.down_v).setVisibility(top ? View.VISIBLE : View.GONE);

        // Measuring with unspecified specs (0, 0) gives the content's natural height before it is
        // shown; showing above the anchor needs this height to place the popup's bottom edge on
        // the anchor's top, for example an anchor at y=1800 with a 300px popup gives y=1500.
        layout.measure(0, 0);
        int height = layout.getMeasuredHeight();
        myPopWindow = new MYPopWindow.PopupWindowBuilder(mActivity)
                .setView(layout)
                .setOnDissmissListener(() -> {
                    // The dismiss listener undoes the 0.5 dimming applied after showing, so the
                    // activity returns to full brightness however the popup is closed.
                    myPopWindow.setBackgroundAlpha(1.0f, mActivity);
                }).create()
                .showAtLocation(view, Gravity.NO_GRAVITY, outLocation[0] - dp_14, top ? (outLocation[1] - height) : (outLocation[1] + view.getHeight()));
        myPopWindow.setBackgroundAlpha(0.5f, mActivity);
    }

    public interface TaskGroupCallBack {
        void onResult(RatingOrderActivity.TaskGroup taskGroup);
    }

    public interface IntResultCallBack {
        boolean onResult(int position);
    }

    public interface IntCallBack {
        void onResult(int position);
    }

    public interface BoolenResultCallBack {
        boolean onResult(boolean isAdd);
    }

    public interface IntDoubleCallBack {
        void onResult(int year, int month);
    }

    public interface BoolenCallBack {
        void onResult(boolean b);
    }

    public interface ShowCallBack{
        void onShowDialog(boolean show);
    }

    public interface LoadingTimeOut{
        void loadTimeout();
    }

    public interface BoolenDialogCallBack {
        void onResult(boolean b, AlertDialog alertDialog);
    }

    public interface OperateMenuCallBack {
        boolean onResult(OperateMenuBean operateMenuBean);
    }

    public interface StringResultCallBack {
        boolean onResult(String str);
    }

    public interface StringArrayCallBack {
        void onResult(String[] str);
    }

    public interface StringCallBack {
        void onResult(String str);
    }

    public interface StringDialogCallBack {
        void onResult(String str, AlertDialog alertDialog);
    }

    public interface AlertDialogCallbak {
        void onResult(AlertDialog alertDialog);
    }

    public interface StringMyDialogCallBack {
        void onResult(String str, MyDialog myDialog);
    }

    public interface MapMyDialogCallBack {
        void onResult(MyDialog myDialog, HashMap<String, Object> map);
    }

    public interface MapMyDialogUploadUrlCallBack {
        void onResult(MyDialog myDialog, HashMap<String, Object> map, List<String> urls);
    }

    public interface StringDoubleCallBack {
        void onResult(String str, String str1);
    }

    public interface LongCallBack {
        void onResult(long param);
    }

    public interface ReportPickerCallBack {
        void onResult(int typePosition, String startDate, String endDate);
    }

    public interface SkillCallBack {
        void onResult(SkillBean mSkillBean);
    }

    public interface UpdateCallBack {
        void onResult(int what, AlertDialog progressDialog, ProgressBar pb, TextView progressTV);
    }
    public interface PickOrgPrjClickListener {
        boolean onclick(long orgId, int prjId);
    }

    public interface ICallBack {
        void OnCallBackDispath(String key, Object obj);
    }
    public interface DialogCallBack {
        void result(boolean isOk);
    }

    public interface TimeSelectionCallBack {
        /**
         * 点击时触发的事件
         */
        boolean onTime(String[] times);
    }

    public interface ExportAttendCallBack {
        void onResult(String startDate, String endDate, int type, boolean isNeedAllDetail);
    }

    public interface LocationSelectionCallBack {
        void onLocation(String province, String city, String area, String streetArea, String address);
    }

    public static void showPopupDialog(Activity context, View parentView, int offset, int width, final List<String> list, final StringCallBack callBack) {
        if (list != null) {
            int[] position = new int[2];
            parentView.getLocationOnScreen(position);
            // The popup opens upward when the anchor's top edge lies within dp_150 of the bottom
            // of the screen height in Constants.Height. Otherwise it opens downward below the
            // anchor.
            boolean targetIsLong = position[1] > (Constants.Height - ConstantsColor.dp_150);
            View layoutView = LayoutInflater.from(context).inflate(R.layout.popup_popup_dialog, null);
            TextSimpleAdapter listAdapter = new TextSimpleAdapter(list, ConstantsColor.dp_38, false, false);
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is checked against the list size before the lookup, so a stale
                    // index cannot cause an out-of-range read.
                    if (callBack != null && position < list.size()) {
                        callBack.onResult(list.get(position));
                        if (myPopWindow != null) {
                            myPopWindow.dissmiss();
                        }
                    }
                }
            });
            RecyclerView contentRV = (RecyclerView) layoutView
                    .findViewById(R.id.content_rv);
            contentRV.setLayoutManager(new LinearLayoutManager(context));
            contentRV.setAdapter(listAdapter);
            // Only one of the two arrow views is shown: up_v when the popup hangs below the
            // anchor, down_v when it sits above it.
            if (!targetIsLong) {
                layoutView.findViewById(R.id.up_v).setVisibility(View.VISIBLE);
                layoutView.findViewById(R.id.down_v).setVisibility(View.GONE);
            } else {
                layoutView.findViewById(R.id.up_v).setVisibility(View.GONE);
                layoutView.findViewById(R.id.down_v).setVisibility(View.VISIBLE);
            }
            // The view is measured unconstrained before showing it, so its height is known in
            // advance. That height is used to place the popup's bottom edge at the anchor's top
            // when it opens upward.
            layoutView.measure(0, 0);
            int height = layoutView.getMeasuredHeight();
            myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                    .setView(layoutView)
                    .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                        @Override
                        public void dissmiss() {

                            // The background alpha is reset to 1 on dismiss. This undoes the 0.5
                            // dimming applied after showing.
                            myPopWindow.setBackgroundAlpha(1f, context);
                        }
                    })
                    .create()
                    .showAtLocation(parentView,
                            Gravity.NO_GRAVITY,
                            position[0] - offset,
                            targetIsLong ? position[1] - height : position[1]
                                    + parentView.getHeight());
            myPopWindow.setBackgroundAlpha(0.5f, context);
            // The width is set after the popup is shown and after the height was measured. The
            // measured height therefore reflects the unconstrained width.
            ViewUtils.setViewWidth(layoutView
                    .findViewById(R.id.dialog_rl), width);
        }
    }

    /**
     * 显示班组详情
     */
    public static void showOrderClassPopup(Activity context, View parentView, final String className, List<UserBean> resultList
    ) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_worker, null);
        final WorkersAdapter adapter = new WorkersAdapter(resultList, WorkersAdapter.SIZE_SMALL);
        TextView title = (TextView) layoutView.findViewById(R.id.title_tv);
        title.setText("班组成员");
        TextView class_name_tv = (TextView) layoutView.findViewById(R.id.class_tv);
        // concat throws if className is null.
        class_name_tv.setText("班组名称：".concat(className));
        RecyclerView visitorRV = (RecyclerView) layoutView.findViewById(R.id.content_visitor_rv);
        visitorRV.setLayoutManager(new GridLayoutManager(context, 2));
        visitorRV.setAdapter(adapter);
        layoutView.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });
        myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                .setView(layoutView)
                .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                    @Override
                    public void dissmiss() {

                        // The parent is made clickable again on dismiss, pairing with the
                        // setClickable(false) after showing. This keeps repeated taps from opening
                        // a second popup while one is visible.
                        parentView.setClickable(true);
                        myPopWindow.setBackgroundAlpha(1f, context);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                .create()
                .showAtLocation(parentView,
                        Gravity.CENTER,
                        0,
                        0);
        myPopWindow.setBackgroundAlpha(0.5f, context);
        parentView.setClickable(false);
    }

    /**
     * 选择计件或计时
     */
    public static void showPopupRecruit(Activity context, View parentView, final IntCallBack callBack
    ) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_recruit, null);
        layoutView.findViewById(R.id.recruit_piece_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // 0 is reported for the piece option and 1 for the time option.
                    callBack.onResult(0);
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });
        layoutView.findViewById(R.id.recruit_time_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onResult(1);
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });
        myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                .setView(layoutView)
                .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                    @Override
                    public void dissmiss() {

                        parentView.setClickable(true);
                        myPopWindow.setBackgroundAlpha(1f, context);
                    }
                })
                .create()
                .showAtLocation(parentView,
                        Gravity.CENTER,
                        0,
                        0);
        myPopWindow.setBackgroundAlpha(0.5f,context);
        parentView.setClickable(false);
    }

    /**
     * 中间弹框
     */
    public static void showMiddlePopWindowList(Activity context, View parentView, int maxHeight, final MYBaseQuickAdapter listAdapter, final IntResultCallBack callBack) {
        if (listAdapter != null) {
            View layoutView = LayoutInflater.from(context).inflate(R.layout.popup_list, null);
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (callBack != null) {
                        // The callback's return value decides whether the popup stays open.
                        // Returning false dismisses it, and returning true keeps it open for
                        // further selection.
                        if(!callBack.onResult(position)){
                            if (myPopWindow != null) {
                                myPopWindow.dissmiss();
                            }
                        }
                    }
                }
            });
            MYRecyclerView contentRV = (MYRecyclerView) layoutView.findViewById(R.id.content_rv);
            contentRV.setLayoutManager(new LinearLayoutManager(context));
            contentRV.setAdapter(listAdapter);
            // The list height is capped at maxHeight, so long adapters scroll inside the popup
            // instead of growing past it.
            contentRV.setMaxHeight(maxHeight);
            myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                    .setView(layoutView)
                    .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                        @Override
                        public void dissmiss() {

                            myPopWindow.setBackgroundAlpha(1f, context);
                        }
                    })
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                    .create()
                    .showAtLocation(parentView,
                            Gravity.CENTER,
                            0,
                            0);
            myPopWindow.setBackgroundAlpha(0.5f, context);
        }
    }

    /**
     * 显示收入，支出详情
     */
    public static void showPayDetailsPopup(Activity context, View parentView, String title, BaseQuickAdapter listAdapter,final DialogUtils.IntResultCallBack callBack, final DialogUtils.IntResultCallBack childCallBack) {
        // Nothing is shown unless context, parentView and listAdapter are all non-null.
        if (context != null && parentView != null && listAdapter != null) {
            View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_details, null);
            RecyclerView contentRV = (RecyclerView) layoutView.findViewById(R.id.content_rv);
            contentRV.setLayoutManager(new LinearLayoutManager(context));
            contentRV.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (callBack != null) {
                        // Item clicks and child-view clicks follow the same rule: a false return
                        // from their callback closes the popup. A null callback never closes it.
                        if(!callBack.onResult(position)){
                            if (myPopWindow != null) {
                                myPopWindow.dissmiss();
                            }
                        }
                    }
                }
            });
            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (childCallBack != null) {
                        if(!childCallBack.onResult(position)){
                            if (myPopWindow != null) {
                                myPopWindow.dissmiss();
                            }
                        }
                    }
                }
            });
            TextView titleTV = (TextView) layoutView.findViewById(R.id.title_tv);
            if (!TextUtils.isEmpty(title)) {
                titleTV.setText(title);
            } else {
                ((LinearLayout) layoutView.findViewById(R.id.dialog_ll)).setBackgroundColor(Color.WHITE);
                titleTV.setVisibility(View.GONE);
            }
            // The two spacer views act as outside-tap areas that close the popup.
            layoutView.findViewById(R.id.space1_v).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myPopWindow != null) {
                        myPopWindow.dissmiss();
                    }
                }
            });
            layoutView.findViewById(R.id.space2_v).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myPopWindow != null) {
                        myPopWindow.dissmiss();
                    }
                }
            });
            myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                    .setView(layoutView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                        @Override
                        public void dissmiss() {

                            parentView.setClickable(true);
                        }
                    })
                    .create()
                    .showAtLocation(parentView,
                            Gravity.TOP,
                            0,
                            0);
            parentView.setClickable(false);
        }
    }

    /**
     * 选择年月
     */

    public static AlertDialog showYearMonthPopup(Activity context, BaseQuickAdapter adapter, int curtYear, int curtMonth,final IntDoubleCallBack doubleCallBack) {
        if (context != null && adapter != null){
            // The dialog is shown before its window is configured. The content view, width and
            // gravity are applied to the already created window afterwards.
            final AlertDialog yearOrMonthDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
            yearOrMonthDialog.setCancelable(true);
            DialogUtils.showDialog(context, yearOrMonthDialog);
            final Window window = yearOrMonthDialog.getWindow();
            if(window != null){
                window.setContentView(R.layout.dialog_year_month);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(p);
                window.setGravity(Gravity.BOTTOM);
                final TextView title = (TextView) window.findViewById(R.id.title);
                ImageView ivLast = (ImageView) window.findViewById(R.id.ivLast);
                ImageView ivNext = (ImageView) window.findViewById(R.id.ivNext);
                TextView confirm_tv = (TextView) window.findViewById(R.id.confirm_tv);
                RecyclerView rv = (RecyclerView) window.findViewById(R.id.rv);
                rv.setLayoutManager(new GridLayoutManager(context, 4));
                rv.setAdapter(adapter);
                title.setText(String.valueOf(curtYear));
                // the selected month is stored as a negative number
                final List<Integer> monthList = new ArrayList<>();
                for (int i = 1; i < 13; i++) {
                    if(i == curtMonth){
                        monthList.add(-i);
                    }else {
                        monthList.add(i);
                    }
                }
                adapter.replaceData(monthList);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        // Clicks are handled only when the adapter is a MonthAdapter. With any
                        // other adapter, taps do nothing and the dialog stays open.
                        if(adapter instanceof MonthAdapter){
                            // The year is read back from the title text each time, so the title is
                            // the only record of which year is shown. It must hold a plain integer
                            // or Integer.valueOf throws.
                            int currentYear = Integer.valueOf(title.getText().toString());
                            int currentMonth = monthList.get(position);
                            // A month is refused only when the shown year equals the current year
                            // and the month value is later than the current month. Years before
                            // the current one accept every month.
                            boolean isError = currentYear == DateUtil.getCurrentYear() && currentMonth > DateUtil.getCurrentMonth();
                            if(isError){
                                ToastUtil.shortToast("无法选择未来时间");
                                return;
                            }
                            // Math.abs turns the negative selected entry back into a real month
                            // number, so -5 is reported as 5.
                            doubleCallBack.onResult(currentYear, Math.abs(currentMonth));
                            yearOrMonthDialog.dismiss();
                        }
                    }
                });
                confirm_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearOrMonthDialog.dismiss();
                    }
                });
                ivLast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentYear = Integer.valueOf(title.getText().toString());
                        currentYear--;
                        title.setText(String.valueOf(currentYear));
                        List<Integer> monthList = new ArrayList<>();
                        for (int i = 1; i < 13; i++) {
                            // The selected mark is restored only when paging returns to curtYear.
                            // Other years show all twelve months unmarked.
                            if(currentYear == curtYear && i == curtMonth){
                                monthList.add(-i);
                            }else {
                                monthList.add(i);
                            }
                        }
                        adapter.replaceData(monthList);
                    }
                });
                ivNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentYear = Integer.valueOf(title.getText().toString());
                        // Forward paging stops at the current year, so the title never shows a
                        // year later than DateUtil.getCurrentYear(). This assumes curtYear is not
                        // already in the future.
                        boolean isError = currentYear == DateUtil.getCurrentYear();
                        if(isError){
                            ToastUtil.shortToast("无法选择未来时间");
                            return;
                        }
                        currentYear++;
                        title.setText(String.valueOf(currentYear));
                        List<Integer> monthList = new ArrayList<>();
                        for (int i = 1; i < 13; i++) {
                            if(currentYear == curtYear && i == curtMonth){
                                monthList.add(-i);
                            }else {
                                monthList.add(i);
                            }
                        }
                        adapter.replaceData(monthList);
                    }
                });
            }
            // The dialog is returned even when getWindow() gave null, in which case it has no
            // content and no listeners. Null is returned only when context or adapter is null.
            return yearOrMonthDialog;
        }
        return null;
    }

    /**
     * 显示协助成功提示框
     */
    public static void showAssSuc(Activity context){
        final AlertDialog loadDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        loadDialog.setCancelable(true);
        DialogUtils.showDialog(context, loadDialog);
        Window loadwindow = loadDialog.getWindow();
        if (loadwindow != null) {

            loadwindow.setContentView(R.layout.dialog_ass_suc);
            TextView tv_msg = (TextView) loadwindow.findViewById(R.id.tv_msg);
            // The success prompt closes itself 2500 ms after showing. The isShowing check skips
            // the dismiss if the user has already closed it.
            tv_msg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(loadDialog.isShowing()){
                        loadDialog.dismiss();
                    }
                }
            },2500);

        }
    }
}
