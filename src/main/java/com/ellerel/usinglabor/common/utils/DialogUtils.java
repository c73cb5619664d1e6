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
import com.amap.api.services.district.DistrictItem;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.ProvinceBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 弹出框
 *
 */
public class DialogUtils {

  public static final String mTag = "DialogUtils";

  public static LoadingTimeOut ltt;

  public interface DialogCallBack {
    void result(boolean result);
  }

  private static MYPopWindow myPopWindow;


  public interface TimeSelectionCallBack {
    boolean onTime(String[] time);
  }

  public interface ICallBack {
    void OnCallBackDispath(String action, Object data);
  }


  public interface LoadingTimeOut {
    void loadTimeout();
  }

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





}
